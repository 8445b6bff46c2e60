/*
 * Closed set of home-screen events built on Event2. Only Undo carries data, and because it is a
 * data class, two Undo events with equal actions compare equal.
 */
package app.hilt.container

import app.di.main.UndoAction
import app.event.Event2

sealed class HomeEvent : Event2() {
    class SaveEvent : HomeEvent()
    class ClearEvent : HomeEvent()
    class SearchEvent : HomeEvent()
    class RefreshEvent : HomeEvent()
    class DismissEvent : HomeEvent()
    data class Undo(val action: UndoAction) : HomeEvent()
    class OpenSettings : HomeEvent()
    class OpenDailyAlarm : HomeEvent()
}
