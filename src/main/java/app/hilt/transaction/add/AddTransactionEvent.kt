/*
 * Closed set of events posted through the add-transaction view model's addEvents; the plain
 * classes carry no data, while the others carry a transaction, the attachment list or a date.
 */
package app.hilt.transaction.add

import app.event.Event2
import com.taltarix.cashbook.data.models.db.transaction.Transaction

sealed class AddTransactionEvent : Event2() {
    class ResetEvent : AddTransactionEvent()
    class EntryLoadedEvent(val oldTransaction: Transaction) : AddTransactionEvent()
    data class OnAttachmentChange(val list: ArrayList<String>) : AddTransactionEvent()
    data class OpenCalendar(val date: String) : AddTransactionEvent()
    class CloseEvent : AddTransactionEvent()
    class DismissEvent : AddTransactionEvent()
}
