/*
 * Resends the one-time code for the number held in the view model and reports the result only
 * through authState. On the backend route it posts a timer restart on success or an error event on
 * failure. On the other route it shows loading and passes authState to Firebase callbacks, which
 * report from there.
 */
package app.ui.authentication.otp.navigation

import androidx.fragment.app.FragmentActivity
import app.country.CountryRegistry
import app.login.event.LoginError
import app.login.event.LoginEvent
import app.login.firebase.FirebaseLoginCallbacks
import app.login.firebase.FirebaseOtpSender
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.ui.authentication.otp.OTPViewModel

// The registry's default country resends through the backend, every other country through Firebase.
suspend fun resendOtp(
    viewModel: OTPViewModel,
    callback: FragmentActivity,
) {
    // A null LiveData value becomes an empty string, so the request always gets non-null text.
    val code = viewModel.countryCode.value ?: ""
    val number = viewModel.phoneNumber.value ?: ""
    if (code == CountryRegistry.INDIA.code) {
        when (val outcome = viewModel.userRepository.requestOtp(code, number)) {
            is Outcome.Success -> {
                viewModel.authState.postValue(LoginEvent.RestartTimer())
            }
            is Outcome.Error -> {
                val error =
                    if (outcome.error.errorCode == LoginError.NETWORK_ERROR.errorCode) {
                        LoginError.NETWORK_ERROR
                    } else {
                        LoginError.UNKNOWN_ERROR
                    }
                viewModel.authState.postValue(LoginEvent.ErrorEvent(error))
            }
            else -> {
            }
        }
    } else {
        // This uses setValue, not postValue, so this branch must run on the main thread, as
        // LiveData requires.
        viewModel.authState.value = LoginEvent.ShowLoading(true)
        (viewModel.firebaseAuthService as FirebaseOtpSender).sendVerificationCode(
            code,
            number,
            FirebaseLoginCallbacks(viewModel.authState),
            callback,
        )
    }
}
