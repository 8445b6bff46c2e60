/*
 * Maps string keys to fixed home-screen targets, the chart ones also carrying a preset report date
 * filter; getDeepLink turns an incoming key back into its object.
 */
package com.taltarix.cashbook.ui.maintabs.container

import dates.DateRanges
import com.taltarix.cashbook.ui.maintabs.reports.filter.date.ReportDateFilterType

sealed class HomeDeepLinks(val key: String) {
    object Passbook : HomeDeepLinks("passbook")
    object Home : HomeDeepLinks("home")
    object Reports : HomeDeepLinks("reports")
    object NewReports : HomeDeepLinks("newReports")

    /**
     * Chart targets add a date filter to the key they pass to the base class.
     */
    sealed class Charts(key: String, val dateFilterType: ReportDateFilterType) :
        HomeDeepLinks(key) {
        /**
         * As an object, this filter is built once, on first access, and reused afterwards rather
         * than recomputed per lookup.
         */
        object ChartsToday : Charts(
            "chartsToday",
            ReportDateFilterType.SingleDay(DateRanges.today())
        )

        object ChartsThisMonth : Charts("chartsThisMonth", ReportDateFilterType.CurrentMonth)
        object ChartLastMonth : Charts("chartsLastMonth", ReportDateFilterType.LastMonth)
        object ChartsAll : Charts("chartsAll", ReportDateFilterType.All<String>())
        object ChartsLastWeek : Charts("chartsLastWeek", ReportDateFilterType.LastWeek)
    }

    companion object {
        /**
         * Exact string match: "chartsLastMonth" yields ChartLastMonth, while an unknown or
         * differently cased key yields null; each new target needs its own branch here.
         */
        fun getDeepLink(key: String) = when (key) {
            Passbook.key -> Passbook
            Reports.key -> Reports
            NewReports.key -> NewReports
            Home.key -> Home

            Charts.ChartsToday.key -> Charts.ChartsToday
            Charts.ChartsThisMonth.key -> Charts.ChartsThisMonth
            Charts.ChartLastMonth.key -> Charts.ChartLastMonth
            Charts.ChartsAll.key -> Charts.ChartsAll
            Charts.ChartsLastWeek.key -> Charts.ChartsLastWeek

            else -> null
        }
    }
}
