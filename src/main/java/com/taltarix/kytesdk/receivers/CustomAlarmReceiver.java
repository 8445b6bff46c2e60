/*
 * Handles alarm broadcasts by reading a string "action" extra and running one of three tasks: a
 * gold share-upload reminder notification, sending and resetting received-SMS statistics, or
 * retrying SMS backup. Intents without extras, and any other action value, are ignored.
 */
package com.taltarix.kytesdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltarix.kytesdk.analytics.ReceivedSmsStatsManager;
import com.taltarix.kytesdk.backuputils.BackupMethods;
import com.taltarix.kytesdk.sms_models.Notifications;
import com.taltarix.kytesdk.sqlite.SessionHandler;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.ui.gold.GoldHelper;

public class CustomAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        String action = bundle.getString("action");

        if ("GOLD_SHARE_UPLOAD_REMINDER_ACTION".equals(action)) {
            // check for upload share reminder
            SessionManagerHelper.getInstance().setGetGoldShareReminderPending(false);
            String goldSharingMethod = SessionHandler.getInstance().getGoldSharingMethod();
            // Only an exact "Facebook" method gets the Facebook wording; any other value,
            // including null, gets the WhatsApp text.
            String message = "Facebook".equals(goldSharingMethod) ? "Upload Facebook post screenshot now !"
                    : "Upload WhatsApp status screenshot now !";
            Notifications.createEngagementNotification("Get Kyte Gold", message, "GOLD_SHARE_UPLOAD_REMINDER_ACTION", null);
            GoldHelper.highlightGoldDot();
        } else if ("SEND_RECEIVED_SMS_STATS_ACTION".equals(action)) {
            // Runs on a new thread so the analytics send does not block onReceive, which runs on
            // the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ReceivedSmsStatsManager.sendAnalyticsAndResetStats();
                }
            }).start();
        } else if ("SMS_BACKUP_ACTION".equals(action)) {
            BackupMethods.retrySmsBackupBackground();
        }
    }
}
