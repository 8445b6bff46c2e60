/*
 * Wraps one passbook transaction as a list row and decides whether it passes the passbook's bank,
 * date and transaction-type filters. Each filter check is a separate predicate, so a caller must
 * combine them to decide whether to keep a row. The direction of a transaction comes from its
 * label through PassbookTransaction.isDebit. Both the In/Out filter and the signed amount helper
 * in the companion rely on that check.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.entries

import androidx.databinding.ObservableField
import com.taltarix.cashbook.data.entities.passbook.models.PassbookTransaction
import com.taltarix.cashbook.ui.maintabs.passbook.filter.Filter
import ja.e_2
import na.t_2
import y5.d_2
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Equality of this data class covers all four constructor properties, including the isSelected
 * holder, and the list diff relies on it. isSelected holds an observable, so selection can change
 * without building a new entry.
 */
data class TransactionEntry(
    val transaction: PassbookTransaction,
    val isFirst: Boolean,
    val isLast: Boolean,
    var isSelected: ObservableField<Boolean> = ObservableField(false)
) {

    fun hideAccountNumber(): Boolean {
        // Returns true for both a null and an empty account number, so either one hides the field.
        return transaction.accountNumber.isNullOrEmpty()
    }

    fun isDebit(): Boolean {
        return PassbookTransaction.isDebit(transaction.label)
    }

    /**
     * Matches if any filter in the list is All or names the transaction's sender exactly. An empty
     * list matches nothing.
     */
    fun isValidBankFilter(bankFilters: ArrayList<Filter.BankFilter>): Boolean {
        for (filter in bankFilters) {
            when (filter) {
                is Filter.BankFilter.All -> return true
                is Filter.BankFilter.Bank -> {
                    if (transaction.senderName == filter.name)
                        return true
                }
            }
        }
        return false
    }

    fun isValidDateFilter(dateFilter: Filter.Date): Boolean {
        return when (dateFilter) {
            is Filter.Date.All -> true
            is Filter.Date.Today -> {
                // The test compares against the current clock on every call, so the result changes
                // once the day rolls over.
                val from = transaction.dateSent
                val to = Date().time
                // Same day means same era, year and day of year
                val fromCalendar = Calendar.getInstance()
                fromCalendar.time = Date(from)
                val toCalendar = Calendar.getInstance()
                toCalendar.time = Date(to)
                return fromCalendar[Calendar.ERA] == toCalendar[Calendar.ERA] &&
                    fromCalendar[Calendar.YEAR] == toCalendar[Calendar.YEAR] &&
                    fromCalendar[Calendar.DAY_OF_YEAR] == toCalendar[Calendar.DAY_OF_YEAR]
            }
            is Filter.Date.SelectDate -> {
                // A missing start or end falls back to now, so when both are missing the window is
                // just today.
                val start = dateFilter.start ?: Date()
                val end = dateFilter.end ?: Date()
                val transactionDate = Date(transaction.dateSent)
                val startCalendar = Calendar.getInstance()
                startCalendar.time = start
                startCalendar.set(Calendar.HOUR_OF_DAY, 0)
                startCalendar.set(Calendar.MINUTE, 0)
                startCalendar.set(Calendar.SECOND, 0)
                startCalendar.set(Calendar.MILLISECOND, 0)
                val endCalendar = Calendar.getInstance()
                val temp = Calendar.getInstance()
                temp.time = end
                // Moving end one day forward and then truncating it to midnight makes the end day
                // inclusive. An end of 5 Mar 09:00 becomes 6 Mar 00:00, and a start of 3 Mar 14:20
                // becomes 3 Mar 00:00.
                temp.add(Calendar.DAY_OF_MONTH, 1)
                endCalendar.time = temp.time
                endCalendar.set(Calendar.HOUR_OF_DAY, 0)
                endCalendar.set(Calendar.MINUTE, 0)
                endCalendar.set(Calendar.SECOND, 0)
                endCalendar.set(Calendar.MILLISECOND, 0)
                // Both bounds are strict, so the test is start < transaction date < end.
                return transactionDate.before(endCalendar.time) && transactionDate.after(startCalendar.time)
            }
            Filter.Date.Yesterday -> {
                val time = Date(transaction.dateSent)
                val c = Calendar.getInstance()
                // Shifts today back one day through the calendar, so 1 Jan rolls back to 31 Dec of
                // the previous year before year and day of year are compared.
                c.add(Calendar.DAY_OF_YEAR, -1)
                val item = Calendar.getInstance()
                item.time = time
                return c[Calendar.YEAR] == item[Calendar.YEAR] && c[Calendar.DAY_OF_YEAR] == item[Calendar.DAY_OF_YEAR]
            }
        }
    }

    fun isValidTransactionFilter(transactionFilter: Filter.TransactionFilter): Boolean {
        return when (transactionFilter) {
            Filter.TransactionFilter.All -> true
            // Anything whose label is not a debit counts as incoming.
            Filter.TransactionFilter.TransactionType.In -> !isDebit()
            Filter.TransactionFilter.TransactionType.Out -> isDebit()
        }
    }

    companion object {
        /**
         * Parses amount with US grouping and decimal marks, then signs it by label: "1,250.50"
         * with a debit label gives -1250.5. A null amount is read as "0". A zero result, an
         * unparseable value or any thrown exception all end in 0.0. Failures also report md5Hash
         * next to the raw amount.
         */
        fun getPassbookAmount(amount: String?, label: String, md5Hash: String): Double {
            try {
                val numberFormat = NumberFormat.getInstance(Locale.US)
                val parsedAmount = numberFormat.parse(amount ?: "0")?.toDouble() ?: 0.0
                // A zero amount skips the sign step and falls through to the final 0.0 return.
                if (parsedAmount != 0.0) {
                    val negate = if (PassbookTransaction.isDebit(label)) -1 else 1
                    return parsedAmount * negate
                }
            } catch (e: Exception) {
                // Record a non-fatal report with the failing input
                val throwable = Exception("Couldn't generate amount from $amount $md5Hash")
                val crashController = e_2.a().a.f
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                d_2.a(crashController.e, t_2(crashController, currentTimeMillis, throwable, thread))
            }
            return 0.0
        }
    }
}
