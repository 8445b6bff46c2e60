// Stand-in for Firebase's base exception (no registry serves Firebase here).
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
