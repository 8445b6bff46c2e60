package com.taltarix.cashbook.ui.settings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util.WhatsAppHelper
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.TestGraph
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.nav.LogoutConfirmHandler
import settings.nav.SettingsDestination
import settings.nav.SettingsEvent

/** The settings screen's model on the repositories ApplicationComponent gives it. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph = TestGraph(context)

    @After
    fun close() = graph.database.close()

    private fun settings() = SettingsViewModel(WhatsAppHelper(context), graph.users, graph.books, graph.preferences,
        graph.analytics, graph.ab, graph.passbookConfig, context)

    @Test
    fun cellsOpenTheirScreensAndDialogs() {
        graph.logInWithBook("Shop")
        val model = settings()
        model.onLockClick()
        assertEquals(SettingsEvent.Navigate(SettingsDestination.AppLockDestination), model.eventsLiveData.value)
        assertEquals(R.id.action_settingsFragment_to_appLockFragment, SettingsDestination.AppLockDestination.direction.actionId)
        model.onWidgetClick()
        assertTrue(model.eventsLiveData.value is SettingsEvent.ShowFeedback)
        model.onLanguageClick()
        assertTrue(model.eventsLiveData.value is SettingsEvent.ShowTerms)
        model.onCallUsClick()
        assertEquals(SettingsEvent.CallUsClicked("+910000000000"), model.eventsLiveData.value)
    }

    @Test
    fun confirmedLogoutEmptiesTheDatabaseKeepsTheLanguageAndLeavesNoUser() {
        val bookId = graph.logInWithBook("Shop")
        graph.preferences.setLanguage(Language.HINDI.index)
        val model = settings()

        LogoutConfirmHandler(model).invoke()
        assertTrue(model.eventsLiveData.value is SettingsEvent.Logout)
        val end = System.currentTimeMillis() + 10_000
        // logout writes the language back right after clearing the preferences
        while (graph.users.isUserLoggedIn() || graph.preferences.getLanguage() == Language.NOT_SET) {
            check(System.currentTimeMillis() < end) { "still logged in" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // MainActivity restarts and, with no user, opens the walkthrough
        assertNull(runBlocking { graph.books.getBookNonLive(bookId) })
        assertEquals(Language.HINDI, graph.preferences.getLanguage())
    }

    @Test
    fun thePassbookSwitchHidesThePassbookTab() {
        graph.logInWithBook("Shop")
        val home = HomeContainerViewModel(graph.books, graph.preferences, graph.analytics, graph.users, graph.ab,
            graph.sync, graph.passbookConfig)
        // the passbook experiment is on (as the A/B sync leaves it), the switch at its default
        graph.passbookConfig.enablePassbook(true)
        assertTrue(home.showPassbook)
        // what the settings switch writes when turned off
        settings().passbookConfig.setPassbookSwitch(false)
        assertFalse(home.showPassbook)
    }
}
