/*
 * One entry inside a day's list: creation time as a Long, an optional mode, an amount and optional
 * notes.
 */
package com.taltarix.cashbook.data.models.requests.reports

import androidx.annotation.Keep
import com.taltarix.cashbook.data.models.db.transaction.Notes

@Keep
class CashRegisterEntryRequest(
    var createdAt: Long = 0,
    var mode: String? = null,
    var amount: Double = 0.0,
    var notes: Notes ?= null
)
