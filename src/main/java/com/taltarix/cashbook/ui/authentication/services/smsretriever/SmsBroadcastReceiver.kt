/*
 * Receives SMS Retriever broadcasts, pulls a numeric code out of the message body and passes it to
 * onSmsReceived. That callback does nothing until its owner replaces it.
 */
package com.taltarix.cashbook.ui.authentication.services.smsretriever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SmsBroadcastReceiver : BroadcastReceiver() {

    var onSmsReceived: (otp: String) -> Unit = {}

    private fun extractOtp(body: String): String? {
        // Case-insensitive. The text needs "your", then otp, code, password or pin, then " is". It
        // then captures the first run of four or more digits after any non-word characters. For
        // example, "Your OTP is: 123456" gives 123456.
        val pattern = Pattern.compile("(?i)your.*(?:otp|code|password|pin).* is[^\\w]*?(\\d{4,})")
        val matcher = pattern.matcher(body)
        return if (matcher.find())
            matcher.group(1)
        else
            null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null ||
            SmsRetriever.SMS_RETRIEVED_ACTION != intent.action
        ) return

        val extras = intent.extras ?: return

        val status: Status? = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return

        // Only a SUCCESS status carries a message; timeouts and other statuses are dropped
        // silently.
        if (status != null && status.statusCode == CommonStatusCodes.SUCCESS) {
            // Get SMS message contents
            val message: String? = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
            val extractedOtp = extractOtp(message!!)
            // A message with no matching code is ignored, and the callback is not called.
            if (extractedOtp != null) onSmsReceived(extractedOtp)
        }
    }

}
