/*
 * Holds the state of the cash-register home screen for one day: the day's totals and balances, a
 * paged list of its entries, the overlays and alarm prompt, and the navigation events the screen
 * observes. Each per-day LiveData is rebuilt through switchMap when bookId emits, and it reads
 * currentDateStr at that moment. A change to currentDateStr alone therefore refreshes nothing. The
 * init block wires MediatorLiveData fields that combine hasSeenOverlay, hasEntries, the entry
 * count and the alarms to decide which overlay shows. User actions send analytics, then post
 * one-off events or save the alarm.
 */
package com.taltarix.cashbook.ui.maintabs.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.taltarix.cashbook.data.alarm.AlarmRepository
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository
import app.hilt.home.HomeDetailNavEvent.NavigateDetailEvent
import app.hilt.home.HomeDetailNavEvent.HomeDetailNoOpEvent
import app.hilt.home.HomeNavEvent.NavigateEvent
import app.hilt.home.HomeDirections.AddTransactionDirections
import app.hilt.home.HomeNavDirections.AddTransactionDestination
import app.ui.base.BaseViewModel
import app.ui.main.home.detailsevent.TransactionDetailsEvent
import app.ui.main.home.event.TransactionEvent
import app.component.AmountFormatter
import app.tracking.AnalyticsHelper
import app.tracking.AnalyticsEvent
import app.tracking.AlarmProperty
import app.tracking.FirstTimeScreenEvent
import app.tracking.FirstTimeScreenProperty
import ui.alarm.dialog.AlarmDismissListener
import ui.alarm.timepicker.TimePickerBottomSheet.TimePickerListener
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject

class HomeViewModel(
  private val transactionRepository: TransactionRepository,
  @JvmField val sharedPreferencesHelper: SharedPreferencesHelper,
  private var numberUtils: AmountFormatter,
  @JvmField val analyticsHelper: AnalyticsHelper,
  syncWorkManager: SyncWorkManager,
  private val alarmRepository: AlarmRepository
) : BaseViewModel() {

  /**
   * Each emission re-runs every switchMap below, which queries the repository again for
   * currentDateStr.
   */
  val bookId: MutableLiveData<String> = sharedPreferencesHelper.getBookId()
  var hasSeenOverlay: MutableLiveData<Boolean> = sharedPreferencesHelper.getHasSeenOverlay()
  var shouldShowAlarm: MediatorLiveData<Boolean> = MediatorLiveData()
  var showHomeOverlay: MediatorLiveData<Boolean> = MediatorLiveData()
  var showEmptyView: MediatorLiveData<Boolean> = MediatorLiveData()
  /**
   * The day every per-day query uses. It is read only when a query or paging source is built.
   */
  var currentDateStr: String = ""

  fun formatAmount(amount: Double?): String {
    return numberUtils.format2(amount)
  }

  val localizeNumbers = sharedPreferencesHelper.localizeNumbers()

  /**
   * True when the day has any entry. It feeds showSummary and both overlay mediators.
   */
  var hasEntries: LiveData<Boolean> =
    bookId.switchMap { transactionRepository.hasEntries(currentDateStr) }

  /**
   * Takes the first summary row for the one-day range, or 0.0 when the day has none.
   */
  @JvmField val cashInHand: LiveData<Double> =
    bookId.switchMap {
      transactionRepository.getAllDailySummary(currentDateStr, currentDateStr).map { summary ->
        summary.firstOrNull()?.cashInHand ?: 0.0
      }
    }

  /**
   * The balance carried into the day is cash in hand less the day's own balance. For example,
   * 500.0 in hand with a daily balance of 120.0 gives 380.0. It is 0.0 when no summary row exists.
   */
  val openingBalance: LiveData<Double> =
    bookId.switchMap {
      transactionRepository.getAllDailySummary(currentDateStr, currentDateStr).map { summary ->
        summary.firstOrNull()?.let { it.cashInHand - it.dailyBalance } ?: 0.0
      }
    }

  /**
   * Sums only zero and positive amounts, so entries of 200, -50 and -30 give 200.0.
   */
  var totalCashIn: LiveData<Double> =
    bookId.switchMap {
      transactionRepository.getEntriesWithDate(currentDateStr).map { entries ->
        entries.filter { it.amount >= 0 }.map { it.amount }.sum()
      }
    }

  /**
   * Sums only negative amounts, so the result is zero or below. The same entries give -80.0.
   */
  var totalCashOut: LiveData<Double> =
    bookId.switchMap {
      transactionRepository.getEntriesWithDate(currentDateStr).map { entries ->
        entries.filter { it.amount < 0 }.map { it.amount }.sum()
      }
    }

  /** The day's own balance: its cash-in less its cash-out. */
  @JvmField
  val todayBalance: LiveData<Double> =
    bookId.switchMap {
      transactionRepository.getAllDailySummary(currentDateStr, currentDateStr).map { summary ->
        summary.firstOrNull()?.dailyBalance ?: 0.0
      }
    }

  /** The totals show once the day has entries. */
  @JvmField
  val showSummary: LiveData<Boolean> = hasEntries

  /** A day opened from the reports shows a toolbar with its title and a back button. */
  @JvmField
  val toolbarTitle = MutableLiveData<String>()

  /**
   * A null or empty title hides the toolbar.
   */
  @JvmField
  val showToolbar: LiveData<Boolean> = toolbarTitle.map { !it.isNullOrEmpty() }

  /**
   * A past day offers one add-entry button; once the user confirms adding to that day, the
   * cash-in and cash-out buttons take its place.
   */
  @JvmField
  val showAddEntryButton = MutableLiveData(false)

  @JvmField
  val addEntryButtonText = MutableLiveData<String>()

  /** A tapped entry opens its details, on one of the two streams as useTransactionEvent picks. */
  @JvmField
  var useTransactionEvent = false

  @JvmField
  val transactionEvent = MutableLiveData<TransactionEvent>()

  @JvmField
  val transactionDetailsEvent = MutableLiveData<TransactionDetailsEvent>()

  /**
   * Hiding the single button after logging lets the cash-in and cash-out buttons appear.
   */
  fun onAddEntryConfirmed() {
    analyticsHelper.sendEvent("CashRegisterAddEntry", userInfo())
    showAddEntryButton.value = false
  }

  /**
   * Only logs, so the single add-entry button stays visible.
   */
  fun onAddEntryCancelled() {
    analyticsHelper.sendEvent("CashRegisterDoNotAddEntry", userInfo())
  }

  /** Asks whether to add an entry to a past day; [onPositive] or [onNegative] runs on the answer. */
  fun showConfirmationDialog(
    title: Int, titleAttr: String, message: Int, positiveButton: Int, negativeButton: Int,
    onPositive: () -> Unit, onNegative: () -> Unit
  ) = postAlert(title, titleAttr, message, positiveButton, negativeButton, onPositive, onNegative)

  /** Set when the toolbar's back button is tapped. */
  @JvmField
  val backEvents = MutableLiveData<HomeDetailNoOpEvent>()

  fun onNavigationClick() {
    backEvents.value = HomeDetailNoOpEvent()
  }

  /**
   * Builds the analytics payload for both add-entry answers: the book id under the shop-name key,
   * plus the user id.
   */
  private fun userInfo() = JSONObject()
    .put("business/shop_name", sharedPreferencesHelper.bookIdValue)
    .put("user_name", sharedPreferencesHelper.getUserId())

  /**
   * The navigation stream used when useNewFooter is true. The mutable copy is private, so only
   * this class writes it.
   */
  private val _cashInEvent = MutableLiveData<NavigateEvent>()
  val cashInEvents: LiveData<NavigateEvent> = _cashInEvent

  /**
   * The stream used when useNewFooter is false. It carries the same isOut and date in a different
   * destination type.
   */
  private val _cashOutEvent = MutableLiveData<NavigateDetailEvent>()
  val cashOutEvents: LiveData<NavigateDetailEvent> = _cashOutEvent

  private val _shouldShowAlarmSetup = MutableLiveData<Boolean>()
  val shouldShowAlarmSetup: LiveData<Boolean> = _shouldShowAlarmSetup

  private val _alarmOverlayText = MutableLiveData<String>()
  val alarmOverlayText: LiveData<String> = _alarmOverlayText

  private val _alarmOverlayMessage = MutableLiveData<String>()
  val alarmOverlayMessage: LiveData<String> = _alarmOverlayMessage

  private val _alarmOverlayVisible = MutableLiveData<Boolean>()
  val alarmOverlayVisible: LiveData<Boolean> = _alarmOverlayVisible

  private val _alarmSetEvents = MutableLiveData<HomeDetailNoOpEvent>()
  /**
   * Exposed as MutableLiveData, and alarmListener writes to it through this public name.
   */
  val alarmSetEvents: MutableLiveData<HomeDetailNoOpEvent> = _alarmSetEvents

  /**
   * Chooses which of the two navigation streams a footer tap posts to.
   */
  var useNewFooter = false

  /**
   * Logs the tap with its direction and user info, then opens adding an entry of that direction on
   * currentDateStr.
   */
  fun onFooterActionClick(isOut: Boolean) {
    val dataValue = JSONObject()
    dataValue.put("isOut", isOut)
    dataValue.put("business/shop_name", sharedPreferencesHelper.bookIdValue)
    dataValue.put("user_name", sharedPreferencesHelper.getUserId())

    analyticsHelper.sendEvent("CashRegisterFooterActionBtnClick", dataValue)

    if (useNewFooter) {
       _cashInEvent.value = NavigateEvent(AddTransactionDirections(isOut, currentDateStr))
    } else {
       _cashOutEvent.value = NavigateDetailEvent(AddTransactionDestination(isOut, currentDateStr))
    }
  }

  /**
   * Handles a confirm on the alarm overlay: it logs the click as an overlay action and posts
   * alarmSetEvents for the screen.
   */
  val alarmListener =
    object : AlarmDismissListener {
      override fun onConfirm() {
        val dataBuilder: AnalyticsHelper.EventDataBuilder =
          AnalyticsHelper.EventDataBuilder().apply {
            putBoolean(FirstTimeScreenProperty.IsScreenOverlay.value, true)
          }
        analyticsHelper.trackEvent(
          AnalyticsEvent.DailyAlarmSetAlarmClick,
          dataBuilder
        )
        alarmSetEvents.value = HomeDetailNoOpEvent()
      }
    }

  val timePickedListener =
    object : TimePickerListener {
      override fun onTimeSet(hour: Int, minute: Int) {
        // The save runs in viewModelScope, and success is tracked only after saveAlarm returns, so
        // a save that throws logs nothing.
        viewModelScope.launch {
          alarmRepository.saveAlarm(hour, minute)
          val dataBuilder: AnalyticsHelper.EventDataBuilder =
            AnalyticsHelper.EventDataBuilder().apply {
              putString(
                AlarmProperty.TypeKey.value,
                AlarmProperty.AlarmEntryPoint.NewAlarm.value
              )
              putInt(AlarmProperty.Hour.value, hour)
              putInt(AlarmProperty.Minute.value, minute)
            }
          analyticsHelper.trackEvent(
            AnalyticsEvent.DailyAlarmAlarmSetSuccess,
            dataBuilder
          )
        }
      }

      // Logs a picker dismissal as an overlay action; no alarm is saved.
      override fun onCancel() {
        val dataBuilder: AnalyticsHelper.EventDataBuilder =
          AnalyticsHelper.EventDataBuilder().apply {
            putBoolean(FirstTimeScreenEvent.IsScreenOverlay.value, true)
          }
        analyticsHelper.trackEvent(
          AnalyticsEvent.DailyAlarmAlarmDismiss,
          dataBuilder
        )
      }
    }

  /**
   * Each overlay mediator recomputes from hasSeenOverlay and hasEntries. shouldShowAlarm
   * recomputes when either overlay, the entry count, the alarm list or the first-alarm-overlay
   * flag changes.
   */
  init {
    Date()
    // The alarm prompt starts hidden until a source emits.
    shouldShowAlarm.value = false
    showEmptyView.addSource(hasSeenOverlay) { updateOverlayVisibility() }
    showEmptyView.addSource(hasEntries) { updateOverlayVisibility() }
    showHomeOverlay.addSource(hasSeenOverlay) { updateOverlayVisibility() }
    showHomeOverlay.addSource(hasEntries) { updateOverlayVisibility() }
    shouldShowAlarm.addSource(showHomeOverlay) { updateShouldShowAlarm() }
    shouldShowAlarm.addSource(showEmptyView) { updateShouldShowAlarm() }
    shouldShowAlarm.addSource(transactionRepository.getEntriesCountLive()) { updateShouldShowAlarm() }
    shouldShowAlarm.addSource(alarmRepository.alarms) { updateShouldShowAlarm() }
    shouldShowAlarm.addSource(sharedPreferencesHelper.getHasSeenFirstAlarmOverlay()) {
      updateShouldShowAlarm()
    }
  }

  /**
   * Built after the init block runs. To page a different date, set currentDateStr and assign
   * createPagedEntries() again.
   */
  var pagedEntries: Flow<PagingData<Transaction>> = createPagedEntries()

  fun createPagedEntries(): Flow<PagingData<Transaction>> {
    // Pages hold 100 rows, and at most 400 rows stay in memory, which is four pages. With
    // placeholders off, the list holds only rows that are loaded.
    val pagingConfig =
      PagingConfig(
        pageSize = 100,
        enablePlaceholders = false,
        maxSize = 100 * 4
      )

    // The factory reads currentDateStr each time a new paging source is made, for example after
    // invalidation.
    val pager = Pager(pagingConfig) { transactionRepository.getPagedEntriesWithDate(currentDateStr) }

    return pager.flow
  }

  // The onboarding overlay shows before the overlay was seen, the empty view after it, both only without entries
  private fun updateOverlayVisibility() {
    // Needs hasEntries to be exactly false, so a value that is still null keeps the onboarding
    // overlay hidden.
    showHomeOverlay.value = hasSeenOverlay.value == false && hasEntries.value == false
    // Shows unless hasEntries is true. For example, seen=true with hasEntries still null gives
    // overlay false and empty view true, so the two views never show together.
    showEmptyView.value = hasSeenOverlay.value == true && hasEntries.value != true
  }

  private fun updateShouldShowAlarm() {
    // Reads every source's current value instead of the one that fired, so the result does not
    // depend on which source changed. The assignment happens inside a viewModelScope coroutine.
    viewModelScope.launch {
      // Offer the daily alarm once entries exist, no alarm is set and no other overlay is visible
      shouldShowAlarm.value =
        hasEntries.value == true &&
          showHomeOverlay.value != true &&
          showEmptyView.value != true &&
          alarmRepository.alarms.value.isNullOrEmpty() &&
          sharedPreferencesHelper.getHasSeenFirstAlarmOverlay().value != true
    }
  }
}
