/*
 * Holds the passbook's filter state (date, transaction type and one or more banks) and derives the
 * visible transaction list from it. Filters start from the values saved in passbookConfig, and
 * each change is written back there and sent to analytics. Any change ends in toggling
 * filterChange, which flips _updateFilterList, which makes _filteredList recompute; new
 * transactionEntries take the same route. Changes to addedEntries or isSelectingEntriesOn
 * recompute the list directly. _showFilterApplied is recomputed whenever expansion or filterChange
 * changes.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltarix.cashbook.data.entities.passbook.models.PassbookBank
import com.taltarix.cashbook.data.entities.passbook.repository.PassbookRepository
import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import com.taltarix.cashbook.ui.maintabs.passbook.entries.TransactionEntry
import com.taltarix.cashbook.ui.maintabs.passbook.filter.Filter
import analytics.AnalyticsHelper
import events.FilterEvent
import events.FilterExpansionEvent
import events.StartDateEvent
import java.util.Date

class PassbookFilterViewModel(
    private val analyticsHelper: AnalyticsHelper,
    private val passbookConfig: PassbookConfig,
    private val transactionEntries: LiveData<List<TransactionEntry>>,
    private val isSelectingEntriesOn: LiveData<Boolean>,
    private val addedEntries: LiveData<List<String>>,
    passbookRepository: PassbookRepository
) {

    private val _filterExpanded = MutableLiveData(true)
    val filterExpanded: LiveData<Boolean> = _filterExpanded

    /**
     * Recomputed only through updateFilteredList, and only while it has an active observer,
     * because MediatorLiveData sources are inactive otherwise.
     */
    internal val _filteredList = MediatorLiveData<List<TransactionEntry>>()
    val filteredList: LiveData<List<TransactionEntry>> = _filteredList

    /**
     * Starts from the saved bank selection. updateAppliedFilters edits this list in place and then
     * sets it again so observers are notified.
     */
    private val _currentBankFilters = MutableLiveData(passbookConfig.bankFilter)
    val currentBankFilters: LiveData<ArrayList<Filter.BankFilter>> = _currentBankFilters
    private var currentDateFilter = passbookConfig.dateFilter
    private var currentTypeFilter = passbookConfig.typeFilter
    var currentStartDate: Date? = null

    /**
     * Its Boolean value has no meaning. Only the flip matters, since each flip marks a filter
     * change.
     */
    internal val filterChange = MutableLiveData(true)
    private val _updateFilterList = MediatorLiveData<Boolean>()
    private val _showFilterApplied = MediatorLiveData<Boolean>()
    val showFilterApplied: LiveData<Boolean> = _showFilterApplied

    private val _bankList =
        Transformations.map(passbookRepository.getDistinctBanks()) { it.toBankFilterList() }
    val bankList: LiveData<List<Filter.BankFilter>> = _bankList

    private val _typeList = MutableLiveData(
        listOf<Filter.TransactionFilter>(
            Filter.TransactionFilter.All,
            Filter.TransactionFilter.TransactionType.In,
            Filter.TransactionFilter.TransactionType.Out,
        )
    )
    val typeList: LiveData<List<Filter.TransactionFilter>> = _typeList

    /**
     * Reuses the saved SelectDate when there is one, so a custom range chosen earlier keeps its
     * start and end.
     */
    private val _dateList = MutableLiveData(
        listOf(
            Filter.Date.All,
            Filter.Date.Today,
            Filter.Date.Yesterday,
            currentDateFilter as? Filter.Date.SelectDate ?: Filter.Date.SelectDate()
        )
    )
    val dateList: LiveData<List<Filter.Date>> = _dateList

    init {

        _filteredList.apply {
            addSource(_updateFilterList, ::onFilteredSourceToggled)
            addSource(addedEntries, ::onAddedEntriesChanged)
            addSource(isSelectingEntriesOn, ::onSelectingEntriesChanged)
        }
        _updateFilterList.apply {
            addSource(filterChange, ::onFilterChangeToggled)
            addSource(transactionEntries, ::onTransactionEntriesChanged)
        }
        _showFilterApplied.apply {
            addSource(filterExpanded, ::onFilterExpandedApplied)
            addSource(filterChange, ::onFilterChangeRefreshApplied)
        }
    }

    private fun onAddedEntriesChanged(data: List<String>?) {
        updateFilteredList()
    }

    private fun onFilterChangeToggled(isEnabled: Boolean?) {
        // A null value flips to false, so the first emission still counts as a change.
        _updateFilterList.value = !(_updateFilterList.value ?: true)
    }

    private fun onTransactionEntriesChanged(entries: List<TransactionEntry>?) {
        _updateFilterList.value = !(_updateFilterList.value ?: true)
    }

    private fun onSelectingEntriesChanged(isSelectingEntriesOn: Boolean?) {
        updateFilteredList()
    }

    private fun onFilterChangeRefreshApplied(isApplied: Boolean?) {
        _showFilterApplied.value = shouldShowFilterApplied()
    }

    private fun onFilterExpandedApplied(isExpanded: Boolean?) {
        _showFilterApplied.value = shouldShowFilterApplied()
    }

    private fun onFilteredSourceToggled(isApplied: Boolean?) {
        updateFilteredList()
    }

    /**
     * Saves the changed filter kind to passbookConfig and tracks it. updateAppliedFilters has
     * already set currentDateFilter or currentTypeFilter, so the event carries the new value. For
     * banks, the unique names are joined with commas, so two selected banks give one "name1,name2"
     * string.
     */
    private fun onFilterChange(filterChanged: Filter) {
        val event: FilterEvent? =
            if (filterChanged is Filter.Date) {
                passbookConfig.dateFilter = filterChanged
                FilterEvent.Date(currentDateFilter.uniqueName)
            } else if (filterChanged is Filter.TransactionFilter) {
                passbookConfig.typeFilter = filterChanged
                FilterEvent.Type(currentTypeFilter.uniqueName)
            } else if (filterChanged is Filter.BankFilter) {
                val filterName = currentBankFilters.value?.joinToString(",")
                { it.uniqueName }
                passbookConfig.bankFilter = currentBankFilters.value ?: arrayListOf(Filter.BankFilter.All)
                FilterEvent.Bank(filterName)
            } else null

        analyticsHelper.trackEvent(event)
        filterChange.value
    }

    /**
     * True only while the filter panel is collapsed and at least one filter differs from its
     * default. The defaults are date All, type All and a bank list of exactly [All]. For example,
     * collapsed with date Today gives true, but expanded gives false whatever the filters are.
     */
    private fun shouldShowFilterApplied(): Boolean {
        return !(filterExpanded.value == true) &&
            (currentDateFilter != Filter.Date.All ||
                currentBankFilters.value?.size != 1 ||
                currentBankFilters.value?.get(0) != Filter.BankFilter.All ||
                currentTypeFilter != Filter.TransactionFilter.All
                )
    }

    /**
     * A null transaction list gives an empty list. In selection mode, entries whose transaction id
     * is already in addedEntries are left out.
     */
    private fun updateFilteredList() {
        _filteredList.value = transactionEntries.value
            ?.filterTo(ArrayList()) { listEntry ->
                !(isSelectingEntriesOn.value == true && addedEntries.value?.contains(listEntry.transaction.id) == true) &&
                    listEntry.isValidTransactionFilter(currentTypeFilter) &&
                    listEntry.isValidDateFilter(currentDateFilter) &&
                    listEntry.isValidBankFilter(
                        currentBankFilters.value
                            ?: arrayListOf(Filter.BankFilter.All)
                    )
            } ?: arrayListOf()
    }

    /**
     * Only concrete In/Out types carry a color; All and non-type filters give null.
     */
    fun getColor(filter: Filter): Int? =
        (filter as? Filter.TransactionFilter.TransactionType)?.textColor

    fun isFilterSelected(filter: Filter): Boolean =
        when (filter) {
            is Filter.Date -> currentDateFilter == filter
            is Filter.TransactionFilter -> currentTypeFilter == filter
            is Filter.BankFilter -> currentBankFilters.value?.any { it.uniqueName == filter.uniqueName }
                ?: false
        }

    fun onChangeFilterExpansion(isExpanded: Boolean) {
        // Stores the inverse of the passed state, so callers pass the current expansion and get a
        // toggle.
        _filterExpanded.value = !isExpanded
        analyticsHelper.trackEvent(FilterExpansionEvent(!isExpanded))
    }

    /**
     * Builds a range in two picks. A start pick is only remembered, and the next non-start pick
     * completes the range and applies it. A null date clears the range. An end pick with no
     * remembered start only refreshes the chips.
     */
    internal fun onDateSelected(date: Date?, isStart: Boolean, selectedDate: Filter.Date.SelectDate) {
        when {
            date == null -> {
                selectedDate.start = null
                selectedDate.end = null
                currentStartDate = null
                updateFilters()
            }

            isStart -> {
                currentStartDate = date
                analyticsHelper.trackEvent(StartDateEvent)
                updateFilters()
            }

            currentStartDate != null -> {
                selectedDate.start = currentStartDate
                selectedDate.end = date
                currentStartDate = null
                updateAppliedFilters(selectedDate)
            }

            else -> {
                updateFilters()
            }
        }
    }

    fun refreshFilters() {
        filterChange.value = !(filterChange.value ?: true)
    }

    internal fun updateAppliedFilters(newFilter: Filter) {
        // Bank rules, starting from [All]: tapping bank X gives [X], tapping X again keeps [X]
        // because the last item is never removed, tapping Y gives [X, Y], and tapping All resets
        // to [All].
        val currentFilters = currentBankFilters.value ?: arrayListOf()
        when {
            newFilter is Filter.Date -> {
                currentDateFilter = newFilter
            }

            newFilter is Filter.TransactionFilter -> {
                currentTypeFilter = newFilter
            }

            newFilter is Filter.BankFilter -> {
                when {
                    currentFilters.contains(newFilter) -> {
                        if (currentFilters.size != 1) {
                            currentFilters.remove(newFilter)
                        }
                    }

                    newFilter == Filter.BankFilter.All -> {
                        currentFilters.clear()
                        currentFilters.add(newFilter)
                    }

                    else -> {
                        currentFilters.removeAll { it is Filter.BankFilter.All }
                        currentFilters.add(newFilter)
                    }
                }
            }
        }
        // Date and type changes set the same list again, which still re-emits it.
        _currentBankFilters.value = currentFilters
        onFilterChange(filterChanged = newFilter)
        updateFilters()
    }

    fun updateFilters() {
        // Setting the same values again re-emits them so the chip lists redraw their selected
        // state.
        _typeList.value = _typeList.value
        _dateList.value = _dateList.value
        filterChange.value = !(filterChange.value ?: true)
    }

    /**
     * Always puts All first, followed by one entry per bank, with null sender names and logos
     * replaced by empty strings.
     */
    private fun List<PassbookBank>.toBankFilterList(): List<Filter.BankFilter> {
        return arrayListOf<Filter.BankFilter>(Filter.BankFilter.All).apply {
            addAll(
                map {
                    Filter.BankFilter.Bank(
                        it.senderName.orEmpty(),
                        it.senderLogo.orEmpty(),
                    )
                }
            )
        }
    }
}
