/*
 * Navigate event holding the AppLockDestination whose directions an observer follows.
 */
package app.navigation.lock

import app.event.Event2

sealed class AppLockEvent : Event2() {
    data class Navigate(val destination: AppLockDestination) : AppLockEvent()
}
