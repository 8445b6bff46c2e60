/*
 * Holds a two-text button for data binding: a label and a value split from calculatorButton.value
 * at the comma, plus its drawable and text color, which is white for type 4.
 */
package app.calculator

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.taltarix.cashbook.R

internal class DoubleButtonViewModel(
    val context: Context,
    val calculatorButton: CalculatorButton,
    val itemClick: (value: String, displayed: String) -> Unit
) {

    val labelObservable = ObservableField<String>()
    val valueObservable = ObservableField<String>()
    val iconObservable = ObservableField<Drawable>()
    val textColorObservable = ObservableInt()

    /**
     * calculatorButton.value needs at least one comma, or the [1] index throws. "a,b" gives label
     * "a" and value "b", and any text past a second comma is dropped.
     */
    val label: String = calculatorButton.value.split(",")[0]
    val value: String = calculatorButton.value.split(",")[1]

    init {

        labelObservable.set(label)
        valueObservable.set(value)
        iconObservable.set(context.getDrawable(calculatorButton.color))

        if (calculatorButton.type == 4)
            textColorObservable.set(ContextCompat.getColor(context, R.color.white))
        else
            textColorObservable.set(ContextCompat.getColor(context, R.color.calculatorTextColor))
    }
}
