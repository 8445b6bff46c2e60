/*
 * Handles the cancel action on a notification. Only broadcasts whose action is
 * "CancelStickyNotification" are processed, and the integer type extra is mapped onto
 * NotificationType. The sticky type turns the sticky-notification preference off, logs an
 * analytics event and removes the notification by its ID. Any unknown type is reported to
 * Crashlytics instead. The static cancelNotification helper removes the notification through the
 * system NotificationManager.
 */
package com.taltarix.cashbook.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.notification.CancelReceiverBase
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class CancelNotificationReceiver : CancelReceiverBase() {

    enum class NotificationType(val value: Int) {
        None(-1),
        StickyNotification(1);

        companion object
    }

    lateinit var sharedPreferencesHelper: SharedPreferencesHelper
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if(intent == null || intent.action != "CancelStickyNotification")
            return
        val notificationTypeValue = intent.extras?.getInt("NotificationType")
        // Bundle.getInt yields 0 for a missing key, and the safe call yields null when there are
        // no extras. Neither matches 1, so both become None, as does any value other than 1.
        val notificationType = NotificationType.values().firstOrNull { it.value == notificationTypeValue } ?: NotificationType.None
        val notificationID = intent.extras?.getInt("NotificationID")
        when(notificationType) {
            NotificationType.StickyNotification -> {
                sharedPreferencesHelper.setShowStickyNotification(false)
                analyticsHelper.trackEvent(AnalyticsEvent.StickyNotificationCancelClick)
                notificationID?.let {
                    cancelNotification(context, it)
                }
            }
            NotificationType.None -> {
                Firebase.crashlytics.recordException(NoNotificationTypeException)
            }
        }
    }

    object NoNotificationTypeException : Exception()

    companion object {
        @JvmStatic
        fun cancelNotification(context: Context?, notificationId: Int) {
            val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        }
    }
}
