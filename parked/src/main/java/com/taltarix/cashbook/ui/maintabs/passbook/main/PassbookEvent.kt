/*
 * Lists the one-shot UI events the passbook view model posts, which the fragment turns into
 * permission prompts, refreshes, tab switches, details sheets and date pickers.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.main

import events.UiEvent
import java.util.Date

sealed class PassbookEvent : UiEvent() {
  class RequestSmsPermission : PassbookEvent()
  class OnRefresh : PassbookEvent()
  class OnTransactionClick(val id: String) : PassbookEvent()
  class NavigateToCashbookTab : PassbookEvent()
  data class NavigateToReportsTab(val date: Date) : PassbookEvent()

  /**
   * The picked date goes to action through the picker's callback in the fragment.
   */
  data class ShowDatePicker(
    val max: Date? = null,
    val min: Date? = null,
    val current: Date? = null,
    val showRemove: Boolean = false,
    val resourceTitle: Int?,
    val action: (Date) -> Unit
  ) : PassbookEvent()
}
