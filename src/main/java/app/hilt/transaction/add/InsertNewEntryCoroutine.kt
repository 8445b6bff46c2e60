/*
 * Asks the view model's entry repository to insert a new entry, stamped with the current time in
 * epoch milliseconds.
 */
package app.hilt.transaction.add

import java.util.Date

class InsertNewEntryCoroutine(private val listener: ReviewFlowCompleteListener) {

    suspend fun run() {
        val viewModel = listener.viewModel
        viewModel.entryRepository.insertNewEntry(Date().time)
    }
}
