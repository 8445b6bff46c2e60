package com.taltarix.cashbook.ui.enterCashbookPin

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The line under the PIN keypad that tells how many attempts or seconds are left.
 */
class EnterCashbookPinErrorTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
