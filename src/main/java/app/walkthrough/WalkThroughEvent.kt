/*
 * Walkthrough screen events: five plain state classes, compared by identity, and ShowLoading, a
 * data class carrying a show flag.
 */
package app.walkthrough

import app.event.Event2

sealed class WalkThroughEvent : Event2() {
    class StateIdle : WalkThroughEvent()
    class StateSuccess : WalkThroughEvent()
    class StateEmpty : WalkThroughEvent()
    class StateFailure : WalkThroughEvent()
    class StateRetry : WalkThroughEvent()

    data class ShowLoading(val show: Boolean) : WalkThroughEvent()
}
