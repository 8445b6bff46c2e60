/*
 * Defines the one-off UI events the day report screen emits, with Navigate carrying its
 * destination.
 */
package com.taltarix.cashbook.ui.maintabs.home

import analytics.AnalyticsEvent
import analytics.AnalyticsHelper
import events.UiEvent

sealed class DayReportsEvent : UiEvent() {
    data class Navigate(val destination: DayReportsDestination) : DayReportsEvent()
    class ShowFilteredSummary : DayReportsEvent()
    class ShowAdvancedFilterBottomSheet : DayReportsEvent()
    /**
     * Extends AnalyticsEvent, not DayReportsEvent, so it sits outside the sealed hierarchy; each
     * read of params adds the transaction and bill ids.
     */
    class AttachmentClickEvent(
        private val transactionId: String,
        private val billId: Int
    ) : AnalyticsEvent("CBBillClickReportsPage") {
        override val params: AnalyticsHelper.Params
            get() = super.params.apply {
                put("transaction_id", transactionId)
                put("bill_id", billId)
            }
    }
}
