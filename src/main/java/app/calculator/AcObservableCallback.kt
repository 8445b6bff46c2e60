/*
 * Updates a calculator button's label whenever a boolean observable changes: "AC" when it is true,
 * "C" when it is false.
 */
package app.calculator

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

internal class AcObservableCallback(
    val viewModel: CalculatorButtonViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(
        sender: Observable?,
        propertyId: Int
    ) {
        val content = viewModel.labelText

        // Any sender other than an ObservableBoolean throws a ClassCastException.
        val isPopulated: Boolean = (sender as ObservableBoolean).get()
        content.let {
            if (isPopulated) {
                content.set("AC")
            } else {
                content.set("C")
            }
        }
    }
}
