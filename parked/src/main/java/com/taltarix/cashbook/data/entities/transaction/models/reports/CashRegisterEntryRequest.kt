/*
 * Describes one report entry: createdAt goes out as entry_time, alongside mode, amount,
 * description, attachment strings and category, and mode and category default to null.
 */
package com.taltarix.cashbook.data.entities.transaction.models.reports

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CashRegisterEntryRequest constructor(
    @SerializedName("entry_time")
    var createdAt: String,
    var mode: String? = null,
    var amount: Double = 0.0,
    @SerializedName("description")
    var description: String = "",
    @SerializedName("attachments")
    var attachments: List<String> = emptyList(),
    var category: String? = null
)
