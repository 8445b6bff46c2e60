/*
 * Manages multi-selection of passbook transaction entries and adding them to the cashbook. Each
 * entry keeps its own selection flag, and selectedEntries holds the ids of the selected entries
 * that are in the filtered list. That set is rebuilt when the filtered list changes and refreshed
 * in place by updateSelectedEntries after every selection action. Once entries are added, their
 * flags are cleared and a confirmation snackbar lists the counts per UTC day. Navigation then goes
 * to the cashbook tab or the reports tab, and the selection mode is closed.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.main.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import localization.StringLocalizer

import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.ui.maintabs.passbook.entries.TransactionEntry
import com.taltarix.cashbook.ui.maintabs.passbook.main.PassbookEvent
import com.teldaro.SurveyState

import analytics.AnalyticsHelper

import dates.DateFormatter

import analyticsevents.AddToCashbookClicked
import analyticsevents.CloseClicked
import analyticsevents.ItemSelectionChanged
import analyticsevents.SelectAllChanged
import analyticsevents.TransactionsAddedToCashbook

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SortedMap

class PassbookSelectionViewModel(
  private val transactionEntries: LiveData<List<TransactionEntry>>,
  private val filteredList: MutableLiveData<List<TransactionEntry>>,
  private val filterChange: MutableLiveData<Boolean>,
  val isSelectingEntriesOn: MutableLiveData<Boolean>,
  private val passbookEvent: MutableLiveData<PassbookEvent>,
  private val analyticsHelper: AnalyticsHelper,
  private val teldaRoCallback: (SurveyState) -> Unit,
  private val stringLocalizer: StringLocalizer,
  private val showSnackbar: (String) -> Unit,
  sharedPreferencesHelper: SharedPreferencesHelper
) {

  private val _selectedEntries = MediatorLiveData<HashSet<String>>()
  val selectedEntries = _selectedEntries as LiveData<HashSet<String>>

  val selectAll = ObservableField<Boolean>()

  /**
   * Read once at construction, so later preference changes do not affect date formatting in this
   * instance.
   */
  private val localizeNumbers = sharedPreferencesHelper.localizeNumbers()

  init {
    // Rebuild the selected ids whenever the filtered list changes
    _selectedEntries.addSource(filteredList) {
      // Reuses the existing set instance rather than allocating a new one, then emits it again.
      val selectedIds = _selectedEntries.value ?: HashSet<String>()
      selectedIds.clear()
      filteredList.value?.filter { it.isSelected().get() == true }?.map {
        it.transaction.id
      }.also {
        it?.let {
          selectedIds.addAll(it)
        }
      }
      _selectedEntries.value = selectedIds
    }
  }

  fun onTransactionsAddedToCashbook(selectedEntries: List<TransactionEntry>) {
    analyticsHelper.trackEvent(
      TransactionsAddedToCashbook(selectedEntries.joinToString(",") { it.transaction.id }),
      teldaRoCallback
    )
    // Clears the flags before the refresh, so the added entries drop out of selectedEntries.
    selectedEntries.forEach {
      it.isSelected().set(false)
    }
    updateSelectedEntries()
    // Must run last because it ends with onCloseClick, which leaves selection mode.
    sendConfirmationMessage(selectedEntries)
  }

  fun onAddToCashbookClick() {
    analyticsHelper.trackEvent(AddToCashbookClicked, teldaRoCallback)
    isSelectingEntriesOn.value = true
    PassbookViewModel.refreshBooleanLiveData(filterChange)
  }

  fun onCloseClick() {
    analyticsHelper.trackEvent(CloseClicked, teldaRoCallback)
    isSelectingEntriesOn.value = false
    // Forcing false makes onSelectAllClick deselect every filtered entry.
    selectAll.set(false)
    onSelectAllClick()
  }

  fun onSelectClick(transactionEntry: TransactionEntry) {
    analyticsHelper.trackEvent(
      ItemSelectionChanged(transactionEntry.isSelected().get()),
      teldaRoCallback
    )
    updateSelectedEntries()
  }

  private fun updateSelectedEntries() {
    transactionEntries.value?.forEach {
      // Entries hidden by the current filter are deselected, so no hidden entry can stay selected.
      if (filteredList.value?.contains(it) != true) {
        it.isSelected().set(false)
      }
    }
    // The set is changed in place, so no new value is emitted on selectedEntries by these steps.
    _selectedEntries.value?.clear()
    filteredList.value?.filter { it.isSelected().get() == true }?.map {
      it.transaction.id
    }.also {
      it?.let {
        _selectedEntries.value?.addAll(it)
      }
    }
    PassbookViewModel.refreshBooleanLiveData(filterChange)
    // Example: 3 of 3 filtered entries selected gives true; with an empty non-null set and an
    // empty filtered list, 0 == 0 also gives true.
    selectAll.set(_selectedEntries.value?.size == filteredList.value?.size)
  }

  fun onSelectAllClick() {
    analyticsHelper.trackEvent(SelectAllChanged(selectAll.get()), teldaRoCallback)
    filteredList.value?.forEach {
      // Applies the current selectAll value, which the caller or binding must have set first.
      it.isSelected().set(selectAll.get())
    }
    updateSelectedEntries()
  }

  private fun sendConfirmationMessage(
    entries: List<TransactionEntry>
  ) {
    val (text, newestTransactionTime) = constructConfirmationMessage(entries)
    showSnackbar(text)
    // With no entries the time is null and falls back to 0. That is a different calendar day from
    // today, so the reports tab opens at the current time.
    val date = newestTransactionTime ?: 0.toLong()
    val now = Date().time
    val transactionDate = Date(date)
    val todayDate = Date(now)
    // Calendar.getInstance() uses the device default time zone, whereas the groups are keyed by
    // UTC day.
    val transactionCalendar = Calendar.getInstance()
    transactionCalendar.time = transactionDate

    val todayCalendar = Calendar.getInstance()
    todayCalendar.time = todayDate

    val sameDay =
      (transactionCalendar.get(Calendar.ERA) == todayCalendar.get(Calendar.ERA) &&
        transactionCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
        transactionCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR))
    if (sameDay) {
      passbookEvent.value = PassbookEvent.NavigateToCashbookTab()
    } else {
      passbookEvent.value =
        PassbookEvent.NavigateToReportsTab(Date(newestTransactionTime ?: Date().time))
    }
    onCloseClick()
  }

  // Appends the message for one day group, joining it to the previous ones with a comma or "and"
  private fun appendSingleGroupMessage(
    index: Int,
    stringBuilder: StringBuilder,
    entry: Map.Entry<String, List<TransactionEntry>>,
    groupedByMessageCount: SortedMap<String, List<TransactionEntry>>
  ) {
    val entries = entry.value
    // The day label comes from the group's first entry, and all entries in a group share the same
    // UTC day.
    val dateSent = entries[0].transaction.dateSent
    val dateFormat = Date(dateSent)
    val message = stringLocalizer.getQuantityString(
      R.plurals.passbook_entry_added,
      entries.size,
      entries.size,
      DateFormatter.format(
        "Etc/UTC",
        SimpleDateFormat("dd MMM", if (localizeNumbers) Locale.getDefault() else Locale.US),
        dateFormat,
        "format.format(date)"
      )
    )
    val lastMessage = stringBuilder.toString()
    stringBuilder.setLength(0)

    // Example with groups A, B and C: index 0 gives A, index 1 gives comma(A, B), and index 2 is
    // the last group, so it gives and(comma(A, B), C). With a single group the message stands
    // alone.
    stringBuilder.append(
      when (index) {
        0 -> message
        else -> when (index + 1) {
          groupedByMessageCount.size -> stringLocalizer.getString(
            R.string.passbook_concatenate_and,
            lastMessage,
            message
          )

          else -> stringLocalizer.getString(
            R.string.passbook_concatenate_comma,
            lastMessage,
            message
          )
        }
      }
    )
  }

  private fun constructConfirmationMessage(
    selectedEntries: List<TransactionEntry>
  ): Pair<String, Long?> {
    var newestTransactionTime: Long? = null
    var maxGroupSize = 0
    // Entries are grouped per UTC day; the largest group (latest on ties) decides the target date
    val groupedByMessageCount = selectedEntries.groupBy {
      val date = Date(it.transaction.dateSent)
      val format =
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
      DateFormatter.format("Etc/UTC", format, date, "format.format(date)")
    }.toSortedMap()
    val stringBuilder = StringBuilder()
    groupedByMessageCount.entries.forEachIndexed { index, entry ->
      val entriesForDay = entry.value
      if (entriesForDay.isNotEmpty()) {
        if (entriesForDay.size > maxGroupSize) {
          maxGroupSize = entriesForDay.size
          // Uses the group's first entry's time, not the latest time in that group.
          newestTransactionTime = entriesForDay[0].transaction.dateSent
        } else if (entriesForDay.size == maxGroupSize &&
          entriesForDay[0].transaction.dateSent > (newestTransactionTime ?: 0L)
        ) {
          maxGroupSize = entriesForDay.size
          newestTransactionTime = entriesForDay[0].transaction.dateSent
        }
        appendSingleGroupMessage(index, stringBuilder, entry, groupedByMessageCount)
      }
    }

    return Pair(
      stringBuilder.toString(),
      newestTransactionTime
    )
  }
}
