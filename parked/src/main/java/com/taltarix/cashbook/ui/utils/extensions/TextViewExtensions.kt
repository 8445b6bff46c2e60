/*
 * Sets TextView content from nullable inputs and does nothing when the input is null. An amount
 * direction becomes a text color, and a resource id becomes text. An error comes out as a
 * zero-aware plural through getQuantityStringZero. AmountType.get turns a signed amount into the
 * direction that drives the color.
 */
package com.taltarix.cashbook.ui.utils.extensions

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taltarix.cashbook.R

class TextViewExtensions {
    companion object {

        @JvmStatic
        fun TextView.setAmountType(amountType: AmountType?) {
            amountType?.let {
                when (amountType) {
                    AmountType.IN -> R.color.creditColor
                    AmountType.OUT -> R.color.debitColor
                    AmountType.NET -> R.color.reportsNet

                    else -> R.color.reportsBalance
                }.run {
                    setTextColor(ContextCompat.getColor(context, this))
                }
            }
        }

        @JvmStatic
        fun TextView.setTextResource(textResource: Int?) {
            textResource?.let {
                text=context.getString(it)
            }
        }

        /**
         * Both resources must be non-null. Quantity 0 shows errorResource, and any other quantity
         * shows the errorPluralResource plural.
         */
        fun TextView.showErrorText(errorResource: Int?, errorPluralResource: Int?, quantity: Int) {
            errorResource?.let {
                errorPluralResource?.let {
                    text = context.getQuantityStringZero(it, errorResource, quantity)
                }
            }

        }
    }

    enum class AmountType {
        IN, OUT, NET;

        companion object {

            /**
             * For example, 12.5 gives IN, -3.0 gives OUT, and 0.0 or -0.0 gives NET. NaN fails
             * both tests and gives OUT.
             */
            fun get(value: Double): AmountType {
                return when {
                    value == 0.0 -> NET
                    value > 0 -> IN
                    else -> OUT
                }
            }
        }
    }
}
