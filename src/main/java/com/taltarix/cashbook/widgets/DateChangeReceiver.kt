/*
 * Reacts to date or time change broadcasts by refreshing the widget at once and setting a daily
 * repeating RTC_WAKEUP alarm that resends the update broadcast from today's midnight in the device
 * time zone.
 */
package com.taltarix.cashbook.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import e.a.a.widget.DateChangeReceiverBase

import java.util.Calendar

class DateChangeReceiver : DateChangeReceiverBase() {

    companion object {
        // Refreshes the widget now and repeats the refresh daily from midnight
        @JvmStatic
        fun scheduleMidnightUpdate(context: Context) {
            // Today's 00:00:00 is already past, so AlarmManager fires the first alarm right away
            // and then every day.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            val updateIntent = AddTransactionWidgetProvider.createUpdateIntent(context)
            val pendingIntent = PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            context.sendBroadcast(updateIntent)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Clears any earlier alarm for the same PendingIntent so repeated calls keep a single
            // schedule.
            alarmManager.cancel(pendingIntent)
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Other actions and a null context do nothing here.
        if (intent?.action == Intent.ACTION_DATE_CHANGED || intent?.action == Intent.ACTION_TIME_CHANGED) {
            context?.let {
                scheduleMidnightUpdate(it)
            }
        }
    }

}
