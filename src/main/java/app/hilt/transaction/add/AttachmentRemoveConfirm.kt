/*
 * Function object that, given an attachment list and an index, asks the view model for a delete
 * confirmation alert whose positive action removes that attachment.
 */
package app.hilt.transaction.add

import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment

class AttachmentRemoveConfirm(private val fragment: AddTransactionFragment) : (List<String>, Int) -> Unit {
    override fun invoke(attachments: List<String>, index: Int) {
        fragment.viewModel.postAlert(
            R.string.attachment_remove_confirm_question,
            null,
            R.string.transaction_attachment_delete_description,
            R.string.delete,
            R.string.cancel,
            RemoveAttachmentAction(fragment.viewModel, attachments, index),
            null
        )
    }
}
