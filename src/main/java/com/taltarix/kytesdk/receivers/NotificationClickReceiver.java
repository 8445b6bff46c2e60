/*
 * Acts on button presses from message notifications, chosen by the intent action. Most branches
 * take a chat key, clear that chat's pending notification through GenIncomingNotification, then
 * act on the messages it held: marking them read, moving them to trash, marking the sender as spam
 * or sending a quick reply. The copy and dismiss branches work on a single message id instead. The
 * make-dismissible branch runs the runnable Notifications keeps for the visible OTP notification.
 * Most branches record the click through Utility, and most of those also through
 * AmplitudeAnalytics.
 */
package com.taltarix.kytesdk.receivers;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.SendSMS;
import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.analytics.AmplitudeAnalytics;
import com.taltarix.kytesdk.data_loaders.BaseLoader;
import com.taltarix.kytesdk.data_loaders.LoadGlobalData;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.GenIncomingNotification;
import com.taltarix.kytesdk.sms_models.Notifications;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.utils.BlackList;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.SmsUtils;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // GENERATED CHAT notification action.
        String intentAction = intent.getAction();

        if (intentAction == null) {
            // unknown intent.
            return;
        }

        // Unlike the other actions, this one is matched ignoring case. It only clears the chat's
        // pending notification and marks nothing read.
        if (intentAction.equalsIgnoreCase("ai.kyte.android.NOTIFICATION_ACTION_DISMISS_INCOMING")) {
            String chatKey = intent.getStringExtra("chatKey");
            if (chatKey != null) {
                GenIncomingNotification.getInstance().clearChatNotification(chatKey, context);
            }
        } else if (intentAction.equals("ai.kyte.android.NOTIFICATION_ACTION_COPY")) {
            String text = intent.getStringExtra("text");

            if (text != null) {
                // Copies the text and confirms with a toast. Marking the message read below runs
                // whether or not a text extra was present.
                Utility.copyToClipboard(text);
                Toast.makeText(KyteSDK.appContext, "OTP copied !", Toast.LENGTH_SHORT).show();
            }

            int messageId = intent.getIntExtra("messageId", -1);

            // mark as read.
            String category = intent.getStringExtra("category");
            SmsUtils.markOneAsRead(category, messageId);

            Utility.trackNotificationClick("copy", intent);
            AmplitudeAnalytics.trackNotificationClick("Copy");

        } else if(intentAction.equals("ai.kyte.android.NOTIFICATION_ACTION_DISMISS")) {
            int notificationId = intent.getIntExtra("notificationId", -1);

            String label = intent.getStringExtra("label");
            // Dismissing the OTP notification resets the visible OTP id to -1, so a later
            // make-dismissible request for the old id no longer matches.
            if("otp".equals(label)) {
                Notifications.currentVisibleOtpMessageId = -1;
            }

            // A missing notificationId defaults to -1 and skips the dismiss call, but the message
            // is still marked read below.
            if (notificationId >= 0) {
                Notifications.dismissNotification(notificationId, label);
            }

            int messageId = intent.getIntExtra("messageId", -1);

            // mark as read.
            String category = intent.getStringExtra("category");
            SmsUtils.markOneAsRead(category, messageId);

            Utility.trackNotificationClick("Dismiss", intent);

        } else if (intentAction.equals("ai.kyte.android.NOTIFICATION_ACTION_MARK_READ")) {
            String chatKey = intent.getStringExtra("chatKey");
            if (chatKey != null) {
                GenIncomingNotification genIncomingNotification = GenIncomingNotification.getInstance();
                // The pending chat is fetched before its notification is cleared. Its message list
                // then supplies the ids that are marked read one by one.
                GenIncomingNotification.NotificationChat notificationChat = genIncomingNotification.getPendingChat(chatKey);
                GenIncomingNotification.getInstance().clearChatNotification(chatKey, context);

                // mark as read
                String category = intent.getStringExtra("category");
                if (notificationChat != null && notificationChat.messages != null) {
                    for (GenIncomingNotification.NotificationMsg notificationMsg: notificationChat.messages) {
                        SmsUtils.markOneAsRead(category, notificationMsg.id);
                    }
                }
            }

            // track.
            Utility.trackNotificationClick("mark_read", intent);
            AmplitudeAnalytics.trackNotificationClick("Mark Read");

        } else if (intentAction.equals("ai.kyte.android.NOTIFICATION_ACTION_MARK_SPAM")) {
            String chatKey = intent.getStringExtra("chatKey");
            if (chatKey != null) {
                GenIncomingNotification.getInstance().clearChatNotification(chatKey, context);

                // Declared final so the anonymous callback below can use it.
                final String address = intent.getStringExtra("address");

                // Marking spam goes through the global loader as a "MarkSpamNewMsg" request. The
                // sender is added to the blacklist from that request's callback rather than
                // directly here.
                BaseLoader.LoadRequest loadRequest = new BaseLoader.LoadRequest(false, new HashMap<String, Object>(), "MarkSpamNewMsg");
                CallbackInterface callbackInterface = new CallbackInterface() {
                    @Override
                    public void callback() {
                        BlackList.addToBlackList(address);
                    }
                };
                loadRequest.setCallback(callbackInterface);
                LoadGlobalData.getInstance().submitRequest(loadRequest);
            }

            // track.
            Utility.trackNotificationClick("mark_spam", intent);
            AmplitudeAnalytics.trackNotificationClick("Mark Spam");

        } else if (intentAction.equals("ai.kyte.android.NOTIFICATION_ACTION_MOVE_TRASH")) {
            String chatKey = intent.getStringExtra("chatKey");
            if (chatKey != null) {
                GenIncomingNotification genIncomingNotification = GenIncomingNotification.getInstance();
                GenIncomingNotification.NotificationChat notificationChat = genIncomingNotification.getPendingChat(chatKey);
                GenIncomingNotification.getInstance().clearChatNotification(chatKey, context);

                String category = intent.getStringExtra("category");
                if (notificationChat != null && notificationChat.messages != null) {
                    // Collects the ids of all messages held in the notification so they are
                    // deleted together from the sender's conversation, which is found by address.
                    ArrayList<Integer> messageIds = new ArrayList<>();
                    for (GenIncomingNotification.NotificationMsg notificationMsg: notificationChat.messages) {
                        messageIds.add(notificationMsg.id);
                    }
                    String address = intent.getStringExtra("address");
                    Chat chat = SqliteDataLoader.getEmptyConversation(address);
                    // If no conversation is found for the address, nothing is deleted, but the
                    // click is still tracked.
                    if (chat != null) {
                        SmsUtils.deleteMessageIdsFromConversation(chat.getKey(), category, messageIds);
                    }
                }
            }

            Utility.trackNotificationClick("move_trash", intent);
            AmplitudeAnalytics.trackNotificationClick("Move Trash");

        } else if (intentAction.equals("ai.kyte.android.NOTIFICATION_ACTION_MAKE_DISMISSIBLE")) {
            int messageId = intent.getIntExtra("messageId", -1);

            // Only the notification whose message id equals currentVisibleOtpMessageId is made
            // dismissible. The runnable is read once into a local, so the null check and the call
            // use the same value.
            if (messageId == Notifications.currentVisibleOtpMessageId) {
                Runnable makeCurrentVisibleOtpDismissibleRunnable = Notifications.makeCurrentVisibleOtpDismissibleRunnable;
                if (makeCurrentVisibleOtpDismissibleRunnable != null) {
                    makeCurrentVisibleOtpDismissibleRunnable.run();
                }
            }
        } else if (intentAction.equals("ai.kyte.android.NOTIFICATION_ACTION_QUICK_REPLY")) {
            String chatKey = intent.getStringExtra("chatKey");
            if (chatKey != null) {
                GenIncomingNotification genIncomingNotification = GenIncomingNotification.getInstance();
                GenIncomingNotification.NotificationChat notificationChat = genIncomingNotification.getPendingChat(chatKey);
                GenIncomingNotification.getInstance().clearChatNotification(chatKey, context);

                if (notificationChat != null) {
                    // RemoteInput carries the text typed in the notification under the "reply"
                    // key; there are no results when nothing is attached.
                    Bundle resultsFromIntent = RemoteInput.getResultsFromIntent(intent);

                    // reply-action.
                    CharSequence message = null;
                    if (resultsFromIntent != null) {
                        message = resultsFromIntent
                                .getCharSequence("reply");
                    }

                    String address = intent.getStringExtra("address");
                    int subscriptionId = intent.getIntExtra("subscriptionId", -1);

                    // The toast is shown before the send is attempted below, and only when there
                    // is both a reply text and an address.
                    if (message != null && address != null) {
                        Utility.showToastFromAnywhere("reply sent!");
                    }

                    // mark as read
                    String category = intent.getStringExtra("category");
                    if (notificationChat != null && notificationChat.messages != null) {
                        for (GenIncomingNotification.NotificationMsg notificationMsg: notificationChat.messages) {
                            SmsUtils.markOneAsRead(category, notificationMsg.id);
                        }
                    }

                    // send reply: SMS
                    String currentOption = SessionManagerHelper.getInstance().getQuickReplyOption();
                    int smsSendingSubscriptionId = subscriptionId;
                    // With the "UseDefaultSim" option, the reply goes out on the default
                    // subscription when that id is 0 or more, otherwise on the subscription the
                    // message came in on. For example, a default of -1 and an incoming id of 2
                    // sends on 2. Any other option uses the incoming subscription.
                    if (currentOption.equals("UseDefaultSim")) {
                        int defaultSubscriberId = Globals.getDefaultSubscriptionId();
                        smsSendingSubscriptionId = defaultSubscriberId >= 0 ? defaultSubscriberId : subscriptionId;
                    }

                    // Nothing is sent without both reply text and an address, the same condition
                    // as the toast above. Marking read and tracking still happen either way.
                    if (message != null && address != null) {
                        new SendSMS().sendMessage(address, message.toString(), smsSendingSubscriptionId, category);
                    }

                    // track.
                    Utility.trackNotificationClick("quick_reply", intent);
                    AmplitudeAnalytics.trackNotificationClick("Quick Reply");
                }

            }
        }
    }
}
