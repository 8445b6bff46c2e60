package app.transaction.details

import app.event.Event

/**
 * One-shot navigation of the details screen: open the entry for editing, or report a deleted entry
 * so the host can offer its undo.
 */
sealed class TransactionDetailsNavigation : Event() {
    class Open(val destination: TransactionDetailsDestination) : TransactionDetailsNavigation()
    class EntryDeleted(val entryId: String) : TransactionDetailsNavigation()
}
