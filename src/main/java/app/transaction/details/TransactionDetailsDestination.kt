package app.transaction.details

import androidx.navigation.NavDirections
import com.taltarix.cashbook.ui.transaction.details.TransactionDetailsFragmentDirections

/**
 * The edit screen for the shown entry.
 */
class TransactionDetailsDestination(val isOut: Boolean, val entryId: String, val date: String) {
    val directions: NavDirections get() = TransactionDetailsFragmentDirections.actionTransactionDetailsFragmentToAddTransaction(isOut, entryId, date)
}
