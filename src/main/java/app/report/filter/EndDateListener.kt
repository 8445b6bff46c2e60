/*
 * Date-picker callback that keeps the range's current startDate, wrapped as ToDateSelection, as
 * the first argument and sends the picked date as the second, with code 5.
 */
package app.report.filter

class EndDateListener(private val fragment: ReportsFragment, private val dateRange: ReportSortFilterSearchData) : Function1<String?, Unit> {

    override fun invoke(date: String?) {
        fragment.reportsViewModel.updateDateRange(
                ReportDateSelection.ToDateSelection(dateRange.startDate),
                (date ?: "").let { if (it.isEmpty()) ReportDateSelection.SingleDateSelection(it) else ReportDateSelection.FromDateSelection(it) },
                5)
    }
}
