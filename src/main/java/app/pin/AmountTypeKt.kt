/*
 * Colours a TextView's text by amount category, with one colour resource for each of the four
 * AmountType values; a null type leaves the current colour unchanged.
 */
@file:JvmName("AmountTypeKt")

package app.pin

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taltarix.cashbook.R

fun TextView.setAmountType(amountType: AmountType?) {
    amountType?.let {
        setTextColor(
            ContextCompat.getColor(
                this.context,
                when (amountType) {
                    AmountType.IN -> R.color.reportsIn
                    AmountType.OUT -> R.color.reportsOut
                    AmountType.NET -> R.color.reportsNet
                    AmountType.BALANCE -> R.color.reportsBalance
                }
            )
        )
    }
}

enum class AmountType {
    IN,
    OUT,
    NET,
    BALANCE
}
