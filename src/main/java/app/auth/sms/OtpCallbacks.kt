package app.auth.sms

import androidx.lifecycle.LifecycleObserver

/**
 * Starts listening for the login SMS; the callback receives the one-time code.
 */
interface OtpCallbacks: LifecycleObserver {
    fun startListening(onSmsReceived: (String) -> Unit)
}
