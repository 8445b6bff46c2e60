/*
 * Drives the passbook screen: once SMS permission is granted and the network is up, it asks
 * PassbookSDK to process messages with this object as listener, and loaded items are stored
 * through PassbookRepository. The repository's transaction list is mapped into display entries
 * with day headers and separators, then filtered by the filter child view model. The filter,
 * selection and onboarding child view models share the selectingEntriesOn flag, the mapped entries
 * and the event LiveData. The filtered list feeds the empty-view, can-add, footer and
 * add-to-cashbook flags through MediatorLiveData sources set up in init.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.main.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.passbook.models.PassbookTransaction
import com.taltarix.cashbook.data.entities.passbook.repository.PassbookRepository
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository
import com.taltarix.cashbook.data.entities.user.repository.UserRepository
import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.ui.base.BaseViewModel
import com.taltarix.cashbook.ui.maintabs.passbook.entries.TransactionEntry
import com.taltarix.cashbook.ui.maintabs.passbook.filter.Filter
import com.taltarix.cashbook.ui.maintabs.passbook.main.PassbookEvent
import com.taltarix.cashbook.ui.utils.BindingAdapters
import com.taltarix.cashbook.ui.utils.NetworkUtils
import com.taltarix.cashbook.ui.utils.NumberUtils
import com.taltarix.kytesdk.domain.PassbookListener
import com.taltarix.kytesdk.domain.PassbookSDK
import com.taltarix.kytesdk.model.Transaction
import localization.StringLocalizer
import analytics.AnalyticsHelper
import events.DateFilterClickEvent
import events.FirstTimeLoadedEvent
import events.PermissionFailedEvent
import events.PermissionGrantedEvent
import events.TransactionClickEvent
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PassbookViewModel(
    private val passbookConfig: PassbookConfig,
    private val analyticsHelper: AnalyticsHelper,
    private val numberUtils: NumberUtils,
    private val transactionRepository: TransactionRepository,
    private val passbookRepository: PassbookRepository,
    private val networkUtils: NetworkUtils,
    private val stringLocalizer: StringLocalizer,
    sharedPreferencesHelper: SharedPreferencesHelper,
    userRepository: UserRepository,
) : BaseViewModel(userRepository), PassbookListener, BindingAdapters.NetworkConnection {

    companion object {
        private const val TRANSACTION_TIME = "hh:mm a"
        const val TRANSACTION_DATE = "dd MMM"

        /**
         * Flips the flag, treating an unset value as true: null becomes false, false becomes true,
         * and true becomes false.
         */
        fun refreshBooleanLiveData(live: MutableLiveData<Boolean>) {
            live.value = !(live.value ?: true)
        }

    }

    /**
     * Passed into the selection and onboarding view models, so events can come from them as well
     * as from this class.
     */
    private val _passbookEvent = MutableLiveData<PassbookEvent>()
    val passbookEvent: LiveData<PassbookEvent>
        get() = _passbookEvent

    private val _showEmptyView: MediatorLiveData<Boolean> = MediatorLiveData()
    val showEmptyView: LiveData<Boolean>
        get() = _showEmptyView

    private val _showRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    val showRefreshing: LiveData<Boolean>
        get() = _showRefreshing

    private val _canAddTransaction: MediatorLiveData<Boolean> = MediatorLiveData()
    private val _showFooter: MediatorLiveData<Boolean> = MediatorLiveData()

    val showFooter: LiveData<Boolean>
        get() = _showFooter

    private val _showConnectionError: MutableLiveData<Boolean> = MutableLiveData()
    val showConnectionError: LiveData<Boolean>
        get() = _showConnectionError

    private val _showAddToCashbook: MediatorLiveData<Boolean> = MediatorLiveData()

    val showAddToCashbook: LiveData<Boolean>
        get() = _showAddToCashbook

    /**
     * Starts false and is shared with the filter and selection view models; any change
     * re-evaluates the footer and the add-to-cashbook flags.
     */
    private val selectingEntriesOn: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Returns the mutable instance itself, so callers can switch selection mode on or off.
     */
    fun isSelectingEntriesOn(): MutableLiveData<Boolean> = selectingEntriesOn
    /**
     * Read once at construction, so a later change to the preference is not reflected until a new
     * view model is created.
     */
    val isLocalized: Boolean = sharedPreferencesHelper.localizeNumbers()
    val bookId: LiveData<String> = sharedPreferencesHelper.getBookId()


    /**
     * Denials are tracked only when the user acted; automatic checks record nothing.
     */
    private fun onPermissionFailure(permission: String, isUserInitiated: Boolean) {
        if (isUserInitiated) {
            analyticsHelper.trackEvent(
                PermissionFailedEvent(
                    permission
                )
            )
        }
    }

    /**
     * Loading is shown before the network check and hidden again when offline, so the loader never
     * stays up without a request running. Results arrive through onPassbookItemsLoaded.
     */
    private fun onPermissionGranted(isUserInitiated: Boolean) {
        if (isUserInitiated) {
            analyticsHelper.trackEvent(PermissionGrantedEvent)
        }
        if (passbookConfig.isFirstTimeLoading) {
            passbookOnBoardingViewModel.showLoading = true
        }
        if (networkUtils.isNetworkAvailable()) {
            _showConnectionError.value = false
            PassbookSDK.startProcessing(this)
        } else {
            _showConnectionError.value = true
            passbookOnBoardingViewModel.showLoading = false
        }
    }

    /**
     * All three values must be exactly true, so an unset value on any source hides the button; a
     * null selectingEntriesOn also fails the == false check.
     */
    private fun setShowAddToCashbook() {
        _showAddToCashbook.value = (_canAddTransaction.value == true
                && selectingEntriesOn.value == false
                && passbookOnBoardingViewModel.showDetails.value == true)
    }

    /**
     * The footer appears only in selection mode while at least one listed entry can still be
     * added.
     */
    private fun setShowFooter() {
        _showFooter.value = (_canAddTransaction.value ?: false) && selectingEntriesOn.value == true
    }

    /**
     * Rebuilt from the whole repository list on every emission, so day headers and selection marks
     * are recomputed each time.
     */
    private val transactionEntries: LiveData<List<TransactionEntry>> =
        Transformations.map(passbookRepository.transactions) {
            transformToTransactionEntryList(it)
        }

    /**
     * switchMap re-queries the added-transaction IDs whenever the book ID changes, so the set
     * always belongs to the current book.
     */
    val addedEntries: LiveData<List<String>> =
        Transformations.switchMap(sharedPreferencesHelper.getBookId()) {
            passbookRepository.addedTransactions()
        }
    /**
     * Declared after transactionEntries and addedEntries because Kotlin initializes properties in
     * order; placed earlier, the constructor would receive null.
     */
    val passbookFilterViewModel: PassbookFilterViewModel =
        PassbookFilterViewModel(
            analyticsHelper,
            passbookConfig,
            transactionEntries,
            selectingEntriesOn,
            addedEntries,
            passbookRepository
        )
    /**
     * Gets the filter's backing _filteredList and filterChange, so this view model must be created
     * after passbookFilterViewModel.
     */
    val passbookSelectionViewModel: PassbookSelectionViewModel =
        PassbookSelectionViewModel(
            transactionEntries,
            passbookFilterViewModel._filteredList,
            passbookFilterViewModel.filterChange,
            selectingEntriesOn,
            _passbookEvent,
            analyticsHelper,
            getTeldaRoCallback(),
            stringLocalizer,
            this::showSnackbar,
            sharedPreferencesHelper
        )
    /**
     * Must be created before init, which reads its showDetails.
     */
    val passbookOnBoardingViewModel: PassbookOnBoardingViewModel =
        PassbookOnBoardingViewModel(passbookConfig, analyticsHelper, _passbookEvent)

    init {

        _showEmptyView.addSource(passbookFilterViewModel.filteredList) {
            _showEmptyView.value = it.isEmpty()
        }

        // Adding is possible while at least one listed entry is not yet in the cashbook
        _canAddTransaction.addSource(passbookFilterViewModel.filteredList) {
            // A null added-ID set counts every entry as addable. This value is recomputed only
            // when filteredList emits, not when addedEntries changes.
            _canAddTransaction.value = it.isNotEmpty() && it.any { entry ->
                addedEntries.value.let { addedEntries ->
                    addedEntries == null || !addedEntries.contains(entry.transaction.id)
                }
            }
        }
        // Each source recomputes the flag from all current values, so a change in any one input
        // re-evaluates the whole condition.
        _showFooter.addSource(_canAddTransaction) {
            setShowFooter()
        }
        _showFooter.addSource(selectingEntriesOn) {
            setShowFooter()
        }
        _showAddToCashbook.addSource(_canAddTransaction) {
            setShowAddToCashbook()
        }
        _showAddToCashbook.addSource(selectingEntriesOn) {
            setShowAddToCashbook()
        }
        _showAddToCashbook.addSource(passbookOnBoardingViewModel.showDetails) {
            setShowAddToCashbook()
        }

    }

    /**
     * Only neighbours are compared: an entry gets a day header when its day differs from the
     * previous one, and a separator when it differs from the next one. For example, with day1
     * 10:00, day1 15:00 and day2 09:00, the first gets a header only, the second a separator only,
     * and the third both. Same-day entries that are not adjacent get separate headers.
     */
    private fun transformToTransactionEntryList(passbookTransactions: List<PassbookTransaction>): List<TransactionEntry> {
        val transactionEntries: MutableList<TransactionEntry> =
            ArrayList<TransactionEntry>(passbookTransactions.size)

        for ((index, transaction) in passbookTransactions.withIndex()) {
            var showAsDay = false
            var showSeparator = false

            if (index == 0) {
                showAsDay = true
            } else {
                val prevDate = passbookTransactions[index - 1].dateSent
                val currentDate = transaction.dateSent
                if (!isOnSameDay(prevDate, currentDate)) {
                    showAsDay = true
                }
            }

            if (index + 1 == passbookTransactions.size) {
                showSeparator = true
            } else {
                val nextDate = passbookTransactions[index + 1].dateSent
                val currentDate = transaction.dateSent
                if (!isOnSameDay(nextDate, currentDate)) {
                    showSeparator = true
                }
            }

            // Carries selection across rebuilds by transaction ID; it is null when the selection
            // set is unset, and the ObservableField then holds null.
            val isSelected = passbookSelectionViewModel.selectedEntries.value?.contains(
                transaction.id
            )
            transactionEntries.add(
                TransactionEntry(
                    transaction,
                    showAsDay,
                    showSeparator,
                    ObservableField(isSelected)
                )
            )
        }
        // Runs on every rebuild, after the new entries are built but before they are emitted.
        passbookFilterViewModel.refreshFilters()
        return transactionEntries
    }

    /**
     * Only entries whose isSelected is exactly true are taken; a null mark counts as unselected.
     * The selection view model is told only after the bulk add in the coroutine has returned.
     */
    fun addSelectedToCashbook() {
        val selectedTxs =
            passbookFilterViewModel.filteredList.value?.filter { it.isSelected.get() == true }
        if (selectedTxs.isNullOrEmpty()) return

        viewModelScope.launch {
            transactionRepository.addBulkPassbookTransactions(selectedTxs)
            passbookSelectionViewModel.onTransactionsAddedToCashbook(selectedTxs)
        }
    }

    fun getAmount(transactionEntry: TransactionEntry): String {
        return numberUtils.formatAmount(transactionEntry.transaction.amount)
    }

    /**
     * Formats in UTC, using the US locale unless localized numbers are on; timestamp 0 gives "01
     * Jan".
     */
    fun getTransactionDate(transaction: PassbookTransaction): String {
        val localised = isLocalized
        val date = Date(transaction.dateSent)
        val format = SimpleDateFormat(TRANSACTION_DATE, if (localised) Locale.getDefault() else Locale.US)
        // Transaction timestamps are displayed in UTC
        format.timeZone = TimeZone.getTimeZone("Etc/UTC")
        return format.format(date)
    }

    /**
     * Same rules as getTransactionDate with the "hh:mm a" pattern; timestamp 0 gives "12:00 AM".
     */
    fun getTransactionTime(transaction: PassbookTransaction): String {
        val localised = isLocalized
        val date = Date(transaction.dateSent)
        val format = SimpleDateFormat(TRANSACTION_TIME, if (localised) Locale.getDefault() else Locale.US)
        // Transaction timestamps are displayed in UTC
        format.timeZone = TimeZone.getTimeZone("Etc/UTC")
        return format.format(date)
    }

    /**
     * Both timestamps must be non-null, or the !! throws. Days are compared in UTC, matching the
     * displayed dates.
     */
    private fun isOnSameDay(date1: Long?, date2: Long?): Boolean {
        val cal1 = Calendar.getInstance(TimeZone.getTimeZone("Etc/UTC"))
        cal1.time = Date(date1!!)
        val cal2 = Calendar.getInstance(TimeZone.getTimeZone("Etc/UTC"))
        cal2.time = Date(date2!!)
        // Era, year and day of year together identify a calendar day: 23:59 and 00:01 of the next
        // UTC day differ in DAY_OF_YEAR and return false.
        return cal1[Calendar.ERA] == cal2[Calendar.ERA] &&
                cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    /**
     * A date filter chains two pickers, start and then end; every other filter is applied straight
     * away.
     */
    fun onFilterClick(filter: Filter) {

        when (filter) {
            is Filter.Date.SelectDate -> {
                // The end picker uses the filter view model's current start date as its minimum,
                // so the end cannot come before the chosen start.
                fun openEndDatePicker(startDate: Date?) {
                    _passbookEvent.value = PassbookEvent.ShowDatePicker(
                        date = Date(),
                        minDate = startDate,
                        previouslySelected = filter.end,
                        titleRes = R.string.end_date
                    ) { endDate ->
                        passbookFilterViewModel.onDateSelected(endDate, false, filter)
                    }
                }

                _passbookEvent.value = PassbookEvent.ShowDatePicker(
                    date = Date(),
                    previouslySelected = filter.start,
                    titleRes = R.string.start_date
                ) { startDate ->
                    passbookFilterViewModel.onDateSelected(startDate, true, filter)
                    // Clearing the start date (null) skips the end picker.
                    if (startDate != null) {
                        openEndDatePicker(passbookFilterViewModel.currentStartDate)
                    }
                }
                analyticsHelper.trackEvent(DateFilterClickEvent)
            }
            else -> {
                passbookFilterViewModel.updateAppliedFilters(filter)
            }
        }
    }

    /**
     * Emits an event carrying only the transaction ID.
     */
    fun onItemClick(transactionEntry: TransactionEntry) {
        _passbookEvent.value =
            PassbookEvent.OnTransactionClick(transactionEntry.transaction.id)
        analyticsHelper.trackEvent(TransactionClickEvent)
    }

    /**
     * Work runs in viewModelScope, so LiveData values are set on the main thread. The first-load
     * flag is tracked and cleared only once. An empty result only hides the loader and leaves the
     * repository and filters untouched; otherwise entries are inserted before the filters are
     * updated.
     */
    override fun onPassbookItemsLoaded(txnList: List<Transaction>) {
        viewModelScope.launch {
            _showConnectionError.value = false
            if (passbookConfig.isFirstTimeLoading) {
                analyticsHelper.trackEvent(FirstTimeLoadedEvent)
                passbookConfig.isFirstTimeLoading = false
            }
            _showRefreshing.value = false
            if (txnList.isEmpty()) {
                passbookOnBoardingViewModel.showLoading = false
            } else {
                passbookRepository.insertEntries(txnList)
                passbookOnBoardingViewModel.showLoading = false
                passbookFilterViewModel.updateFilters()
            }
        }
    }

    /**
     * Repeats the grant path as not user-initiated, so no permission analytics are recorded.
     */
    override fun onRetry() {
        onPermissionGranted(false)
    }

    /**
     * Reuses this object as listener; the refresh indicator is cleared in onPassbookItemsLoaded.
     */
    fun onSwipeToRefresh() {
        PassbookSDK.refresh(this)
    }

    /**
     * The permission is marked as seen only for user actions, before the grant or failure
     * handling; the onboarding view model is told about the state in every case.
     */
    fun updateSmsPermissionState(
        isEnabled: Boolean,
        permission: String,
        isUserInitiated: Boolean
    ) {
        if (isUserInitiated) {
            setHasSeenPermission(permission)
        }
        if (isEnabled) {
            onPermissionGranted(isUserInitiated)
        } else {
            onPermissionFailure(permission, isUserInitiated)
        }
        passbookOnBoardingViewModel.onPermissionStateChange(isEnabled)
    }
}
