package app.ui.main.home.action

import androidx.navigation.NavDirections
import app.hilt.container.ActionHomeContainerFragmentToTransaction
import com.taltarix.cashbook.data.models.db.transaction.Transaction

/**
 * Opens a tapped entry of the cash-book page in the entry details screen.
 */
class TransactionAction(transaction: Transaction) :
    NavDirections by ActionHomeContainerFragmentToTransaction(transaction.id, transaction.amount < 0)
