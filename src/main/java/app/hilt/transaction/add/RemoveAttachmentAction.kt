/*
 * Confirm callback that removes one attachment from the view model's list, then refreshes the
 * count, reposts the list and shows a toast.
 */
package app.hilt.transaction.add

import app.ui.base.UiEvent
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel

class RemoveAttachmentAction(
    private val viewModel: AddTransactionViewModel,
    private val attachments: List<String>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val attachment = attachments[index]
        // Removal goes by value, so with duplicate paths the first equal entry is removed.
        viewModel.attachmentState.list?.remove(attachment)
        viewModel.attachmentCount.value = viewModel.attachmentState.list?.size
        viewModel.addEvents.value = AddTransactionEvent.OnAttachmentChange(viewModel.attachmentState.list ?: ArrayList())
        viewModel.mutableEvents.value = UiEvent.ShowToastWithTextResource(R.string.attachment_remove_success_toast)
    }
}
