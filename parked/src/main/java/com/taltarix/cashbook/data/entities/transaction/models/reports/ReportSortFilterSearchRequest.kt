/*
 * Records how a report was filtered: a type string, start and end date strings, whether zero
 * transactions are hidden, and an advanced filter that may be null.
 */
package com.taltarix.cashbook.data.entities.transaction.models.reports

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ReportSortFilterSearchRequest constructor(
    @SerializedName("type")
    var type: String,
    @SerializedName("start_date")
    var startDate: String,
    @SerializedName("end_date")
    var endDate: String,
    @SerializedName("are_zero_transactions_hidden")
    var areZeroTransactionsHidden: Boolean,
    @SerializedName("advanced_filter")
    var advancedFilterRequest: ReportAdvancedFilterRequest?
)
