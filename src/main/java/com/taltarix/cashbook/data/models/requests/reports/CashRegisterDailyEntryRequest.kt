/*
 * Carries one day of a cash register report: entry count, balance, cash and online totals, cash in
 * hand and optional per-entry detail.
 */
package com.taltarix.cashbook.data.models.requests.reports

import androidx.annotation.Keep

@Keep
class CashRegisterDailyEntryRequest(
    var date: String,
    var numberOfEntries: Int = 1,

    var dailyBalance: Double = 0.0,
    var totalCashIn: Double = 0.0,
    var totalCashOut: Double = 0.0,

    var totalOnlineIn: Double = 0.0,
    var totalOnlineOut: Double = 0.0,

    var cashInHand: Double = 0.0,
    var entries: MutableList<CashRegisterEntryRequest>? = null
)
