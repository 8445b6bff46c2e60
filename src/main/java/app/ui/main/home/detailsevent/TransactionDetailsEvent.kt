package app.ui.main.home.detailsevent

import app.event.Event2
import app.ui.main.home.detailsaction.TransactionDetailsAction

/**
 * A tapped entry of the cash-book page, to be opened in its details.
 */
class TransactionDetailsEvent(val action: TransactionDetailsAction) : Event2()
