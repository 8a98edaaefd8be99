package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Stand-in for the Firebase client's reference to the root: one read, answered on the main thread. */
public class DatabaseReference {
    private final String jsonUrl;

    DatabaseReference(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // This stub reads the whole tree from url + ".json" with a plain URL read on a new
            // thread, and any failure goes to onCancelled, unlike Firebase, which reads over its
            // own live connection.
            try (InputStream in = new URL(jsonUrl).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                final Object tree = new JSONTokener(out.toString("UTF-8")).nextValue();
                main.post(() -> listener.onDataChange(new DataSnapshot(tree)));
            } catch (Exception e) {
                main.post(() -> listener.onCancelled(new DatabaseError("Reading " + jsonUrl + " failed: " + e)));
            }
        }).start();
    }
}
