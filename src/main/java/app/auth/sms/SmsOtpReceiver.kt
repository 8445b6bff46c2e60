/*
 * Receives SMS Retriever broadcasts and passes the one-time code found in the message text to
 * onOtpReceived. Other actions, non-success statuses and messages without a match are ignored.
 */
package app.auth.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsOtpReceiver : BroadcastReceiver() {

    /**
     * Replaced by the listener owner; until then codes are dropped by the no-op default.
     */
    var onOtpReceived: (String) -> Unit = OtpNoOpCallback
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            SmsRetriever.SMS_RETRIEVED_ACTION -> {
                // A broadcast without extras carries no status or message, so nothing can be read.
                val extras = intent?.extras ?: return
                (extras.get(SmsRetriever.EXTRA_STATUS) as? Status)?.let { status ->
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val message: String = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                            // Extract one-time password from the message
                            val otp = "(?i)your.*(?:otp|code|password|pin).* is[^\\w]*?(\\d{4,})".toPattern().matcher(message).run {
                                // The pattern needs "your", then otp, code, password or pin, then
                                // " is" and four or more digits, case-insensitive; "Your OTP is
                                // 123456" yields group 1 = "123456".
                                when (find()) {
                                    true -> group(1)
                                    else -> null
                                }
                            }
                            // The callback runs only on a match, never with null.
                            otp?.let(onOtpReceived)
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }

    private object OtpNoOpCallback : (String) -> Unit {
        override fun invoke(otp: String) = Unit
    }
}
