/*
 * Shows the advanced report filter as a full-screen bottom sheet whose state lives in
 * ReportsAdvancedFilterViewModel. setViewModel receives the inflated binding, builds a horizontal
 * category list on the view model's shared category UI model, reports real scrolls to that model,
 * and passes arrow visibility from CategorySliderArrowsHelper back to the view model. A
 * SubmitFilter event sends the combined filter as a fragment result under FILTER_REQUEST_KEY and
 * then closes the sheet, while Dismiss only closes it. The companion show() writes the arguments
 * that the view model later reads from its saved state.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.taltarix.cashbook.R
import com.taltarix.cashbook.databinding.FragmentReportsAdvancedFilterBinding
import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment
import com.taltarix.cashbook.ui.base.BaseBottomSheetViewModel
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.category.CategorySliderArrowsHelper
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.category.FilterCategoryAdapter
import com.taltarix.cashbook.ui.maintabs.reports.filter.date.ReportDateFilterType
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import events.UiEvent
import reports.ReportSource

@AndroidEntryPoint
class ReportsAdvancedFilterFragment :
    BaseBottomSheetFragment(
        R.layout.fragment_reports_advanced_filter,
        forceFullScreenExpand = true,
    ) {
    private val reportsViewModel: ReportsAdvancedFilterViewModel by viewModels()

    private lateinit var filterCategoryAdapter: FilterCategoryAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var binding: FragmentReportsAdvancedFilterBinding

    override fun getViewModel(): BaseBottomSheetViewModel = reportsViewModel

    /**
     * The cast assumes the view model emits only ReportsAdvancedFilterEvent values; any other
     * UiEvent would throw ClassCastException.
     */
    override fun getEventObserver(): EventObserver<UiEvent> = EventObserver {
        when (val event: ReportsAdvancedFilterEvent = it as ReportsAdvancedFilterEvent) {
            is ReportsAdvancedFilterEvent.SubmitFilter -> {
                // The result is set before dismiss(), so a listener registered for
                // FILTER_REQUEST_KEY gets the combined filter under FILTER_ADVANCED_KEY.
                setFragmentResult(
                    FILTER_REQUEST_KEY,
                    bundleOf(FILTER_ADVANCED_KEY to event.combinedAdvancedFilter)
                )
                dismiss()
            }
            is ReportsAdvancedFilterEvent.Dismiss -> {
                dismiss()
            }
        }
    }

    /**
     * This initialises every lateinit field, so setupArrows and anything else that touches
     * binding, the adapter or the layout manager must run after it.
     */
    override fun setViewModel(dataBinding: ViewDataBinding) {
        binding = (dataBinding as FragmentReportsAdvancedFilterBinding)
        // The adapter and the scroll listener below use the same category UI model instance from
        // the view model, so selection and scroll state live there and not in the fragment.
        filterCategoryAdapter = FilterCategoryAdapter(
            reportsViewModel.getCategoriesFilterUiModel()
        )
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategories.adapter = filterCategoryAdapter
        binding.rvCategories.layoutManager = layoutManager
        // This cast relies on the recycler still having a SimpleItemAnimator; with change
        // animations off, a toggled category is rebound in place without the cross-fade.
        val itemAnimator = binding.rvCategories.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        binding.rvCategories.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView also calls onScrolled with dx and dy both 0 after a layout
                    // pass, so this check reports only real scrolls.
                    if (dx != 0 || dy != 0) {
                        reportsViewModel.getCategoriesFilterUiModel().onCategoriesScrolled()
                    }
                }
            }
        )

        binding.viewModel = reportsViewModel
        setupArrows()
    }

    private fun setupArrows() {
        CategorySliderArrowsHelper.setupScrollingArrows(
            binding.ibLeftArrow,
            binding.ibRightArrow,
            binding.rvCategories
        )
        // The helper returns a pair of LiveData<Boolean> built from the recycler, the category
        // items and shouldShowCategoryList; they are handed to the view model for the layout to
        // read.
        val (showLeft, showRight) = CategorySliderArrowsHelper.getArrowsVisibility(
            binding.rvCategories,
            reportsViewModel.getCategoriesFilterUiModel().items,
            reportsViewModel.getCategoriesFilterUiModel()
                .shouldShowCategoryList,
        )
        reportsViewModel.setupLeftArrowVisibility(showLeft)
        reportsViewModel.setupRightArrowVisibility(showRight)
    }

    companion object {
        private const val TAG = "ReportsAdvancedFilterFragment"
        /**
         * FILTER_DATE, FILTER_SOURCE and FILTER_ADVANCED_KEY are read back by the view model from
         * its SavedStateHandle, which is filled from these fragment arguments; FILTER_ADVANCED_KEY
         * is also the key of the result bundle.
         */
        const val FILTER_REQUEST_KEY = "filterRequestKey"
        const val FILTER_ADVANCED_KEY = "filterKey"
        const val FILTER_DATE = "filterDate"
        const val FILTER_SOURCE = "source"

        /**
         * The date type and source are always passed as arguments; the filter is added only when
         * one is given.
         */
        fun show(
            fragmentManager: FragmentManager,
            filter: CombinedAdvancedFilter?,
            source: ReportSource,
            reportDateFilterType: ReportDateFilterType,
        ) {
            ReportsAdvancedFilterFragment().apply {
                arguments = bundleOf(
                    FILTER_DATE to reportDateFilterType,
                    FILTER_SOURCE to source
                )
                if (filter != null) {
                    // bundleOf builds a new bundle that replaces the first one rather than adding
                    // to it, so the date type and source have to be listed again.
                    arguments = bundleOf(
                        FILTER_ADVANCED_KEY to filter,
                        FILTER_DATE to reportDateFilterType,
                        FILTER_SOURCE to source
                    )
                }
            }.show(fragmentManager, TAG)
        }
    }
}
