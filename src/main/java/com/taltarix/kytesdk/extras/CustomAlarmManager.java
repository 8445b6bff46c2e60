/*
 * Schedules repeating and one-shot broadcasts to CustomAlarmReceiver, telling them apart by a
 * fixed request code per alarm and an "action" extra. Boot handling re-creates the SMS stats alarm
 * and, when backup is on, a daily backup alarm, each anchored to a wall-clock time through
 * getClosestTimeHop. It may also schedule a single gold-share upload reminder. Each setup first
 * cancels any existing alarm with the same request code.
 */
package com.taltarix.kytesdk.extras;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.KyteSdkSharedPrefManager;
import com.taltarix.kytesdk.receivers.CustomAlarmReceiver;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.tool.GoldApi;

import java.util.Calendar;
import java.util.Date;

public class CustomAlarmManager {
    public static CustomAlarmManager instance;

    public static final int GOLD_SHARE_UPLOAD_REMINDER_ID = 20180704;
    public static final String GOLD_SHARE_UPLOAD_REMINDER_ACTION = "GOLD_SHARE_UPLOAD_REMINDER_ACTION";
    public static final int SEND_RECEIVED_SMS_STATS_ID = 20180724;
    public static final String SEND_RECEIVED_SMS_STATS_ACTION = "SEND_RECEIVED_SMS_STATS_ACTION";
    public static final int SMS_BACKUP_ID = 20180919;
    public static final String SMS_BACKUP_ACTION = "SMS_BACKUP_ACTION";

    /**
     * Three hours in milliseconds: the reminder delay after the share status timestamp.
     */
    public static final long GOLD_SHARE_SCREENSHOT_DIFF = 3 * 3600 * 1000;

    public static CustomAlarmManager getInstance() {
        if (null == instance) {
            instance = new CustomAlarmManager();
        }
        return instance;
    }

    public void cancelAlarm(int pendingIntentRequestCode) {
        // Non-positive request codes are ignored.
        if (pendingIntentRequestCode <= 0) {
            return;
        }

        // The extra is left out because PendingIntent matching ignores extras, so the request code
        // and component alone find the alarm, whatever its "action".
        Intent intent = new Intent(KyteSDK.appContext, CustomAlarmReceiver.class);
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(KyteSDK.appContext, pendingIntentRequestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Cancelling the PendingIntent itself makes isAlarmOn report false afterwards, since
        // FLAG_NO_CREATE then finds nothing.
        pendingIntent.cancel();

        AlarmManager alarmManager =
                (AlarmManager) KyteSDK.appContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public boolean isAlarmOn(int pendingIntentRequestCode) {
        Intent intent = new Intent(KyteSDK.appContext, CustomAlarmReceiver.class);
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(KyteSDK.appContext, pendingIntentRequestCode, intent,
                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so a non-null result
        // means a matching one exists.
        return pendingIntent != null;
    }

    public void resetAlarmsOnBoot() {
        resetGoldAlarm();
        if (isAlarmOn(SEND_RECEIVED_SMS_STATS_ID)) {
            cancelAlarm(SEND_RECEIVED_SMS_STATS_ID);
        }
        long now = System.currentTimeMillis();
        long interval = 86400000;
        // During the first two days after install, the stats alarm repeats every 6 hours instead
        // of daily.
        if (now - SessionManager.getInstance().getAppInstallTime() < 2 * 86400000) {
            interval = 6 * 3600 * 1000; // 6 hours
        }
        Date closestTime = getClosestTimeHop(now, 23, 30, interval);
        Intent intent = new Intent(KyteSDK.appContext, CustomAlarmReceiver.class);
        intent.putExtra("action", SEND_RECEIVED_SMS_STATS_ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext,
                SEND_RECEIVED_SMS_STATS_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager =
                (AlarmManager) KyteSDK.appContext.getSystemService(Context.ALARM_SERVICE);
        // Inexact repeating, so the system may shift and batch deliveries.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, closestTime.getTime(), interval, pendingIntent);

        if (isAlarmOn(SMS_BACKUP_ID)) {
            cancelAlarm(SMS_BACKUP_ID);
        }
        if (KyteSdkSharedPrefManager.getInstance().isBackupOn()) {
            // The backup alarm repeats daily, anchored at 02:00.
            closestTime = getClosestTimeHop(new Date().getTime(), 2, 0, 1000*60*60*24);
            Intent intent_backup = new Intent(KyteSDK.appContext, CustomAlarmReceiver.class);
            intent_backup.putExtra("action", SMS_BACKUP_ACTION);
            PendingIntent backup_pendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, SMS_BACKUP_ID, intent_backup, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager backup_alarmManager =
            (AlarmManager) KyteSDK.appContext.getSystemService(Context.ALARM_SERVICE);
            backup_alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP, closestTime.getTime(), 24 * 60 * 60 * 1000, backup_pendingIntent
            );
        }
    }

    /**
     * Returns the first instant strictly after now that lies a whole number of intervals from
     * today's hour:minute in the default time zone. The date comes from the current clock, not
     * from now. interval must be positive, since a long remainder by zero throws.
     */
    public static Date getClosestTimeHop(long now, int hour, int minute, long interval) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long calendarTime = calendar.getTime().getTime();

        long diff = now - calendarTime;
        // Java's remainder keeps the dividend's sign. With an anchor of 23:30 and a 6-hour
        // interval: at 10:00, diff is -13.5 h and the remainder is -1.5 h, giving 11:30. At 23:45,
        // diff is 15 min, giving 05:30 the next day. An exact multiple yields now plus a full
        // interval.
        long closigIntervalHop = diff % interval;
        if (closigIntervalHop >= 0) {
            return new Date(now + (interval - closigIntervalHop));
        } else {
            return new Date(now + (-closigIntervalHop));
        }
    }

    public void resetGoldAlarm() {
        if (isAlarmOn(GOLD_SHARE_UPLOAD_REMINDER_ID)) {
            cancelAlarm(GOLD_SHARE_UPLOAD_REMINDER_ID);
        }
        // Runs only while a reminder is pending. Approval, or a status older than a day, clears
        // the flag so later calls skip this step.
        if (!SessionManagerHelper.getInstance().getGetGoldShareReminderPending()) {
            return;
        }

        GoldApi.GoldInfo goldState = SessionManagerHelper.getInstance().getGoldState();
        if (goldState != null && goldState.enabled && "approved".equals(goldState.refStatus)) {
            SessionManagerHelper.getInstance().setGetGoldShareReminderPending(false);
            return;
        }

        long shareStatusTs = SessionManagerHelper.getInstance().getGoldShareStatusTimestamp();
        long alarmTimestamp = shareStatusTs + GOLD_SHARE_SCREENSHOT_DIFF;
        // More than 24 hours after the share status, the reminder is dropped.
        if ((new Date()).getTime() - shareStatusTs > 86400000) {
            SessionManagerHelper.getInstance().setGetGoldShareReminderPending(false);
            return;
        }

        Intent intent = new Intent(KyteSDK.appContext, CustomAlarmReceiver.class);
        intent.putExtra("action", GOLD_SHARE_UPLOAD_REMINDER_ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext,
                GOLD_SHARE_UPLOAD_REMINDER_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager =
                (AlarmManager) KyteSDK.appContext.getSystemService(Context.ALARM_SERVICE);

        // One-shot. If alarmTimestamp has already passed because the status was set more than 3 h
        // ago, AlarmManager delivers it immediately.
        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTimestamp, pendingIntent);
    }
}
