/*
 * Adds two hooks to Firebase's verification callbacks for the sign-in step: a signed-in user or an
 * error.
 */
package com.taltarix.cashbook.ui.authentication.services.firebase

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthProvider

abstract class FirebaseAuthCallback : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    abstract fun loginError(e: Exception?)

    abstract fun onFirebaseSignIn(firebaseUser: FirebaseUser)
}
