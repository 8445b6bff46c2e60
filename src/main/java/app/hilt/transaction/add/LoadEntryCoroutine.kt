/*
 * Loads one stored transaction by id and copies its values into the view model's UI state. The
 * only suspension is the repository read, and every later step writes view-model state in order.
 */
package app.hilt.transaction.add

import androidx.core.content.ContextCompat
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.models.db.transaction.PaymentMode
import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel

suspend fun loadEntryCoroutine(viewModel: AddTransactionViewModel, entryId: String) {
    viewModel.transaction = viewModel.transactionRepository.getNonLiveEntry(entryId)
    // This copy is what saveEditEntryCoroutine later sends as EntryLoadedEvent for existing
    // entries.
    viewModel.originalTransaction = viewModel.transaction.copy()
    val transaction = viewModel.transaction
    val notes = transaction.notes
    viewModel.description.value = notes.description
    // Clearing before filling keeps a reload from duplicating attachments; if the list is null,
    // both steps are skipped and the count becomes null.
    viewModel.attachmentState.list?.clear()
    viewModel.attachmentState.list?.addAll(notes.attachments)
    viewModel.attachmentCount.value = viewModel.attachmentState.list?.size
    viewModel.addEvents.value = AddTransactionEvent.OnAttachmentChange(viewModel.attachmentState.list ?: ArrayList())
    viewModel.attachmentsUploadPending = transaction.attachmentsUploadPending
    val calculatorVm = viewModel.calculatorViewModel
    // The same amount is rendered twice: the false rendering goes to stringEntered and the true
    // one to stringDisplayed, and then updateState recomputes the calculator state.
    val actualStr = viewModel.amountFormatter.formatForEditing(transaction.amount, false)
    val displayedStr = viewModel.amountFormatter.formatForEditing(transaction.amount, true)
    calculatorVm.internalState.stringEntered = actualStr
    calculatorVm.internalState.stringDisplayed = displayedStr
    calculatorVm.updateState()
    // A null mode is looked up as an empty string, and the switch is On only when the result
    // equals ONLINE.
    viewModel.paymentMode.value = PaymentMode.getPaymentMode(transaction.mode ?: "").value
    viewModel.switchState.updateStatus(viewModel.switchState.tint,
        if (viewModel.paymentMode.value == PaymentMode.ONLINE.value) SwitchStatus.On else SwitchStatus.Off)
    viewModel.headerState.update(ContextCompat.getColor(viewModel.context, if (viewModel.isOut) R.color.transactionOut else R.color.transactionIn), viewModel.headerTitle())
}
