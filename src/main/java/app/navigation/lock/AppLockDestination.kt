/*
 * Lock-screen destinations, each carrying its NavDirections; EnterCashBookPin passes its mode's
 * value as the navigation argument.
 */
package app.navigation.lock

import androidx.navigation.NavDirections
import app.pin.verify.PinMode

sealed class AppLockDestination(val directions: NavDirections) {
    data class EnterCashBookPin(val mode: PinMode) :
            AppLockDestination(EnterCashbookPinAction(
                    mode.value
            ))
}
