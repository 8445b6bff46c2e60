/*
 * Carries out the undo action that the view model holds for its toast, and does nothing when none
 * is set. Name, owner-name and image undos go to view-model methods, and transaction undos go
 * straight to the repository. The restart action logs to Crashlytics, posts a restart navigation
 * event and tracks the click.
 */
package app.di.main

import app.tracking.AnalyticsEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.ui.main.MainViewModel

suspend fun toastActionClicked(viewModel: MainViewModel) {
    // The value is copied into a local so that the smart casts in the when below stay valid.
    val undoAction = viewModel.toastAction
    if (undoAction != null) {
        when (undoAction) {

            is UndoAction.UndoBusinessName -> {
                viewModel.undoBusinessName(undoAction)
            }

            is UndoAction.UndoBusinessOwnerName -> {
                viewModel.undoBusinessOwnerName(undoAction)
            }

            is UndoAction.UndoBookImage -> {
                viewModel.undoBookImage(undoAction)
            }

            is UndoAction.UndoDeleteTransaction -> {
                // This uses the id-and-value overload of updateEntry, while the edit undo below
                // writes back the whole saved transaction.
                viewModel.transactionRepository.updateEntry(undoAction.transactionId, 0)
            }

            is UndoAction.UndoEntryUpdate -> {
                viewModel.transactionRepository.updateEntry(undoAction.transaction)
            }

            is UndoAction.UndoRestartAppAction -> {
                FirebaseCrashlytics.getInstance().log("MainViewModel onRestartAppForUpdate")
                // postValue delivers the event on the main thread, so it works from whichever
                // dispatcher runs this coroutine.
                viewModel.navigationEvent.postValue(NavigationEvent.SimpleNavigationEvent.RestartEvent())
                viewModel.analytics.trackEvent(AnalyticsEvent.InAppUpdateRestartActionClicked)
            }
        }
    }
}
