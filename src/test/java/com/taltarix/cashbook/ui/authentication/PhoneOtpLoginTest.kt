package com.taltarix.cashbook.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.sms.SmsOtpReceiver
import app.auth.truecaller.TruecallerServiceImpl
import app.component.AnalyticsTraits
import app.login.event.LoginError
import app.login.event.LoginEvent
import app.login.firebase.FirebaseOtpSender
import app.tracking.AnalyticsHelper
import app.ui.authentication.otp.navigation.resendOtp
import app.ui.authentication.phone.navigation.PhoneNavigationAction
import auth.ui.authentication.AuthenticationViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.CashbookDatabase
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl
import com.taltarix.cashbook.data.di.AuthorizationInterceptor
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.sharedpref.PassbookConfigImpl
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.testWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import com.taltarix.cashbook.data.user.repository.UserRepositoryImpl
import com.taltarix.cashbook.ui.authentication.otp.OTPViewModel
import com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.AppServer

/**
 * Phone sign-in through the phone and OTP view models, on the repositories as ApplicationComponent
 * wires them, against the server and Firebase stand-ins. The tests do what the phone and OTP
 * screens do with each event.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneOtpLoginTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = AppServer(0).start()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()

    /** One install of the app: its own preferences and database. */
    private inner class Install(name: String) {
        val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java).allowMainThreadQueries().build()
        val prefs = SharedPreferencesHelperImpl(context.getSharedPreferences(name, Context.MODE_PRIVATE))
        val api: ApiClient = Retrofit.Builder().baseUrl(server.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(prefs)).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiClient::class.java)
        val sync = SyncWorkManager(testWorkManager(context), prefs)
        val images = SaveImageRemote(context, api, prefs)
        val books = BookRepositoryImpl(database.bookDao(), prefs, sync, api, images)
        val entries = TransactionRepositoryImpl(database.transactionDao(), api, prefs, sync, images, context)
        val analytics = AnalyticsHelper(context, books, entries, AnalyticsTraits(context), prefs,
            ABRepositoryImpl(api, database.abDao(), prefs, PassbookConfigImpl(context.getSharedPreferences(name, Context.MODE_PRIVATE))))
        val users = UserRepositoryImpl(context, api, prefs, books, analytics, database, sync)
        val sender = FirebaseOtpSender(FirebaseAuth.getInstance())

        /** The phone screen with a number typed in and Next tapped; the event it ends with. */
        fun enterPhone(countryCode: String, number: String, phone: PhoneViewModel = PhoneViewModel(users, sender, prefs)): LoginEvent {
            phone.countryCode.value = countryCode
            phone.phoneNumber.value = number
            phone.loginUser(activity)
            return await(phone) { it is LoginEvent.NavigateToOtp || it is LoginEvent.OtpSent || it is LoginEvent.ErrorEvent }
        }

        /** The OTP screen as action_phone_to_otp opens it. */
        fun otpScreen(to: LoginEvent.NavigateToOtp) = OTPViewModel(users, sender, prefs).apply {
            countryCode.value = to.countryCode
            phoneNumber.value = to.phoneNumber
            setVerificationId(to.verificationId)
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSmsOtpLogsInANewUserToANewBookAndAnotherInstallToTheServersBook() {
        // a new user: the OTP is read from the SMS and the first login creates the default book
        val first = Install("first")
        val otp = first.otpScreen(first.enterPhone("+91", "9876543210") as LoginEvent.NavigateToOtp)
        val receiver = SmsOtpReceiver()
        receiver.onOtpReceived = { code -> otp.otp.value = code; otp.validateOtp() }
        receiver.onReceive(context, smsIntent(server.log().last { it.contains("OTP is") }))
        assertTrue(await(otp) { it is LoginEvent.NavigateHomeResult || it is LoginEvent.ErrorEvent } is LoginEvent.NavigateHomeResult)
        val book = runBlocking { first.books.getCurrentBook() }!!
        assertEquals("My Business", book.businessName)
        assertTrue(runBlocking { first.books.sync() })

        // the same number on another install gets that book from the server
        val second = Install("second")
        val otp2 = second.otpScreen(second.enterPhone("+91", "9876543210") as LoginEvent.NavigateToOtp)
        otp2.otp.value = lastServerOtp()
        otp2.validateOtp()
        assertTrue(await(otp2) { it is LoginEvent.NavigateHomeResult || it is LoginEvent.ErrorEvent } is LoginEvent.NavigateHomeResult)
        assertEquals(book.bookId, second.prefs.bookIdValue)
        assertTrue(runBlocking { second.books.sync() })
        assertEquals(listOf("My Business"), second.books.getBooksNonLive().map { it.businessName })
    }

    @Test
    fun anotherCountryGetsItsOtpFromFirebase() {
        val install = Install("install")
        val phone = PhoneViewModel(install.users, install.sender, install.prefs)
        val sent = install.enterPhone("+44", "7700900123", phone) as LoginEvent.OtpSent
        // what the phone screen does with OtpSent, then the OTP screen with the code typed in
        phone.setVerificationId(sent.verificationId!!)
        val otp = install.otpScreen(LoginEvent.NavigateToOtp("+44", "7700900123", sent.verificationId!!))
        otp.otp.value = Regex("(\\d{6}) is your verification code").find(ShadowLog.getLogsForTag("FirebaseAuth").last().msg)!!.groupValues[1]
        otp.validateOtp()
        val verify = await(otp) { it is LoginEvent.VerifyFirebaseLogin || it is LoginEvent.ErrorEvent } as LoginEvent.VerifyFirebaseLogin
        otp.loginWithFirebase(verify.firebaseIdToken)
        assertTrue(await(otp) { it is LoginEvent.NavigateHomeResult || it is LoginEvent.ErrorEvent } is LoginEvent.NavigateHomeResult)
        assertEquals("7700900123", install.prefs.getPhoneNumber())
    }

    @Test
    fun aShortNumberIsRefusedWithItsMessage() {
        val install = Install("install")
        // the server refuses it; the phone screen shows its generic error as an invalid number
        assertEquals(LoginError.UNKNOWN_ERROR, (install.enterPhone("+91", "123") as LoginEvent.ErrorEvent).error)
        assertEquals(LoginError.LOGIN_FIREBASE_INVALID_NUMBER, (install.enterPhone("+44", "123") as LoginEvent.ErrorEvent).error)
        assertEquals("Invalid phone number", context.getString(LoginError.LOGIN_FIREBASE_INVALID_NUMBER.message))
    }

    @Test
    fun aWrongOtpShowsItsErrorAndTheResentOtpLogsIn() {
        val install = Install("install")
        val otp = install.otpScreen(install.enterPhone("+91", "9876543210") as LoginEvent.NavigateToOtp)
        val firstOtp = lastServerOtp()
        otp.otpValid.observeForever { }
        otp.otp.value = "12345"
        idle()
        assertFalse(otp.otpValid.value!!)
        otp.otp.value = if (firstOtp == "000000") "111111" else "000000"
        idle()
        assertTrue(otp.otpValid.value!!)
        otp.validateOtp()
        assertEquals(LoginError.UNKNOWN_ERROR, (await(otp) { it is LoginEvent.ErrorEvent } as LoginEvent.ErrorEvent).error)

        // after the 30 s wait the resend link asks the server for a new OTP and restarts the timer
        runBlocking { resendOtp(otp, activity) }
        await(otp) { it is LoginEvent.RestartTimer }
        assertEquals(2, server.log().count { it.contains("OTP is") })
        otp.otp.value = lastServerOtp()
        otp.validateOtp()
        assertTrue(await(otp) { it is LoginEvent.NavigateHomeResult || it is LoginEvent.ErrorEvent } is LoginEvent.NavigateHomeResult)
    }

    @Test
    fun withoutTruecallerTheDropCallFailsOverToTheServerOtp() {
        val install = Install("install")
        val phone = PhoneViewModel(install.users, install.sender, install.prefs)
        phone.countryCode.value = "+91"
        phone.phoneNumber.value = "9876543210"
        phone.verifyWithTruecaller(TruecallerServiceImpl(context, install.prefs), activity)
        assertTrue(phone.phoneState.value is PhoneNavigationAction.PhoneFailure)
        // what the phone screen does with OnNextClicked
        await(phone) { it is LoginEvent.OnNextClicked }
        assertTrue(install.enterPhone("+91", "9876543210", phone) is LoginEvent.NavigateToOtp)
    }

    private fun lastServerOtp() = Regex("OTP is (\\d{6})").findAll(server.log().joinToString("\n")).last().groupValues[1]

    private fun smsIntent(message: String) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
        putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        putString(SmsRetriever.EXTRA_SMS_MESSAGE, message)
    })

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for an event the view model has not shown before. */
    private fun await(vm: AuthenticationViewModel, match: (LoginEvent) -> Boolean): LoginEvent {
        val seen = mutableListOf<LoginEvent>()
        val observer = androidx.lifecycle.Observer<LoginEvent> { if (!it.handled) seen.add(it) }
        vm.authStateData.observeForever(observer)
        try {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                idle()
                seen.firstOrNull(match)?.let { it.handled = true; return it }
                Thread.sleep(20)
            }
            throw AssertionError("no such event in $seen")
        } finally {
            vm.authStateData.removeObserver(observer)
        }
    }
}
