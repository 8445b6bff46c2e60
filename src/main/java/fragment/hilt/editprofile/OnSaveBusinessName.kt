/*
 * Writes the edited business name into the stored book, then posts an Undo result holding the name
 * saved before and a callback that passes a name to updateBusinessName. Nothing happens when no
 * book is found.
 */
package fragment.hilt.editprofile

import app.di.main.UndoAction.UndoBusinessName as UndoBusinessNameAction
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel

class OnSaveBusinessName(private val viewModel: EditProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.bookRepository.getBookNonLive(viewModel.bookId)?.apply {
            businessName = viewModel.businessName.value ?: ""
            viewModel.bookRepository.updateBook(this)
            // Read before updateBusinessName runs, so the undo holds the earlier name.
            val old = viewModel.savedBusinessName.value
            viewModel.updateBusinessName(businessName ?: "")
            viewModel.mutableResult.value = UndoAction.Undo(
                R.string.edit_profile_business_name_changed,
                UndoBusinessNameAction(viewModel.bookId, old ?: "") { bookName ->
                    viewModel.updateBusinessName(bookName)
                }
            )
        }
    }
}
