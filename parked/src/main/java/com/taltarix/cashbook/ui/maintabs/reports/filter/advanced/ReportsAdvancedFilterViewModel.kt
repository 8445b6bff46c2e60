/*
 * Holds the advanced report filter state: entry type, payment mode and the categories chosen in a
 * FilterCategoriesUiModelImpl, all seeded from the fragment arguments. Changes to any of these run
 * a lambda that fires triggerUpdateCount. That trigger switchMaps to a new entries-count query for
 * the date range and the current combined filter, and the count feeds the title and description.
 * Click handlers first log an analytics event and then change, reset or submit the state, or emit
 * SubmitFilter or Dismiss events for the fragment. The fragment supplies the arrow visibility
 * LiveData after binding.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import analytics.AnalyticsHelper
import books.GetCurrentBookIdUseCase
import categories.GetCategoriesUseCase
import com.taltarix.cashbook.ui.base.BaseBottomSheetViewModel
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.category.FilterCategoriesUiModelImpl
import com.taltarix.cashbook.ui.maintabs.reports.filter.date.ReportDateFilterType
import entries.GetEntriesCountUseCase
import events.UiEvent
import experiments.IsABEnabledUseCase
import livedata.addSources
import livedata.trigger
import localization.StringLocalizer
import reports.ReportAnalyticsEvent
import reports.ReportSource

class ReportsAdvancedFilterViewModel @ViewModelInject constructor(
    private val analyticsHelper: AnalyticsHelper,
    getCategoriesUseCase: GetCategoriesUseCase,
    getEntriesCountUseCase: GetEntriesCountUseCase,
    getCurrentBookIdUseCase: GetCurrentBookIdUseCase,
    isABEnabledUseCase: IsABEnabledUseCase,
    stringLocalizer: StringLocalizer,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseBottomSheetViewModel() {

    private val _event = MutableLiveData<UiEvent>()

    override val event: LiveData<UiEvent> = _event

    /**
     * The fragment reads this single instance through getCategoriesFilterUiModel, so the adapter,
     * the scroll listener and the filter here all share one selection.
     */
    private val categoriesFilterUiModel = FilterCategoriesUiModelImpl(
        analyticsHelper = analyticsHelper,
        stringLocalizer = stringLocalizer,
        getCategoriesUseCase = getCategoriesUseCase,
        getCurrentBookIdUseCase = getCurrentBookIdUseCase,
        isABEnabledUseCase = isABEnabledUseCase,
    )

    fun getCategoriesFilterUiModel(): FilterCategoriesUiModelImpl = categoriesFilterUiModel

    /**
     * Its value does not matter: each trigger() emission only restarts the count query through the
     * switchMap below.
     */
    private val triggerUpdateCount: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * FILTER
     */
    private val _filterEntryType = MutableLiveData<FilterEntryType>()
    val filterEntryType: LiveData<FilterEntryType> = _filterEntryType

    private val _filterPaymentMode = MutableLiveData<FilterPaymentMode>()
    val filterPaymentMode: LiveData<FilterPaymentMode> = _filterPaymentMode

    /**
     * Both values come from the fragment arguments through the saved state. If either is missing,
     * the current month or the reports screen is used instead.
     */
    val filterDate =
        savedStateHandle.get<ReportDateFilterType>(ReportsAdvancedFilterFragment.FILTER_DATE)
            ?: ReportDateFilterType.CurrentMonth
    private val source =
        savedStateHandle.get<ReportSource>(ReportsAdvancedFilterFragment.FILTER_SOURCE)
            ?: ReportSource.ReportsScreen

    /**
     * Unlike submitFilter, this keeps entry type and payment mode null when they are unset; it
     * feeds the count query and the apply analytics event.
     */
    private fun getCombinedFilter(): CombinedAdvancedFilter =
        CombinedAdvancedFilter(
            filterPaymentMode = _filterPaymentMode.value,
            filterEntryType = _filterEntryType.value,
            categories = categoriesFilterUiModel.getSelectedCategories(),
        )

    /**
     * switchMap drops the previous query's LiveData on each trigger and observes a new one, so the
     * count always follows the latest filter, which is read at trigger time.
     */
    private val entriesCount: LiveData<Int> = triggerUpdateCount.switchMap {
        getEntriesCountUseCase.repository.getEntriesCount(
            filterDate.getStartDate(),
            filterDate.getEndDate(),
            getCombinedFilter(),
        )
    }

    /**
     * Turns a count such as 12 into the text "12"; onApplyFilterClick also sends this text to
     * analytics.
     */
    val entriesCountTitle = entriesCount.map {
        "$it"
    }

    /**
     * Starts at 0 so the description has a value before the first count arrives, then mirrors
     * entriesCount.
     */
    private val _entriesCountDescription = MediatorLiveData<Int>()
    val entriesCountDescription: LiveData<Int> = _entriesCountDescription

    var showLeftArrow: LiveData<Boolean> = MutableLiveData()
    var showRightArrow: LiveData<Boolean> = MutableLiveData()

    /**
     * The sources are wired before the seeded values are set below, so those first values reach
     * the trigger like any later change.
     */
    init {
        _entriesCountDescription.value = 0
        _entriesCountDescription.addSource(entriesCount) {
            _entriesCountDescription.value = it
        }
        addSources(
            triggerUpdateCount,
            filterEntryType,
            filterPaymentMode,
            getCategoriesFilterUiModel().triggerCategoriesUpdate
        ) {
            triggerUpdateCount.trigger()
        }

        // This is null when show() was called without a filter; then both types start at All and
        // no categories are selected.
        val initialFilter =
            savedStateHandle.get<CombinedAdvancedFilter>(ReportsAdvancedFilterFragment.FILTER_ADVANCED_KEY)
        _filterEntryType.value = initialFilter?.filterEntryType ?: FilterEntryType.All
        _filterPaymentMode.value = initialFilter?.filterPaymentMode ?: FilterPaymentMode.All
        categoriesFilterUiModel.initSelectedCategories(initialFilter?.categories ?: listOf())
    }

    /**
     * Unset types default to All here, so the submitted filter always has both fields; the
     * fragment turns the event into a fragment result.
     */
    private fun submitFilter() {
        val filter = CombinedAdvancedFilter(
            filterPaymentMode = _filterPaymentMode.value ?: FilterPaymentMode.All,
            filterEntryType = _filterEntryType.value ?: FilterEntryType.All,
            categories = categoriesFilterUiModel.getSelectedCategories(),
        )
        _event.value = ReportsAdvancedFilterEvent.SubmitFilter(filter)
    }

    fun onApplyFilterClick() {
        // Analytics records the filter with its possibly null fields and the count title, which
        // orEmpty() turns into "" if no count has arrived yet.
        analyticsHelper.track(
            ReportAnalyticsEvent.ApplyFilter(
                source,
                getCombinedFilter(),
                filterDate,
                entriesCountTitle.value.orEmpty()
            )
        )
        submitFilter()
    }

    /**
     * No event is emitted, so the sheet stays open; each reset value sets off a new count.
     */
    fun onClearAllClick() {
        analyticsHelper.track(ReportAnalyticsEvent.ClearAll)
        _filterEntryType.value = FilterEntryType.All
        _filterPaymentMode.value = FilterPaymentMode.All
        categoriesFilterUiModel.clearAll()
    }

    fun onDismissClick() {
        analyticsHelper.track(ReportAnalyticsEvent.Dismiss)
        _event.value = ReportsAdvancedFilterEvent.Dismiss()
    }

    /**
     * The event logs the type's id before the value changes, and the change then restarts the
     * count query.
     */
    fun onFilterEntryTypeClick(filterEntryType: FilterEntryType) {
        analyticsHelper.track(ReportAnalyticsEvent.EntryTypeSelected(filterEntryType.id))
        _filterEntryType.value = filterEntryType
    }

    fun onFilterPaymentModeClick(filterPaymentMode: FilterPaymentMode) {
        analyticsHelper.track(ReportAnalyticsEvent.PaymentModeSelected(filterPaymentMode.id))
        _filterPaymentMode.value = filterPaymentMode
    }

    /**
     * This replaces the LiveData reference instead of setting a value, so observers of the
     * previous instance keep watching that one.
     */
    fun setupLeftArrowVisibility(isVisible: LiveData<Boolean>) {
        showLeftArrow = isVisible
    }

    fun setupRightArrowVisibility(isVisible: LiveData<Boolean>) {
        showRightArrow = isVisible
    }
}
