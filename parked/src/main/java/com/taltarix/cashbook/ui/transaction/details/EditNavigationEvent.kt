/*
 * A details-screen event that asks to edit an entry, with EDIT_ALL as the default type.
 */
package com.taltarix.cashbook.ui.transaction.details

import com.taltarix.cashbook.ui.transaction.EntryEditType

class EditNavigationEvent(val type: EntryEditType = EntryEditType.EDIT_ALL):TransactionDetailsEvent() {
}
