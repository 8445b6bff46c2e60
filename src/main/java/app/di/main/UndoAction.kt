/*
 * Describes how to reverse a recent change. The book variants carry the book id, the value to
 * restore and a callback. The transaction variants carry a deleted entry's id or a full saved
 * transaction, and the singleton asks for an app restart.
 */
package app.di.main

import com.taltarix.cashbook.data.models.db.transaction.Transaction

sealed class UndoAction {
    data class UndoBookImage(val bookId: String,
                             val imageUrl: String,
                             val uploadPending: Int,
                             val postAction: (String, Int) -> Unit) : UndoAction()

    data class UndoDeleteTransaction(val transactionId: String) : UndoAction()

    data class UndoEntryUpdate(val transaction: Transaction) : UndoAction()

    data class UndoBusinessName(val bookId: String,
                                val businessName: String,
                                val postAction: (String) -> Unit) : UndoAction()

    data class UndoBusinessOwnerName(val bookId: String,
                                     val ownerName: String,
                                     val postAction: (String) -> Unit) : UndoAction()

    /**
     * This is an object because a restart needs no data.
     */
    object UndoRestartAppAction : UndoAction()
}
