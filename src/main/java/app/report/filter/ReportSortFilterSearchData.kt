/*
 * Mutable search and filter state for reports; currentDate is fixed when the object is created,
 * and the other fields start empty or zero.
 */
package app.report.filter

import app.util.DateUtils

data class ReportSortFilterSearchData(
    val currentDate: String = DateUtils.formatCurrentDate(),
    var startDate: String = "",
    var endDate: String = "",
    var query: String = "",
    var position: Int = 0,
)
