/*
 * Backs the total-balance dialog: its button handlers post a TotalBalanceDialogEvent to LiveData
 * that the fragment observes, and going to charts also logs an analytics event.
 */
package com.taltarix.cashbook.ui.maintabs.home.totalbalanceDialog

import analytics.AnalyticsHelper
import analyticsevents.GoToChartsEvent
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltarix.cashbook.ui.base.BaseViewModel
import java.util.Date

class TotalBalanceUpdateViewModel @ViewModelInject constructor(
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    private val _totalBalanceUpdateEvent = MutableLiveData<TotalBalanceDialogEvent>()
    val totalBalanceDialogEvent: LiveData<TotalBalanceDialogEvent> = _totalBalanceUpdateEvent

    fun goToCharts() {
        // Stamps the event with the current epoch milliseconds; assigning value must happen on the
        // main thread.
        _totalBalanceUpdateEvent.value = TotalBalanceDialogEvent.GoToCharts(Date().time)
        analyticsHelper.logEvent(GoToChartsEvent)
    }

    fun onDismiss() {
        _totalBalanceUpdateEvent.value = TotalBalanceDialogEvent.OnDismiss()
    }

}
