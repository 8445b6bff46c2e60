/*
 * Reports screen that binds ReportsViewModel to the layout and reacts to its events: navigation,
 * the filter and download bottom sheets, opening a downloaded file, toasts and date pickers. A
 * download request must pass an internet check and a storage-permission check before the download
 * sheet appears; a granted permission request loops back into onDownloadReportClick. Each date
 * picker gets a listener from this package that calls reportsViewModel.updateDateRange with the
 * chosen date, so picks reach the range only through the view model.
 */
package app.report.filter

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.databinding.MainReportsBinding
import app.ui.base.BaseFragment
import app.event.EventObserver
import app.hilt.container.HomeTab
import app.hilt.componentfragment.DownloadReportFragment
import app.hilt.componentfragment.alt.ReportFilterFragment
import app.util.DateUtils
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel

class ReportsFragment : BaseFragment(R.layout.fragment_reports), ReportFilterListener {
    /**
     * Kept public because the date listeners in this package call updateDateRange on it through
     * their fragment reference.
     */
    val reportsViewModel by viewModels<ReportsViewModel>()

    /**
     * Registered in a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires. The permission is marked seen whatever the answer, and only a
     * grant retries the download click.
     */
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        markPermissionSeen(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (granted) reportsViewModel.onDownloadReportClick()
    }

    override fun onPositionSelected(position: Int) {
        reportsViewModel.updatePosition(position)
    }

    override fun getViewModel() = reportsViewModel

    override fun onResume() {
        super.onResume()

        val homeContainerFragment = parentFragment as? HomeContainerFragment
        // A screen tag is consumed once: clearing it before acting keeps a later resume from
        // repeating the download click. Any other tag value is left untouched.
        when (homeContainerFragment?.screenTag) {
            "newReports" -> {
                homeContainerFragment?.clearScreenTag()
                reportsViewModel.onDownloadReportClick()
            }
            "reports" -> homeContainerFragment?.clearScreenTag()
        }
    }

    /**
     * If the binding is not a MainReportsBinding, nothing is bound and the list gets no adapter.
     */
    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        (viewDataBinding as? MainReportsBinding)?.run {
            setReportsViewModel(this@ReportsFragment.reportsViewModel)
            setMainViewModel(this@ReportsFragment.mainViewModel)
            includedBinding.entryList.run {
                adapter = ReportsAdapter(this@ReportsFragment.reportsViewModel)
                hasFixedSize()
            }
        }
    }

    override fun onViewReady() {
        reportsViewModel.state.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ReportsEvent.Navigate -> navigateTo(it.destination.direction)
                is ReportsEvent.FilterClicked -> {
                    ReportFilterFragment().apply {
                        arguments = Bundle().apply {
                            putInt("filterIndex", it.reportFilterType.index)
                        }
                    }.show(childFragmentManager, "ReportFilterBottomSheet")
                }
                is ReportsEvent.Refresh -> {
                    // Without a connection the event is dropped here, so neither a permission
                    // prompt nor the download sheet appears.
                    if (!checkInternetConnection(true)) return@EventObserver

                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DownloadReportFragment().show(childFragmentManager, "DownloadReportBottomSheet")
                    } else {
                        val rationale = getString(R.string.dialog_permission_storage)
                        // The system request is launched only when handlePermissionDenied returns
                        // false; the answer arrives in storagePermissionLauncher.
                        if (!handlePermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale)) {
                            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }
                }

                is ReportsEvent.OpenUri -> {
                    try {
                        // The read grant lets the chosen viewer open the FileProvider URI produced
                        // by the download. If no app can handle it, a toast is shown instead.
                        val target = Intent(Intent.ACTION_VIEW, it.uri).apply {
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivity(Intent.createChooser(target, "Choose an app"))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(requireContext(), "Install application to open this file", Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }
                is ReportsEvent.ShowMessage -> Toast.makeText(requireContext(), getString(it.messageResourceId), Toast.LENGTH_SHORT).show()
                is ReportsEvent.SelectDate -> {
                    with(it.reportSortFilterSearchData) {
                        // The type code chooses the picker; a value outside 0, 1, 2, 3 and 5 shows
                        // nothing.
                        when (it.type) {
                            0 -> {
                                // The start date may not pass the current end date; with no end
                                // date yet, for example endDate "", the limit is today.
                                val maxDateForStartDate = if (endDate.isEmpty()) DateUtils.formatCurrentDate() else endDate
                                showDatePicker(
                                    maxDate = maxDateForStartDate,
                                    minDate = startDate,
                                    resourceTitle = getString(R.string.start_date),
                                    action = StartDateListener(this@ReportsFragment, it.reportSortFilterSearchData)
                                )
                            }
                            1 -> {
                                val currentDate = DateUtils.formatCurrentDate()
                                // The end date is bounded between the current start date and
                                // today, and the picker opens on the start date.
                                showDatePicker(
                                    maxDate = currentDate,
                                    minDate = startDate,
                                    date = startDate,
                                    resourceTitle = getString(R.string.end_date),
                                    action = EndDateListener(this@ReportsFragment, it.reportSortFilterSearchData)
                                )
                            }
                            2 -> {
                                // Minimum and maximum are both today, so today is the only
                                // selectable date; the pick resets both ends of the range.
                                showDatePicker(
                                    maxDate = DateUtils.formatCurrentDate(),
                                    minDate = DateUtils.formatCurrentDate(),
                                    action = DateRangeResetListener(this@ReportsFragment)
                                )
                            }
                            3, 5 -> {
                                // Range selection takes two picks. Without a start date, the first
                                // picker has no lower bound and reports through RangeDateListener
                                // with 0. Once a start date is set, the second picker opens on it
                                // and uses 1.
                                if (!it.isStartDateSelected) {
                                    showDatePicker(
                                        maxDate = DateUtils.formatCurrentDate(), //Last date can never be future from current date
                                        resourceTitle = getString(R.string.start_date),
                                        action = RangeDateListener(0, this@ReportsFragment, it.reportSortFilterSearchData)
                                    )
                                } else {
                                    showDatePicker(
                                        maxDate = DateUtils.formatCurrentDate(), //Last date can never be future from current date
                                        minDate = "",
                                        date = startDate,
                                        resourceTitle = getString(R.string.end_date),
                                        action = RangeDateListener(1, this@ReportsFragment, it.reportSortFilterSearchData)
                                    )
                                }
                            }
                        }
                    }
                }
                is ReportsEvent.NoDataExist -> Toast.makeText(requireContext(), getString(it.messageResourceId), Toast.LENGTH_SHORT).show()

                is ReportsEvent.Back -> (parentFragment as? HomeContainerFragment)?.selectTab(HomeTab.CashbookTab)
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
