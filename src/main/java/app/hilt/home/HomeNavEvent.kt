package app.hilt.home

import androidx.navigation.NavDirections
import app.event.Event2

/**
 * Navigation the cash-book page asks of its fragment.
 */
sealed class HomeNavEvent : Event2() {
    class NavigateEvent(val directions: NavDirections) : HomeNavEvent()
}
