/*
 * Writes the edited form back into the view model's transaction in place, persists it through the
 * repository, then broadcasts a widget update.
 */
package app.hilt.transaction.add

import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider

suspend fun saveEditEntryCoroutine(viewModel: AddTransactionViewModel) {
    // Outgoing entries are stored as negatives, so an entered 250 becomes -250. A null calculator
    // state throws here.
    val amount = if (viewModel.isOut) -1 * viewModel.calculatorViewModel.state.value!!.amount else viewModel.calculatorViewModel.state.value!!.amount
    val transaction = viewModel.transaction
    val notes = transaction.notes
    val listLike = viewModel.attachmentState.list
    notes.attachments = listLike?.toList() ?: emptyList()
    transaction.attachmentsUploadPending = viewModel.attachmentsUploadPending
    if (transaction.notes.description != viewModel.description.value) {
        transaction.notes.description = viewModel.description.value ?: ""
    }
    if (transaction.amount != amount) {
        transaction.amount = amount
    }
    if (transaction.mode != viewModel.paymentMode.value) {
        transaction.mode = viewModel.paymentMode.value
    }
    if (transaction.date != viewModel.date.value) {
        // A null date keeps the existing one, while a null description above becomes an empty
        // string.
        transaction.date = viewModel.date.value ?: transaction.date
    }
    viewModel.applyTransaction(viewModel.transaction)
    viewModel.transactionRepository.updateEntry(viewModel.transaction)
    if (!viewModel.isNewEntry) {
        // If no load-time copy exists, addEvents is set to null.
        viewModel.addEvents.value = viewModel.originalTransaction?.let { AddTransactionEvent.EntryLoadedEvent(it) }
    }
    viewModel.context.sendBroadcast(AddTransactionWidgetProvider.createUpdateIntent(viewModel.context))
    viewModel.postRetry()
}
