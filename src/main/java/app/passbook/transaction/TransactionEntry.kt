/*
 * Wraps one PassbookTransaction with its place in the list (first or last) and an observable
 * selection flag for the transaction cell.
 */
package app.passbook.transaction

import androidx.databinding.ObservableField
import com.taltarix.cashbook.data.models.db.passbook.PassbookTransaction

class TransactionEntry(
        val transaction: PassbookTransaction,
        val isFirst: Boolean,
        val isLast: Boolean,
        var isSelected: ObservableField<Boolean>
) {

    /**
     * Debit is decided from the transaction's label, through PassbookTransaction's own rule.
     */
    fun isDebit() = PassbookTransaction.isDebit(transaction.label)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionEntry) return false

        if (transaction != other.transaction) return false
        if (isFirst != other.isFirst) return false
        if (isLast != other.isLast) return false
        // The selection flags are compared with ObservableField's own equals, so the result
        // depends on that class's definition of equality.
        return isSelected == other.isSelected
    }

    /**
     * Each field joins the hash in the same order that equals checks them, using the multiplier
     * 31. With isFirst true and isLast false, the result is ((h*31 + 1)*31 + 0)*31 + s, where h
     * and s are the hashes of the transaction and the flag.
     */
    override fun hashCode(): Int {
        var result = transaction.hashCode()
        result = 31 * result + (if (isFirst) 1 else 0)
        result = 31 * result + (if (isLast) 1 else 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionEntry(transaction=$transaction, isFirst=$isFirst, isLast=$isLast, isSelected=$isSelected)"
    }

}
