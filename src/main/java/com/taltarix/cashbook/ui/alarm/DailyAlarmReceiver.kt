package com.taltarix.cashbook.ui.alarm

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.alarm.DailyAlarmReceiverBase
import app.alarm2.AlarmAction
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper
import com.taltarix.cashbook.data.alarm.AlarmRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.services.AlarmService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Rings a scheduled daily alarm through AlarmService and schedules its next day; stops the ringing
 * when the user dismisses it or taps an entry link on the alarm notification or screen.
 */
class DailyAlarmReceiver : DailyAlarmReceiverBase() {
    lateinit var alarmRepository: AlarmRepository
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    /**
     * Where the user acted on the ringing alarm, sent as the alarmSource extra.
     */
    enum class AlarmSource(val value: Int) {
        AlarmNotification(1),
        FullScreenAlarm(2)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val fullScreen = intent.getIntExtra("alarmSource", 0) == AlarmSource.FullScreenAlarm.value
        when (intent.action) {
            ACTION_FIRED -> {
                val alarmId = intent.getLongExtra("alarmID", -1L)
                val pendingResult = goAsync()
                GlobalScope.launch {
                    alarmRepository.onAlarmFired(alarmId)
                    pendingResult.finish()
                }
                ContextCompat.startForegroundService(context, serviceIntent(context, AlarmAction.Fire).putExtra("alarmID", alarmId))
                analyticsHelper.trackEvent(AnalyticsEvent.DailyAlarmAlarmFired)
            }
            ACTION_DISMISS -> {
                context.startService(serviceIntent(context, AlarmAction.Stop))
                analyticsHelper.trackEvent(
                    if (fullScreen) AnalyticsEvent.DailyAlarmFullScreenDismissClicked
                    else AnalyticsEvent.DailyAlarmNotificationDismissClicked
                )
            }
            ACTION_ADD_ENTRY -> {
                context.startService(serviceIntent(context, AlarmAction.Stop))
                analyticsHelper.trackEvent(
                    if (fullScreen) AnalyticsEvent.DailyAlarmFullScreenAddEntry
                    else AnalyticsEvent.DailyAlarmNotificationAddEntry
                )
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url")))
                    .setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    private fun serviceIntent(context: Context, action: AlarmAction) =
        Intent(context, AlarmService::class.java).setAction(action.intentAction)

    companion object {
        const val ACTION_FIRED = "com.taltarix.cashbook.ACTION_FIRED"
        const val ACTION_DISMISS = "com.taltarix.cashbook.DISMISS_ALARM"
        const val ACTION_ADD_ENTRY = "com.taltarix.cashbook.ALARM_ADD_ENTRY"

        /**
         * Broadcast that stops the alarm and opens the entry link (url) in this app.
         */
        @JvmStatic
        fun createLinkIntent(url: String, context: Context, source: AlarmSource): Intent =
            Intent(context, DailyAlarmReceiver::class.java).setAction(ACTION_ADD_ENTRY)
                .putExtra("url", url).putExtra("alarmSource", source.value)
    }
}
