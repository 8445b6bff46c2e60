package com.taltarix.cashbook.ui.authentication.phone

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.truecaller.TruecallerService
import app.auth.truecaller.TruecallerServiceImpl
import app.login.event.LoginEvent
import app.login.firebase.OtpSender
import app.ui.authentication.phone.navigation.PhoneNavigationAction
import app.ui.authentication.phone.navigation.PhoneTimer
import auth.ui.authentication.AuthenticationViewModel
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository
import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService.Companion.TruecallerException
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The phone-number screen: the number and country code it collects are sent by loginUser, which
 * requests the OTP from the server for the home country and from Firebase for the others.
 */
class PhoneViewModel(
    userRepository: UserRepository,
    firebaseAuthService: OtpSender,
    sharedPreferencesHelper: SharedPreferencesHelper,
) : AuthenticationViewModel(userRepository, firebaseAuthService, sharedPreferencesHelper) {

    /**
     * Where the drop-call verification stands; PhoneTimer reports a timeout only while it is
     * CodeSent.
     */
    val phoneState = MutableLiveData<PhoneNavigationAction>()

    /**
     * Drop-call events for the screen, such as TimerFinished.
     */
    val phoneEvent = MutableLiveData<PhoneNavigationAction>()
    val navigationAction: LiveData<PhoneNavigationAction> = phoneEvent

    /**
     * Set by PhoneTimer once the drop-call wait has run out.
     */
    var isTimerFinished = false

    // The drop-call sheet shows one of three rows: calling, waiting for the call, or failed.
    @JvmField
    val firstLayoutVisible: LiveData<Boolean> = phoneState.map { it is PhoneNavigationAction.CodeSent }
    @JvmField
    val secondLayoutVisible: LiveData<Boolean> = phoneState.map { it is PhoneNavigationAction.TimerFinished }
    @JvmField
    val thirdLayoutVisible: LiveData<Boolean> = phoneState.map { it is PhoneNavigationAction.PhoneFailure }

    val showProgress: LiveData<Boolean> =
        authStateData.map { it is LoginEvent.ShowLoading && it.show }
    val buttonEnabled: LiveData<Boolean> = phoneNumber.map { !it.isNullOrEmpty() }
    val buttonTextRes = MutableLiveData(R.string.phone_next)

    /**
     * One per screen: the Truecaller request and the server's check of the shared profile use the
     * same value.
     */
    val nonce: String = UUID.randomUUID().toString()

    /**
     * Truecaller verification of the entered number, once the phone permissions are granted. The
     * sheet shows while Truecaller verifies it (PhoneTimer marks a wait that runs out) and a
     * verified profile logs in through the server. When Truecaller can't verify the number the
     * sheet shows the failure and the number goes on to the OTP login, as when the permissions are
     * refused.
     */
    fun verifyWithTruecaller(truecallerService: TruecallerService, activity: FragmentActivity) {
        try {
            (truecallerService as TruecallerServiceImpl).requestVerification(nonce, DropCallCallback(this), null)
            // Asked for from the screen in view, which hands Truecaller's answer back to the SDK.
            activity.supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.fragments?.firstOrNull()
                ?.let { truecallerService.requestUserProfile(it) }
        } catch (e: TruecallerException) {
            onTruecallerFailed()
            return
        }
        isTimerFinished = false
        phoneState.value = PhoneNavigationAction.CodeSent()
        phoneEvent.value = PhoneNavigationAction.CodeSent()
        PhoneTimer(this, 1000L, DROP_CALL_WAIT_MILLIS, 1000L).start()
    }

    fun onTruecallerFailed() {
        phoneState.value = PhoneNavigationAction.PhoneFailure()
        phoneEvent.value = PhoneNavigationAction.PhoneFailure()
        authState.value = LoginEvent.OnNextClicked.OnNextClickedImpl()
    }

    class DropCallCallback(private val model: PhoneViewModel) : ITrueCallback {
        override fun onSuccessProfileShared(profile: TrueProfile) {
            model.viewModelScope.launch {
                // The server check waits on the attestation, so it runs off the main thread.
                val outcome = withContext(Dispatchers.IO) {
                    model.userRepository.verifyTruecallerLogin(profile, model.nonce)
                }
                if (outcome is Outcome.Success) {
                    model.phoneState.value = PhoneNavigationAction.PhoneCompleted.PhoneVerified()
                    model.authState.value = LoginEvent.NavigateHomeResult(model.isLoggedIn)
                } else {
                    model.onTruecallerFailed()
                }
            }
        }

        override fun onFailureProfileShared(error: TrueError) = model.onTruecallerFailed()

        override fun onVerificationRequired(error: TrueError?) = model.onTruecallerFailed()
    }

    override fun getTitle(): Int {
        return R.string.phone_title
    }

    companion object {
        const val DROP_CALL_WAIT_MILLIS = 30_000L
    }
}
