/*
 * Holds one book's totals for a single date: entry count, daily balance and cash, online and
 * overall sums, each starting at zero.
 */
package com.taltarix.cashbook.data.entities.transaction.models

data class TransactionDailyEntity(
    var bookId: String,
    var date: String,
    var numberOfEntries: Int = 0,
    var dailyBalance: Double = 0.0,
    var totalCashIn: Double = 0.0,
    var totalCashOut: Double = 0.0,
    var totalOnlineIn: Double = 0.0,
    var totalOnlineOut: Double = 0.0,
    var totalCash: Double = 0.0
)
