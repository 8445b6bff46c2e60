/*
 * Groups the advanced report filter's entry type and payment mode strings with a
 * ReportAdvancedCategoriesRequest, and all three are val, so they are fixed once constructed.
 */
package com.taltarix.cashbook.data.entities.transaction.models.reports

import com.google.gson.annotations.SerializedName

class ReportAdvancedFilterRequest constructor(
    @SerializedName("entry_type")
    val entryType: String,
    @SerializedName("payment_mode")
    val paymentMode: String,
    @SerializedName("categories")
    val categories: ReportAdvancedCategoriesRequest
)
