package com.taltarix.cashbook.ui.authentication

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.component.ApplicationComponent
import app.databinding.EnterCashbookPinBinding
import app.databinding.OtpVerifyBindingBase
import app.databinding.PhoneAuthBinding
import app.databinding.WalkThroughContainerBinding
import app.ui.language.selection.LanguageSelectionFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.ui.authentication.otp.OTPFragment
import com.taltarix.cashbook.ui.authentication.phone.PhoneFragment
import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerFragment
import com.taltarix.cashbook.ui.enterCashbookPin.EnterCashbookPinFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.Locale

/** Sign-in and onboarding, from the app's start on the stand-in server: walkthrough, language, phone, OTP, PIN reset. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val running = RunningApp()
    private val preferences = running.component.getSharedPreferencesHelper()
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        Locale.setDefault(locale)
        running.close()
    }

    @Test
    fun aReinstallWalksThroughToThePhoneAndTheSmsOtpOpensTheServersBook() {
        // the number already has a book on the server (an earlier install, logged out since)
        running.logIn()
        val books = running.component.getBookRepository()
        val book = runBlocking(Dispatchers.IO) {
            books.getCurrentBook()!!.also { it.businessName = "Corner Shop"; books.updateBook(it); check(books.sync()) }
        }
        runBlocking { ApplicationComponent.getUserRepository(running.component).logout() }

        val phone = phoneScreen()
        phone.phoneInput.setText("9876543210")
        val otp = next(phone)
        assertTrue("+91 9876543210" in texts(otp.root))
        // Play services (holding the SMS retriever's send permission) hands the server's SMS to the OTP screen, which verifies it unasked
        shadowOf(running.app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        running.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, running.server.log().last { it.contains("OTP is") })
        }))
        idleUntil { running.destination() == R.id.home_container_fragment }
        assertEquals(book.bookId, preferences.bookIdValue)
        // what the book sync worker does, then the home header shows that book
        runBlocking(Dispatchers.IO) { check(books.sync()) }
        idleUntil { "Corner Shop" in texts(running.activity.window.decorView) }
    }

    @Test
    fun choosingALanguageRestartsTheAppInIt() {
        running.launch()
        // the first walkthrough opens the picker; the language in use only closes it
        assertEquals(listOf("English", "हिंदी"), texts(languageSheet().requireView()).drop(1).take(2))
        pick("English")
        assertFalse(running.fragment<WalkThroughContainerFragment>().childFragmentManager.fragments.any { it is LanguageSelectionFragment })
        // the walkthrough's language link opens it again; another language restarts MainActivity in it
        val walkthrough = running.binding<WalkThroughContainerBinding>(running.fragment<WalkThroughContainerFragment>().requireView())
        walkthrough.titleView.performClick()
        running.idle()
        pick("हिंदी")
        assertTrue(running.activity.isFinishing)
        val restart = shadowOf(running.activity).nextStartedActivity
        assertEquals(Language.HINDI, preferences.getLanguage())
        val restarted = running.launch(restart)
        assertEquals("hi", restarted.resources.configuration.locales[0].language)
        assertEquals("हिंदी", running.binding<WalkThroughContainerBinding>(running.fragment<WalkThroughContainerFragment>().requireView()).titleView.text)
    }

    @Test
    fun anotherCountryGetsItsOtpFromFirebaseAndANewUserAFirstBook() {
        val phone = phoneScreen()
        phone.countryPicker.setCountryForPhoneCode(44)
        phone.phoneInput.setText("7700900123")
        val otp = next(phone)
        assertFalse(running.server.log().any { it.startsWith("SMS") })
        otp.otpInput.setText(Regex("(\\d{6}) is your verification code").find(ShadowLog.getLogsForTag("FirebaseAuth").last().msg)!!.groupValues[1])
        otp.verifyButton.performClick()
        idleUntil { running.destination() == R.id.home_container_fragment }
        assertEquals("7700900123", preferences.getPhoneNumber())
        running.idle()
        assertTrue("My Business" in texts(running.activity.window.decorView))
    }

    @Test
    fun aShortNumberIsRefusedWithItsMessage() {
        val phone = phoneScreen()
        phone.phoneInput.setText("123")
        phone.continueButton.performClick()
        idleUntil { phone.message.text.isNotEmpty() }
        assertEquals(running.app.getString(R.string.login_error_server_invalid_number), phone.message.text)
        assertEquals(R.id.phone_fragment, running.destination())
        // typing again clears it
        phone.phoneInput.setText("1234")
        running.idle()
        assertEquals("", phone.message.text.toString())
    }

    @Test
    fun aWrongOtpShowsItsErrorAndAfterThirtySecondsTheResentOtpLogsIn() {
        val phone = phoneScreen()
        phone.phoneInput.setText("9876543210")
        val otp = next(phone)
        val sent = running.lastOtp()
        otp.otpInput.setText(if (sent == "000000") "111111" else "000000")
        otp.verifyButton.performClick()
        idleUntil { otp.otpInputLayout.error != null }
        assertEquals(running.app.getString(R.string.login_error_server_invalid_otp), otp.otpInputLayout.error)

        // the resend link shows once the 30 s timer has run out
        assertNotEquals(View.VISIBLE, otp.resendLayout.visibility)
        running.idle(30_000)
        assertEquals(View.VISIBLE, otp.resendLayout.visibility)
        otp.resendLayout.performClick()
        idleUntil { running.server.log().count { it.contains("OTP is") } == 2 }
        // the link hides again once the app has the server's answer
        idleUntil { otp.resendLayout.visibility != View.VISIBLE }
        otp.otpInput.setText(running.lastOtp())
        otp.verifyButton.performClick()
        idleUntil { running.destination() == R.id.home_container_fragment }
    }

    @Test
    fun withoutTruecallerTheDropCallSheetShowsItsFailureAndTheServerOtpTakesOver() {
        val phone = phoneScreen()
        phone.phoneInput.setText("9876543210")
        // the host grants the phone permissions the drop call needs
        running.fragment<PhoneFragment>().onRequestPermissionsResult(PhoneFragment.DEFAULT_REQUEST_CODE,
            arrayOf(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE), intArrayOf(0, 0))
        val sheet = running.fragment<PhoneFragment>().sheetBehavior
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        phone.executePendingBindings()
        assertEquals(View.VISIBLE, phone.contentBinding.thirdLayout.visibility)
        idleUntil { running.destination() == R.id.otp_fragment }
        assertTrue(running.server.log().any { it.startsWith("SMS to +91 9876543210") })
    }

    @Test
    fun aForgottenPinIsClearedOnceThePhoneIsVerifiedByOtp() {
        running.logIn()
        preferences.setPin("1234")
        running.launch()
        assertEquals(R.id.enterCashbookPinFragment, running.destination())
        running.binding<EnterCashbookPinBinding>(running.fragment<EnterCashbookPinFragment>().requireView()).button.performClick()
        idleUntil { running.destination() == R.id.otp_fragment }
        running.idle()
        val otp = otpScreen()
        otp.otpInput.setText(running.lastOtp())
        otp.verifyButton.performClick()
        idleUntil { running.destination() == R.id.home_container_fragment }
        assertTrue(running.server.log().any { it.startsWith("POST /v1/auth/validate-auth-token -> 200") })
        assertTrue(preferences.getPin().isNullOrEmpty())
    }

    /** A fresh start up to the phone screen: the language picker closed, the two walkthrough pages, then the one-tap sign-in that falls back to the phone screen. */
    private fun phoneScreen(): PhoneAuthBinding {
        running.launch()
        assertEquals(R.id.walkthroughContainerFragment, running.destination())
        pick("English")
        val walkthrough = running.binding<WalkThroughContainerBinding>(running.fragment<WalkThroughContainerFragment>().requireView())
        assertEquals(running.app.getString(R.string.next), walkthrough.nextButton.text)
        walkthrough.nextButton.performClick()
        running.idle()
        assertEquals(running.app.getString(R.string.login_get_started), walkthrough.nextButton.text)
        walkthrough.nextButton.performClick()
        idleUntil { running.destination() == R.id.phone_fragment }
        running.idle()
        return running.fragment<PhoneFragment>().vb
    }

    private fun next(phone: PhoneAuthBinding): OtpVerifyBindingBase {
        phone.continueButton.performClick()
        idleUntil { running.destination() == R.id.otp_fragment }
        running.idle()
        return otpScreen()
    }

    private fun otpScreen() = running.binding<OtpVerifyBindingBase>(running.fragment<OTPFragment>().requireView())

    private fun languageSheet() = running.fragment<LanguageSelectionFragment>()

    /** Taps the language cell named [name] on the open picker. */
    private fun pick(name: String) {
        val list = views(languageSheet().requireView()).filterIsInstance<RecyclerView>().first()
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }.performClick()
        running.idle()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> =
        views(view).filter { it is TextView && it.visibility == View.VISIBLE }.map { (it as TextView).text.toString() }
}
