package unnamed

import com.taltarix.cashbook.ui.maintabs.home.HomeViewModel

/**
 * The two buttons of the cash-book page's "add an entry to a past day?" dialog: 0 confirms, 1
 * declines.
 */
class DialogCallback(private val id: Int, private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        if (id == 0) viewModel.onAddEntryConfirmed() else viewModel.onAddEntryCancelled()
    }
}
