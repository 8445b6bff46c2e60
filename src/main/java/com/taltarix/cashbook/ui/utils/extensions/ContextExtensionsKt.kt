/*
 * Picks a quantity string that has its own zero text. Quantity 0 returns the zeroResId string, and
 * any other quantity returns the resId plural.
 */
@file:JvmName("ContextExtensionsKt")

package com.taltarix.cashbook.ui.utils.extensions

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

fun Context.getQuantityStringZero(
    @PluralsRes resId: Int,
    @StringRes zeroResId: Int,
    quantity: Int
): String =
    if (quantity == 0) resources.getString(zeroResId)
    else resources.getQuantityString(
        resId,
        quantity,
        quantity
    )
