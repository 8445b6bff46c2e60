package app.ui.main.home.detailsaction

import androidx.navigation.NavDirections
import app.hilt.container.ActionHomeContainerFragmentToTransaction
import com.taltarix.cashbook.data.models.db.transaction.Transaction

/**
 * Opens a tapped entry of the cash-book page in the entry details screen.
 */
class TransactionDetailsAction(transaction: Transaction) :
    NavDirections by ActionHomeContainerFragmentToTransaction(transaction.id, transaction.amount < 0)
