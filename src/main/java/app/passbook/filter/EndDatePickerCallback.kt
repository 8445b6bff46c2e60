/*
 * Forwards the date from the end date picker as an end selection, with the owner's filter as a
 * SelectDateFilter.
 */
package app.passbook.filter

import app.passbook.filter2.Filter
import java.util.Date

class EndDatePickerCallback(val dateRangeOwner: StartDatePickerCallback) : (Date?) -> Unit {
    override fun invoke(date: Date?) {
        dateRangeOwner.viewModel.passbookActions.onDateSelected(
            date,
            false,
            dateRangeOwner.callback as Filter.LabeledFilter.SelectDateFilter
        )
    }
}
