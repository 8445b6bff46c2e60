/*
 * Defines the events the walkthrough UI can emit: get-started clicks, navigation to home or to the
 * first or second page, a language switch, and a loading toggle.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough

import event.UiEvent

sealed class WalkThroughEvent : UiEvent() {
  class OnGetStartedClicked : WalkThroughEvent()
  class NavigateToHome : WalkThroughEvent()
  class NavigateToFirst : WalkThroughEvent()
  class NavigateToSecond : WalkThroughEvent()
  class SwitchLanguage: WalkThroughEvent()
  data class ShowLoading(val show: Boolean): WalkThroughEvent()
}
