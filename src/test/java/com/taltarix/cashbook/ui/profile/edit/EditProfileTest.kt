package com.taltarix.cashbook.ui.profile.edit

import app.databinding.EditProfileBinding
import app.databinding.FragmentHomeContainerBinding
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.settings.tapInSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The business profile from the app's start: home, settings' profile header, the edit screen. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    private val running = RunningApp()

    @After
    fun stop() = running.close()

    private fun home() = running.binding<FragmentHomeContainerBinding>(running.fragment<HomeContainerFragment>().requireView())

    @Test
    fun aChangedBusinessNameShowsOnHomeAndItsUndoRestoresIt() {
        running.logIn()
        running.launch()
        val old = home().titleView.text.toString()
        home().rightButton.performClick()
        running.idle()
        // the profile header of settings
        running.tapInSettings("Edit profile")
        assertEquals(R.id.editProfileFragment, running.destination())

        val profile = running.binding<EditProfileBinding>(running.fragment<EditProfileFragment>().requireView())
        idleUntil { profile.firstNameInput.text.toString() == old }
        profile.firstNameInput.setText("New Shop")
        // the save tick beside the business name
        profile.headerText.performClick()
        val main = running.activity.viewModel
        idleUntil { main.toastAction != null }
        assertEquals("New Shop", runBlocking {
            running.component.getBookRepository().getBookNonLive(running.component.getSharedPreferencesHelper().bookIdValue)!!.businessName
        })
        running.navController.popBackStack(R.id.home_container_fragment, false)
        running.idle()
        assertEquals("New Shop", home().titleView.text.toString())

        // the undo button of the toast
        val undo = running.activity.findViewById<android.widget.Button>(R.id.button)
        assertTrue(undo.isShown)
        undo.performClick()
        idleUntil { home().titleView.text.toString() == old }
    }
}
