/*
 * Exposes one calculator button's label, background drawable and text color as observables for
 * data binding, and forwards taps to itemClick. Type 4 buttons get white text and the rest get the
 * calculator text color. Type 3 buttons also follow a shared flag that toggles their label.
 */
package app.calculator

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.taltarix.cashbook.R

class CalculatorButtonViewModel(
    val context: Context,
    val calculatorButton: CalculatorButton,
    val itemClick: (value: String, displayed: String) -> Unit,
    acObservable: ObservableBoolean
) {

    val labelText = ObservableField<String>()
    val iconDrawable = ObservableField<Drawable>()
    val textColor = ObservableInt()

    init {

        labelText.set(calculatorButton.displayed)
        // The button's color field is used as a drawable resource id.
        iconDrawable.set(context.getDrawable(calculatorButton.color))

        if (calculatorButton.type == 4)
            textColor.set(ContextCompat.getColor(context, R.color.white))
        else
            textColor.set(ContextCompat.getColor(context, R.color.calculatorTextColor))

        // this button switches its label between "AC" and "C"
        if (calculatorButton.type == 3) {
            acObservable.addOnPropertyChangedCallback(AcObservableCallback(this))
        }
    }

    fun notifyItemClick() {
        itemClick(
            when {
                // An empty submitValue falls back to value, and displayed is always passed as the
                // second argument.
                calculatorButton.submitValue.isNotEmpty() -> calculatorButton.submitValue
                else -> calculatorButton.value
            },
            calculatorButton.displayed
        )
    }
}
