package com.taltarix.cashbook.ui.authentication.services.firebase

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CFirebaseAuthService @Inject constructor(private var mAuth: FirebaseAuth) :
    FirebaseAuthService {

    companion object {
        /**
         * Seconds to wait for automatic SMS retrieval, used for both the first request and
         * resends.
         */
        private const val OTP_VERIFICATION_TIME_LIMIT: Long = 25
    }


    /**
     * Set by requestOtp or verifyOtp so that signInUser, which takes no callback, can report its
     * result. While it is null, results are dropped.
     */
    private var callback: FirebaseAuthCallback? = null


    /**
     * Sends an OTP to the given number, adding a leading "+" to the country code if it is missing.
     * @param callback FirebaseAuthCallback
     */
    override fun requestOtp(
        countryCode: String,
        phone: String,
        callback: FirebaseAuthCallback,
        activity: FragmentActivity
    ) {

        // Example: "91" and "12345" give "+9112345", while "+91" is used unchanged.
        val phoneNumber =
            countryCode.let {
                if (it.startsWith("+")) "" else "+"
            } + countryCode + phone

        this.callback = callback

        val options = PhoneAuthOptions.newBuilder(mAuth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(OTP_VERIFICATION_TIME_LIMIT, TimeUnit.SECONDS)
            .setActivity(activity)
            .setCallbacks(callback)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }


    /**
     * Resends the OTP using the resending token; throws if there is no token.
     * @param callback FirebaseAuthCallback
     * @param activity FragmentActivity
     * @param forceResendingToken ForceResendingToken?
     */
    override fun resendOtp(
        countryCode: String,
        phone: String,
        callback: FirebaseAuthCallback,
        forceResendingToken: PhoneAuthProvider.ForceResendingToken?,
        activity: FragmentActivity
    ) {


        // A resend needs the token from onCodeSent. Without one this throws instead of starting a
        // new request.
        if (forceResendingToken == null) {
            throw Exception()
        } else {

            // A leading "+" is added to the country code if it is missing, as in requestOtp.
            val phoneNumber =
                countryCode.let {
                    if (it.startsWith("+")) "" else "+"
                } + countryCode + phone

            val options = PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(OTP_VERIFICATION_TIME_LIMIT, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(callback)
                .setForceResendingToken(forceResendingToken)
                .build()
            PhoneAuthProvider.verifyPhoneNumber(options)
        }
    }


    /**
     * Logs the user in using Firebase.
     */
    override fun signInUser(phoneAuthCredential: PhoneAuthCredential) {
        mAuth.signInWithCredential(phoneAuthCredential)
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->

                if (task.isSuccessful) {
                    // A successful task with no user is treated as a failure and falls through to
                    // loginError.
                    if (task.result?.user != null) {
                        callback?.onFirebaseSignIn(task.result?.user!!)

                        return@addOnCompleteListener
                    }
                }

                // The exception may be null when the user was missing, and loginError then reports
                // an invalid OTP.
                callback?.loginError(task.exception)

            }
    }


    /**
     * Signs user in using Firebase by creating a Firebase PhoneAuthCredential.
     *
     * @param otp Code entered by the user
     * @param verificationId Verification id from Firebase
     * @param callback FirebaseAuthCallback
     */
    override fun verifyOtp(
        otp: String,
        verificationId: String?,
        callback: FirebaseAuthCallback
    ) {

        // Stored before signing in so that signInUser's result reaches this callback.
        this.callback = callback

        try {
            // A null verificationId throws on the !! and is caught below, so it reaches loginError
            // instead of the caller.
            signInUser(PhoneAuthProvider.getCredential(verificationId!!, otp))
        } catch (e: Exception) {
            callback.loginError(e)
        }
    }


}
