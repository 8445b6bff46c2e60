// Stand-in for the Truecaller SDK (no registry serves it here). It is usable only when the Truecaller
// app (package com.truecaller) is on the device; with no such app isUsable() is false and
// getUserProfile throws. With the app present it opens the app for result (request code 100); a result
// carries no profile this stand-in can read, so it is reported as a failure (2 when cancelled, else 5).
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.Locale;

public class TruecallerSDK {
    static final String TRUECALLER_PACKAGE = "com.truecaller";
    static final int REQUEST_CODE = 100;

    private static TruecallerSDK instance;

    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static synchronized void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TruecallerSDK.init was not called");
        }
        return instance;
    }

    public boolean isUsable() {
        try {
            scope.context.getPackageManager().getApplicationInfo(TRUECALLER_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The locale and the nonce belong in the consent screen, which this stand-in does not show. */
    public void setLocale(Locale locale) {
    }

    public void setRequestNonce(String nonce) {
    }

    public void getUserProfile(Fragment fragment) {
        Intent intent = isUsable()
                ? scope.context.getPackageManager().getLaunchIntentForPackage(TRUECALLER_PACKAGE) : null;
        if (intent == null) {
            throw new IllegalStateException("The Truecaller app is not installed");
        }
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        scope.callback.onFailureProfileShared(new TrueError(
                resultCode == Activity.RESULT_CANCELED ? TrueError.USER_PRESSED_BACK : TrueError.INTERNAL_ERROR));
        return true;
    }
}
