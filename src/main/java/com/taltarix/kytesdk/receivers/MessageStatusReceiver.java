/*
 * Handles the sent and delivered result broadcasts for outgoing SMS. The broadcast's result code
 * decides a type value, which is written for the message id in the "_id" extra. For SENT it goes
 * into the system SMS store and MessagesTable's type; for DELIVERED it goes into MessagesTable's
 * delivery status. The matching message in the in-memory conversation maps in Globals then gets
 * the same value, and the adapters are notified so open lists show the new state.
 */
package com.taltarix.kytesdk.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsManager;

import com.taltarix.kytesdk.SendSMS;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.SmsUtils;
import com.taltarix.kytesdk.utils.Utility;

public class MessageStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(SendSMS.SENT) || action.equals(SendSMS.DELIVERED)) {
            // check info.
            int resultCode = getResultCode();

            String subAddress = "", category = "";
            // reference stays -1 when there is no "_id" extra, and then nothing is updated below.
            int reference = -1;
            Bundle data = intent.getExtras();
            if (data != null) {
                if (data.containsKey("_id")) {
                    reference = data.getInt("_id");
                    subAddress = data.getString("subAddress");
                    category = data.getString("category");
                }
            }

            // 1. Check for result Code
            // 2. set the message type / delivery status.
            int type = 0;
            boolean isSuccessful = false;
            if (action.equals(SendSMS.SENT)) {
                // Only RESULT_OK counts as success. The three listed radio errors also show a
                // toast naming the cause, while any other code fails without a message.
                switch (resultCode) {
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Utility.showToast("No cell phone network. Try Again");
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Utility.showToast("Turn off airplane mode & Try Again");
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Utility.showToast("Something went wrong. Try Again");
                        break;
                    case Activity.RESULT_OK:
                        isSuccessful = true;
                        break;
                    default:
                        break;
                }

                if (isSuccessful) {
                    // A successful send stores the platform's sent type; every failed send stores
                    // 5.
                    type = Telephony.TextBasedSmsColumns.MESSAGE_TYPE_SENT;
                } else {
                    type = 5;
                }
            }

            if (action.equals(SendSMS.DELIVERED)) {
                // For delivery reports the stored status is 0 when the result is RESULT_OK and 1
                // otherwise.
                type = 1;
                if(getResultCode() == Activity.RESULT_OK) {
                    isSuccessful = true;
                    type = 0;
                }
            }

            if(reference >= 0) {
                if(action.equals(SendSMS.SENT)) {
                    // update SMS message
                    SmsUtils.updateTypeInOriginalDb(context, reference, type);

                    // update messageType in MessagesTable.
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                    MessagesTable.getInstance().updateType(databaseHelper, reference, type);
                } else {
                    // update messageType in MessagesTable.
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                    MessagesTable.getInstance().updateDeliveryStatus(databaseHelper, reference, type);
                }

                // check InMemoryList & update
                if (Globals.senderSubIdToGroupMap != null && subAddress != null && category != null) {
                    // The conversation maps are looked up with the lowercased sender name; a blank
                    // name is used unchanged.
                    String displaySenderName = SmsUtils.getConvSenderName(subAddress);
                    Chat chat = null;
                    if (Utility.isBlank(displaySenderName) == false) {
                        displaySenderName = displaySenderName.toLowerCase();
                    }
                    // Transactional and personal messages share the transactional map; any other
                    // category finds no chat and skips the in-memory update.
                    switch (category) {
                        case "transactional":
                        case "personal":
                            if (Globals.transactionalConversationMap != null && Globals.transactionalConversationMap.containsKey(displaySenderName)) {
                                chat = Globals.transactionalConversationMap.get(displaySenderName);
                            }
                            break;
                        case "promotional":
                            if (Globals.promotionalConversationMap != null && Globals.promotionalConversationMap.containsKey(displaySenderName)) {
                                chat = Globals.promotionalConversationMap.get(displaySenderName);
                            }
                            break;
                        default:
                            break;
                    }

                    if (chat != null) {
                        for (Message message : chat.getMessages()) {
                            // Each message whose id equals reference gets the type (sent) or the
                            // delivery status (delivered), and the adapters are notified for each
                            // match.
                            if (message.get_id() == reference) {
                                if (action.equals(SendSMS.SENT)) {
                                    message.setType(type);
                                } else {
                                    message.setDeliveryStatus(type);
                                }
                                Globals.notifyAdapters();
                            }
                        }
                    }
                }
            }
        }
    }
}
