/*
 * Wraps the navigation actions the day report screen can take, building each NavDirections once,
 * when the destination is constructed.
 */
package com.taltarix.cashbook.ui.maintabs.home

import androidx.navigation.NavDirections
import com.taltarix.cashbook.data.entities.transaction.models.Transaction
import com.taltarix.cashbook.ui.maintabs.reports.dayReport.DayReportFragmentDirections

sealed class DayReportsDestination(val direction: NavDirections) {

    class AddTransactionToDate(isOut: Boolean, date: String) :
        DayReportsDestination(
            DayReportFragmentDirections.actionHomeFragmentToAddTransactionFragment(
                isOut,
                "",
                date
            )
        )

    /**
     * The second argument is whether the amount is negative, so an amount of -250 passes true and
     * 0 passes false.
     */
    class TransactionDetails(transaction: Transaction) :
        DayReportsDestination(
            DayReportFragmentDirections.actionDayReportsFragmentToTransaction(
                transaction.id,
                transaction.amount < 0
            )
        )
}
