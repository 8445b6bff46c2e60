/*
 * Date-picker callback that passes the picked date first and the range's current endDate, wrapped
 * as ToDateSelection, second, with code 5; a null or empty pick becomes SingleDateSelection.
 */
package app.report.filter

class StartDateListener(private val fragment: ReportsFragment, private val dateRange: ReportSortFilterSearchData) : Function1<String?, Unit> {

    override fun invoke(date: String?) {
        fragment.reportsViewModel.updateDateRange(
                (date ?: "").let { if (it.isEmpty()) ReportDateSelection.SingleDateSelection(it) else ReportDateSelection.FromDateSelection(it) },
                ReportDateSelection.ToDateSelection(dateRange.endDate),
                5)
    }
}
