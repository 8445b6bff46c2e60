/*
 * Events the total-balance view model posts to its dialog; GoToCharts carries the timestamp for
 * the charts sheet.
 */
package com.taltarix.cashbook.ui.maintabs.home.totalbalanceDialog

import event.UiEvent

sealed class TotalBalanceDialogEvent : UiEvent() {
    class ShowDialog : TotalBalanceDialogEvent()
    class OnDismiss : TotalBalanceDialogEvent()
    class GoToCharts(val date: Long) : TotalBalanceDialogEvent()
}
