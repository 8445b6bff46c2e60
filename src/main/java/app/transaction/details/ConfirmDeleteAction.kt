/*
 * Runs when deletion is confirmed. It logs an analytics event with the book id and the user id,
 * then on the view model scope marks the entry deleted, posts EntryDeleted navigation and finishes
 * the screen.
 */
package app.transaction.details

import androidx.lifecycle.viewModelScope
import app.ui.base.UiEvent
import com.taltarix.cashbook.ui.transaction.details.TransactionDetailsViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class ConfirmDeleteAction(private val viewModel: TransactionDetailsViewModel) : () -> Unit {
    override fun invoke() {
        val obj = JSONObject()
        obj.put("business/shop_name", viewModel.sharedPreferencesHelper.bookIdValue)
        obj.put("user_name", viewModel.sharedPreferencesHelper.getUserId())
        viewModel.analyticsHelper.sendEvent("CashRegisterDeleteEntryConfirmation", obj, viewModel.surveyStateListener)
        viewModel.viewModelScope.launch {
            val tx = viewModel.transaction.value
            // A missing transaction or a missing id skips the delete, and the only call made is
            // postRetry.
            if (tx == null) {
                viewModel.postRetry()
                return@launch
            }
            val id = tx.id
            if (id == null) {
                viewModel.postRetry()
                return@launch
            }
            // 1 flags the entry as deleted
            viewModel.transactionRepository.updateEntry(id, 1)
            // Navigation and Finish are set only after updateEntry returns, so the screen closes
            // after the write.
            viewModel.navigation.value = TransactionDetailsNavigation.EntryDeleted(id)
            viewModel.mutableEvents.value = UiEvent.Finish()
            viewModel.postRetry()
        }
    }
}
