package com.taltarix.cashbook.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.sms.SmsOtpReceiver
import app.login.event.LoginError
import app.login.event.LoginEvent
import app.login.firebase.FirebaseOtpSender
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.models.requests.LoginRequest
import com.taltarix.cashbook.data.models.requests.OTPRequest
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.user.repository.UserRepository
import auth.ui.authentication.AuthenticationViewModel
import com.taltarix.cashbook.ui.authentication.otp.OTPViewModel
import com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.AppServer
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PhoneOtpLoginTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = AppServer(0).start()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl())
        .addConverterFactory(GsonConverterFactory.create()).build().create(ApiClient::class.java)
    private val prefs = SharedPreferencesHelperImpl(
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    )
    private val sender = FirebaseOtpSender(FirebaseAuth.getInstance())

    /**
     * The OTP calls of the login repository on the app's API client, while UserRepositoryImpl
     * (branch core) is still parked.
     */
    private val users = object : UserRepository by unused() {
        override suspend fun <T> apiCall(call: suspend () -> Response<T>) = super<UserRepository>.apiCall(call)

        override suspend fun requestOtp(mobileNoWithoutCode: String, signature: String) =
            apiCall { api.requestOTPCode(OTPRequest(signature, mobileNoWithoutCode, "sig")) }

        override suspend fun verifyOTP(mobile: String, otp: String) = apiCall {
            api.login(LoginRequest().apply { countryCode = "+91"; phone = mobile.removePrefix("+91"); cashbookOtp = otp })
        }

        override fun isUserLoggedIn() = false
    }

    @After
    fun stop() = server.stop()

    @Test
    fun phoneNumberRequestsTheServersOtpAndTheSmsOtpLogsIn() {
        val phone = PhoneViewModel(users, sender, prefs)
        phone.countryCode.value = "+91"
        phone.phoneNumber.value = "9876543210"
        phone.loginUser(Robolectric.buildActivity(FragmentActivity::class.java).get())
        val toOtp = await(phone) { it is LoginEvent.NavigateToOtp } as LoginEvent.NavigateToOtp
        assertEquals("9876543210", toOtp.phoneNumber)

        val otp = OTPViewModel(users, sender, prefs)
        otp.countryCode.value = toOtp.countryCode
        otp.phoneNumber.value = toOtp.phoneNumber
        val receiver = SmsOtpReceiver()
        receiver.onOtpReceived = { code -> otp.otp.value = code; otp.validateOtp() }
        receiver.onReceive(context, smsIntent(server.log().last { it.contains("OTP is") }))
        assertTrue(await(otp) { it is LoginEvent.NavigateHomeResult || it is LoginEvent.ErrorEvent } is LoginEvent.NavigateHomeResult)
    }

    @Test
    fun aWrongOtpShowsTheErrorAndOnlySixDigitsAreValid() {
        val otp = OTPViewModel(users, sender, prefs)
        otp.countryCode.value = "+91"
        otp.phoneNumber.value = "9876543210"
        otp.otpValid.observeForever { }
        otp.otp.value = "12345"
        idle()
        assertFalse(otp.otpValid.value!!)
        otp.otp.value = "000000"
        idle()
        assertTrue(otp.otpValid.value!!)
        otp.validateOtp()
        val error = await(otp) { it is LoginEvent.ErrorEvent } as LoginEvent.ErrorEvent
        assertEquals(LoginError.UNKNOWN_ERROR, error.error)
    }

    private fun smsIntent(message: String) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
        putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        putString(SmsRetriever.EXTRA_SMS_MESSAGE, message)
    })

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(vm: AuthenticationViewModel, match: (LoginEvent) -> Boolean): LoginEvent {
        val seen = mutableListOf<LoginEvent>()
        vm.authStateData.observeForever { seen.add(it) }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            seen.firstOrNull(match)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such event in $seen")
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
}
