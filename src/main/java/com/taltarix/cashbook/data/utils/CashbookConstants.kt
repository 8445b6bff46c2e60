/*
 * Holds compile-time limits for the app lock and the support contact numbers.
 */
package com.taltarix.cashbook.data.utils

object CashbookConstants {
    const val APP_LOCK_TIMER_TIMER = 60
    const val APP_LOCK_TRIALS = 4
    const val CALL_US_NUMBER = "+911234567890"
    const val CHAT_WITH_US_NUMBER = "+911234567890"
}
