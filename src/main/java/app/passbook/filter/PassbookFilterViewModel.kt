/*
 * Keeps the passbook transaction list filtered by date, direction and bank, saving each choice
 * through passbookConfig and reporting it to analytics. Changes travel through a chain of
 * MediatorLiveData sources. A filter edit calls refreshFilterState, which flips
 * filtersVisibleMutable. That flips resultsVisibleMutable, which makes filteredEntriesMutable
 * rerun applyFilters, while filterAppliedMutable recomputes whether any filter is active. New
 * transactions, selection mode and the added-entries list also rerun the filter. Mediators only
 * forward values while they are observed, so the list recomputes only while something observes
 * filteredEntries.
 */
package app.passbook.filter

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.passbook.filter2.Filter
import app.passbook.transaction.TransactionEntry
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper
import app.tracking.AnalyticsHelper.EventDataBuilder
import app.tracking.PassbookKey
import com.taltarix.cashbook.data.models.db.passbook.PassbookBank
import com.taltarix.cashbook.data.passbook.local.PassbookRepository
import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import java.util.Calendar
import java.util.Date

class PassbookFilterViewModel(
    private val analyticsHelper: AnalyticsHelper,
    private val passbookConfig: PassbookConfig,
    private val transactionEntries: LiveData<List<TransactionEntry>>,
    private val isSelectingEntriesOn: LiveData<Boolean>,
    private val addedEntries: LiveData<List<String>>,
    passbookRepository: PassbookRepository
) {
    //filter card
    private val isExpandedMutable = MutableLiveData(true)
    /**
     * Starts true, and while the card is expanded hasActiveFilters reports no active filter.
     */
    val isExpanded: LiveData<Boolean> = isExpandedMutable

    //filter results
    val filteredEntriesMutable = MediatorLiveData<List<TransactionEntry>>()
    val filteredEntries: LiveData<List<TransactionEntry>> = filteredEntriesMutable

    /**
     * Restored from passbookConfig. applyFilter edits this same list in place and then reassigns
     * it.
     */
    val bankFiltersMutable = MutableLiveData(passbookConfig.getBankFilter())
    val bankFilters: LiveData<ArrayList<Filter.TypedFilter>> = bankFiltersMutable

    var dateFilter: Filter.LabeledFilter = passbookConfig.dateFilter()
    var typeFilter: Filter.DirectionFilter = passbookConfig.typeFilter()
    /**
     * Start of a custom range that is waiting for its end date in onDateSelected; it is null when
     * no range is half picked.
     */
    var pendingDate: Date? = null

    val filtersVisibleMutable = MutableLiveData(true)
    private val resultsVisibleMutable = MediatorLiveData<Boolean>()

    private val filterAppliedMutable = MediatorLiveData<Boolean>()
    val filterApplied: LiveData<Boolean> = filterAppliedMutable

    /**
     * Always begins with the "all banks" entry, followed by one item per bank from the repository.
     */
    private val distinctBanks: LiveData<List<Filter.TypedFilter>> =
            passbookRepository.distinctBanks.map(BankFilterMapper::apply)

    init {
        // Branch 0 reruns applyFilters on every flip of resultsVisibleMutable; the boolean's value
        // itself is ignored.
        filteredEntriesMutable.addSource(resultsVisibleMutable, PassbookFilterObserver(0, this))
        filteredEntriesMutable.addSource(addedEntries) {
            applyFilters()
        }
        // Branch 1 reruns the filter when selection mode turns on or off, because selected entries
        // bypass every filter.
        filteredEntriesMutable.addSource(isSelectingEntriesOn, PassbookFilterObserver(1, this))

        // Branch 2 flips resultsVisibleMutable whenever filtersVisibleMutable changes, passing
        // refreshFilterState's signal on to the list.
        resultsVisibleMutable.addSource(filtersVisibleMutable, PassbookFilterObserver(2, this))
        // flip the value so that the filtered list is computed again
        resultsVisibleMutable.addSource(transactionEntries) { _ ->
            resultsVisibleMutable.value.let {
                // A null value counts as true, so the first change sets false. For example, null
                // goes to false, then true, then false, and each step is a new value that triggers
                // branch 0.
                resultsVisibleMutable.value = !(it ?: true)
            }
        }
        // Branches 3 and 4 recompute filterApplied when the card expands or collapses, and after
        // every refreshFilterState.
        filterAppliedMutable.addSource(isExpanded, PassbookFilterObserver(3, this))
        filterAppliedMutable.addSource(filtersVisibleMutable, PassbookFilterObserver(4, this))
    }

    val distinctBanksLive: LiveData<List<Filter.TypedFilter>> = distinctBanks


    private val typeFiltersMutable = MutableLiveData<List<Filter.DirectionFilter>>(
        listOf(
            Filter.DirectionFilter.AllDirectionFilter,
            Filter.DirectionFilter.DirectionOption.InFilter,
            Filter.DirectionFilter.DirectionOption.OutFilter
        )
    )
    val typeFilters: LiveData<List<Filter.DirectionFilter>> = typeFiltersMutable

    private val dateFiltersMutable = MutableLiveData<List<Filter.LabeledFilter>>(
        listOf(
            Filter.LabeledFilter.AllFilter,
            Filter.LabeledFilter.TodayFilter,
            Filter.LabeledFilter.YesterdayFilter,
            if (dateFilter is Filter.LabeledFilter.SelectDateFilter)
                dateFilter
            else
                Filter.LabeledFilter.SelectDateFilter()
        )
    )
    val dateFilters: LiveData<List<Filter.LabeledFilter>> = dateFiltersMutable

    /**
     * Returns false while the card is expanded. When it is collapsed, any non-default choice
     * counts: date All, banks exactly [All] and type All give false, while banks [BankA] give
     * true.
     */
    private fun hasActiveFilters(): Boolean {
        return if (isExpanded.value == true) {
            false
        } else {
            dateFilter != Filter.LabeledFilter.AllFilter
                    || bankFilters.value?.size != 1
                    || bankFilters.value?.get(0) != Filter.TypedFilter.AllTypedFilter
                    || typeFilter != Filter.DirectionFilter.AllDirectionFilter
        }
    }

    /**
     * Routes each source to its reaction by the branch number given in init.
     */
    private class PassbookFilterObserver(private var branch: Int, private val target: PassbookFilterViewModel) : Observer<Any?> {

        override fun onChanged(t: Any?) {
            when (branch) {
                0, 1 -> target.applyFilters()
                2 -> target.run { resultsVisibleMutable.value = !(resultsVisibleMutable.value ?: true) }
                3, 4 -> target.filterAppliedMutable.value = target.hasActiveFilters()
            }
        }
    }

    /**
     * Rebuilds filteredEntries from the current transactionEntries and filter fields. It sets
     * LiveData.value, so it has to run on the main thread.
     */
    private fun applyFilters() {

        fun isDateFilterSatisfied(entry: TransactionEntry): Boolean {
            when (dateFilter) {
                is Filter.LabeledFilter.AllFilter -> return true
                is Filter.LabeledFilter.TodayFilter -> {
                    val transactionDateMillis = entry.transaction.date
                    val nowDateMillis = Date().time

                    val transactionDate = Date(transactionDateMillis)
                    val nowDate = Date(nowDateMillis)

                    val transactionCalendar = Calendar.getInstance()
                    transactionCalendar.time = transactionDate
                    val now = Calendar.getInstance()
                    now.time = nowDate

                    // True only on the same calendar day as now in the device's default time zone,
                    // compared by era, year and day of year.
                    return transactionCalendar.get(Calendar.ERA) == now.get(Calendar.ERA) &&
                            transactionCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                            transactionCalendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
                }
                is Filter.LabeledFilter.YesterdayFilter -> {
                    val transactionDateMillis = entry.transaction.date

                    val transactionDate = Date(transactionDateMillis)

                    val yesterday = Calendar.getInstance()
                    // Stepping back one day also crosses year boundaries, so on the first day of a
                    // year this matches the last day of the previous year.
                    yesterday.add(Calendar.DAY_OF_YEAR, -1)
                    val transactionCalendar = Calendar.getInstance()
                    transactionCalendar.time = transactionDate

                    return yesterday.get(Calendar.YEAR) == transactionCalendar.get(Calendar.YEAR) &&
                            yesterday.get(Calendar.DAY_OF_YEAR) == transactionCalendar.get(Calendar.DAY_OF_YEAR)
                }
                is Filter.LabeledFilter.SelectDateFilter -> {
                    // A missing bound falls back to the current moment.
                    val fromDate = (dateFilter as? Filter.LabeledFilter.SelectDateFilter)?.fromDate ?: Date()
                    val toDate = (dateFilter as? Filter.LabeledFilter.SelectDateFilter)?.toDate ?: Date()
                    val transactionDate = Date(entry.transaction.date)
                    val fromDateLimit = Calendar.getInstance()
                    fromDateLimit.time = fromDate
                    fromDateLimit[Calendar.HOUR_OF_DAY] = 0
                    fromDateLimit[Calendar.MINUTE] = 0
                    fromDateLimit[Calendar.SECOND] = 0
                    fromDateLimit[Calendar.MILLISECOND] = 0

                    // start of the day after the end date
                    val toDateLimit = Calendar.getInstance()
                    val toDatetime = Calendar.getInstance()
                    toDatetime.time = toDate
                    // Example: a to date of the 5th at 10:00 gives a limit of the 6th at 00:00,
                    // and a from date of the 3rd at 15:00 gives the 3rd at 00:00. The check keeps
                    // entries strictly between the two limits.
                    toDatetime.add(Calendar.DAY_OF_MONTH, 1)
                    toDateLimit.time = toDatetime.time
                    toDateLimit[Calendar.HOUR_OF_DAY] = 0
                    toDateLimit[Calendar.MINUTE] = 0
                    toDateLimit[Calendar.SECOND] = 0
                    toDateLimit[Calendar.MILLISECOND] = 0

                    return transactionDate.before(toDateLimit.time) && transactionDate.after(fromDateLimit.time)
                }
            }
        }

        fun isDirectionFilterSatisfied(entry: TransactionEntry): Boolean {
            return when (typeFilter) {
                Filter.DirectionFilter.AllDirectionFilter -> true
                // Anything that is not a debit counts as incoming.
                Filter.DirectionFilter.DirectionOption.InFilter -> !entry.isDebit()
                Filter.DirectionFilter.DirectionOption.OutFilter -> entry.isDebit()
            }
        }

        // Entries ticked in selection mode are kept even when they fail the filters, so changing
        // filters doesn't hide a selection.
        fun isItemSelected(entry: TransactionEntry): Boolean {
            return if (isSelectingEntriesOn.value == true)
                addedEntries.value?.contains(entry.transaction.id) == true
            else
                false
        }

        fun filterDisplayedAccounts() {
            val allEntries = this.transactionEntries.value ?: emptyList()
            val newFilterResult: MutableList<TransactionEntry> = mutableListOf<TransactionEntry>()
            for (transactionEntry in allEntries) {
                if (isItemSelected(transactionEntry)) {
                    newFilterResult.add(transactionEntry)
                } else if (isDirectionFilterSatisfied(transactionEntry) && isDateFilterSatisfied(transactionEntry)) {
                    // A missing bank list behaves like "all banks".
                    val bankFilter = bankFilters.value ?: arrayListOf<Filter.TypedFilter>(Filter.TypedFilter.AllTypedFilter)
                    // A bank item matches by exact sender name, and the "all" entry matches every
                    // transaction.
                    if (bankFilter.any {
                                it is Filter.TypedFilter.AllTypedFilter
                                        || (it is Filter.TypedFilter.TypedFilterItem
                                        && transactionEntry.transaction.senderName == it.name)
                            }) {
                        // Zero-amount entries are dropped only on this filtered path; selected
                        // ones still stay.
                        if (transactionEntry.transaction.amount != 0.0) {
                            newFilterResult.add(transactionEntry)
                        }
                    }
                }
            }
            filteredEntriesMutable.value = newFilterResult
        }

        filterDisplayedAccounts()
    }

    /**
     * Stores the inverse of the value passed in, so callers pass the current expanded state. The
     * new state also goes to analytics.
     */
    fun toggleExpanded(expanded: Boolean) {
        isExpandedMutable.value = !expanded
        analyticsHelper.trackEvent(
            AnalyticsEvent.PassbookFilterClick,
            EventDataBuilder().apply {
                putBoolean(PassbookKey.IsExpanded.value, !expanded)
            })
    }


    /**
     * Builds a custom range in two picks. A from date is held in pendingDate, and the next to date
     * completes the range and applies it through applyFilter. A null date clears both bounds and
     * the pending pick, then only refreshes, leaving dateFilter as it was. A to date with nothing
     * pending also only refreshes.
     */
    fun onDateSelected(date: Date?, isFromDate: Boolean, filter: Filter.LabeledFilter.SelectDateFilter) {
        if (date == null) {
            pendingDate = null
            filter.apply {
                fromDate = null
                updateLabel()
                toDate = null
                updateLabel()
                refreshFilterState()
            }
            return
        }
        if (isFromDate) {
            pendingDate = date
        } else {
            pendingDate?.let {
                pendingDate = null
                filter.apply {
                    fromDate = it
                    updateLabel()
                    toDate = date
                    updateLabel()
                    applyFilter(filter)
                }
                return
            }
        }
        refreshFilterState()
    }

    fun applyFilter(filter: Filter) {
        var selectedFilter = ""
        var currentFilter: Filter? = null
        val newBankFilter = bankFilters.value ?: arrayListOf()
        when (filter) {
            is Filter.LabeledFilter -> {
                // currentFilter keeps the previous choice, and only its type is used below to pick
                // the analytics event.
                currentFilter = dateFilter
                this.dateFilter = filter
                selectedFilter = dateFilter.label
                passbookConfig.setDateFilter(filter)
            }
            is Filter.DirectionFilter -> {
                currentFilter = typeFilter
                this.typeFilter = filter
                selectedFilter = typeFilter.label
                passbookConfig.setTypeFilter(filter)
            }
            is Filter.TypedFilter -> {
                currentFilter = filter
                // Tapping a chosen bank removes it unless it is the last one, so this path never
                // empties the list. For example, tapping BankA turns [BankA, BankB] into [BankB]
                // and leaves [BankA] as it is. Tapping BankA turns [All] into [BankA], and tapping
                // All turns any list into [All].
                if (newBankFilter.contains(filter)) {
                    if (newBankFilter.size != 1) {
                        newBankFilter.remove(filter)
                    }
                } else {
                    // choosing "all" clears every other bank, choosing a bank drops "all"
                    if (filter == Filter.TypedFilter.AllTypedFilter) {
                        newBankFilter.clear()
                    } else {
                        newBankFilter.removeAll(IsBankFilterPredicate)
                    }
                    newBankFilter.add(filter)

                }
                // Analytics receives the labels of the chosen banks, joined with commas.
                selectedFilter = newBankFilter.joinToString(",", transform = SenderNameExtractor)
                passbookConfig.setBankFilter(newBankFilter)
            }
        }
        // Set for every filter kind, so bank observers also fire after a date or direction change.
        bankFiltersMutable.value = newBankFilter

        val resultsVisible = filtersVisibleMutable.value ?: true
        when (currentFilter) {
            is Filter.DirectionFilter -> AnalyticsEvent.PassbookTypeFilter
            is Filter.LabeledFilter -> AnalyticsEvent.PassbookDateFilter
            is Filter.TypedFilter ->  AnalyticsEvent.PassbookBankFilter
            else -> null
        }?.let {
            analyticsHelper.trackEvent(it, EventDataBuilder().apply {
                putString(PassbookKey.SelectedFilter.value, selectedFilter)
            })
        }
        // Pushes the change to the list and to filterApplied through the visibility flip.
        refreshFilterState()
    }

    /**
     * Turns repository banks into filter items, with null names and logos mapped to empty strings.
     */
    private object BankFilterMapper : Function<List<PassbookBank>, List<Filter.TypedFilter>> {
        override fun apply(passbookBanks: List<PassbookBank>): List<Filter.TypedFilter> {
            val typedFilters = ArrayList<Filter.TypedFilter>()
            typedFilters.add(Filter.TypedFilter.AllTypedFilter)
            typedFilters.addAll(passbookBanks.map {
                Filter.TypedFilter.TypedFilterItem(
                    it.senderName.orEmpty(),
                    it.senderLogo.orEmpty()
                )
            })
            return typedFilters
        }
    }

    /**
     * Reassigning the same lists makes their observers fire again. The flip of
     * filtersVisibleMutable is a change signal rather than a visibility state, and it drives both
     * refiltering and filterApplied.
     */
    fun refreshFilterState() {
        this.typeFiltersMutable.value = this.typeFiltersMutable.value
        this.dateFiltersMutable.value = this.dateFiltersMutable.value
        val newFiltersVisible = !(this.filtersVisibleMutable.value ?: true)
        this.filtersVisibleMutable.value = newFiltersVisible
    }

    /**
     * True for the "all banks" entry; applyFilter uses it to drop that entry when a specific bank
     * is chosen.
     */
    private object IsBankFilterPredicate : (Filter.TypedFilter) -> Boolean {
        override fun invoke(filter: Filter.TypedFilter) = filter is Filter.TypedFilter.AllTypedFilter
    }
}
