package app.hilt.transaction.add

import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment

/**
 * Called with the full current text on every change.
 */
class DescriptionChangeHandler(private val owner: AddTransactionFragment) : (String) -> Unit {
    override fun invoke(s: String) {
        owner.viewModel.date.value = s
    }
}
