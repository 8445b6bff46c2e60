/*
 * Saves a batch of chosen passbook entries to the cashbook, clears their selection, and sums up
 * the batch per day. Entries are grouped under UTC "yyyy-MM-dd" keys, and a TreeMap then sorts
 * those keys so the toast message lists days in ascending order. The same loop tracks the day with
 * the most entries, and that day decides where to go next. If it is today in the device calendar,
 * the screen navigates back. Otherwise the reports tab opens at that day. smsLoadedMutable is set
 * true last.
 */
package app.passbook.filter

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.passbook.transaction.TransactionEntry
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import kotlinx.coroutines.launch

/** Started by the header's add button, in the model's scope. */
fun PassbookViewModel.launchAddSelected(entries: List<TransactionEntry>, context: Context) =
    viewModelScope.launch { addSelectedToCashbook(entries, context) }

suspend fun PassbookViewModel.addSelectedToCashbook(entries: List<TransactionEntry>, context: Context) {
            // The bulk save suspends until done, so selection is cleared only after the repository
            // call returns.
            transactionRepository.addBulkPassbookTransactions(entries)
                entries.forEach { it.isSelected.set(false) }
                // Recomputes the selected-id set and the select-all flag after the unchecking
                // above.
                summaryHelper.refreshSelection()

                val parsedEntryMap = HashMap<String, ArrayList<TransactionEntry>>()

                entries.forEach {
                    // A new formatter is built per entry, with UTC, so each key is the UTC
                    // calendar day of the stored millis.
                    val formattedDate = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.US
                    ).apply {
                        timeZone =
                            TimeZone.getTimeZone("Etc/UTC")
                    }.format(Date(it.transaction.date))
                    // Acts like getOrPut: entries keep their input order within a day, so index 0
                    // is the first entry given for that day.
                    val currentValue = parsedEntryMap[formattedDate]
                    val listToUse = if (currentValue != null) currentValue
                    else ArrayList()
                    listToUse.add(it)
                    parsedEntryMap[formattedDate] = listToUse
                }

                //Order map in ascending order
                val orderedEntryMap = TreeMap(parsedEntryMap)

                val buildSpannable = StringBuilder()
                // This holds the date of the first entry of the busiest day, and stays null only
                // when entries is empty.
                var foundMax: Long? = null
                var outBoundCount = 0

                orderedEntryMap.onEachIndexed { index, entry ->
                    if (entry.value.isNotEmpty()) {
                        // Example: days holding 2, 3 and 3 entries. The second day takes the lead.
                        // The third ties and replaces it only when its first date is later, which
                        // holds for a later key, so ties go to the later day.
                        if (entry.value.size > outBoundCount) {
                            outBoundCount = entry.value.size
                            foundMax = entry.value[0].transaction.date
                        } else {
                            if (entry.value.size == outBoundCount && entry.value[0].transaction.date > (foundMax
                                    ?: 0L)
                            ) {
                                outBoundCount = entry.value.size
                                foundMax = entry.value[0].transaction.date
                            }
                        }

                        // The plural form is picked by the count, and the day is shown as "dd MMM"
                        // of the first entry, in the device locale only when localizeNumbersOnBook
                        // is set.
                        val countText = context.resources.getQuantityString(
                            R.plurals.passbook_entry_added, entry.value.size, entry.value.size,
                            SimpleDateFormat(
                                "dd MMM", if (localizeNumbersOnBook) Locale.getDefault()
                                else Locale.US
                            ).apply {
                                timeZone = TimeZone.getTimeZone("Etc/UTC")
                            }.format(Date(entry.value[0].transaction.date))
                        )

                        // The text so far is copied before clearing, so the join resources can
                        // wrap it with the new part.
                        val currentString = buildSpannable.toString()
                        buildSpannable.clear()

                        // Index 0 wins for a single day, so that case gets no joiner. With two
                        // days the second is joined by passbook_concatenate_and, and with three
                        // the middle one is joined by passbook_concatenate_comma.
                        when (index) {
                            0 -> {
                                buildSpannable.append(countText)
                            }
                            orderedEntryMap.size - 1 -> {
                                buildSpannable.append(
                                    context.getString(
                                        R.string.passbook_concatenate_and, currentString,
                                        countText
                                    )
                                )
                            }
                            else -> {
                                buildSpannable.append(
                                    context.getString(
                                        R.string.passbook_concatenate_comma, currentString,
                                        countText
                                    )
                                )
                            }
                        }
                    }
                }

                // The toast event is set before the navigation event, which replaces the same
                // LiveData value right after.
                uiStateMutable.value = PassbookEvent.ShowToast(
                    buildSpannable.toString()
                )

                val openingDateCal = Calendar.getInstance()
                // A null foundMax becomes epoch 0, which never matches today, so navigation then
                // uses the current time.
                openingDateCal.time = Date(foundMax ?: 0)
                val currentDateCal = Calendar.getInstance()
                currentDateCal.time = Date(System.currentTimeMillis())

                // The day match uses Calendar's default time zone, while the grouping keys above
                // use UTC.
                if (openingDateCal.get(Calendar.ERA) == currentDateCal[Calendar.ERA]
                    && openingDateCal.get(Calendar.YEAR) == currentDateCal[Calendar.YEAR]
                    && openingDateCal.get(Calendar.DAY_OF_YEAR) == currentDateCal[Calendar.DAY_OF_YEAR]
                ) {
                    uiStateMutable.value = PassbookEvent.NavigateBack()
                } else {
                    uiStateMutable.value =
                        PassbookEvent.NavigateToReportsTab(
                            Date(
                                if (foundMax != null)
                                    foundMax!!
                                else
                                    System.currentTimeMillis()
                            )
                        )
                }
                smsLoadedMutable.value = true
}
