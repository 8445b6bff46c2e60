/*
 * Copies the loaded passbook entry into the cashbook as an online-mode transaction, then tells the
 * details screen what to do next. Amount, message (empty when null) and a yyyy-MM-dd date come
 * from the model's entry, and its id goes into smsHash. After saving, a message event is set,
 * followed by either a home event or a date-filter event.
 */
package ui.passbook.details

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.taltarix.cashbook.R
import app.util.DateUtils
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.PaymentMode
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.taltarix.cashbook.ui.maintabs.passbook.details.PassbookTransactionDetailsViewModel

/** Started by the details sheet's action button, in the model's scope. */
fun launchAddToCashbook(model: PassbookTransactionDetailsViewModel, context: Context) =
  model.viewModelScope.launch { addToCashbook(model, context) }

suspend fun addToCashbook(
  model: PassbookTransactionDetailsViewModel,
  context: Context
) {
  model.transactionRepository.addEntry(Transaction().apply {
    amount = model.transaction.amount
    // The date string uses the US locale and the zone set last, which is the device default, so
    // the day written matches local time.
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    format.timeZone = TimeZone.getTimeZone("Etc/UTC")
    format.timeZone = TimeZone.getDefault()
    date = format.format(Date(model.transaction.date))
    notes = Notes().apply {
      description = model.transaction.message ?: ""
    }
    smsHash = model.transaction.id
    mode = PaymentMode.ONLINE.value
  })

  val quantityString = context.resources.getQuantityString(
    R.plurals.passbook_entry_added,
    1,
    1,
    DateUtils.formatWithPattern(
      model.transaction.date,
      model.localizeNumbers,
      "dd MMM"
    )
  )

  model.mutableEvents2.value = DetailsEvent.ShowMessage(quantityString)

  // Entries from today switch to the cashbook tab, while older ones filter the passbook to the
  // entry's own date.
  if (DateUtils.isSameDay(model.transaction.date, Date().time)) {
    model.mutableEvents2.value = DetailsEvent.OpenHome()
  } else {
    model.mutableEvents2.value = DetailsEvent.SelectDate(Date(model.transaction.date))
  }
  model.postNavigationEvent()
}
