/*
 * Stand-in for FirebaseUserMetadata of the Firebase Authentication library
 * (com.google.firebase:firebase-auth), which no Maven repository serves: when the account was made.
 */
package com.google.firebase.auth;

public final class FirebaseUserMetadata {
    private final long creationTimestamp;

    FirebaseUserMetadata(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    /** Milliseconds since the epoch. */
    public long getCreationTimestamp() {
        return creationTimestamp;
    }
}
