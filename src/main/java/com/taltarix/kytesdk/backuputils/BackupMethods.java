/*
 * Decides when to rerun the background SMS backup, based on the last recorded task state, and
 * starts it through BackupV2Api. retrySmsBackupIfSufficientGap reads BgBackupV2TaskState from
 * shared preferences. It waits 25 hours after state 2, 1 hour after state -1, and not at all for
 * any other state, then calls retrySmsBackupBackground. That method does nothing unless backup is
 * turned on.
 */
package com.taltarix.kytesdk.backuputils;

import android.os.Build;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.KyteSdkSharedPrefManager;
import com.taltarix.kytesdk.extras.BackupV2Api;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;

import java.util.Date;

public class BackupMethods {
    public static final BgBackupV2TaskState bgBackupV2TaskState = new BgBackupV2TaskState();

    public static void retrySmsBackupIfSufficientGap() {
        BgBackupV2TaskState backupV2TaskState = KyteSdkSharedPrefManager.getInstance().getLastBgBackupV2TaskState();
        String debugString = "retrySmsBackupIfSufficientGap : " + backupV2TaskState;
        // A negative ts, whose default is -1, means no task has been recorded, so there is nothing
        // to retry.
        if (backupV2TaskState.ts < 0) {
            return;
        }
        long minGap = 0;
        if (backupV2TaskState.state == 2) {
            // The product is computed in int: 25 * 3,600,000 = 90,000,000, which fits in int range
            // before it is widened to long.
            minGap = 25 * 60 * 60 * 1000; // 25 hrs
        } else if (backupV2TaskState.state == -1) {
            minGap = 60 * 60 * 1000; // 1 hr
        }

        // Example: a state of -1 recorded 30 minutes ago gives currentDiff 1,800,000, which is
        // below 3,600,000, so no retry happens yet.
        long currentDiff = new Date().getTime() - backupV2TaskState.ts;

        if (currentDiff < minGap) {
            return;
        }

        retrySmsBackupBackground();
    }

    public static void retrySmsBackupBackground() {
        if (!KyteSdkSharedPrefManager.getInstance().isBackupOn()) {
            return;
        }

        // The device description sent with the backup is the model and product joined by a space.
        String deviceInfo = Build.MODEL + " " + Build.PRODUCT;
        BackupV2Api.startBackupInService(KyteSDK.appContext,
                SessionManagerHelper.getInstance().getEmailId(),
                SessionManagerHelper.getInstance().getUserPhoneNo(),
                deviceInfo,
                false);

    }


    /**
     * Defaults to ts -1, state 0 and a null error. The static bgBackupV2TaskState holds one such
     * default instance.
     */
    public static class BgBackupV2TaskState {
        public long ts;
        public int state;
        public String error;

        public BgBackupV2TaskState() {
            this.ts = -1;
            this.state = 0;
            this.error = null;
        }

        @Override
        public String toString() {
            return "BgBackupV2TaskState{" +
                    "ts=" + ts +
                    ", state=" + state +
                    ", error='" + error + '\'' +
                    '}';
        }
    }
}
