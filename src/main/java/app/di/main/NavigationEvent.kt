/*
 * Models navigation commands that the view model posts to the UI: either a Navigate that carries a
 * destination, or one of three argument-free back, restart and close events.
 */
package app.di.main

import app.event.Event2

sealed class NavigationEvent : Event2() {

    data class Navigate(val destination: NavGraphDestination) : NavigationEvent()

    sealed class SimpleNavigationEvent : NavigationEvent() {
        class BackEvent : SimpleNavigationEvent()
        class RestartEvent : SimpleNavigationEvent()
        class CloseEvent : SimpleNavigationEvent()
    }
}
