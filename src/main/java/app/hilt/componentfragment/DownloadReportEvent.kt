package app.hilt.componentfragment

import app.event.Event2

/**
 * What the download sheet asks of its fragment: close, or download the chosen report.
 */
sealed class DownloadReportEvent : Event2() {
    class Dismiss : DownloadReportEvent()
    class Download(val reportType: DownloadReportType) : DownloadReportEvent()
}
