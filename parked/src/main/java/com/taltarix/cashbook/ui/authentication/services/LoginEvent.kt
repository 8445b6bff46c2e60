/*
 * Defines the closed set of login-screen events, from requesting, resending and verifying an OTP
 * through errors and navigation, each tagged with a fixed name string passed to UiEvent. Because
 * the hierarchy is sealed, a when over LoginEvent can be exhaustive, so adding a subtype forces
 * each such when to handle it. Payloads carry phone details and Firebase phone-auth values such as
 * verification IDs, resend tokens and credentials.
 */
package com.taltarix.cashbook.ui.authentication.services

import base.UiEvent
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

sealed class LoginEvent constructor(val name: String) : UiEvent() {

    /**
     * Both subtypes share the name "OnNextClicked", so the name alone cannot tell an OTP choice
     * from a drop-call choice; match on the type.
     */
    sealed class OnNextClicked : LoginEvent("OnNextClicked") {
        /**
         * Plain classes without data use identity equality, so two instances are never equal,
         * while objects such as OtpTimeout are one shared instance.
         */
        class ContinueWithOtp : OnNextClicked()
        class RequestDropCall : OnNextClicked()
    }

    data class StartKhataClick(val safetyNetNonce: String) : LoginEvent("StartKhataClick")

    class NavigateToCountrySelection : LoginEvent("navigate to home")

    class ResendOtp : LoginEvent("resend otp")

    class RestartTimer : LoginEvent("restart timer")

    data class ShowLoading(val show: Boolean) : LoginEvent("show loading")

    data class NavigateToOtp(
        val countryCode: String,
        val phoneNumber: String,
        val verificationId: String
    ) : LoginEvent("navigateToOtp")

    /**
     * verificationId and resendingToken default to null, so an OtpSent may carry neither.
     */
    data class OtpSent(
        val loginMethod: LoginMethod,
        val verificationId: String? = null,
        val resendingToken: PhoneAuthProvider.ForceResendingToken? = null
    ) : LoginEvent("OtpSent")

    data class TwoFactorAuthenticationSuccess(val otp: String?) :
        LoginEvent("TwoFactorAuthenticationSuccess")

    class NavigateToHome(val isUserLoggedIn: Boolean) :
        LoginEvent("NavigateToHome")

    data class VerifyOtp(
        val method: LoginMethod,
        val countryCode: String,
        val phone: String,
        val otp: String,
        val verificationId: String? = null
    ) : LoginEvent("VerifyOtp")

    data class Error constructor(val error: ErrorContract.Companion.Error) :
        LoginEvent("Error")

    data class RequestOtp constructor(
        val method: LoginMethod,
        val countryCode: String,
        val phone: String
    ) : LoginEvent("RequestOtp")


    /**
     * A null resendingToken means this click carries no Firebase force-resend token.
     */
    data class ResendOtpClick constructor(
        val countryCode: String,
        val phone: String,
        val verificationId: String? = null,
        val resendingToken: PhoneAuthProvider.ForceResendingToken? = null
    ) : LoginEvent("ResendOtpClick")


    class PinRemoved : LoginEvent("PinRemoved")

    object OtpTimeout : LoginEvent("OtpTimeout")

    data class VerifyFirebaseLogin(
        val countryCode: String,
        val phone: String,
        val firebaseIdToken: String,
    ) : LoginEvent("VerifyFirebaseLogin")

    data class FirebasePreVerificationStage(val phoneAuthCredential: PhoneAuthCredential) :
        LoginEvent("FirebasePreVerificationStage")

    object CallUsClick : LoginEvent("CallUsClick")

    object EditNumberClick : LoginEvent("EditNumberClick")
}
