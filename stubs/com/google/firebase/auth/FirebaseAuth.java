/*
 * Stand-in for FirebaseAuth of the Firebase Authentication library (com.google.firebase:firebase-auth),
 * which no Maven repository serves. Own code, written from the app's calls: accounts live in this
 * process's memory only. Sign-up makes an account and signs it in; sign-in checks the email and
 * password; both fail with a message otherwise. Results come as real play-services Tasks.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, Account> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (accounts.containsKey(email)) {
            source.setException(new Exception("The email address is already in use by another account."));
        } else {
            FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email,
                    new FirebaseUserMetadata(System.currentTimeMillis()));
            accounts.put(email, new Account(user, password));
            currentUser = user;
            source.setResult(new AuthResult() { });
        }
        return source.getTask();
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        Account account = accounts.get(email);
        if (account == null) {
            source.setException(new Exception("There is no user record corresponding to this identifier."));
        } else if (!account.password.equals(password)) {
            source.setException(new Exception("The password is invalid."));
        } else {
            currentUser = account.user;
            source.setResult(new AuthResult() { });
        }
        return source.getTask();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }
}
