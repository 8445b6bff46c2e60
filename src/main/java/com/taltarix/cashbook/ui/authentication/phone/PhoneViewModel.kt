package com.taltarix.cashbook.ui.authentication.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.login.event.LoginEvent
import app.login.firebase.OtpSender
import app.ui.authentication.phone.navigation.PhoneNavigationAction
import auth.ui.authentication.AuthenticationViewModel
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository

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
    val firstLayoutVisible: LiveData<Boolean> = phoneState.map { it is PhoneNavigationAction.CodeSent }
    val secondLayoutVisible: LiveData<Boolean> = phoneState.map { it is PhoneNavigationAction.TimerFinished }
    val thirdLayoutVisible: LiveData<Boolean> = phoneState.map { it is PhoneNavigationAction.PhoneFailure }

    val showProgress: LiveData<Boolean> =
        authStateData.map { it is LoginEvent.ShowLoading && it.show }
    val buttonEnabled: LiveData<Boolean> = phoneNumber.map { !it.isNullOrEmpty() }
    val buttonTextRes = MutableLiveData(R.string.phone_next)

    override fun getTitle(): Int {
        return R.string.phone_title
    }
}
