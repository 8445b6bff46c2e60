/*
 * Report request body: business details, language, the list of days and optional sort, filter and
 * search settings.
 */
package com.taltarix.cashbook.data.models.requests.reports

import androidx.annotation.Keep

@Keep
class CashRegisterReportRequest {
    var bannerType: String?= null

    var businessImage: String?= null

    var businessLanguage = "en"

    var businessName: String?= null

    var businessPhone: String?= null

    /**
     * Must be assigned before it is read, because reading it unset throws.
     */
    lateinit var dailyEntries: List<CashRegisterDailyEntryRequest>

    var merchantName: String ?= null

    var reportSortFilterSearchRequest: ReportSortFilterSearchRequest ?= null
}
