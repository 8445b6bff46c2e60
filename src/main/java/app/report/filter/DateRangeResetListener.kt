/*
 * Date-picker callback that sends the picked date as both range ends with code 2; a null or empty
 * pick becomes SingleDateSelection, anything else FromDateSelection.
 */
package app.report.filter

class DateRangeResetListener(private val fragment: ReportsFragment) : Function1<String?, Unit> {

    override fun invoke(date: String?) {
        fragment.reportsViewModel.updateDateRange(
                (date ?: "").let { if (it.isEmpty()) ReportDateSelection.SingleDateSelection(it) else ReportDateSelection.FromDateSelection(it) },
                (date ?: "").let { if (it.isEmpty()) ReportDateSelection.SingleDateSelection(it) else ReportDateSelection.FromDateSelection(it) },
                2)
    }
}
