package app.transaction.details

import androidx.navigation.NavDirections

/**
 * The edit screen for the shown entry.
 */
class TransactionDetailsDestination(val isOut: Boolean, val entryId: String, val date: String) {
    val directions: NavDirections get() = ActionTransactionDetailsFragmentToAddTransaction(isOut, entryId, date)
}
