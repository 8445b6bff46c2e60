/*
 * Writes the edited owner name into the stored book, then posts an Undo result holding the owner
 * name saved before and a callback that passes a name to updateOwnerName. Nothing happens when no
 * book is found.
 */
package fragment.hilt.editprofile

import app.di.main.UndoAction.UndoBusinessOwnerName as UndoBusinessOwnerAction
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel

class OnSaveOwnerName(private val viewModel: EditProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.bookRepository.getBookNonLive(viewModel.bookId)?.apply {
            businessOwnerName = viewModel.ownerName.value ?: ""
            viewModel.bookRepository.updateBook(this)
            // Read before updateOwnerName runs, so the undo holds the earlier name.
            val old = viewModel.savedOwnerName.value
            viewModel.updateOwnerName(businessOwnerName ?: "")
            viewModel.mutableResult.value = UndoAction.Undo(
                R.string.edit_profile_owner_name_changed,
                UndoBusinessOwnerAction(viewModel.bookId, old ?: "") { ownerName ->
                    viewModel.updateOwnerName(ownerName)
                }
            )
        }

    }
}
