/*
 * Builds the analytics event CBBillClickEntryDetails, adding the transaction id and bill id to the
 * parameters that the base event supplies.
 */
package com.taltarix.cashbook.ui.transaction.details

import analytics.AnalyticsEvent
import analytics.AnalyticsHelper

class AttachmentClickEvent(private val transactionId: String, private val billId: Int):AnalyticsEvent("CBBillClickEntryDetails") {
    override fun getParams(): AnalyticsHelper.Params {
        val params = super.getParams()
        params.putString("transaction_id",transactionId)
        params.putInt("bill_id",billId)
        return  params
    }
}
