package com.google.firebase.database;

/** Stand-in for the Firebase client's error: says why a read failed. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
