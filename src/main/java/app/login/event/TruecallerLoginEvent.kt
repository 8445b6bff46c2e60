package app.login.event

import app.event.Event2
import app.auth.truecaller.TruecallerError

/**
 * Carries Truecaller login outcomes; only a failure holding its TruecallerError is defined.
 */
sealed class TruecallerLoginEvent(name: String) : Event2() {
    data class Failure(val reason: TruecallerError) : TruecallerLoginEvent("TrueCallerError")
}
