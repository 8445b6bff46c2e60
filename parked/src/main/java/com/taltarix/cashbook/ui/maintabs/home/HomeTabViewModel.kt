/*
 * Drives the home tab's view of a single day. It turns the date carried in bookDatePair into that
 * day's entries, balance and in and out totals, and shows them in a header that has date picking
 * turned off. Several MediatorLiveData flags decide which of three views is shown: the first-entry
 * overlay, the empty view or the first-alarm overlay. Each recomputation reads the current values
 * of the other flags, so the flags settle together as their sources change. Alarm actions go from
 * the footer click to alarmEvent, and from the time picker into the alarm repository, with
 * analytics tracked at each step.
 */
package com.taltarix.cashbook.ui.maintabs.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import localization.StringLocalizer
import livedata.MediatorLiveDataHelper
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.ab.local.ABExperiment
import com.taltarix.cashbook.data.entities.ab.repository.ABRepository
import com.taltarix.cashbook.data.entities.alarm.repository.AlarmRepository
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransaction
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository
import com.taltarix.cashbook.data.sharedpref.DailyAlarmConfig
import com.taltarix.cashbook.data.sharedpref.OldEntryNudgeConfig
import com.taltarix.cashbook.data.sharedpref.SearchConfigs
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.ui.alarm.setalarmfooter.SetAlarmFooter
import com.taltarix.cashbook.ui.alarm.timepicker.TimePickerBottomSheet
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.CombinedAdvancedFilter
import com.taltarix.cashbook.ui.search.CountTransactionsUseCase
import com.taltarix.cashbook.ui.search.SearchTransactionsUseCase
import com.taltarix.cashbook.ui.utils.NumberUtils
import analytics.AnalyticsHelper
import events.AlarmPickCanceledEvent
import events.AlarmTimeSetEvent
import events.FirstAlarmOverlayDismissedEvent
import events.FirstAlarmOverlayShownEvent
import events.SetAlarmClickedEvent
import searchhint.CanAnimateSearchHintUseCase
import abtesting.IsABEnabledUseCase
import kotlinx.coroutines.launch
import categories.GetCategoriesUseCase

class HomeTabViewModel(
    private val transactionRepository: TransactionRepository,
    sharedPreferencesHelper: SharedPreferencesHelper,
    private val dailyAlarmConfig: DailyAlarmConfig,
    numberUtils: NumberUtils,
    private val analyticsHelper: AnalyticsHelper,
    abRepository: ABRepository,
    private val alarmRepo: AlarmRepository,
    searchUseCase: SearchTransactionsUseCase,
    countUseCase: CountTransactionsUseCase,
    getCategoriesUseCase: GetCategoriesUseCase,
    stringLocalizer: StringLocalizer,
    oldEntryNudgeConfig: OldEntryNudgeConfig,
    isABEnabledUseCase: IsABEnabledUseCase,
    searchConfigs: SearchConfigs,
    canAnimateSearchHint: CanAnimateSearchHintUseCase,
    savedStateHandle: SavedStateHandle,
) : HomeViewModel(
    transactionRepository = transactionRepository,
    sharedPreferencesHelper = sharedPreferencesHelper,
    numberUtils = numberUtils,
    analyticsHelper = analyticsHelper,
    abRepository = abRepository,
    searchTransactionsUseCase = searchUseCase,
    countTransactionsUseCase = countUseCase,
    getCategoriesUseCase = getCategoriesUseCase,
    stringLocalizer = stringLocalizer,
    oldEntryNudgeConfig = oldEntryNudgeConfig,
    searchConfigs = searchConfigs,
    canAnimateSearchHint = canAnimateSearchHint,
    savedStateHandle = savedStateHandle,
    isABEnabledUseCase = isABEnabledUseCase,
) {
    /**
     * Written only by the footer's click handler, which posts a fresh ShowNewAlarmTimePicker for
     * each click.
     */
    private val _alarmEvent = MutableLiveData<HomeEvent.ShowNewAlarmTimePicker>()
    val alarmEvent = _alarmEvent

    /**
     * Each property below queries again when bookDatePair changes, using its second element as the
     * day. switchMap drops the previous day's source, so only the latest day is observed.
     */
    override val transactionsLiveData: LiveData<List<CategoryTransaction>> =
        bookDatePair.switchMap {
            transactionRepository.getEntriesWithDate(it.second)
        }
    override val todayBalance: LiveData<Double?> =
        bookDatePair.switchMap {
            // The summary is requested for a one-day range with default filters. An empty result
            // gives null rather than zero.
            transactionRepository.getAllDailySummary(it.second, it.second, CombinedAdvancedFilter.defaultValues).map {
                it.firstOrNull()?.dailyBalance
            }
        }
    override var todayInBalance: LiveData<Double> = bookDatePair.switchMap {
        transactionRepository.getEntriesWithDateLiveData(it.second).map {
            // Sums only positive amounts. For amounts 50, -20 and -5 this gives 50.0, and a day
            // with no entries gives 0.0.
            it.filter { it.amount > 0 }.map { it.amount }.sum()
        }
    }
    override var todayOutBalance: LiveData<Double> = bookDatePair.switchMap {
        transactionRepository.getEntriesWithDateLiveData(it.second).map {
            // Outflows keep their sign, so the same example day gives -25.0.
            it.filter { it.amount < 0 }.map { it.amount }.sum()
        }
    }

    /**
     * Declared after todayInBalance and todayOutBalance because Kotlin initializes properties in
     * declaration order. Moving it above them would map over properties that are not yet
     * initialized.
     */
    override val transactionsHeader: TransactionsHeader = object : TransactionsHeader {
        override val isVisible = hasTransactions
        override val isPickDateEnabled = false
        override val totalIn = todayInBalance.map { getValueWithCurrency(it) }
        override val totalOut = todayOutBalance.map { getValueWithCurrency(it) }
        override val entriesTitle: LiveData<String> =
            MutableLiveData(stringLocalizer.getString(R.string.home_today_entries))
        override val entriesDisplayedDate: LiveData<String> = dateStr

        override fun onPickDate() = Unit
    }

    /*
      Show Overlay
   */
    var showAddFirstAlarm = MediatorLiveData<Boolean>()
    /**
     * True only while the first-entry overlay is unseen, there are no transactions and search is
     * off. All three must be exactly false, so a null that has not loaded yet keeps it hidden.
     */
    var showOverlay = MediatorLiveData<Boolean>()
    private val _showEmptyTransaction = MediatorLiveData<Boolean>()
    override var showEmptyTransaction: LiveData<Boolean> = _showEmptyTransaction

    private val isAlarmsAbEnabled = abRepository.isEnabled(ABExperiment.Alarm)


    private var hasSeenOverlay = sharedPreferencesHelper.hasSeenOverlay
    private var hasSeenTotalBalanceDialog =
        sharedPreferencesHelper.hasSeenTotalBalanceUpdatePopup

    /**
     * Visible only when the popup flag is not true (a null still loading counts) and the
     * experiment check is exactly true.
     */
    var isTotalBalanceDialogVisible: LiveData<Boolean> = MediatorLiveDataHelper.combine(
        hasSeenTotalBalanceDialog,
        isCashInHandToTotalBalanceAbEnabled()
    ) { first, second -> first != true && second == true }

    val footer: SetAlarmFooter = object : SetAlarmFooter {
        override fun onSetAlarmClicked() {
            analyticsHelper.track(SetAlarmClickedEvent(true), teldaRoCallback)
            _alarmEvent.value = HomeEvent.ShowNewAlarmTimePicker()
        }
    }

    /**
     * Writes both flags with setValue, so it must run on the main thread, as the mediator
     * callbacks do. The overlay and the empty view exclude each other: one needs hasSeenOverlay to
     * be false, the other needs it to be true.
     */
    private fun updateEmptyViewsState() {
        showOverlay.value =
            (hasSeenOverlay.value == false && hasTransactions.value == false && isSearchState.value == false)
        _showEmptyTransaction.value =
            (hasSeenOverlay.value == true && hasTransactions.value == false)
    }

    init {
        // Seeded with false so that showOrHideFirstAlarmOverLay treats an initial false as no
        // change and neither writes nor tracks anything.
        showAddFirstAlarm.value = false

        MediatorLiveDataHelper.addSources(
            _showEmptyTransaction,
            hasSeenOverlay,
            hasTransactions,
        ) {
            updateEmptyViewsState()
        }
        // A change in any of these runs the first-alarm check again. The inputs include the two
        // flags computed above, so the check follows their updates.
        MediatorLiveDataHelper.addSources(
            showAddFirstAlarm,
            showOverlay,
            showEmptyTransaction,
            transactionRepository.getEntriesCountLive(),
            alarmRepo.alarms,
            isAlarmsAbEnabled,
            dailyAlarmConfig.hasSeenFirstAlarmOverlay,
        ) {
            showOrHideFirstAlarmOverLay()
        }
        // Same inputs as the empty-view mediator. Either one recomputes both flags, so they stay
        // consistent whichever one is observed.
        MediatorLiveDataHelper.addSources(
            showOverlay,
            hasSeenOverlay,
            hasTransactions,
        ) {
            updateEmptyViewsState()
        }
    }

    // Shown only while no alarm exists, entries exist and no other overlay or empty view is visible
    private fun showOrHideFirstAlarmOverLay() {
        viewModelScope.launch {
            // Checks run in order and the first match wins. An overlay already seen, or any saved
            // alarm, hides it. With at least one entry, it shows only if the overlay and the empty
            // view are both exactly false and the experiment is exactly true. For example, one
            // alarm and ten entries give false at the second check.
            when {
                dailyAlarmConfig.hasSeenFirstAlarmOverlay() -> false
                alarmRepo.count() != 0 -> false
                transactionRepository.getEntriesCount() > 0 -> {
                    (showOverlay.value == false) && (showEmptyTransaction.value == false) && isAlarmsAbEnabled.value == true
                }
                else -> false
            }.also {
                // Writes and tracks only on a change, so the shown event fires once per switch
                // from false to true rather than on every source update.
                if (it != showAddFirstAlarm.value) {
                    if (it) {
                        analyticsHelper.track(FirstAlarmOverlayShownEvent, teldaRoCallback)
                    }
                    showAddFirstAlarm.value = it
                }
            }
        }
    }

    // First Alarm Sheet
    val timePickedListener = object : TimePickerBottomSheet.OnAlarmTimePickedListener {
        override fun onAlarmTimePicked(hourOfDay: Int, minute: Int) {
            // Inside one coroutine the alarm save is called first and the time-set event is
            // tracked after it.
            viewModelScope.launch {
                alarmRepo.saveAlarm(hourOfDay, minute)
                analyticsHelper.track(
                    AlarmTimeSetEvent(
                        hour = hourOfDay,
                        minute = minute,
                        type = AlarmTimeSetEvent.Type.NewAlarm,
                    ),
                    teldaRoCallback
                )
            }
        }

        override fun onCanceledTimePicking() {
            analyticsHelper.track(AlarmPickCanceledEvent(true), teldaRoCallback)
        }
    }

    fun dismissFirstAlarmOverlay() {
        analyticsHelper.track(FirstAlarmOverlayDismissedEvent, teldaRoCallback)
        // Once this flag is set, the first check in showOrHideFirstAlarmOverLay returns false and
        // the overlay stays hidden.
        dailyAlarmConfig.setHasSeenFirstAlarmOverlay(true)
    }

    override fun showTodayChartsBottomSheet() {
        sendSummaryClickEvent()
        // Tracks the click before posting, and sends getCurrentDate().time with the event for the
        // bottom sheet.
        _todaySummaryEvent.value = HomeEvent.ShowTodaySummary(getCurrentDate().time)
    }

    fun onHomeTabDeselected() {
        // Resets the search state first, then exits it, so the exit starts from a cleared state.
        resetSearchState()
        exitSearchState()
    }
}
