/*
 * Receives engagement alarms and rebuilds a UxAlarm from the id, time and type extras. The type
 * then picks the spam or bank-balance summary from EngagementNotifications; "typeOffer" and any
 * other type show nothing.
 */
package com.taltarix.kytesdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltarix.kytesdk.extras.UxAlarm;

public class EngagementAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        // getInt returns 0 for an id or time that is missing from the bundle.
        UxAlarm uxAlarm = new UxAlarm(bundle.getInt("id"), bundle.getInt("time"), bundle.getString("type"));

        if (uxAlarm.getType().equals("typeSpam")) {
            EngagementNotifications.showSpamCountNotification();
        } else if (uxAlarm.getType().equals("typeBank")) {
            EngagementNotifications.showBankBalanceNotification();
        } else if (uxAlarm.getType().equals("typeOffer")) {
            // no notification is shown for offer alarms
        }
    }

}
