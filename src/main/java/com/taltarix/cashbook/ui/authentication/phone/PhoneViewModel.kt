package com.taltarix.cashbook.ui.authentication.phone

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.truecaller.TruecallerError
import app.auth.truecaller.TruecallerService
import app.auth.truecaller.TruecallerServiceImpl
import app.login.event.LoginEvent
import app.login.event.LoginError
import app.login.firebase.OtpSender
import app.ui.authentication.phone.navigation.PhoneNavigationAction
import auth.ui.authentication.AuthenticationViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository
import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService.Companion.TruecallerException
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The phone-number login: the number and country code, the OTP sent to it, and Truecaller as the
 * quicker way in when its app is on the phone.
 */
class PhoneViewModel(
    userRepository: UserRepository,
    otpSender: OtpSender,
    sharedPreferencesHelper: SharedPreferencesHelper
) : AuthenticationViewModel(userRepository, otpSender, sharedPreferencesHelper) {

    /** Steps of the code sheet: sent, timed out, failed, done. */
    val phoneEvent = MutableLiveData<PhoneNavigationAction>()
    val phoneState: LiveData<PhoneNavigationAction> = phoneEvent
    val navigationAction: LiveData<PhoneNavigationAction> = phoneEvent
    var isTimerFinished = false

    // The sheet's three panes: number, code, result
    @JvmField val firstLayoutVisible = MutableLiveData(true)
    @JvmField val secondLayoutVisible = MutableLiveData(false)
    @JvmField val thirdLayoutVisible = MutableLiveData(false)

    /** One nonce per screen: the verification request and the server check must carry the same. */
    private val nonce: String = UUID.randomUUID().toString()

    /**
     * Asks Truecaller for the user's verified number; a number it cannot give falls back to the OTP
     * login through OnNextClicked.
     */
    fun verifyWithTruecaller(truecallerService: TruecallerService, activity: FragmentActivity) {
        try {
            (truecallerService as TruecallerServiceImpl).requestVerification(nonce, callback, null)
            val fragment = activity.supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.fragments?.firstOrNull()
            if (fragment != null) truecallerService.requestUserProfile(fragment)
        } catch (e: TruecallerException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            authState.value = LoginEvent.OnNextClicked.OnNextClickedImpl()
        }
    }

    private val callback = object : ITrueCallback {
        override fun onSuccessProfileShared(profile: TrueProfile) {
            viewModelScope.launch {
                authState.value = LoginEvent.ShowLoading(true)
                val outcome = userRepository.verifyTruecallerLogin(profile, nonce)
                authState.value = LoginEvent.ShowLoading(false)
                authState.value = if (outcome is Outcome.Success) {
                    LoginEvent.NavigateHomeResult(isLoggedIn)
                } else {
                    LoginEvent.ErrorEvent(LoginError.NETWORK_ERROR)
                }
            }
        }

        override fun onFailureProfileShared(error: TrueError) {
            if (error.errorType != TruecallerError.USER_PRESSED_BACK.message) {
                authState.value = LoginEvent.OnNextClicked.OnNextClickedImpl()
            }
        }

        override fun onVerificationRequired(error: TrueError?) {
            authState.value = LoginEvent.OnNextClicked.OnNextClickedImpl()
        }
    }
}
