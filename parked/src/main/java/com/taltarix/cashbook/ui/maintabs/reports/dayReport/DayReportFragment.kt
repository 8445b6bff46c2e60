/*
 * Shows the transactions and applied filters for one date taken from the navigation arguments.
 * `setViewModel` starts the view model with that date and two texts built from it, and it also
 * assigns the `lateinit` binding. It must therefore run before `onViewCreated` sets up the lists,
 * or reading `binding` throws. Filter results arriving under "filterRequestKey" are pushed into
 * the shared `appliedFiltersUiModel`, which also feeds the chip list and the arrow visibility. The
 * view model's events open navigation, the advanced filter sheet or the summary sheet. On destroy,
 * the current filter is handed back under "reportFilter".
 */
package com.taltarix.cashbook.ui.maintabs.reports.dayReport

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.charts.reportsummary.ReportsSummaryBottomSheetFragment
import com.taltarix.cashbook.ui.maintabs.home.DayReportsEvent
import com.taltarix.cashbook.ui.maintabs.reports.appliedFilters.AppliedFiltersAdapter
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.CombinedAdvancedFilter
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.ReportsAdvancedFilterFragment
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.category.CategorySliderArrowsHelper
import com.taltarix.cashbook.ui.maintabs.reports.filter.date.ReportDateFilterType
import com.taltarix.cashbook.ui.utils.extensions.showDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDayReportBinding
import reports.ReportSource
import utils.DateUtils

@AndroidEntryPoint
class DayReportFragment :
    BaseHomeFragment<DayReportViewModel, FragmentDayReportBinding>(R.layout.fragment_day_report) {

    /**
     * Assigned only in setViewModel; the empty-list arrow, the list setup and the arrow setup all
     * read it.
     */
    private lateinit var binding: FragmentDayReportBinding

    private val args: DayReportFragmentArgs by navArgs()

    override val fragmentViewModel: DayReportViewModel by viewModels()

    override val ivEmptyListArrow: View
        get() = binding.emptyView.ivEmptyListArrow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any filter arriving under this key replaces the applied filters through onFilterChange,
        // which refreshes both the list and the chips.
        setFragmentResultListener("filterRequestKey") { key, bundle ->
            if (key == "filterRequestKey") {
                val filter = bundle.get("filterKey") as CombinedAdvancedFilter
                fragmentViewModel.appliedFiltersUiModel.onFilterChange(filter)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The latest combined filter is published under "reportFilter" for whichever listener is
        // registered for that key.
        setFragmentResult(
            "reportFilter",
            bundleOf(
                "filterKey" to fragmentViewModel.appliedFiltersUiModel.combinedAdvancedFilter.value
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTransactionsRecyclerView()
    }

    override fun setViewModel(viewDataBinding: ViewDataBinding) {
        super.setViewModel(viewDataBinding)
        // The title and the empty-list text format the same date with the "dd MMM" pattern, and
        // the view model's isLocalized flag decides localisation.
        fragmentViewModel.start(
            date = args.date,
            fragmentTitle = resources.getString(
                R.string.reports_of_date,
                DateUtils.getDisplayDateAndTime(
                    DateUtils.getDateFromString(args.date).time,
                    fragmentViewModel.isLocalized,
                    "dd MMM"
                )
            ),
            emptyListDescription = resources.getString(
                R.string.add_entry_to_date,
                DateUtils.getDisplayDateAndTime(
                    DateUtils.getDateFromString(args.date).time,
                    fragmentViewModel.isLocalized,
                    "dd MMM"
                )
            )
        )
        // The cast assumes the base class passes the binding inflated from fragment_day_report.
        binding = viewDataBinding as FragmentDayReportBinding
        binding.viewModel = fragmentViewModel
    }

    override fun startObservingValues() {
        super.startObservingValues()

        // Events are observed with viewLifecycleOwner, so none are delivered after the view is
        // destroyed.
        fragmentViewModel.dayReportsEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DayReportsEvent.Navigate -> navigateTo(event.destination.direction)
                is DayReportsEvent.ShowAdvancedFilterBottomSheet -> {
                    // The sheet opens with the filter that is already applied, so the user edits
                    // it rather than starting over.
                    val combinedAdvancedFilter =
                        fragmentViewModel.appliedFiltersUiModel.combinedAdvancedFilter.value

                    // A missing date is passed on as an empty string rather than failing.
                    val dateStr = fragmentViewModel.dateStr.value.orEmpty()

                    ReportsAdvancedFilterFragment.show(
                        fragmentManager = parentFragmentManager,
                        combinedAdvancedFilter = combinedAdvancedFilter,
                        reportSource = ReportSource.DayReport,
                        reportDateFilterType = ReportDateFilterType.SingleDay(dateStr)
                    )
                }

                is DayReportsEvent.ShowFilteredSummary -> {
                    // Unlike the filter branch, a null date here throws through `!!` when the
                    // summary is built.
                    val date = fragmentViewModel.dateStr.value

                    showDialogFragment(
                        ReportsSummaryBottomSheetFragment.getInstance(
                            dateFilterType = ReportDateFilterType.SingleDay(date!!),
                            advancedFilter = fragmentViewModel.appliedFiltersUiModel.combinedAdvancedFilter.value
                        )
                    )
                }
            }
        }
    }

    private fun setupTransactionsRecyclerView() {
        with(binding) {
            rvTransactions.apply {
                // setHasFixedSize lets RecyclerView skip relayout of the list itself when only the
                // item contents change.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
                adapter = homeAdapter
            }

            rvCategories.apply {
                // The adapter shares the view model's appliedFiltersUiModel, so chip changes and
                // list filtering use one state.
                adapter = AppliedFiltersAdapter(fragmentViewModel.appliedFiltersUiModel)
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }
            // Runs after rvCategories has its adapter and layout manager, because the arrow helper
            // reads that list.
            setupArrows()
        }
    }

    private fun setupArrows() {
        CategorySliderArrowsHelper.setupScrollingArrows(
            leftArrow = binding.ibLeftArrow,
            rightArrow = binding.ibRightArrow,
            recyclerView = binding.rvCategories,
        )
        // Visibility is computed once here from the current tags and filter state; first is the
        // left arrow and second is the right arrow.
        val arrowsVisibilityPair = CategorySliderArrowsHelper.getArrowsVisibility(
            recyclerView = binding.rvCategories,
            displayTags = fragmentViewModel.appliedFiltersUiModel.displayTags,
            isFilterApplied = fragmentViewModel.appliedFiltersUiModel.isFilterApplied,
        )
        fragmentViewModel.setupLeftArrowVisibility(arrowsVisibilityPair.first)
        fragmentViewModel.setupRightArrowVisibility(arrowsVisibilityPair.second)
    }
}
