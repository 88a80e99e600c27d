/*
 * Stand-in for ValueEventListener of the Firebase Realtime Database library
 * (com.google.firebase:firebase-database), which no Maven repository serves.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
