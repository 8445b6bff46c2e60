package app.hilt.transaction.add

import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment

/**
 * Called with the date picked in the entry's date picker.
 */
class PickedDateHandler(private val owner: AddTransactionFragment) : (String) -> Unit {
    override fun invoke(date: String) {
        owner.viewModel.date.value = date
    }
}
