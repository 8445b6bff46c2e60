/*
 * A view model for the bill image viewer that exposes two LiveData streams: viewer events for the
 * view to observe, and string resource ids for snackbar messages. downloadBill runs the download
 * off the main thread, then sets a message and tracks a success or failure analytics event. The
 * remaining methods only post an event or track analytics.
 */
package com.taltarix.cashbook.ui.attachments.imageviewer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHelper
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.base.BaseViewModel
import download.BillDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewerVM(
    private val analyticsHelper: AnalyticsHelper
): BaseViewModel() {
    private val _imageViewerEvent = MutableLiveData<ImageViewerEvent>()
    val imageViewerEvent: LiveData<ImageViewerEvent> get() = _imageViewerEvent

    private val _showSnackBarMsg = MutableLiveData<Int>()
    val showSnackBarMsg: LiveData<Int> get() = _showSnackBarMsg

    fun downloadBill(url: String, context: Context, transactionId: String, billId: Int) {
        viewModelScope.launch {
            // withContext runs the download on the IO dispatcher and hands its result back to the
            // viewModelScope coroutine, which resumes on the main thread, so assigning LiveData
            // values below is allowed.
            val uri = withContext(Dispatchers.IO) {
                // The file name is the text after the last slash, so a url ending in /bills/42.png
                // saves as 42.png. A url with no slash uses the whole string.
                val fileName = url.substringAfterLast("/")
                BillDownloader.download(fileName, url, context)
            }
            
            // Any null result from BillDownloader counts as a failed download for both the message
            // and the analytics status.
            if (uri != null) {
                _showSnackBarMsg.value = R.string.title_bill_downloaded
                analyticsHelper.track(
                    ImageViewerEvent.DownloadBillStatus(
                        transactionId,
                        billId,
                        ImageViewerEvent.Companion.DownloadBillStatus.Success.value
                    )
                )
            } else {
                _showSnackBarMsg.value = R.string.download_failed
                analyticsHelper.track(
                    ImageViewerEvent.DownloadBillStatus(
                        transactionId,
                        billId,
                        ImageViewerEvent.Companion.DownloadBillStatus.Failed.value
                    )
                )
            }
        }
    }

    fun onBillViewExitEvent(transactionId: String, billId: Int) {
        analyticsHelper.track(
            ImageViewerEvent.DownloadBillViewExit(transactionId, billId)
        )
    }

    fun onDownloadBillClick() {
        // This only notifies the observer. Neither the download nor its analytics happen here;
        // those require separate calls to downloadBill and onDownloadBillClickEvent.
        _imageViewerEvent.value = ImageViewerEvent.DownloadBillButtonClick()
    }

    fun onDownloadBillClickEvent(transactionId: String, billId: Int) {
        analyticsHelper.track(
            ImageViewerEvent.DownloadBill(transactionId, billId)
        )
    }
}
