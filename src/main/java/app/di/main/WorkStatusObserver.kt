/*
 * Observes the WorkInfo list of the sync work and posts one combined state to the view model. When
 * every worker has succeeded, it records that a sync has happened, refreshes the analytics user
 * traits and reloads the books.
 */
package app.di.main

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.taltarix.cashbook.ui.main.MainViewModel
import kotlinx.coroutines.launch

class WorkStatusObserver<T>(private val viewModel: MainViewModel) :
    Observer<List<WorkInfo>> {
    override fun onChanged(list: List<WorkInfo>) {
        // Reduces the states of all sync workers to one overall state
        val state = when {
            // The order of checks decides the result. For example, [SUCCEEDED, RUNNING] reports
            // RUNNING, [RUNNING, FAILED] also reports RUNNING, and an empty list counts as a
            // failure.
            list.isEmpty() -> WorkInfo.State.FAILED
            list.all { it.state == WorkInfo.State.SUCCEEDED } -> WorkInfo.State.SUCCEEDED
            list.any { it.state == WorkInfo.State.RUNNING } -> WorkInfo.State.RUNNING
            list.any { it.state == WorkInfo.State.FAILED } -> WorkInfo.State.FAILED
            list.any { it.state == WorkInfo.State.CANCELLED } -> WorkInfo.State.FAILED
            else -> WorkInfo.State.ENQUEUED
        }

        viewModel.syncStatus.postValue(state)
        if (state == WorkInfo.State.SUCCEEDED) {
            viewModel.preferences.setIsSyncedBefore(true)

            // This runs in the view model's scope, so the callback does not wait for it.
            viewModel.viewModelScope.launch {
                viewModel.analytics.updateUserTraits(viewModel.preferences.getUser())
            }

            viewModel.fetchBooks()
        }
    }
}
