package app.hilt.home

import androidx.navigation.NavDirections
import app.event.Event2

/**
 * Events of the cash-book page's detail area: a screen to open, or a step that needs no navigation.
 */
sealed class HomeDetailNavEvent : Event2() {
    class NavigateDetailEvent(val destination: NavDirections) : HomeDetailNavEvent()
    class HomeDetailNoOpEvent : HomeDetailNavEvent()
}
