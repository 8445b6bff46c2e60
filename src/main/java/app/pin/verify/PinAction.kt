/*
 * Defines one-shot PIN screen commands; because they extend Event, an EventObserver delivers each
 * one only once.
 */
package app.pin.verify

import androidx.annotation.StringRes
import app.event.Event

sealed class PinAction : Event() {
    data class Navigate(val destination: PinDirections) : PinAction()
    class Dismiss : PinAction()
    data class ShowToast(@StringRes val messageResourceId: Int) : PinAction()
}
