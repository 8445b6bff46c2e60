/*
 * Holds the OTP screen's countdown state on top of the shared authentication view model, and
 * supplies the screen's title.
 */
package com.taltarix.cashbook.ui.authentication.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth.ui.authentication.AuthenticationViewModel
import app.login.firebase.OtpSender
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository

class OTPViewModel(
    userRepository: UserRepository,
    val firebaseAuthService: OtpSender,
    sharedPreferencesHelper: SharedPreferencesHelper,
) : AuthenticationViewModel(userRepository, firebaseAuthService, sharedPreferencesHelper) {

    /**
     * Written by the fragment's timer on every tick. It starts at 0.
     */
    val secondsLeft = MutableLiveData(0)
    /**
     * Read-only view of secondsLeft for observers.
     */
    val secondsLeftLiveData: LiveData<Int> = secondsLeft
    override fun getTitle(): Int {
        return R.string.verify_title
    }
}
