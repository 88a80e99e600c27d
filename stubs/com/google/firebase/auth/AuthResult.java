/*
 * Stand-in for AuthResult of the Firebase Authentication library (com.google.firebase:firebase-auth),
 * which no Maven repository serves: the result type of a successful sign-up or sign-in. The app reads
 * none of its members.
 */
package com.google.firebase.auth;

public interface AuthResult {
}
