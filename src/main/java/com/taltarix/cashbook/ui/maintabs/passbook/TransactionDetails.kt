/*
 * Holds one optional amount string, and @Keep preserves it through code shrinking.
 */
package com.taltarix.cashbook.ui.maintabs.passbook

import androidx.annotation.Keep

@Keep
data class TransactionDetails(
    val amount: String?
)
