package com.google.firebase.database;

/** Stand-in for the Firebase client's listener type. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
