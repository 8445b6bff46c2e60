/*
 * Handles a delete tap in transaction details. It logs a delete analytics event with the book id
 * and user id, then asks for confirmation through postAlert, using the transaction's day and month
 * as the subtitle. ConfirmDeleteAction is passed in the position matching the confirm label and
 * NoOpAction in the position matching the cancel label.
 */
package app.ui.click

import android.view.View
import app.databinding.TransactionDetailsBinding2
import app.transaction.details.ConfirmDeleteAction
import app.transaction.details.NoOpAction
import app.ui.alarm.fullscreen.listeners.ItemStateListener
import com.taltarix.cashbook.R
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TransactionDeleteListener(private val holder: SettingsAction) : View.OnClickListener {
    override fun onClick(v: View) {
        ((holder as ItemStateListener).handler as TransactionDetailsBinding2).viewModel?.let { viewModel ->
            viewModel.sharedPreferencesHelper.let {
                viewModel.analyticsHelper.sendEvent("CashRegisterDeleteEntry", JSONObject().apply {
                    put("business/shop_name", it.bookIdValue)
                    put("user_name", it.getUserId())
                }, viewModel.surveyStateListener)
            }
            // The stored date is read as yyyy-MM-dd at UTC midnight; transaction.value must be
            // non-null or this throws.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("Etc/UTC")
            }.parse(viewModel.transaction.value!!.date) ?: Date()
            // Month names follow the device locale only when localizeNumbers is on; otherwise US
            // English is used.
            viewModel.postAlert(
                    R.string.transaction_details_delete_title,
                    SimpleDateFormat(
                            "dd MMM",
                            if(viewModel.localizeNumbers) Locale.getDefault() else Locale.US
                    ).apply {
                        // Formatting in UTC as well keeps the shown day the same as the stored
                        // one; in a zone behind UTC, a UTC-midnight instant would show the
                        // previous day.
                        timeZone = TimeZone.getTimeZone("Etc/UTC")
                    }.format(Date(date.time)),
                    R.string.transaction_details_delete_description,
                    R.string.confirm,
                    R.string.cancel,
                    ConfirmDeleteAction(viewModel),
                    NoOpAction
            )
        }
    }
}
