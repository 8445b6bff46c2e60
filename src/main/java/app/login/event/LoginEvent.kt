/*
 * Defines the events of the phone login flow. FirebaseLoginCallbacks posts OtpSent,
 * FirebasePreVerification, VerifyFirebaseLogin and ErrorEvent to a MutableLiveData as Firebase
 * reports progress.
 */
package app.login.event

import app.event.Event2
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken

/**
 * A sealed class representing events that can occur during the login flow.
 *
 * @param name The name of the event
 */
sealed class LoginEvent(name: String) : Event2() {
    /**
     * Represents a click event on the login screen
     */
    sealed class OnNextClicked : LoginEvent("OnNextClicked") {
        /**
         * The only concrete subtype of OnNextClicked; because it is internal, it can be created
         * only within this module.
         */
        internal class OnNextClickedImpl : OnNextClicked()
    }

    data class ErrorEvent(val error: LoginError) : LoginEvent("Error")

    class ResendOtp : LoginEvent("resend otp")

    data class ShowLoading(val show: Boolean) : LoginEvent("show loading")

    /**
     * Both fields are nullable, though the Firebase path always fills them.
     */
    data class OtpSent(
        val loginMethod: LoginMethod,
        val verificationId: String?,
        val resendingToken: ForceResendingToken?
    ) : LoginEvent("OtpSent")

    /**
     * Any of these fields may be an empty string when the user's number fails to parse or the
     * token result is null.
     */
    data class VerifyFirebaseLogin(
        val countryCode: String,
        val phone: String,
        val firebaseIdToken: String
    ) : LoginEvent("VerifyFirebaseLogin")

    class RestartTimer : LoginEvent("restart timer")

    data class NavigateToOtp(val countryCode: String, val phoneNumber: String, val verificationId: String) : LoginEvent("navigateToOtp")

    data class FirebasePreVerification(val phoneAuthCredential: PhoneAuthCredential) : LoginEvent("FirebasePreVerificationStage")

    class NavigateHome : LoginEvent("navigate to home")

    class NavigateHomeResult(val navigateHome: Boolean) : LoginEvent("NavigateToHome")
}
