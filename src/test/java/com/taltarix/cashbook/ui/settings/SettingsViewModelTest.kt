package com.taltarix.cashbook.ui.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.util.WhatsAppHelper
import com.taltarix.cashbook.data.TestGraph
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings switches on the repositories ApplicationComponent gives the settings model. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph = TestGraph(context)

    @After
    fun close() = graph.database.close()

    private fun settings() = SettingsViewModel(WhatsAppHelper(context), graph.users, graph.books, graph.preferences,
        graph.analytics, graph.ab, graph.passbookConfig, context)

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
