package app.login.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

/**
 * A listener which deals with firebase signing in complete.
 * It checks for success or failure and notifies the callbacks depending on the result. Note,
 * the listener passes the firebase user to the callbacks so they can be used to perform
 * further checks.
 *
 * @property sender a reference to the parent firebase otp sender
 */
class SignInCompleteListener<TResult>(private val sender: FirebaseOtpSender) :
    OnCompleteListener<AuthResult> {

    override fun onComplete(it: Task<AuthResult>) {
        // A successful task with a null user counts as failure, and it.exception is then null,
        // which the callbacks treat as an invalid OTP.
        if (!(it.isSuccessful && it.result?.user != null)) {
            // If no callbacks are set, the result is dropped.
            sender.callbacks?.onSignInFailed(it.exception)
        } else {
            // The user was checked non-null above, so the !! cannot throw.
            sender.callbacks?.onSignInSucceeded(it.result?.user!!)
        }
    }
}
