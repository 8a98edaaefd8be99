package com.google.firebase.database;

import org.json.JSONObject;

/** Stand-in for the Firebase client's snapshot over parsed JSON; a missing child holds null. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    public <T> T getValue(Class<T> type) {
        return type.cast(value);
    }
}
