/*
 * Declares the bill image viewer's events. Only DownloadBillButtonClick is a subtype of
 * ImageViewerEvent and is meant for the view. The other three nested classes extend
 * AnalyticsEvent, each with a fixed event name, and are passed to AnalyticsHelper.track.
 */
package com.taltarix.cashbook.ui.attachments.imageviewer

import analytics.AnalyticsEvent
import analytics.AnalyticsHelper
import event.UiEvent

sealed class ImageViewerEvent : UiEvent() {

    class DownloadBillButtonClick : ImageViewerEvent()

    class DownloadBill(
        private val transactionId: String,
        private val billId: Int
    ) :
        AnalyticsEvent(
            eventName = "CBBillViewDownload"
        ) {
        override fun getParams(): AnalyticsHelper.Params {
            // Extends the base parameters rather than building new ones, so anything
            // AnalyticsEvent already puts there is kept alongside the ids.
            return super.getParams().apply {
                put("transaction_id", transactionId)
                put("bill_id", billId)
            }
        }
    }

    class DownloadBillViewExit(
        private val transactionId: String,
        private val billId: Int
    ) :
        AnalyticsEvent(
            eventName = "CBBillViewReturn"
        ) {
        override fun getParams(): AnalyticsHelper.Params {
            return super.getParams().apply {
                put("transaction_id", transactionId)
                put("bill_id", billId)
            }
        }
    }

    class DownloadBillStatus(
        private val transactionId: String,
        private val billId: Int,
        private val downloadStatus: String
    ) :
        AnalyticsEvent(
            eventName = "CBBillDownloadStatus"
        ) {
        override fun getParams(): AnalyticsHelper.Params {
            return super.getParams().apply {
                put("transaction_id", transactionId)
                put("bill_id", billId)
                put("download_status", downloadStatus)
            }
        }
    }

    companion object {
        /**
         * Supplies the download_status string for the DownloadBillStatus event class; because the
         * names clash, callers reach it through Companion.
         */
        enum class DownloadBillStatus(val value: String) {
            Success("success"),
            Failed("failed")
        }
    }
}
