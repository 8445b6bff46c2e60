/*
 * Reports true only when both the read-contacts and get-accounts permissions are held; below API
 * 23 each check is skipped and counts as granted.
 */
package com.taltarix.kytesdk.ui.onboarding;

import android.content.pm.PackageManager;
import android.os.Build;

import com.taltarix.kytesdk.KyteSDK;

public class LoginActivityNew {

    public static boolean hasContactPermission() {
        // Each clause short-circuits on SDK_INT below 23, so Context.checkSelfPermission, which
        // exists from API 23, is never reached on older devices.
        return (Build.VERSION.SDK_INT < 23 ||
                KyteSDK.appContext.checkSelfPermission(
                        android.Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED)
                &&
                (Build.VERSION.SDK_INT < 23 ||
                        KyteSDK.appContext.checkSelfPermission(
                                android.Manifest.permission.GET_ACCOUNTS)
                                == PackageManager.PERMISSION_GRANTED);
    }
}
