package app.report.filter

/**
 * The date picked for a range: [step] 0 is its first day (the last day is asked next), 1 its last.
 */
class RangeDateListener(
    private val step: Int,
    private val fragment: ReportsFragment,
    private val dateRange: ReportSortFilterSearchData
) : Function1<String?, Unit> {

    override fun invoke(date: String?) {
        if (step == 0) {
            fragment.reportsViewModel.updateDateRange(
                ReportDateSelection.FromDateSelection(date ?: ""),
                ReportDateSelection.ToDateSelection(dateRange.endDate),
                3)
        } else {
            fragment.reportsViewModel.updateDateRange(
                ReportDateSelection.FromDateSelection(dateRange.startDate),
                ReportDateSelection.ToDateSelection(date ?: ""),
                5)
        }
    }
}
