/*
 * Stand-in for FirebaseUser of the Firebase Authentication library (com.google.firebase:firebase-auth),
 * which no Maven repository serves: an account of the in-memory FirebaseAuth stand-in.
 */
package com.google.firebase.auth;

public final class FirebaseUser {
    private final String uid;
    private final String email;
    private final FirebaseUserMetadata metadata;

    FirebaseUser(String uid, String email, FirebaseUserMetadata metadata) {
        this.uid = uid;
        this.email = email;
        this.metadata = metadata;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }
}
