package app.login.event

import app.event.Event2
import app.login.event.truecaller.TruecallerErrorReason

/**
 * A separate hierarchy from LoginEvent, so LoginEvent handlers never receive these.
 */
sealed class TruecallerLoginEvent(name: String) : Event2(name) {
    data class TruecallerError(val reason: TruecallerErrorReason) : TruecallerLoginEvent("TrueCallerError")
}
