package com.taltarix.cashbook.ui.enterCashbookPin

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.platform.app.InstrumentationRegistry
import app.databinding.AppLockBinding
import app.databinding.EnterCashbookPinBinding
import app.databinding.FragmentHomeContainerBinding
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.ui.appLock.AppLockFragment
import com.taltarix.cashbook.ui.main.MainActivity
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.settings.tapInSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app lock from the app's start: settings, app lock, the PIN pad, and the PIN asked on the next launch. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    private val running = RunningApp()
    private val preferences = running.component.getSharedPreferencesHelper()

    @After
    fun stop() = running.close()

    /** Logs in, starts the app, sets [pin] if given, and opens settings and then its app-lock cell. */
    private fun openAppLock(pin: String? = null): AppLockBinding {
        running.logIn()
        running.launch()
        pin?.let { preferences.setPin(it) }
        running.binding<FragmentHomeContainerBinding>(running.fragment<HomeContainerFragment>().requireView()).rightButton.performClick()
        running.idle()
        running.tapInSettings("App lock")
        return running.binding(running.fragment<AppLockFragment>().requireView())
    }

    private fun pinPad(): EnterCashbookPinBinding {
        assertEquals(R.id.enterCashbookPinFragment, running.destination())
        return running.binding(running.fragment<EnterCashbookPinFragment>().requireView())
    }

    private fun keys(view: View): List<Button> =
        if (view is Button) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { keys(g.getChildAt(it)) } }.orEmpty()

    private fun type(pin: String) {
        val pad = pinPad()
        pin.forEach { digit -> keys(pad.pinLockView).first { it.text == digit.toString() }.performClick() }
        running.idle()
    }

    @Test
    fun aPinSetInSettingsIsAskedOnRelaunchFourWrongTriesLockForSixtySecondsTheRightOneOpensHome() {
        openAppLock().lockSwitch.performClick()
        running.idle()
        type("1234")
        type("1234")
        assertEquals("1234", preferences.getPin())
        assertEquals(R.id.appLockFragment, running.destination())

        running.activity.finish()
        running.launch()
        repeat(4) { type("9999") }
        val pad = pinPad()
        assertEquals(View.GONE, pad.pinLockView.visibility)
        // the last try's second has passed
        assertEquals("Too many attempts, try again in 59 seconds", pad.errorText.text.toString())
        running.idle(58_000)
        assertEquals(View.GONE, pad.pinLockView.visibility)
        running.idle(1_000)
        assertEquals(View.VISIBLE, pad.pinLockView.visibility)
        type("1234")
        assertEquals(R.id.home_container_fragment, running.destination())
    }

    @Test
    fun aNewPinCanStillBeSetWhenThePadIsRestoredAfterTheProcessWasKilled() {
        openAppLock().lockSwitch.performClick()
        running.idle()
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(running.activity, it) }
        running.activity.finish()
        running.activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        running.idle()
        type("1234")
        type("1234")
        assertEquals("1234", preferences.getPin())
    }

    @Test
    fun turningTheLockOffAsksForThePinAndRemovesIt() {
        val lock = openAppLock("1234")
        lock.lockSwitch.performClick()
        running.idle()
        type("1111")
        assertEquals("Wrong PIN, 3 attempts left", pinPad().errorText.text.toString())
        type("1234")
        assertEquals("", preferences.getPin())
        assertEquals(R.id.appLockFragment, running.destination())
    }

    @Test
    fun changingThePinAsksTheOldOneThenTheNewOneTwiceUntilBothMatch() {
        openAppLock("1234").saveButton.performClick()
        running.idle()
        type("1234")
        type("5678")
        type("5679")
        assertEquals("Incorrect PIN, enter again", pinPad().errorText.text.toString())
        assertEquals("1234", preferences.getPin())
        type("5678")
        assertEquals("5678", preferences.getPin())
        assertEquals("Your PIN has been changed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.appLockFragment, running.destination())
    }

    @Test
    fun forgotPinSendsAnOtpToTheLoggedInPhoneAndOpensTheOtpScreen() {
        running.logIn()
        preferences.setPin("1234")
        running.launch()
        val before = running.server.log().size
        pinPad().button.performClick()
        idleUntil { running.destination() == R.id.otp_fragment }
        assert(running.server.log().drop(before).any { "SMS to +91 9876543210" in it })
    }
}
