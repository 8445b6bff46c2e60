// Stand-in for Firebase's network failure exception (no registry serves Firebase here).
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
