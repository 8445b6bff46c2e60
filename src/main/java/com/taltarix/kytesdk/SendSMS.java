/*
 * Sends a text as SMS through Android's SmsManager. The message is first recorded as an outbox row
 * so that the row's id can travel with the status broadcasts. sendMessage() picks the SIM's
 * SmsManager, adds the signature where allowed, inserts the outbox row through SmsUtils, passes
 * the row's id, subAddress and category to sendMultipartMessage(), then reports the send through
 * Utility.trackSmsSent.
 */
package com.taltarix.kytesdk;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;

import com.taltarix.kytesdk.receivers.MessageStatusReceiver;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.SmsUtils;
import com.taltarix.kytesdk.utils.Utility;
import com.taltarix.kytesdk.utils.Utils;

import java.util.ArrayList;

public class SendSMS {

		public SendSMS() {}
		
		/**
		 * Actions for the status broadcasts; both go to MessageStatusReceiver by class, so the
		 * action is what tells sent apart from delivered.
		 */
		public static String SENT = "com.frodolabs.smartsmsalpha.SMS_SENT";
		public static String DELIVERED = "com.frodolabs.smartsmsalpha.SMS_DELIVERED";

        /**
         * Splits msg into parts and gives each part a sent and a delivered PendingIntent. Each
         * intent carries the outbox row id, subAddress and category for MessageStatusReceiver. Any
         * exception is printed and the outbox row is marked failed (type 5), as
         * MessageStatusReceiver marks a failed send; callers are not told.
         */
        public final void sendMultipartMessage(String to, String msg, int _id,String subAddress, String category, SmsManager smsManager) {
            try {
                String tag;

                if (Logtag.isSqlite) {
                    tag = Logtag.SQLITE;
                }
                // sendMultipartTextMessage takes one sent intent and one delivered intent for each
                // part, so the loop runs once per part.
                ArrayList<String> msgsplit = smsManager.divideMessage(msg);
                ArrayList<PendingIntent> sentpendingIntents = new ArrayList <PendingIntent>();
                ArrayList<PendingIntent> deliverpendingIntents = new ArrayList <PendingIntent>();
                for(int i=0; i<msgsplit.size(); i++)
                {
                    Intent send = new Intent(KyteSDK.appContext, MessageStatusReceiver.class);
                    send.setAction(SENT);
                    send.putExtra("_id", _id);
                    send.putExtra("subAddress", subAddress);
                    send.putExtra("category", category);
                    Intent deliver = new Intent(KyteSDK.appContext, MessageStatusReceiver.class);
                    deliver.setAction(DELIVERED);
                    deliver.putExtra("_id", _id);
                    deliver.putExtra("subAddress", subAddress);
                    deliver.putExtra("category", category);

                    // The request code is _id for sent and -_id for delivered; row 42, for
                    // example, gives 42 and -42. Every part uses the same request code and an
                    // equal Intent, so FLAG_UPDATE_CURRENT returns the same PendingIntent each
                    // time, while rows with different ids keep separate PendingIntents.
                    PendingIntent sentpi = PendingIntent.getBroadcast(KyteSDK.appContext, _id, send, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent deliverpi = PendingIntent.getBroadcast(KyteSDK.appContext, _id*-1, deliver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    sentpendingIntents.add(sentpi);
                    deliverpendingIntents.add(deliverpi);

                }

                smsManager.sendMultipartTextMessage(to, null, msgsplit, sentpendingIntents, deliverpendingIntents);

                if (Logtag.isSqlite) {
                    tag = Logtag.SQLITE;
                    String details = "to=" + to + ", msgsplit=" + msgsplit;
                }

                if(Logtag.isSqlite) {
                    tag = Logtag.SQLITE;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // No sent broadcast follows a send that threw, so the row is marked failed here.
                SmsUtils.updateTypeInOriginalDb(KyteSDK.appContext, _id, 5);
                MessagesTable.getInstance().updateType(DatabaseHelper.getInstance(), _id, 5);
            }
            return;
        }

		
		/**
		 * Sends an ordinary, non-reminder message, with reminderId 0.
		 */
		public void sendMessage (String to, String msg, int simId,String subAddress){
			sendMessage(to,msg,simId,subAddress, false, 0);
		}

		public void sendMessage(String to, String msg, int simId, String subAddress, boolean isReminder, int reminderId) {

            // A blank message returns before any outbox row is written.
            if(Utility.isBlank(msg)){
                return;
            }

            // The per-subscription manager is used only when Utils.isNiceVersion() holds and simId
            // is 0 or more; otherwise the default manager sends.
            SmsManager smsManager = Utils.isNiceVersion() && simId >=0 ? SmsManager.getSmsManagerForSubscriptionId(simId) : SmsManager.getDefault();


            String signature = "\n\n" + SessionManagerHelper.getInstance().getAppSignature();

            // The signature, after a blank line, goes only on non-reminder messages to personal
            // numbers while the setting is on, and it is part of both the stored row and the sent
            // text.
            if (!isReminder && Message.isPersonalNumber(to) && SessionManagerHelper.getInstance().isMessageSignatureOn()) {
                 msg += signature;
            }

            if (Utils.isNiceVersion() && simId >=0) {
                Message smsMessage = SmsUtils.insertOutboxSms(to, msg, simId, subAddress, isReminder, reminderId);
                sendMultipartMessage(to, msg, smsMessage.get_id(), smsMessage.getSubAddress(), smsMessage.getCategory(), smsManager);
                Utility.trackSmsSent(smsMessage);
            } else {
                // Same flow as above, but the row is stored with sim id -1 to match the default
                // manager chosen above.
                Message smsMessage = SmsUtils.insertOutboxSms(to, msg, -1, subAddress, isReminder, reminderId);
                sendMultipartMessage(to, msg, smsMessage.get_id(), smsMessage.getSubAddress(), smsMessage.getCategory(), smsManager);
                Utility.trackSmsSent(smsMessage);
            }
		}

}
