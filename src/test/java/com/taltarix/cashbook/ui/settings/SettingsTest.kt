package com.taltarix.cashbook.ui.settings

import android.Manifest
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.webkit.WebView
import android.app.AlertDialog
import app.databinding.FragmentHomeContainerBinding
import app.databinding.SettingsBinding2
import app.databinding.WebViewFragmentBinding
import app.web.JsBridge
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider
import com.taltarix.cashbook.ui.web.WebFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

/** Settings as the user reaches it: logged in, home's settings icon, then its cells. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val running = RunningApp()

    @After
    fun stop() {
        forgetFileProviderRoots()
        running.close()
    }

    /** FileProvider keeps each authority's roots in a static map: the app's folders of an earlier test. */
    private fun forgetFileProviderRoots() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Logs in, runs [loggedIn], starts the app and taps home's settings icon. */
    private fun openSettings(loggedIn: () -> Unit = {}): SettingsBinding2 {
        running.logIn()
        loggedIn()
        running.launch()
        val home = running.fragment<HomeContainerFragment>()
        running.binding<FragmentHomeContainerBinding>(home.requireView()).rightButton.performClick()
        running.idle()
        assertEquals(R.id.settingsFragment, running.destination())
        return running.binding(running.fragment<SettingsFragment>().requireView())
    }

    private fun nextStarted(): Intent? = shadowOf(running.activity).nextStartedActivity

    @Test
    fun theHomeIconOpensSettingsWithTheBookAndLanguageOpensTheLanguageSheet() {
        val settings = openSettings()
        val book = runBlocking { running.component.getBookRepository().getBookNonLive(running.component.getSharedPreferencesHelper().bookIdValue) }!!
        assertEquals(book.businessName, settings.titleText.text.toString())
        // the groups start closed
        assertFalse(running.settingsTexts("Language").single().isShown)
        running.tapInSettings("Language")
        running.fragment<app.ui.language.selection.LanguageSelectionFragment>()
    }

    @Test
    fun dailyReminderOpensTheReminderList() {
        // the A/B sync (the walkthrough queues it) turns the server's Alarm experiment on
        running.server.setExperimentEnabled("PASSBOOK_CASHBOOK_APP", false)
        openSettings { thread { runBlocking { running.component.getAbRepository().sync() } }.join() }
        running.tapInSettings("Daily reminder")
        assertEquals(R.id.alarmSettingsFragment, running.destination())
        val list = running.fragment<com.taltarix.cashbook.ui.alarm.AlarmFragment>().requireView()
        assertEquals("Daily reminders", list.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun theQuickAddNotificationSwitchRemovesAndShowsTheNotification() {
        openSettings()
        val notifications = shadowOf(running.app.getSystemService(NotificationManager::class.java))
        // on from the start: the first tap turns it off
        running.tapInSettings("Quick-add notification")
        assertFalse(running.component.getSharedPreferencesHelper().showStickyNotification())
        assertNull(notifications.getNotification(7394393))
        running.tapInSettings("Quick-add notification")
        assertNotNull(notifications.getNotification(7394393))
    }

    @Test
    fun addWidgetPinsTheWidgetWhereTheLauncherCan() {
        shadowOf(AppWidgetManager.getInstance(running.app)).setRequestPinAppWidgetSupported(true)
        openSettings()
        running.tapInSettings("Add widget to home screen")
        val widgets = running.activity.getSystemService(AppWidgetManager::class.java)
        assertEquals(1, widgets.getAppWidgetIds(ComponentName(running.app, AddTransactionWidgetProvider::class.java)).size)
    }

    @Test
    fun aboutOpensItsPageWithTheBridgeWhoseCallsReachAnalyticsThePhoneAndWhatsApp() {
        openSettings()
        running.tapInSettings("About")
        assertEquals(R.id.webFragment, running.destination())
        val web: WebView = running.binding<WebViewFragmentBinding>(running.fragment<WebFragment>().requireView()).webView
        assertEquals("https://ledger-app.example/about", shadowOf(web).lastLoadedUrl)

        // what a page script calls on the interface it finds under this name
        val bridge = shadowOf(web).getJavascriptInterface("CommonWebViewJsHandler") as JsBridge
        bridge.sendEvent("Open", "about", "{\"id\":1}", "Help")
        val event = FirebaseAnalytics.getInstance(running.app).events.last()
        assertEquals("HelpOpen", event.first)
        assertEquals("about", event.second.getString("screen"))

        bridge.onChatWithUsClick()
        running.idle()
        assertTrue(nextStarted()!!.dataString!!.startsWith("whatsapp://send?text="))
        shadowOf(running.app).grantPermissions(Manifest.permission.CALL_PHONE)
        bridge.onCallUsClick()
        running.idle()
        assertEquals(Intent.ACTION_CALL, nextStarted()!!.action)
    }

    @Test
    fun callUsDialsOnceCallingIsAllowedAndChatOpensWhatsApp() {
        shadowOf(running.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        openSettings()
        running.tapInSettings("Call us")
        // without the permission the system is asked first; the call goes out once it is granted
        val ask = shadowOf(running.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), ask.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted()?.action)
        shadowOf(running.app).grantPermissions(Manifest.permission.CALL_PHONE)
        running.activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        running.idle()
        val call = nextStarted()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+910000000000", call.dataString)

        running.tapInSettings("Chat with us")
        val chat = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertTrue(chat.dataString!!.startsWith("whatsapp://send?text="))
        assertTrue(chat.dataString!!.endsWith("&phone=+910000000000"))
    }

    @Test
    fun shareSendsTheImageAndLinkToWhatsAppThroughTheFileProvider() {
        forgetFileProviderRoots()
        shadowOf(running.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        openSettings()
        running.tapInSettings("Share the app")
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.whatsapp", share.`package`)
        val image = share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.taltarix.cashbook.fileprovider/files/whatsapp_image.jpg", image.toString())
        assertTrue(java.io.File(running.app.filesDir, "whatsapp_image.jpg").length() > 0)
    }

    @Test
    fun aConfirmedLogoutEmptiesTheDatabaseKeepsTheLanguageAndRestartsOnTheWalkthrough() {
        openSettings()
        val preferences = running.component.getSharedPreferencesHelper()
        val bookId = preferences.bookIdValue
        preferences.setLanguage(Language.HINDI.index)
        running.tapInSettings("Log out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val users = app.component.ApplicationComponent.getUserRepository(running.component)
        idleUntil { !users.isUserLoggedIn() && preferences.getLanguage() != Language.NOT_SET }
        running.idle()
        assertNull(runBlocking { running.component.getBookRepository().getBookNonLive(bookId) })
        assertEquals(Language.HINDI, preferences.getLanguage())
        assertTrue(running.activity.isFinishing)
        running.launch(nextStarted()!!)
        assertEquals(R.id.walkthroughContainerFragment, running.destination())
    }

    @Test
    fun aSettingsLinkWithoutALoginRestartsTheAppWhichShowsTheWalkthrough() {
        running.launch(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://links.example/settings?flowType=lock")))
        assertTrue(running.activity.isFinishing)
        running.launch(nextStarted()!!)
        assertEquals(R.id.walkthroughContainerFragment, running.destination())
    }
}
