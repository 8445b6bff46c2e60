package app.di.main

import app.event.Event2

/**
 * Events of MainViewModel for the activity: the app lock to show before the destination a link
 * opened, and the steps of a flexible in-app update.
 */
sealed class MainEvent : Event2() {

    class ShowAppLock(val destination: NavGraphDestination) : MainEvent()

    sealed class UpdateEvent : MainEvent() {
        class CheckForUpdates : UpdateEvent()
        class ShowUpdateIsReadyToInstall : UpdateEvent()
        class CompleteUpdateAction : UpdateEvent()
    }
}
