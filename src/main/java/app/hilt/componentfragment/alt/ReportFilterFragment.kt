package app.hilt.componentfragment.alt

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.databinding.ReportFilterBinding
import app.event.EventObserver
import app.report.filter.ReportFilterListener
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.maintabs.reports.filterReport.ReportFilterViewModel

/**
 * The sheet that picks the reports' period (a ReportFilterType index, "filterIndex" to start with);
 * applying it hands the choice to the reports tab that opened it.
 */
class ReportFilterFragment : ComponentFragmentAltBase(R.layout.fragment_report_filter) {

    private val viewModel: ReportFilterViewModel by viewModels()

    private var selected = 0

    override fun bindLayout(binding: ViewDataBinding?) {
        (binding as ReportFilterBinding).setViewModel(viewModel)
    }

    override fun initViews() {
        selected = arguments?.getInt("filterIndex") ?: 0
        // the sheet opens with the current period checked
        viewModel.postFilterSelected(selected)
        viewModel.events.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is ReportFilterEvent.FilterTypeClicked -> selected = event.type
                is ReportFilterEvent.Dismissed -> {
                    (parentFragment as? ReportFilterListener)?.onPositionSelected(selected)
                    dismiss()
                }
            }
        })
    }
}
