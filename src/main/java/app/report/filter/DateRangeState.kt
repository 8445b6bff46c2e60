/*
 * Holds the chosen start and end date selections, both starting with an empty date, plus a
 * callback for clearing them.
 */
package app.report.filter

class DateRangeState(
    val onRemoveStartAndEndDatesCallback: () -> Unit
) {
    var startDate: ReportDateSelection = ReportDateSelection.FromDateSelection("")
    var endDate: ReportDateSelection = ReportDateSelection.FromDateSelection("")
}
