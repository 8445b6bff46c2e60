package app.ui.main.home.event

import app.event.Event2
import app.ui.main.home.action.TransactionAction

/**
 * A tapped entry of the cash-book page, to be opened.
 */
class TransactionEvent(val action: TransactionAction) : Event2()
