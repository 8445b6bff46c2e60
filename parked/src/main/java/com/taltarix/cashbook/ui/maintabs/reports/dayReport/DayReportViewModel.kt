/*
 * Drives the day report screen on top of HomeViewModel. Entries and the daily summary are both
 * re-queried from the transaction repository each time the combined advanced filter from
 * appliedFiltersUiModel emits, and the date in dateStr is read at that moment. In, out and net
 * totals come from the first summary row. Two headers share those totals: the plain transactions
 * header and the filter summary header, and the advanced-filter A/B flag decides which one shows.
 * Adding an entry goes through a confirmation dialog, or a remove-filter snackbar while a filter
 * is applied, and analytics events are sent along the way.
 */
package com.taltarix.cashbook.ui.maintabs.reports.dayReport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import cd.StringLocalizer
import cf.MediatorLiveDataHelper
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.ab.local.ABExperiment
import com.taltarix.cashbook.data.entities.ab.repository.ABRepository
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransaction
import com.taltarix.cashbook.data.entities.transaction.models.TransactionDailyEntity
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository
import com.taltarix.cashbook.data.sharedpref.OldEntryNudgeConfig
import com.taltarix.cashbook.data.sharedpref.SearchConfigs
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.ui.maintabs.home.DayReportsEvent
import com.taltarix.cashbook.ui.maintabs.home.HomeEvent
import com.taltarix.cashbook.ui.maintabs.home.HomeViewModel
import com.taltarix.cashbook.ui.maintabs.home.TransactionsHeader
import com.taltarix.cashbook.ui.maintabs.reports.FilterSummaryHeader
import com.taltarix.cashbook.ui.maintabs.reports.appliedFilters.AppliedFiltersUiModelImpl
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.CombinedAdvancedFilter
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.FilterEntryType
import com.taltarix.cashbook.ui.search.CountTransactionsUseCase
import com.taltarix.cashbook.ui.search.SearchTransactionsUseCase
import com.taltarix.cashbook.ui.utils.NumberUtils
import com.taltarix.cashbook.ui.utils.extensions.TextViewExtensions
import dd.AnalyticsHelper
import me.GetCategoriesCountUseCase
import me.GetCategoriesUseCase
import me.GetSelectedCategoriesUseCase
import ke.IsABEnabledUseCase
import je.CanAnimateSearchHintUseCase
import rd.ReportAnalyticsEvent
import rd.ReportSource
import org.json.JSONObject

class DayReportViewModel(
    getCategoriesCountUseCase: GetCategoriesCountUseCase,
    getSelectedCategoriesUseCase: GetSelectedCategoriesUseCase,
    transactionRepository: TransactionRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    numberUtils: NumberUtils,
    private val analyticsHelper: AnalyticsHelper,
    abRepository: ABRepository,
    searchUseCase: SearchTransactionsUseCase,
    countUseCase: CountTransactionsUseCase,
    getCategoriesUseCase: GetCategoriesUseCase,
    stringLocalizer: StringLocalizer,
    oldEntryNudgeConfig: OldEntryNudgeConfig,
    searchConfigs: SearchConfigs,
    savedStateHandle: SavedStateHandle,
    isABEnabledUseCase: IsABEnabledUseCase,
    canAnimateSearchHint: CanAnimateSearchHintUseCase,
) : HomeViewModel(
    transactionRepository = transactionRepository,
    sharedPreferencesHelper = sharedPreferencesHelper,
    numberUtils = numberUtils,
    analyticsHelper = analyticsHelper,
    abRepository = abRepository,
    searchTransactionsUseCase = searchUseCase,
    countTransactionsUseCase = countUseCase,
    canAnimateSearchHintUseCase = canAnimateSearchHint,
    getCategoriesUseCase = getCategoriesUseCase,
    stringLocalizer = stringLocalizer,
    oldEntryNudgeConfig = oldEntryNudgeConfig,
    searchConfigs = searchConfigs,
    savedStateHandle = savedStateHandle,
    isABEnabledUseCase = isABEnabledUseCase,
) {


    /**
     * Owns the filter state for this screen. Its combinedAdvancedFilter feeds both repository
     * queries, and its isFilterApplied decides the empty states, the add-entry flow and which
     * summary opens.
     */
    val appliedFiltersUiModel = AppliedFiltersUiModelImpl(
        getCategoriesCountUseCase = getCategoriesCountUseCase,
        getSelectedCategoriesUseCase = getSelectedCategoriesUseCase,
        analyticsHelper = analyticsHelper,
        savedStateHandle = savedStateHandle,
        sharedPreferencesHelper = sharedPreferencesHelper,
    )

    /**
     * Starts as an empty MutableLiveData that never emits. setupLeftArrowVisibility and
     * setupRightArrowVisibility swap in new instances, so the UI must observe these only after
     * those calls, or it keeps watching the old object.
     */
    var showLeftArrow: LiveData<Boolean> = MutableLiveData()
    var showRightArrow: LiveData<Boolean> = MutableLiveData()

    /**
     * Emits whether the AdvancedFilters experiment is on. The two headers treat a null value
     * differently.
     */
    var isAdvancedFilterAbEnabled: LiveData<Boolean> = isABEnabledUseCase.execute(ABExperiment.AdvancedFilters)

    /**
     * Starts true. A confirmed add-entry dialog sets it to false, and applying a filter sets it
     * back to true.
     */
    private val _addEntryVisibility = MediatorLiveData<Boolean>()
    val addEntryVisibility: LiveData<Boolean> = _addEntryVisibility


    /**
     * switchMap drops the previous query each time the filter changes. The date is read only when
     * the filter emits, so a later change to dateStr alone does not re-query. A null date is
     * passed as an empty string.
     */
    override val transactionsLiveData: LiveData<List<CategoryTransaction>> =
        Transformations.switchMap(appliedFiltersUiModel.combinedAdvancedFilter) { filter ->
            transactionRepository.getEntriesWithDate(dateStr.value ?: "", filter)
        }

    /**
     * Passes the same date as both the start and end of the range, so the summary covers a single
     * day.
     */
    private val dailySummary: LiveData<List<TransactionDailyEntity>> =
        Transformations.switchMap(appliedFiltersUiModel.combinedAdvancedFilter) { filter ->
            transactionRepository.getAllDailySummary(dateStr.value ?: "", dateStr.value ?: "", filter)
        }

    /**
     * An empty summary list gives 0.0 rather than null, so the currency mappings below always get
     * a number.
     */
    override val todayBalance: LiveData<Double> = dailySummary.map { it.firstOrNull()?.dailyBalance ?: 0.0 }
    override var todayInBalance: LiveData<Double> = dailySummary.map { (it.firstOrNull()?.totalCashIn ?: 0.0) + (it.firstOrNull()?.totalOnlineIn ?: 0.0) }
    override var todayOutBalance: LiveData<Double> = dailySummary.map { (it.firstOrNull()?.totalCashOut ?: 0.0) + (it.firstOrNull()?.totalOnlineOut ?: 0.0) }
    override val transactionsHeader: TransactionsHeader = object : TransactionsHeader {
        override val isPickDateEnabled: Boolean = false
        // Shows only when there are transactions and the flag is explicitly false. While the flag
        // is still null, both this header and the filter summary header stay hidden.
        override val isVisible: LiveData<Boolean> = MediatorLiveDataHelper.combine(hasTransactions, isAdvancedFilterAbEnabled) { hasTransactions, isFilterAbEnabled -> (hasTransactions == true) && (isFilterAbEnabled == false) }
        override val totalIn: LiveData<String> = todayInBalance.map { getValueWithCurrency(amount = it) }
        override val totalOut: LiveData<String> = todayOutBalance.map { getValueWithCurrency(amount = it) }
        // The title is localized once, when the view model is built.
        override val entriesTitle: LiveData<String> = MutableLiveData(stringLocalizer.getString(R.string.home_today_entries))
        // Mirrors the current date string, and the date picker is disabled.
        override val entriesDisplayedDate: LiveData<String> = dateStr
        override fun onPickDate() {
            // Date picker not supported for DayReportViewModel.
        }
    }

    val filterSummaryHeader: FilterSummaryHeader = object : FilterSummaryHeader {
        // Needs a non-empty list and the flag explicitly true, which is the opposite gate of
        // transactionsHeader.isVisible, so at most one of the two headers shows.
        override val isVisible: LiveData<Boolean> = MediatorLiveDataHelper.combine(
            transactionsLiveData,
            isAdvancedFilterAbEnabled,
        ) { transactionList, isFilterAbEnabled -> !transactionList.isNullOrEmpty() && isFilterAbEnabled == true }
        override val totalInBalance: LiveData<String> = transactionsHeader.totalIn
        override val totalOutBalance: LiveData<String> = transactionsHeader.totalOut
        override val totalNetBalance: LiveData<String> = todayBalance.map { getValueWithCurrency(amount = it) }
        // Turns the net balance into an amount type for text styling, computed from the same value
        // as totalNetBalance.
        override val totalNetBalanceSign = todayBalance.map { TextViewExtensions.AmountType.get(amount = it) }
        override val combinedAdvancedFilter: LiveData<CombinedAdvancedFilter> = appliedFiltersUiModel.combinedAdvancedFilter
        // The normal summary layout shows only when the entry type filter is All. Any narrower
        // entry type hides it.
        override val showNormalSummary: LiveData<Boolean> = combinedAdvancedFilter.map { it.filterEntryType == FilterEntryType.All }
        override val showNewTag: LiveData<Boolean> = MutableLiveData(false)
        // Routes to the filtered or the daily summary, depending on whether a filter is applied.
        override fun onShowSummaryClicked() = showTodayChartsBottomSheet()
    }

    override var showEmptyTransaction: LiveData<Boolean> =
        MediatorLiveData<Boolean>().also { mediatorLiveData ->
            MediatorLiveDataHelper.addSources(
                mediatorLiveData, arrayOf(transactionsLiveData, appliedFiltersUiModel.isFilterApplied)
            ) {
                // Null counts as false on both sides. So the empty-state view stays hidden until
                // the list has loaded and isFilterApplied has emitted false.
                mediatorLiveData.value = (transactionsLiveData.value?.isEmpty() == true) && (appliedFiltersUiModel.isFilterApplied.value == false)
            }
        }

    val showEmptyFilter: LiveData<Boolean> =
        MediatorLiveData<Boolean>().also { mediatorLiveData ->
            MediatorLiveDataHelper.addSources(
                mediatorLiveData, arrayOf(transactionsLiveData, appliedFiltersUiModel.isFilterApplied)
            ) {
                // Same test as showEmptyTransaction except the filter must be applied. For any
                // given values, at most one of the two empty states is true.
                mediatorLiveData.value = (transactionsLiveData.value?.isEmpty() == true) && (appliedFiltersUiModel.isFilterApplied.value == true)
            }
        }

    init {
        // Set before the source is added, so the button shows even before isFilterApplied emits.
        _addEntryVisibility.value = true
        // Show the add-entry button again whenever a filter gets applied.
        _addEntryVisibility.addSource(appliedFiltersUiModel.isFilterApplied) {
            // Only a true value acts here. Clearing the filter does not hide the button again.
            if (it) {
                _addEntryVisibility.value = true
            }
        }
    }



    /**
     * Sends the decline event only and leaves the add-entry visibility unchanged.
     */
    private fun onDialogNegativeButtonClick() {
        analyticsHelper.trackEventWithCallback(
            eventName = "CashRegisterDoNotAddEntry",
            params = JSONObject().also { customParamsJson ->
                customParamsJson.put("business/shop_name", sharedPreferencesHelper.bookId)
                customParamsJson.put("user_name", sharedPreferencesHelper.userId)
            },
            teldaRoCallback = teldaRoCallback,
        )
    }

    private fun onDialogPositiveButtonClick() {
        analyticsHelper.trackEventWithCallback(
            eventName = "CashRegisterAddEntry",
            params = JSONObject().also { customParamsJson ->
                customParamsJson.put("business/shop_name", sharedPreferencesHelper.bookId)
                customParamsJson.put("user_name", sharedPreferencesHelper.userId)
            },
            teldaRoCallback = teldaRoCallback,
        )
        // Hides the add-entry button after the user confirms adding to a past date.
        _addEntryVisibility.value = false
    }

    fun advancedFilterClicked() {
        analyticsHelper.trackEvent(ReportAnalyticsEvent.AdvancedFilterClicked(ReportSource.DayReport), null)
        // Posted as a fresh event object, so the UI can treat each click as a new request.
        _dayReportsEvents.value = DayReportsEvent.ShowAdvancedFilterBottomSheet()
    }

    fun onAddTransactionClick() {
        analyticsHelper.trackEventWithCallback(
            eventName = "CashRegisterFooterAddEntryClick",
            params = JSONObject().also { customParamsJson ->
                customParamsJson.put("business/shop_name", sharedPreferencesHelper.bookId)
                customParamsJson.put("user_name", sharedPreferencesHelper.userId)
            },
            teldaRoCallback = teldaRoCallback,
        )
        // While a filter is applied, no dialog opens. The user gets a snackbar with the
        // remove-filter message, and a RemoveFilter analytics event is sent.
        if (appliedFiltersUiModel.isFilterApplied.value == true) {
            analyticsHelper.trackEvent(ReportAnalyticsEvent.RemoveFilter)
            showSnackbar(R.string.reports_day_report_remove_filter)
        } else {
            // Asks for confirmation, because an entry on a previous date changes the current
            // balance. The positive and negative buttons call the two private handlers above.
            showDialog(
                R.string.add_entry_to_previous_date,
                "",
                R.string.changes_made_will_affect_current_balance,
                "",
                R.string.add_now,
                R.string.cancel,
                ::onDialogPositiveButtonClick,
                ::onDialogNegativeButtonClick
            )
        }
    }

    /**
     * Replaces the LiveData reference itself rather than setting a value, which is why
     * showLeftArrow is a var.
     */
    fun setupLeftArrowVisibility(isVisible: LiveData<Boolean>) {
        this.showLeftArrow = isVisible
    }

    fun setupRightArrowVisibility(isVisible: LiveData<Boolean>) {
        this.showRightArrow = isVisible
    }


    /**
     * Sends the summary click event first. A filtered summary goes out through _dayReportsEvents,
     * while the unfiltered case uses _todaySummaryEvent with currentDate's time.
     */
    override fun showTodayChartsBottomSheet() {
        sendSummaryClickEvent()
        if (appliedFiltersUiModel.isFilterApplied.value == true) {
            _dayReportsEvents.value = DayReportsEvent.ShowFilteredSummary()
        } else {
            _todaySummaryEvent.value = HomeEvent.ShowTodaySummary(date = currentDate.time)
        }
    }
}
