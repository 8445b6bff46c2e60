package app.login.firebase

import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit

/**
 * Responsible for using the firebase framework to send OTP's.
 */
class FirebaseOtpSender(var firebaseAuth: FirebaseAuth) : OtpSender {
    /**
     * Null until sendVerificationCode runs. Each call replaces it, so SignInCompleteListener
     * reports only to the latest callbacks.
     */
    var callbacks: LoginCallbacks? = null

    /**
     * Uses the firebase library to send out an OTP
     *
     * @param countryCode the country code associated with the phone number
     * @param phone the actual phone number
     * @param callbacks the callbacks to be used for firebases auth process
     * @param activityContext the activity handed to firebase for the verification
     *
     */
    fun sendVerificationCode(
        countryCode: String,
        phone: String,
        callbacks: LoginCallbacks,
        activityContext: FragmentActivity,
    ) {
        // Adds "+" unless already present: "91" and "9876543210" give "+919876543210", and "+91"
        // gives the same.
        val formattedPhoneNumber =
            "${if (countryCode.startsWith("+")) "" else "+"}${countryCode}${phone}"
        //put in the callbacks so they listen for the otp verification process
        this.callbacks = callbacks
        // The callbacks are stored before this call, so they are already in place for any
        // completion listener reading them.
        PhoneAuthProvider.getInstance(firebaseAuth).verifyPhoneNumber(
            /* String phoneNumber */
            formattedPhoneNumber,
            25L,
            TimeUnit.SECONDS,
            activityContext,
            callbacks
        )
    }
}
