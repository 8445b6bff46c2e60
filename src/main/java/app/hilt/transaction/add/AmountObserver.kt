package app.hilt.transaction.add

import androidx.lifecycle.Observer
import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel

/**
 * The changed value is ignored; any change refreshes the amount text.
 */
class AmountObserver<T>(private val viewModel: AddTransactionViewModel) : Observer<T> {
    override fun onChanged(t: T) {
        // The displayed amount always follows the calculator's current state
        val state = viewModel.calculatorViewModel.state.value
        viewModel.amountText.value = viewModel.amountFormatter.format2(state?.amount)
    }
}
