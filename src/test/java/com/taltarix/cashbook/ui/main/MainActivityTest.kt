package com.taltarix.cashbook.ui.main

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.component.ApplicationComponent
import com.taltarix.cashbook.CashbookApp
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.responses.DeviceModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.taltarix.cashbook.RunningApp
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The app started as the launcher starts it: CashbookApp, its component, MainActivity and the graph. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val running = RunningApp()
    private val component = running.component

    @After
    fun stop() = running.close()

    private fun launch() = running.launch()

    private fun MainActivity.destination() = running.destination()

    @Test
    fun aFirstLaunchShowsTheWalkthrough() {
        assertEquals(R.id.walkthroughContainerFragment, launch().destination())
    }

    @Test
    fun aLoggedInUserWithABookLandsOnTheHomeContainer() {
        val preferences = component.getSharedPreferencesHelper()
        preferences.saveLoginData(DeviceModel().apply { deviceId = "d1"; token = "tok" },
            User("u1", "9876543210", "+91", false), "b1")
        preferences.setBookId(runBlocking { component.getBookRepository().addBook("Shop", null, null) })

        val activity = launch()
        assertEquals(R.id.home_container_fragment, activity.destination())
        // the add-entry links of the alarm notification, the widget and the sticky notification lead to add-entry
        val graph = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.graph
        for (link in listOf("https://ledger.example/entry?isOut=true", "https://ledger.example/widgetEntry?isOut=false", "https://ledger-app.example/entry?isOut=true"))
            assertEquals(link, R.id.AddTransaction, graph.matchDeepLink(androidx.navigation.NavDeepLinkRequest.Builder.fromUri(android.net.Uri.parse(link)).build())?.destination?.id)
    }

    @Test
    fun twoBackPressesWithinFiveSecondsFinishOneDoesNot() {
        val activity = launch()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // five seconds later the first press has expired
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
