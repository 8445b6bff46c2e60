// Stand-in for the Truecaller SDK's error (no registry serves the Truecaller SDK here). The types used
// here are the app's own codes: 2 = the user went back, 5 = internal error.
package com.truecaller.android.sdk;

public class TrueError {
    static final int USER_PRESSED_BACK = 2;
    static final int INTERNAL_ERROR = 5;

    private final int errorType;

    TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
