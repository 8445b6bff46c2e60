/*
 * Runs when the device finishes booting. It hands alarm restoration to the alarm repository on a
 * background coroutine. If the stored preference asks for it, it also puts the add-transaction
 * sticky notification back. All three lateinit dependencies must be assigned before onReceive
 * runs, and the base class's onReceive is called first.
 */
package com.taltarix.cashbook.notifications

import android.content.Context
import android.content.Intent
import app.notification.AddTransactionNotification
import app.notification.BootReceiverBase
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper
import com.taltarix.cashbook.data.alarm.AlarmRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BootReceiver : BootReceiverBase() {
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper
    lateinit var alarmRepo: AlarmRepository
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if(intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // This is launched without waiting, so the notification handling below runs before the
            // alarm work finishes.
            GlobalScope.launch {
                alarmRepo.onBootCompleted()
            }
            if(sharedPreferencesHelper.showStickyNotification()) {
                context?.let {
                    if(!AddTransactionNotification.showAddTransactionNotification(it)) {
                        analyticsHelper.trackEvent(AnalyticsEvent.StickyNotificationShow)
                    }
                }
            }
        }
    }
}
