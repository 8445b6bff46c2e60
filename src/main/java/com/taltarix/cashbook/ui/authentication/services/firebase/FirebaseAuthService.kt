/*
 * Declares Firebase phone OTP login: request or resend a code, then verify it or sign in with a
 * credential. Results go through a FirebaseAuthCallback.
 */
package com.taltarix.cashbook.ui.authentication.services.firebase

import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

interface FirebaseAuthService {

    fun requestOtp(countryCode : String, phone : String, callback: FirebaseAuthCallback, activity: FragmentActivity)
    fun resendOtp(countryCode: String, phone: String,callback: FirebaseAuthCallback, forceResendingToken: PhoneAuthProvider.ForceResendingToken?, activity: FragmentActivity)
    /**
     * This takes no callback, so its outcome goes to one supplied by an earlier call.
     */
    fun signInUser(credential: PhoneAuthCredential)
    fun verifyOtp(otp: String, verificationId : String?, callback: FirebaseAuthCallback)


}
