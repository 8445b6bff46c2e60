/*
 * Converts dp and sp to pixels using system display metrics. dpToPx truncates to Int, while spToPx
 * returns a Float.
 */
package com.taltarix.cashbook.ui.utils.extensions

import android.content.res.Resources
import android.util.TypedValue

class DimensionsUtils {
    fun dpToPx(dp: Float) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun spToPx(sp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
}
