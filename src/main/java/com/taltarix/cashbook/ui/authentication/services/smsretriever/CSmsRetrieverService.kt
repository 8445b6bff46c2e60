/*
 * Starts the Play services SMS Retriever and registers the injected SmsOtpReceiver for its
 * retrieved-SMS broadcast, so that the receiver can pass the message text to the caller's
 * callback. isRegistered records that registration happened; nothing in this class sets it back to
 * false.
 */
package com.taltarix.cashbook.ui.authentication.services.smsretriever

import android.content.Context
import android.content.IntentFilter
import app.auth.sms.OtpCallbacks
import app.auth.sms.SmsOtpReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever

class CSmsRetrieverService(
    val context: Context,
    val receiver: SmsOtpReceiver
) : OtpCallbacks {

    var isRegistered = false

    override fun startListening(onSmsReceived: (String) -> Unit) {
        // The callback is set on the receiver before registration, so a broadcast that arrives
        // right away already has somewhere to deliver the text.
        receiver.onOtpReceived = onSmsReceived

        val client = SmsRetriever.getClient(context)
        client.startSmsRetriever()

        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The SEND_PERMISSION argument limits which senders this receiver accepts broadcasts from.
        context.registerReceiver(
            receiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
        isRegistered = true
    }

}
