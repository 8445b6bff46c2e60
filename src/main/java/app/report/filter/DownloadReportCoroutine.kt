/*
 * Extension on ReportsViewModel that asks the transaction repository for a generated report,
 * downloads the returned file into the public Downloads directory and then posts an event for the
 * UI. Both the repository work and the file copy run on Dispatchers.IO. The result travels back
 * through the shared NotificationHelper.downloadUri, which is set on success and cleared on
 * failure. A non-null URI leads to an analytics event and an OpenUri event; a null one leads to a
 * ShowMessage error.
 */
package app.report.filter

import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import app.component.NotificationHelper
import app.hilt.componentfragment.DownloadReportType
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.models.responses.PdfGenerationResponse
import com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

suspend fun ReportsViewModel.downloadReportCoroutine(reportProperties: DownloadReportType) {
    val response = withContext(Dispatchers.IO) {
        val bookInfo = bookRepository.getBookNonLive(preferences.bookIdValue)
        // The `!!` reads throw if dateRange or cashRegisterDailyEntries has no value yet, so this
        // must run only after both have been populated; the same holds for the book lookup passed
        // below.
        val selectedDateRangeInfo = dateRange.value!!
        val cashRegisterListDailyList = cashRegisterDailyEntries.value!!
        transactionRepository.generateReport(
            reportType = reportProperties.index,
            reportSortFilterSearchData = selectedDateRangeInfo,
            dailyEntries = cashRegisterListDailyList,
            book = bookInfo!!
        )
    }

    val downloadUri: Uri?
    when (response) {
        is Outcome.Success -> {
            downloadUri = withContext(Dispatchers.IO) {
                val pdfResponse = response.data as PdfGenerationResponse
                val pdfFileName = pdfResponse.name
                val pdfFileUrl = pdfResponse.url

                val mContext = context
                // Save into the public Downloads directory
                val destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val outputFile = File(destinationPath, pdfFileName)

                // Shown before the copy starts; the same file name is reused as the title of the
                // completion or failure notification that follows.
                NotificationHelper.showNotification(pdfFileName, mContext.resources.getString(R.string.downloading), null, 0, mContext)

                try {
                    // Rejects a server-supplied name whose canonical path escapes Downloads, for
                    // example one containing "../", before any connection or file is opened; the
                    // IOException lands in the catch below.
                    if (!outputFile.canonicalPath.startsWith(destinationPath.canonicalPath + File.separator)) {
                        throw IOException("Invalid report file name: $pdfFileName")
                    }
                    //Create URL and establish connection
                    val url = URL(pdfFileUrl)
                    val urlConnection = url.openConnection()
                    urlConnection.connect()
                    //Stream The Input
                    val inputStream = BufferedInputStream(url.openStream(), 8192)

                    //Stream to write file
                    val outputStream = FileOutputStream(outputFile)

                    val data = ByteArray(1024)

                    //Read File to create File
                    while (true) {
                        // read returns the number of bytes filled, up to 1024, or -1 at end of
                        // stream; writing only count bytes keeps a short final chunk from adding
                        // stale bytes from the previous read.
                        val count = inputStream.read(data)
                        if (count == -1) break
                        outputStream.write(data, 0, count)
                    }
                    //Flush and Close streams
                    outputStream.flush()
                    outputStream.close()
                    inputStream.close()
                    NotificationHelper.downloadUri = FileProvider.getUriForFile(mContext, "com.taltarix.cashbook.fileprovider", outputFile)
                    NotificationHelper.showNotification(pdfFileName, mContext.resources.getString(R.string.download_complete), NotificationHelper.downloadUri, 1, mContext)
                } catch (exception: Exception) {
                    // Clearing the shared URI here is what makes the value returned below null,
                    // which the code after the when treats as a failed download.
                    NotificationHelper.downloadUri = null
                    NotificationHelper.showNotification(pdfFileName, mContext.resources.getString(R.string.download_failed), null, -1, mContext)
                    exception.printStackTrace()
                }
                NotificationHelper.downloadUri
            }
        }
        is Outcome.Error -> {
            // A generation error ends the call without any download or notification; any other
            // Outcome type returns silently.
            reportsEvent.postValue(ReportsEvent.ShowMessage(R.string.fragment_report_pdf_generation_error))
            return
        }
        else -> return
    }

    downloadUri?.run {
        val eventPropertiesJson = JSONObject()
        eventPropertiesJson.put("business/shop_name", preferences.bookIdValue)
        eventPropertiesJson.put("user_name", preferences.getUserId())
        analyticsHelper.sendEvent("CashRegisterPdfGenerationSuccess", eventPropertiesJson, surveyStateListener)
        reportsEvent.postValue(ReportsEvent.OpenUri(downloadUri))
    } ?: reportsEvent.postValue(ReportsEvent.ShowMessage(R.string.report_download_error))
}
