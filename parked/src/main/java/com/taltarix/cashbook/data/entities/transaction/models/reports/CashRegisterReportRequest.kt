/*
 * Forms the top-level body of a cash register report request: business details, currency, the
 * per-day CashRegisterDailyEntryRequest list, an optional ReportSortFilterSearchRequest filter and
 * report metadata, with JSON keys in snake_case.
 */
package com.taltarix.cashbook.data.entities.transaction.models.reports

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CashRegisterReportRequest {
    /**
     * Starts as the rupee sign unless the caller assigns another symbol.
     */
    var currency: String = "₹"

    @SerializedName("business_name")
    var businessName: String? = null

    @SerializedName("business_phone")
    var businessPhone: String? = null

    @SerializedName("business_image")
    var businessImage: String? = null

    /**
     * Being lateinit, this must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("daily_entries")
    lateinit var dailyEntries: List<CashRegisterDailyEntryRequest>

    @SerializedName("filter")
    var reportSortFilterSearchRequest: ReportSortFilterSearchRequest? = null

    @SerializedName("should_translate_numbers")
    var shouldTranslateNumbers: Boolean? = null

    @SerializedName("report_generated_at")
    var reportGeneratedAt: String? = null
}
