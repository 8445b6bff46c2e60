package com.taltarix.cashbook.ui.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.alarm.DailyAlarmReceiverInjector
import app.alarm2.AlarmAction
import app.notification.BootReceiverInjector
import com.taltarix.cashbook.data.ReceiverTestApp
import com.taltarix.cashbook.data.TestGraph
import com.taltarix.cashbook.data.models.db.Alarm
import com.taltarix.cashbook.notifications.BootReceiver
import com.taltarix.cashbook.services.AlarmService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.Calendar

/**
 * A daily alarm as the system drives it: scheduled, fired, rung by the alarm service, dismissed;
 * and scheduled again after a reboot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiverTestApp::class)
class DailyAlarmTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph = TestGraph(context).logIn()
    private val alarmManager = shadowOf(context.getSystemService(AlarmManager::class.java))

    /** What ApplicationComponent sets on the two receivers. */
    private val component = object : DailyAlarmReceiverInjector, BootReceiverInjector {
        override fun inject(receiver: DailyAlarmReceiver) {
            receiver.alarmRepository = graph.alarms
            receiver.analyticsHelper = graph.analytics
            receiver.sharedPreferencesHelper = graph.preferences
        }

        override fun inject(receiver: BootReceiver) {
            receiver.sharedPreferencesHelper = graph.preferences
            receiver.alarmRepo = graph.alarms
            receiver.analyticsHelper = graph.analytics
        }
    }

    init {
        (context as ReceiverTestApp).component = component
    }

    @After
    fun close() = graph.database.close()

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun aSetAlarmFiresRingsWithItsNotificationWhoseInButtonOpensAddEntryAndCloseStopsIt() {
        runBlocking { graph.alarms.saveAlarm(9, 30) }
        val scheduled = alarmManager.scheduledAlarms.single()
        val at = Calendar.getInstance().apply { timeInMillis = scheduled.triggerAtMs }
        assertEquals(listOf(9, 30), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))

        // the alarm goes off
        context.sendBroadcast(shadowOf(scheduled.operation).savedIntent)
        idle()
        val ring = shadowOf(context as ReceiverTestApp).nextStartedService
        assertEquals(AlarmAction.Fire.intentAction, ring.action)

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), ShadowMediaPlayer.MediaInfo())
        val service = Robolectric.buildService(AlarmService::class.java, ring).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification.fullScreenIntent)

        // the notification's In button stops the ringing and opens add-entry in MainActivity
        notification.contentView.apply(context, android.widget.FrameLayout(context))
            .findViewById<android.view.View>(com.taltarix.cashbook.R.id.btnNotificationIn).performClick()
        idle()
        assertEquals(AlarmAction.Stop.intentAction, shadowOf(context as ReceiverTestApp).nextStartedService.action)
        val entry = shadowOf(context as ReceiverTestApp).nextStartedActivity
        assertEquals("https://ledger.example/entry?isOut=false", entry.dataString)
        assertEquals(com.taltarix.cashbook.ui.main.MainActivity::class.java.name,
            context.packageManager.resolveActivity(entry, 0)!!.activityInfo.name)

        // the notification's close button
        notification.contentView.apply(context, android.widget.FrameLayout(context))
            .findViewById<android.view.View>(com.taltarix.cashbook.R.id.ibNotificationClose).performClick()
        idle()
        val stop = shadowOf(context as ReceiverTestApp).nextStartedService
        assertEquals(AlarmAction.Stop.intentAction, stop.action)
        service.onStartCommand(stop, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun afterARebootEnabledAlarmsAreSetAgainAndTheStickyNotificationReturns() {
        runBlocking {
            graph.database.AlarmDao().insert(Alarm(0, 7, 0, true))
            graph.database.AlarmDao().insert(Alarm(0, 21, 0, false))
        }
        graph.preferences.setShowStickyNotification(true)

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(context, BootReceiver::class.java))
        val end = System.currentTimeMillis() + 10_000
        while (alarmManager.scheduledAlarms.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no alarm set" }
            idle()
        }

        val at = Calendar.getInstance().apply { timeInMillis = alarmManager.scheduledAlarms.single().triggerAtMs }
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY))
        assertNotNull(shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(7394393))
    }
}
