/*
 * Sealed base for details-screen UI events, so its subclasses must share its package and module.
 */
package com.taltarix.cashbook.ui.transaction.details

import events.UiEvent

sealed class TransactionDetailsEvent:UiEvent() {
}
