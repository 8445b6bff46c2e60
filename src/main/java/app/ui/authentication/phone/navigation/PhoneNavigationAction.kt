/*
 * Lists the phone-screen navigation events as a sealed set of Event subclasses. Cancelled and
 * verified share the PhoneCompleted parent, so one branch can match both.
 */
package app.ui.authentication.phone.navigation

import app.event.Event

sealed class PhoneNavigationAction: Event() {
    class CodeSent: PhoneNavigationAction()
    class TimerFinished: PhoneNavigationAction()
    class PhoneFailure: PhoneNavigationAction()
    sealed class PhoneCompleted: PhoneNavigationAction() {
        class PhoneCancelled: PhoneCompleted()
        class PhoneVerified: PhoneCompleted()
    }
    class PhoneReset: PhoneNavigationAction()

}
