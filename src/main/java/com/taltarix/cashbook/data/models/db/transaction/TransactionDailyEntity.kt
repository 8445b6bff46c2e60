/*
 * Per-book, per-date summary of entry count and daily totals, split by cash and online inflow and
 * outflow; every numeric field starts at zero.
 */
package com.taltarix.cashbook.data.models.db.transaction

import app.ui.base.EventTag

data class TransactionDailyEntity(
        var bookId: String,
        var date: String,
        var numberOfEntries: Int = 0,
        var dailyBalance: Double = 0.0,
        var totalCashIn: Double = 0.0,
        var totalCashOut: Double = 0.0,
        var totalOnlineIn: Double = 0.0,
        var totalOnlineOut: Double = 0.0,
        var totalCash: Double = 0.0,
        var cashInHand: Double = 0.0
) : EventTag
