/*
 * Stand-in for DatabaseError of the Firebase Realtime Database library
 * (com.google.firebase:firebase-database), which no Maven repository serves: why a listened read was
 * cancelled. The in-memory stand-in has no access rules, so it never cancels a read.
 */
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
