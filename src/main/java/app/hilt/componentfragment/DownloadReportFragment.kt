package app.hilt.componentfragment

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.databinding.DownloadReportBinding
import app.event.EventObserver
import app.report.filter.ReportsFragment
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.maintabs.reports.downloadReport.DownloadReportViewModel

/**
 * The sheet that chooses the PDF report (every entry, or daily totals) and starts its download
 * through the reports tab that opened it.
 */
class DownloadReportFragment : ComponentFragmentBase(R.layout.fragment_download_report) {

    private val viewModel: DownloadReportViewModel by viewModels()

    override fun bindLayout(binding: ViewDataBinding?) {
        (binding as DownloadReportBinding).setDownloadReportViewModel(viewModel)
    }

    override fun initViews() {
        viewModel.events.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is DownloadReportEvent.Download ->
                    (parentFragment as? ReportsFragment)?.reportsViewModel?.downloadReport(event.reportType)
                is DownloadReportEvent.Dismiss -> {
                }
            }
            dismiss()
        })
    }
}
