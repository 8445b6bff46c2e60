/*
 * Marks a date string as the start of a range, its end, or a single day, so handlers can tell
 * which one was picked.
 */
package app.report.filter

sealed class ReportDateSelection(val date: String) {
    class FromDateSelection(date: String) : ReportDateSelection(date)
    class ToDateSelection(date: String) : ReportDateSelection(date)
    class SingleDateSelection(date: String) : ReportDateSelection(date)
}
