/*
 * Turns incoming SMS broadcasts into inbox inserts. The PDUs in the intent are parsed and their
 * bodies joined into one message, and the first PDU supplies the sender, timestamp and protocol
 * details. A shared seen-key map drops any message whose sender, timestamp and text were already
 * handled. The remaining message is written through SmsUtils.insertInboxSms along with the
 * subscription id from the intent extras.
 */
package com.taltarix.kytesdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.taltarix.kytesdk.utils.SmsUtils;
import com.taltarix.kytesdk.utils.Utils;

import java.util.HashMap;

public class IncomingSmsReceiver extends BroadcastReceiver {

    public static final String SMS_BUNDLE = "pdus";

    /**
     * Track incoming messages to prevent, duplicate messages inserts.
     **/
    public static HashMap<String, Boolean> seenSmsKeys = new HashMap<>();
    /**
     * Synchronized so two broadcasts checking the same key at once cannot both see it as new. The
     * key is "address:timestamp:text", for example "ABC:1700:Hi". The first call records the key
     * and returns true; every repeat returns false.
     */
    public static synchronized boolean isFresh(String address, long timestamp, String msg) {
        String key = address + ":" + timestamp + ":" + msg;
        if (seenSmsKeys.containsKey(key)) {
            return false;
        }
        seenSmsKeys.put(key, true);
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String intentAction = intent.getAction();
        Bundle intentExtras = intent.getExtras();

        // When this app is the default SMS app it also receives SMS_DELIVER for the same message,
        // so SMS_RECEIVED is skipped to insert each message once. When it is not the default app,
        // SMS_RECEIVED is the broadcast that gets handled.
        if (intentAction.equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION) && Utils.isDefaultApp(context)) {
            return;
        } else if (intentAction.equals(Telephony.Sms.Intents.SMS_DELIVER_ACTION) || intentAction.equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {

            Object[] sms = (Object[]) intentExtras.get(SMS_BUNDLE);

            if (sms != null && sms.length >= 1) {
                int smsSize = sms.length;

                String mergedMsg = "";
                for (int i=0; i<smsSize; i++) {

                    SmsMessage smsMessage;
                    // From Android M the "format" extra is passed so the PDU is decoded with the
                    // right encoding; older versions use the single-argument call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String format = intentExtras.getString("format");
                        smsMessage = SmsMessage.createFromPdu((byte[]) sms[i], format);
                    } else {
                        smsMessage = SmsMessage.createFromPdu((byte[]) sms[i]);
                    }

                    // The bodies of a multipart message are joined in PDU order to rebuild the
                    // full text.
                    mergedMsg += smsMessage.getMessageBody();
                }

                long date = 0;
                String pseudoSubject = "";
                int subscriptionId = -999;
                int protocolIdentifier = 0;
                String scAddress = "";
                boolean replyPathPresent = false;
                String address;

                {
                    // The first PDU is parsed again, and the header fields are taken from it
                    // alone.
                    SmsMessage smsMessage;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String format = intentExtras.getString("format");
                        smsMessage = SmsMessage.createFromPdu((byte[]) sms[0], format);
                    } else {
                        smsMessage = SmsMessage.createFromPdu((byte[]) sms[0]);
                    }

                    date = smsMessage.getTimestampMillis();
                    pseudoSubject = smsMessage.getPseudoSubject();
                    address = smsMessage.getOriginatingAddress();

                    // The duplicate check uses the merged text, so a repeated broadcast of the
                    // same message is dropped before anything is inserted.
                    if (!isFresh(address, date, mergedMsg)) {
                        return;
                    }

                    // Stays -999 when the intent carries no "subscription" extra.
                    subscriptionId = intentExtras.getInt("subscription", -999);

                    protocolIdentifier = smsMessage.getProtocolIdentifier();
                    scAddress = smsMessage.getServiceCenterAddress();
                    replyPathPresent = smsMessage.isReplyPathPresent();
                }

                SmsUtils.insertInboxSms(context, address, mergedMsg, date, subscriptionId, protocolIdentifier, scAddress, replyPathPresent, -1);
            }
        }
    }
}
