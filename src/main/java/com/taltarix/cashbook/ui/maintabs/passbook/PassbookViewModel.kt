/*
 * Runs the passbook tab: after SMS permission is granted it asks DataProvider to read SMS
 * transactions, stores them through passbookRepository, and exposes LiveData flags for the screen.
 * transactionItems turns repository rows into TransactionEntry items marked with day boundaries,
 * and that list feeds both PassbookFilterViewModel and TransactionSelection. The mediator flags
 * are recomputed by small observer classes whenever any of their sources emits, and the observer's
 * index picks the formula. Loading and syncing are switched on before a DataProvider call, and
 * onGetTransactionList switches them off once the insert completes.
 */
package com.taltarix.cashbook.ui.maintabs.passbook

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.taltarix.cashbook.data.models.db.passbook.PassbookTransaction
import com.taltarix.cashbook.data.passbook.local.PassbookRepository
import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository
import com.taltarix.cashbook.data.user.repository.UserRepository
import com.taltarix.kytesdk.DataProvider
import com.taltarix.kytesdk.sms_models.Transaction
import com.taltarix.kytesdk.utils.MessageLoader
import app.passbook.filter.PassbookEvent
import app.passbook.filter.PassbookFilterViewModel
import app.passbook.filter.TransactionSelection
import app.passbook.transaction.TransactionEntry
import app.ui.base.BaseViewModel
import app.component.AmountFormatter
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper
import app.tracking.PassbookKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.LinkedList

/**
 * Implements MessageLoader because it passes itself to DataProvider, which then calls back
 * onLoadFirstTimeDone and onGetTransactionList on this instance.
 */
class PassbookViewModel(val passbookConfig: PassbookConfig,
                        val analyticsHelper: AnalyticsHelper,
                        val numberUtils: AmountFormatter,
                        val transactionRepository: TransactionRepository,
                        private val passbookRepository: PassbookRepository,
                        sharedPreferencesHelper: SharedPreferencesHelper,
                        userRepository: UserRepository
) : BaseViewModel(userRepository), MessageLoader {

    /**
     * Holds the last value given to handlePermissionResult and is false until then; it gates
     * refreshSms and the permission prompt formula.
     */
    private var permissionGranted = false
    val uiStateMutable = MutableLiveData<PassbookEvent>()
    val uiState: LiveData<PassbookEvent> = uiStateMutable

    /**
     * True while the get-started screen is still unseen, because init stores the negation of
     * passbookConfig.hasSeenPassbookGetStarted().
     */
    val hasSeenGetStartedMutable = MutableLiveData(false)
    val hasSeenGetStarted: LiveData<Boolean> = hasSeenGetStartedMutable
    private val showPermissionPromptMutable = MediatorLiveData<Boolean>()
    val showPermissionPrompt: LiveData<Boolean> = showPermissionPromptMutable
    private val showAddButtonMutable = MediatorLiveData<Boolean>()
    val showAddButton: LiveData<Boolean> = showAddButtonMutable
    private val isLoadingMutable = MutableLiveData<Boolean>()
    val isLoading2: LiveData<Boolean> = isLoadingMutable
    private val isSyncingMutable = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> = isSyncingMutable
    private val isEmptyMutable = MediatorLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> = isEmptyMutable
    private val hasAddedTransactionsMutable = MediatorLiveData<Boolean>()
    private val showNoAddedTxnMutable = MediatorLiveData<Boolean>()
    val showNoAddedTxn: LiveData<Boolean> = showNoAddedTxnMutable
    private val showSetupBannerMutable = MediatorLiveData<Boolean>()
    val showSetupBanner: LiveData<Boolean> = showSetupBannerMutable

    /**
     * passbookActions and summaryHelper receive this same instance; the setup-banner formulas
     * treat an unset value as neither true nor false.
     */
    val smsLoadedMutable = MutableLiveData(false)

    val localizeNumbersAtStart = sharedPreferencesHelper.localizeNumbers()
    private val currentBookId = sharedPreferencesHelper.getBookId()
    val localizeNumbersOnBook = sharedPreferencesHelper.localizeNumbers()

    /**
     * isFirst and isLast compare each row with its neighbours, so same-day rows must be adjacent.
     * For times Mon 9:00, Mon 18:00 and Tue 8:00, the first row is first but not last, the second
     * is last but not first, and the third is both. isSelected starts from the current selection
     * set and is null when no set exists yet.
     */
    private val transactionItems: LiveData<List<TransactionEntry>> =
        passbookRepository.getTransactions().map { transactions ->
            val items = transactions.mapIndexed { index, transaction ->
                TransactionEntry(
                    transaction,
                    isFirst = index == 0 || !transaction.date.isSameDay(transactions[index - 1].date),
                    isLast = index + 1 == transactions.size || !transaction.date.isSameDay(
                        transactions[index + 1].date
                    ),
                    isSelected = ObservableField(summaryHelper.selectedIdsLive.value?.contains(transaction.id))
                )
            }
            // Flip the filter visibility flag, treating an unset value as visible
            passbookActions.filtersVisibleMutable.value = !(passbookActions.filtersVisibleMutable.value ?: true)
            items
        }
    /**
     * The book id is not used; each emission of it starts a new query for the added transactions.
     */
    val addedTransactions = sharedPreferencesHelper.getBookId().switchMap {
        passbookRepository.addedTransactions()
    }
    /**
     * Must be built before summaryHelper, which takes filteredEntriesMutable and
     * filtersVisibleMutable from it.
     */
    val passbookActions = PassbookFilterViewModel(analyticsHelper, passbookConfig, transactionItems, smsLoadedMutable, addedTransactions, passbookRepository)
    val summaryHelper = TransactionSelection(transactionItems, passbookActions.filteredEntriesMutable, passbookActions.filtersVisibleMutable, smsLoadedMutable)

    init {
        hasSeenGetStartedMutable.value = !passbookConfig.hasSeenPassbookGetStarted()
        // Each AddButtonObserver recomputes its target from the emitted value and the current
        // values of the other inputs, so the add button shows only when the prompt, get-started
        // and loading are all not true.
        showPermissionPromptMutable.addSource(hasSeenGetStarted, AddButtonObserver(0, this))
        showAddButtonMutable.addSource(showPermissionPrompt, AddButtonObserver(1, this))
        showAddButtonMutable.addSource(hasSeenGetStarted, AddButtonObserver(2, this))
        showAddButtonMutable.addSource(isLoading2, AddButtonObserver(3, this))

        isEmptyMutable.addSource(passbookActions.filteredEntries, TransactionListObserver(0, this))
        hasAddedTransactionsMutable.addSource(passbookActions.filteredEntries, TransactionListObserver(1, this))
        // The observer index, not the source, picks the formula, so either source emitting yields
        // the same result.
        showNoAddedTxnMutable.addSource(hasAddedTransactionsMutable, SetupStateObserver(1, this))
        showNoAddedTxnMutable.addSource(smsLoadedMutable, SetupStateObserver(2, this))
        showSetupBannerMutable.addSource(hasAddedTransactionsMutable, SetupStateObserver(3, this))
        showSetupBannerMutable.addSource(smsLoadedMutable, SetupStateObserver(0, this))
    }

    /**
     * Validates whether a timestamp falls on the same date as another timestamp. i.e. the times may change.
     * @param dateObject The timestamp to compare to this one.
     * @return A boolean indicating the validity of the statement.
     */
    private fun Long.isSameDay(dateObject: Long): Boolean {
        // Calendar.getInstance() uses the default time zone, so 23:30 and 00:30 the next day fall
        // on different days. ERA and YEAR are checked so that the same day-of-year in another year
        // does not match.
        val date = Date(this)
        val dateObj = Date(dateObject)
        val cal1 = Calendar.getInstance()
        cal1.time = date
        val cal2 = Calendar.getInstance()
        cal2.time = dateObj
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * fromPermissionPrompt alone decides whether the permission is marked seen and whether
     * analytics fire; a granted result loads SMS whether or not it came from the prompt.
     */
    fun handlePermissionResult(granted: Boolean, permission: String, fromPermissionPrompt: Boolean) {
        if (fromPermissionPrompt) {
            setPermissionSeen(permission)
        }
        if (granted) {
            // permission is successful
            if (fromPermissionPrompt) {
                analyticsHelper.trackEvent(AnalyticsEvent.PassbookPermissionSuccess)
            }
            // On the first load the chain is loadFirstTime, then onLoadFirstTimeDone, then
            // getTransactionsSms after a delay, then onGetTransactionList, which clears isLoading.
            DataProvider.getInstance().loadFirstTime(this)
            if (passbookConfig.isFirstTimeLoading) {
                // Firsttime laoding cases
                isLoadingMutable.value = true
                analyticsHelper.trackEvent(AnalyticsEvent.PassbookSetupSuccess)
            } else {
                DataProvider.getInstance().getTransactionsSms(this)
            }
            // Stays after the isFirstTimeLoading check so that the check reads the earlier value.
            passbookConfig.setFirstTimeLoading()
        } else {
            if (fromPermissionPrompt) {
                analyticsHelper.trackEvent(
                    AnalyticsEvent.PassbookPermissionFailure,
                    AnalyticsHelper.EventDataBuilder().apply { putString(PassbookKey.DeniedPermissions.value, permission) }
                )
            }
        }
        permissionGranted = granted
        // For example, a denial while hasSeenGetStarted is false shows the prompt, but if
        // hasSeenGetStarted is true the prompt stays hidden.
        showPermissionPromptMutable.value = !granted && hasSeenGetStarted.value != true
    }

    /** Pull to refresh: reads the SMS inbox again when it may be read; onGetTransactionList ends it. */
    fun refreshSms() {
        // Set to false right away when permission is missing, so the refresh indicator stops
        // without a callback.
        isSyncingMutable.value = permissionGranted
        if (permissionGranted) {
            DataProvider.getInstance().getTransactionsSms(this)
        }
    }

    override fun onGetTransactionList(transactions: LinkedList<Transaction>?) {
        // The loading and syncing flags clear once the insert has finished.
        viewModelScope.launch {
            // The possibly null list is passed on unchanged, and the flags and filter refresh run
            // only after the insert resumes.
            passbookRepository.insertEntries(transactions)
            isLoadingMutable.value = false
            isSyncingMutable.value = false
            passbookActions.refreshFilterState()
        }
    }

    override fun onLoadFirstTimeDone() {
        viewModelScope.launch {
            // Waits 5000 ms after the first-time load before reading the SMS transactions.
            delay(5000)
            DataProvider.getInstance().getTransactionsSms(this@PassbookViewModel)
        }
    }

    private class AddButtonObserver(private val index: Int, private val viewModel: PassbookViewModel) : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            when (index) {
                0 -> viewModel.showPermissionPromptMutable.value = !viewModel.permissionGranted && value != true
                // value!! requires these sources to emit non-null values, and a null emission
                // throws.
                1 -> viewModel.showAddButtonMutable.value = !value!! && viewModel.hasSeenGetStartedMutable.value != true && viewModel.isLoadingMutable.value != true
                2 -> viewModel.showAddButtonMutable.value = !value!! && viewModel.showPermissionPromptMutable.value != true && viewModel.isLoadingMutable.value != true
                3 -> viewModel.showAddButtonMutable.value = !value!! && viewModel.hasSeenGetStartedMutable.value != true && viewModel.showPermissionPromptMutable.value != true
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Index 0 drives isEmpty and any other index drives hasAddedTransactions. For entry ids 1 and
     * 2, added set {1} gives true, {1, 2} gives false, and an empty list gives false.
     * addedTransactions is read here but not observed.
     */
    private class TransactionListObserver(val index: Int, val viewModel: PassbookViewModel)
        : Observer<List<TransactionEntry>?> {
        override fun onChanged(value: List<TransactionEntry>?) {
            if (index != 0) {
                // True when some entry is missing from the added transactions
                viewModel.hasAddedTransactionsMutable.value = value!!.any { viewModel.addedTransactions.value == null || !viewModel.addedTransactions.value!!.contains(it.transaction.id) }
            } else{
                viewModel.isEmptyMutable.value = value!!.isEmpty()
            }
        }
    }

    /**
     * Indices 0 and 3 update the setup banner, and indices 1 and 2 update the no-added notice; the
     * emitted value itself is ignored.
     */
    private class SetupStateObserver(val index: Int, val viewModel: PassbookViewModel) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            when (index) {
                0 -> updateSetupBanner(viewModel)
                1 -> updateNoAddedTxn(viewModel)
                2 -> updateNoAddedTxn(viewModel)
                3 -> updateSetupBanner(viewModel)
                else -> throw IllegalStateException()
            }
        }

        private fun updateSetupBanner(model: PassbookViewModel) {
            // Shown only when hasAdded is true and smsLoaded is exactly false, so an unset
            // smsLoaded hides it.
            model.showSetupBannerMutable.value = model.hasAddedTransactionsMutable.value == true && model.smsLoadedMutable.value == false
        }

        private fun updateNoAddedTxn(model: PassbookViewModel) {
            // The twin of the banner: shown only when hasAdded is true and smsLoaded is exactly
            // true.
            model.showNoAddedTxnMutable.value = model.hasAddedTransactionsMutable.value == true && model.smsLoadedMutable.value == true
        }
    }
}
