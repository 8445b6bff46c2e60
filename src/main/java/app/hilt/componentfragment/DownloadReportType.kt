package app.hilt.componentfragment

import com.taltarix.cashbook.R

/**
 * The report a download asks for: every entry of each day, or the daily totals only. index is the
 * report type the server request carries (0 detailed).
 */
sealed class DownloadReportType(@JvmField val index: Int, val labelRes: Int) {
    object Details : DownloadReportType(0, R.string.report_type_details)
    object Summary : DownloadReportType(1, R.string.report_type_summary)

    companion object {
        /** The type the sheet starts with. */
        val DetailedReportType: DownloadReportType get() = Details
    }
}
