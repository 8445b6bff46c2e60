/*
 * Events the passbook transaction-details view model sends its sheet: close, switch passbook tabs,
 * or open one transaction.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.details

import event.UiEvent
import java.util.Date

sealed class PassbookDetailsEvent: UiEvent() {
    class OnClose : PassbookDetailsEvent()
    class NavigateToPassbook(val date: Date): PassbookDetailsEvent()
    class NavigateToTransactionDetails(val transactionId: String, val isOut: Boolean): PassbookDetailsEvent()
    class NavigateToCashbook: PassbookDetailsEvent()
}
