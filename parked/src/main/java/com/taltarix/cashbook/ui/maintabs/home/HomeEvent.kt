/*
 * Defines the one-off UI events the home screen emits; some carry the date or report date filter
 * the receiver needs to act on.
 */
package com.taltarix.cashbook.ui.maintabs.home

import com.taltarix.cashbook.ui.maintabs.reports.filter.date.ReportDateFilterType
import analytics.AnalyticsEvent
import analytics.AnalyticsHelper
import events.UiEvent

sealed class HomeEvent : UiEvent() {
    data class Navigate(val destination: HomeDestination) : HomeEvent()
    class ShowNewAlarmTimePicker : HomeEvent()
    class ShowTodaySummary(val date: Long) : HomeEvent()
    class ReportNudgeClick : HomeEvent()
    class ShowSearchDateFilter(val reportFilterType: ReportDateFilterType) : HomeEvent()
    class ShowDateRangePicker(val filterType: ReportDateFilterType) : HomeEvent()
    class ExitSearchStateOnSearchBarInvisible : HomeEvent()
    /**
     * Extends AnalyticsEvent rather than HomeEvent and logs under a different event name from the
     * day report one; each read of params adds both ids.
     */
    class AttachmentClickEvent(
        private val transactionId: String,
        private val billId: Int
    ) : AnalyticsEvent("CBBillClickHomePage") {
        override val params: AnalyticsHelper.Params
            get() = super.params.apply {
                put("transaction_id", transactionId)
                put("bill_id", billId)
            }
    }
}
