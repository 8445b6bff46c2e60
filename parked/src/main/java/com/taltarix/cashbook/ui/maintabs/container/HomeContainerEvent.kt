/*
 * Closed set of UI events for the home container, each a UiEvent subclass with no data, so a
 * `when` over them can be exhaustive.
 */
package com.taltarix.cashbook.ui.maintabs.container

import event.UiEvent

sealed class HomeContainerEvent : UiEvent() {
    /**
     * These are plain classes rather than objects, so each event is created as a new instance.
     */
    class ShowStickyNotification : HomeContainerEvent()
    class NavigateToSwitchBook : HomeContainerEvent()
    class NavigateToEditBook : HomeContainerEvent()
    class NavigateToSettingsBook : HomeContainerEvent()
    class NavigateToAlarmSettings : HomeContainerEvent()
    class NavigateToGSTCalculator : HomeContainerEvent()
    class OnHomeTabDeselected : HomeContainerEvent()
    class ShowHelpVideoBottomsheet : HomeContainerEvent()
}
