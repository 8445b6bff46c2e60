package app.login.firebase

import androidx.lifecycle.MutableLiveData
import app.component.PhoneNumberParser
import app.login.event.LoginError
import app.login.event.LoginEvent
import app.login.event.LoginMethod
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken

/**
 * An implementation of firebase login callbacks that is responsible for handling the relevant callbacks and
 * publishing them onto the events live data for this class
 *
 * @property loginEvents the mutable livedata object the events are published to
 */
class FirebaseLoginCallbacks(private val loginEvents: MutableLiveData<LoginEvent>) : LoginCallbacks() {

    /**
     * The otp has been sent, send an event
     */
    override fun onCodeSent(
        verificationId: String,
        resendingToken: ForceResendingToken
    ) {
        // Firebase supplies both values non-null here, unlike the nullable fields of OtpSent.
        loginEvents.setValue(
            LoginEvent.OtpSent(
                LoginMethod.FIREBASE,
                verificationId,
                resendingToken
            )
        )
    }

    /**
     * Auto retrieval for the code has completed
     */
    override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
        // Reached when Firebase verifies the number without the user typing the code; the
        // credential is handed on rather than signed in here.
        loginEvents.setValue(
            LoginEvent.FirebasePreVerification(
                phoneAuthCredential
            )
        )
    }

    /**
     * The authentication attempt failed
     */
    override fun onVerificationFailed(firebaseException: FirebaseException) {
        // The two checked exception types are unrelated, so their order does not matter. Any other
        // FirebaseException, including a network failure, falls to the internal-error branch.
        if (firebaseException is FirebaseAuthInvalidCredentialsException) {
            loginEvents.setValue(
                LoginEvent.ErrorEvent(
                    LoginError.LOGIN_FIREBASE_INVALID_NUMBER
                )
            )
        } else if (firebaseException is FirebaseTooManyRequestsException) {
            // Too many requests becomes an SMS quota error, which still shows the generic
            // unexpected-error text.
            loginEvents.setValue(
                LoginEvent.ErrorEvent(
                    LoginError.LOGIN_FIREBASE_SMS_QUOTA_EXCEEDED
                )
            )
        } else {
            loginEvents.setValue(
                LoginEvent.ErrorEvent(
                    LoginError.LOGIN_FIREBASE_INTERNAL_ERROR
                )
            )

        }
    }

    /**
     * The sign in failed, this method determines if it's had a network problem (reports an
     * invalid otp if it isn't)
     */
    override fun onSignInFailed(exception: Exception?) {
        // A null exception is not a FirebaseNetworkException, so it is reported as an invalid OTP.
        if (exception is FirebaseNetworkException) {
            loginEvents.setValue(
                LoginEvent.ErrorEvent(
                    LoginError.LOGIN_GENERAL_NO_INTERNET
                )
            )
        } else {
            loginEvents.setValue(
                LoginEvent.ErrorEvent(
                    LoginError.LOGIN_FIREBASE_INVALID_OTP
                )
            )
        }
    }

    /**
     * The sign in succeeded, retrieve a freshly refreshed id token of the user
     * and send an event to verify the login
     */
    override fun onSignInSucceeded(user: FirebaseUser) {
        // Passing true forces a fresh token from the server instead of a cached one. A failure
        // here yields an internal error, not a sign-in error.
        user
            .getIdToken(true)
            .addOnCompleteListener { firebaseIdTokenResult ->
                if (firebaseIdTokenResult.isSuccessful) {
                    // A missing phone number, an unparseable number or a missing token each
                    // becomes an empty string. VerifyFirebaseLogin is still sent, so its receiver
                    // has to handle empty fields.
                    val phoneNumber = user.phoneNumber ?: ""
                    // split the phone number into country code and number
                    val countryCodeAndPhone = PhoneNumberParser.parse(phoneNumber)
                    val countryCode = countryCodeAndPhone?.first ?: ""
                    val phone = countryCodeAndPhone?.second ?: ""
                    val firebaseIdToken =
                        firebaseIdTokenResult.result?.token ?: ""

                    loginEvents.setValue(
                        LoginEvent.VerifyFirebaseLogin(
                            countryCode,
                            phone,
                            firebaseIdToken
                        )
                    )
                } else {
                    loginEvents.setValue(
                        LoginEvent.ErrorEvent(
                            LoginError.LOGIN_FIREBASE_INTERNAL_ERROR
                        )
                    )
                }
            }
    }
}
