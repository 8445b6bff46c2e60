/*
 * Turns Firebase phone-auth callbacks into LoginEvent values on a LiveData that the creator also
 * holds and observes, so the OTP-sent, auto-verification, sign-in and error outcomes arrive as one
 * event stream. The verification callbacks come from PhoneAuthProvider, while loginError and
 * onFirebaseSignIn are the extra hooks from FirebaseAuthCallback that a service calls after
 * signing in with a credential. Every path assigns value instead of posting, so each call has to
 * happen on the main thread.
 */
package com.taltarix.cashbook.ui.authentication.services.firebase

import androidx.lifecycle.MutableLiveData
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.taltarix.cashbook.ui.authentication.services.ErrorContract
import com.taltarix.cashbook.ui.authentication.services.LoginEvent
import com.taltarix.cashbook.ui.authentication.services.LoginMethod
import util.NameSplitter

class CFirebaseAuthCallback(private val loginEvent: MutableLiveData<LoginEvent>) :
    FirebaseAuthCallback() {

    /**
     * The verification id and resending token travel inside OtpSent so they can be handed back
     * later to verifyOtp and resendOtp.
     */
    override fun onCodeSent(verificationId: String, resendingToken: PhoneAuthProvider.ForceResendingToken) {
        this.loginEvent.value =
            LoginEvent.OtpSent(LoginMethod.FIREBASE, verificationId, resendingToken)
    }

    /**
     * This method is called when the verification is completed without the user entering the code.
     */
    override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
        // Nothing here signs in with the credential; the event only carries it to whichever code
        // completes the sign-in.
        this.loginEvent.value = LoginEvent.FirebasePreVerificationStage(phoneAuthCredential)
    }

    override fun onVerificationFailed(firebaseException: FirebaseException) {
        // Only two exception types get their own error; anything else, including a network failure
        // at this stage, is reported as an internal error.
        when (firebaseException) {
            is FirebaseAuthInvalidCredentialsException -> {
                this.loginEvent.value =
                    LoginEvent.Error(ErrorContract.Companion.Error.LOGIN_FIREBASE_INVALID_NUMBER)
            }

            is FirebaseTooManyRequestsException -> {
                this.loginEvent.value =
                    LoginEvent.Error(ErrorContract.Companion.Error.LOGIN_FIREBASE_SMS_QUOTA_EXCEEDED)
            }

            else -> {
                this.loginEvent.value =
                    LoginEvent.Error(ErrorContract.Companion.Error.LOGIN_FIREBASE_INTERNAL_ERROR)
            }
        }
    }

    /**
     * Posts a no-internet error for network failures and an invalid-OTP error otherwise.
     * @param e Firebase Exception
     */
    override fun loginError(e: Exception?) {
        // A null e is not a FirebaseNetworkException, so it is reported as an invalid OTP.
        if (e is FirebaseNetworkException) {
            this.loginEvent.value =
                LoginEvent.Error(ErrorContract.Companion.Error.LOGIN_GENERAL_NO_INTERNET)
        } else {
            this.loginEvent.value =
                LoginEvent.Error(ErrorContract.Companion.Error.LOGIN_FIREBASE_INVALID_OTP)
        }
    }

    /**
     * Requests the user's token and posts a VerifyFirebaseLogin event with the split name
     * and the token, or an internal error if the request fails.
     */
    override fun onFirebaseSignIn(firebaseUser: FirebaseUser) {
        // Passing true forces a fresh token instead of a cached one. The listener, registered
        // without an executor, runs on the main thread, which the value assignment below requires.
        firebaseUser.getIdToken(true)
            .addOnCompleteListener { task ->

                if (task.isSuccessful) {

                    // A null display name is split as an empty string, and a null split result
                    // gives empty first and last names.
                    val name = NameSplitter.splitName(firebaseUser.displayName ?: "")

                    // A missing token also becomes an empty string, so the event is still sent
                    // without one.
                    this.loginEvent.value =
                        LoginEvent.VerifyFirebaseLogin(
                            name?.first ?: "",
                            name?.second ?: "",
                            task.result?.token ?: ""
                        )


                } else {

                    this.loginEvent.value =
                        LoginEvent.Error(ErrorContract.Companion.Error.LOGIN_FIREBASE_INTERNAL_ERROR)
                }
            }
    }


}
