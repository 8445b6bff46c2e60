/*
 * Builds a Transaction from the add-transaction view model's calculator amount, description, date,
 * attachments and payment mode, then saves it on the IO dispatcher. After saving, it may record a
 * user-activation event, notifies the view model and broadcasts a widget update. Back on the
 * caller's dispatcher, it then either posts a dismiss event or closes the view model.
 */
package app.hilt.transaction.add

import app.tracking.AnalyticsEvent
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveNewEntryCoroutine(private val viewModel: AddTransactionViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            // This throws if the calculator has not yet published a state.
            val state = viewModel.calculatorViewModel.state.value!!
            // Outgoing entries are stored as negative amounts, so 250 with isOut set becomes -250.
            val amtValue = if(viewModel.isOut) -1 * state.amount
            else state.amount
            val txn = Transaction()
            with(txn) {
                notes = Notes()
                amount = amtValue
                with(notes!!) {
                    description = viewModel.description.value ?: ""
                    // The date goes on the transaction itself, not on notes, even though it sits
                    // inside the notes block.
                    txn.date = viewModel.date.value ?: ""
                    // toList copies the attachments, so later changes to the state list do not
                    // reach the saved entry.
                    attachments = viewModel.attachmentState.list?.toList() ?: emptyList()
                }
                attachmentsUploadPending = viewModel.attachmentsUploadPending
                mode = viewModel.paymentMode.value
                viewModel.transactionRepository.addEntry(this)
                // The activation check runs only for new entries, and only after addEntry.
                if (viewModel.isNewEntry)
                    if(viewModel.transactionRepository.firstActivation())
                        viewModel.analyticsHelper.trackEvent(AnalyticsEvent.UserActivation)
                viewModel.onEntrySaved(this)
                val context = viewModel.context
                context.sendBroadcast(AddTransactionWidgetProvider.createUpdateIntent(context))
            }
        }
        // This runs only after the IO block returns, so dismissal or closing always follows the
        // save.
        if(viewModel.shouldDismiss) viewModel.addEvents.value = AddTransactionEvent.DismissEvent()
        else viewModel.close()
    }

}
