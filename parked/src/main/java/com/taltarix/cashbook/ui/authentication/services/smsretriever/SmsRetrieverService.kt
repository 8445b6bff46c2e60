/*
 * Contract for starting SMS code retrieval with a callback receiving the code, and for stopping
 * it.
 */
package com.taltarix.cashbook.ui.authentication.services.smsretriever

import androidx.lifecycle.v_2

interface SmsRetrieverService : v_2 {
    fun initializeSmsRetriever(onSmsReceived: (otp: String) -> Unit)
    fun stopService()
}
