package com.taltarix.cashbook.widgets

import com.taltarix.cashbook.data.idleUntil
import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.notification.AddTransactionNotification
import app.notification.CancelReceiverInjector
import app.tracking.AnalyticsEvent
import app.tracking.PreferenceKey
import com.clevertap.android.sdk.CleverTapAPI
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.ReceiverTestApp
import com.taltarix.cashbook.data.TestGraph
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.notifications.CancelNotificationReceiver
import e.a.a.widget.AddTransactionWidgetInjector
import e.a.a.widget.DateChangeReceiverInjector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The sticky quick-add notification, the home-screen widget and its midnight refresh, driven by
 * the broadcasts the system sends them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiverTestApp::class)
class WidgetAndNotificationTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph = TestGraph(context).logIn()

    /** What ApplicationComponent sets on these receivers. */
    private val component = object : AddTransactionWidgetInjector, DateChangeReceiverInjector, CancelReceiverInjector {
        override fun injectAddTransactionWidget(provider: AddTransactionWidgetProvider) {
            provider.sharedPreferencesHelper = graph.preferences
            provider.numberUtils = graph.numberUtils
            provider.transactionRepository = graph.transactions
            provider.analyticsHelper = graph.analytics
        }

        override fun injectDateChangeReceiver(receiver: DateChangeReceiver) {}

        override fun inject(receiver: CancelNotificationReceiver) {
            receiver.sharedPreferencesHelper = graph.preferences
            receiver.analyticsHelper = graph.analytics
        }
    }

    init {
        (context as ReceiverTestApp).component = component
    }

    @After
    fun close() = graph.database.close()

    @Test
    fun widgetShowsTodaysBalanceAndCashInHand() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("Etc/UTC") }.format(Date())
        runBlocking {
            graph.transactions.addEntry(Transaction().apply { amount = 1500.0; date = "2000-01-01"; mode = "CASH"; notes = Notes("", listOf()) })
            graph.transactions.addEntry(Transaction().apply { amount = -200.0; date = today; mode = "CASH"; notes = Notes("", listOf()) })
        }
        val manager = AppWidgetManager.getInstance(context)
        shadowOf(manager).addBoundWidget(7, AppWidgetProviderInfo().apply {
            provider = ComponentName(context, AddTransactionWidgetProvider::class.java)
            initialLayout = R.layout.view_widget
        })

        context.sendBroadcast(AddTransactionWidgetProvider.createUpdateIntent(context))

        fun text(id: Int) = shadowOf(manager).getViewFor(7)?.findViewById<TextView>(id)?.text?.toString()
        idleUntil { !text(R.id.tvWidgetCashInHandValue).isNullOrEmpty() }
        assertEquals("₹ 200", text(R.id.tvWidgetTodayBalanceValue))
        assertEquals("₹ 1,300", text(R.id.tvWidgetCashInHandValue))
        // its In / Out buttons open add-entry in MainActivity
        for ((button, link) in listOf(R.id.btnWidgetIn to "isOut=false", R.id.btnWidgetOut to "isOut=true")) {
            shadowOf(manager).getViewFor(7)!!.findViewById<View>(button).performClick()
            val entry = shadowOf(context as ReceiverTestApp).nextStartedActivity
            assertEquals("https://ledger.example/widgetEntry?$link", entry.dataString)
            assertEquals(com.taltarix.cashbook.ui.main.MainActivity::class.java.name, context.packageManager.resolveActivity(entry, 0)!!.activityInfo.name)
        }
    }

    @Test
    fun dateChangeRefreshesTheWidgetAndRepeatsTheRefreshDaily() {
        context.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED).setClass(context, DateChangeReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, shadowOf(alarm.operation).savedIntent.action)
        assertTrue(shadowOf(context as ReceiverTestApp).broadcastIntents.any { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE })
    }

    @Test
    fun stickyNotificationsCloseButtonRemovesItAndTurnsItOff() {
        graph.preferences.setShowStickyNotification(true)
        val notifications = context.getSystemService(NotificationManager::class.java)
        AddTransactionNotification.showAddTransactionNotification(context)
        val sticky = shadowOf(notifications).getNotification(7394393)

        sticky.contentView.apply(context, FrameLayout(context)).findViewById<View>(R.id.ibNotificationClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, shadowOf(notifications).size())
        assertFalse(graph.preferences.showStickyNotification())
        // reported with the current book and user
        val event = CleverTapAPI.getDefaultInstance(context)!!.events.last()
        assertEquals(AnalyticsEvent.StickyNotificationCancelClick.key, event.first)
        assertEquals(listOf("b1", "u1"), listOf(event.second[PreferenceKey.BusinessName.value], event.second[PreferenceKey.UserName.value]))
    }
}
