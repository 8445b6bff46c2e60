/*
 * Describes one day of a cash register report: its date, the cash_in_hand figure, and that day's
 * entries serialized under the key transactions.
 */
package com.taltarix.cashbook.data.entities.transaction.models.reports

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CashRegisterDailyEntryRequest constructor(
    var date: String,
    @SerializedName("cash_in_hand")
    var cashInHand: Double = 0.0,
    @SerializedName("transactions")
    var entries: List<CashRegisterEntryRequest> = ArrayList()
)
