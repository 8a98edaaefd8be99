package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client (not served here). It reads the whole tree
 * once from the database's REST form, url + ".json", so https:, http: and file: URLs all work.
 */
public class FirebaseDatabase {
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static FirebaseDatabase getInstance(String url) {
        return new FirebaseDatabase(url);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url + ".json");
    }
}
