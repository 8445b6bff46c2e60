package app.login.firebase

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthProvider

/**
 * An abstract class to manage the callbacks from the firebase login
 */
abstract class LoginCallbacks : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    /**
     * The success of a firebase sign in
     *
     * @param user the authenticated user
     */
    abstract fun onSignInSucceeded(user: FirebaseUser)

    /**
     * The failure of a firebase sign in
     *
     * @param exception a representation of the error
     */
    abstract fun onSignInFailed(exception: Exception?)
}
