package app.auth.sms

import androidx.lifecycle.LifecycleObserver

/**
 * Adds no members beyond those inherited from m.
 */
interface OtpCallbacks: LifecycleObserver {
    fun startListening(onSmsReceived: (String) -> Unit)
}
