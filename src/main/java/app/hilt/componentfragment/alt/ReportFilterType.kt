package app.hilt.componentfragment.alt

/**
 * The report filter options in the order of the filter sheet (index 0 to 5); label is the filter
 * type sent to the report server.
 */
sealed class ReportFilterType(val index: Int, val label: String) {
    object AllFilter : ReportFilterType(0, "all")
    object DateRangeFilter : ReportFilterType(1, "date_range")
    object LastMonthFilter : ReportFilterType(2, "last_month")
    object LastWeekFilter : ReportFilterType(3, "last_week")
    object SingleDayFilter : ReportFilterType(4, "single_day")
    object CurrentMonthFilter : ReportFilterType(5, "current_month")
}
