/*
 * Handles the start date by passing it on as a start selection. Unless the picker returned null,
 * it then opens a second picker titled end date, given the current time, the filter's toDate and
 * the pending date. That picker's EndDatePickerCallback reuses this object's view model and
 * filter.
 */
package app.passbook.filter

import app.passbook.filter2.Filter
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel
import java.util.Date

class StartDatePickerCallback(val viewModel: PassbookViewModel, val callback: Filter) : (Date?) -> Unit {
    override fun invoke(date: Date?) {
        viewModel.passbookActions.onDateSelected(date, true, callback as Filter.LabeledFilter.SelectDateFilter)

        if (date != null) {
            viewModel.postDatePicker(
                Date(),
                callback.toDate,
                viewModel.passbookActions.pendingDate,
                resourceTitle = R.string.end_date,
                action = EndDatePickerCallback(this)
            )
        }
    }
}
