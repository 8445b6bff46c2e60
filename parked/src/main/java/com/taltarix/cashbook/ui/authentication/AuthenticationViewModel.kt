/*
 * Handles phone-number login: it holds the entered country code, number and OTP as LiveData and
 * turns each request's result into LoginEvent values for the UI. Each request branches on the
 * country code. The home country's code uses UserRepository to request and verify the OTP. Any
 * other code uses FirebaseAuthService with a CFirebaseAuthCallback that writes to the same
 * _loginEvent. For those other countries, validateOtp passes verificationId to Firebase as it
 * stands, so it must be assigned before that call. After a successful verification, a user who was
 * already logged in also has the stored PIN removed.
 */
package com.taltarix.cashbook.ui.authentication

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.PhoneAuthCredential
import com.taltarix.cashbook.data.entities.country.Country
import com.taltarix.cashbook.data.entities.user.repository.UserRepository
import com.taltarix.cashbook.data.network.Outcome
import com.taltarix.cashbook.data.sharedpref.SettingsConfig
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.ui.authentication.services.ErrorContract
import com.taltarix.cashbook.ui.authentication.services.LoginEvent
import com.taltarix.cashbook.ui.authentication.services.firebase.CFirebaseAuthCallback
import com.taltarix.cashbook.ui.authentication.services.firebase.FirebaseAuthService
import com.taltarix.cashbook.ui.base.BaseViewModel
import kotlinx.coroutines.launch

abstract class AuthenticationViewModel(
    private val userRepository: UserRepository,
    private val firebaseAuthService: FirebaseAuthService,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val settingsConfig: SettingsConfig
) : BaseViewModel(userRepository) {

    /**
     * CFirebaseAuthCallback instances get this same object, so Firebase results reach the
     * observers that repository results reach.
     */
    val _loginEvent = MutableLiveData<LoginEvent>()
    val loginEvent: LiveData<LoginEvent> = _loginEvent

    val phoneNumber = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val fullNumber = MediatorLiveData<String>()
    val otp = MutableLiveData<String>()
    var verificationId = ""
    val errorMessage = MutableLiveData<String>()
    val isValidOtp = MediatorLiveData<Boolean>()

    /**
     * This is read once at construction, so later login-state changes are not reflected in the
     * prefill or in the PIN removal below.
     */
    val isUserLoggedIn = userRepository.isUserLoggedIn()
    init {
        // Either source changing re-posts the concatenation, for example "+44" and "7700" give
        // "+447700". postValue delivers it on a later main-thread pass, not at once.
        fullNumber.addSource(phoneNumber) {
            fullNumber.postValue("${countryCode.value}${phoneNumber.value}")
        }
        fullNumber.addSource(countryCode) {
            fullNumber.postValue("${countryCode.value}${phoneNumber.value}")
        }
        // This is true only for exactly OTP_LENGTH characters, and a null otp counts as false. Any
        // edit also clears a shown error.
        isValidOtp.addSource(otp) {
            isValidOtp.value = otp.value?.length == OTP_LENGTH
            clearErrorMessage()
        }

        // A returning user sees the country code and number saved earlier.
        if (isUserLoggedIn) {
            countryCode.value = sharedPreferencesHelper.getCountryCode()
            phoneNumber.value = sharedPreferencesHelper.getPhoneNumber()
        }
    }
    fun clearErrorMessage() {
        // Only writes when there is text, so observers get no repeated empty value.
        if (errorMessage.value?.isNotEmpty() == true) {
            errorMessage.value = ""
        }
    }

    fun showError(errorMessage: String) {
      this.errorMessage.value = errorMessage
    }

    fun loginUser(fragmentActivity : FragmentActivity) {
        viewModelScope.launch {
            // Missing inputs become empty strings rather than aborting the request.
            val code = countryCode.value ?: ""
            val mobileNumber = phoneNumber.value ?: ""

            // OTP for the home country goes through the backend, other countries use Firebase phone auth
            if (code != Country.homeCountry.code) {
                // From here the callback reports the outcome, including turning loading off.
                // Returning skips the backend request.
                _loginEvent.value = LoginEvent.ShowLoading(isLoading = true)
                firebaseAuthService.requestOtp(
                    code, mobileNumber, CFirebaseAuthCallback(_loginEvent), fragmentActivity
                )
                return@launch
            }
            _loginEvent.value = LoginEvent.ShowLoading(isLoading = true)
            val loginOutcome = userRepository.requestOtp(code, mobileNumber)
            // Loading is turned off with setValue before the result is posted, so observers see it
            // first.
            _loginEvent.value = LoginEvent.ShowLoading(isLoading = false)
            when (loginOutcome) {
                is Outcome.Success -> {
                    _loginEvent.postValue(LoginEvent.NavigateToOtp(code, mobileNumber, ""))
                }
                is Outcome.Error -> {
                  _loginEvent.postValue(LoginEvent.Error(ErrorContract.getError(loginOutcome.error.errorCode)))
                }
            }
        }
    }

    fun loginWithFirebase(firebaseIdToken: String) {
        // Loading is set before launching so the UI shows it immediately, not after the coroutine
        // starts.
        _loginEvent.value = LoginEvent.ShowLoading(isLoading = true)

        viewModelScope.launch {
            val userNumber = phoneNumber.value ?: ""
            val userCountryCode = countryCode.value ?: ""
            val outcome = userRepository.verifyFirebaseLogin(userNumber, userCountryCode, firebaseIdToken)
            _loginEvent.value = LoginEvent.ShowLoading(isLoading = false)
            when (outcome) {
                is Outcome.Success -> {
                    if (isUserLoggedIn) {
                        // A user logging in again loses the old PIN.
                        settingsConfig.removePin()
                    }
                    _loginEvent.postValue(LoginEvent.NavigateToHome(isUserLoggedIn))
                }
                is Outcome.Error -> {
                   _loginEvent.postValue(LoginEvent.Error(ErrorContract.getError(outcome.error.errorCode)))
                }
            }
        }
    }

    fun setOtp(otp : String) {
        this.otp.value = otp
    }

    fun validateOtp() {
        val newOtp = otp.value
        val code = countryCode.value ?: ""
        // This is the same country branch as loginUser, so the OTP is verified by the service that
        // sent it.
        if (code == Country.homeCountry.code) {
            _loginEvent.value = LoginEvent.ShowLoading(isLoading = true)
            viewModelScope.launch {

                // The number is rebuilt from the two sources directly rather than read from
                // fullNumber, whose posted value may lag behind.
                val outcome = userRepository.verifyOtp(
                    mobileNumber = "${countryCode.value}${phoneNumber.value}",
                    otpToken = newOtp ?: ""
                )
                _loginEvent.value = LoginEvent.ShowLoading(isLoading = false)
                when (outcome) {
                    is Outcome.Success -> {
                        if (isUserLoggedIn) {
                            // PinRemoved is delivered synchronously, while NavigateToHome is
                            // posted, so observers receive PinRemoved first.
                            _loginEvent.value = LoginEvent.PinRemoved()
                            settingsConfig.removePin()
                        }
                        _loginEvent.postValue(LoginEvent.NavigateToHome(isUserLoggedIn))
                    }
                    is Outcome.Error -> {
                        _loginEvent.postValue(LoginEvent.Error(ErrorContract.getError(outcome.error.errorCode)))
                    }
                }
            }
        } else {
            // This path sets no loading state here; any events come from the callback.
            firebaseAuthService.verifyOtp(newOtp ?: "", verificationId, CFirebaseAuthCallback(_loginEvent))

        }
    }

    fun loginWithFirebase(phoneAuthCredential: PhoneAuthCredential) {
        // Nothing here handles the sign-in result.
        firebaseAuthService.signInUser(phoneAuthCredential)
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
