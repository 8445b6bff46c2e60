// Stand-in for Firebase's app object (no registry serves Firebase here): one default app per process,
// which FirebaseAuth.getInstance(FirebaseApp) accepts.
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
