/*
 * Finishes handling one SMS once templates are loaded. It picks the message's label and category
 * from custom rules, template routing, and the black and white address lists. It then queues two
 * follow-up requests: one on the conversations loader that files, counts, tracks and stores the
 * message, and one on the contacts loader that raises the notification. Both callbacks read the
 * message as it stands after the category steps here.
 */
package com.taltarix.kytesdk;

import android.util.Pair;

import com.taltarix.kytesdk.analytics.ReceivedSmsStatsManager;
import com.taltarix.kytesdk.data_loaders.BaseLoader;
import com.taltarix.kytesdk.data_loaders.ContactsLoader;
import com.taltarix.kytesdk.data_loaders.ConversationsLoader;
import com.taltarix.kytesdk.sms_models.GenIncomingNotification;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sms_models.Notifications;
import com.taltarix.kytesdk.sqlite.CustomRulesTable;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SenderSubIdTable;
import com.taltarix.kytesdk.sqlite.SessionHandler;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.utils.BlackList;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.Utility;

import java.util.HashMap;

/**
 * Callback that SmsProcessing.processMessage hands to the templates loader, carrying the message
 * and the caller's matching and notify flags.
 */
public class SmsProcessing$2 implements CallbackInterface {

  public final Message message;
  public final boolean templateMatchEnabled;
  public final boolean notifyEnabled;

  public SmsProcessing$2(SmsProcessing smsProcessing, Message message, boolean templateMatchEnabled, boolean notifyEnabled) {
    this.message = message;
    this.templateMatchEnabled = templateMatchEnabled;
    this.notifyEnabled = notifyEnabled;
  }

  @Override
  public void callback() {
    Message resultMessage = message;
    //  Check custom rules
    Pair<String, String> customRules = CustomRulesTable.getInstance().getCustomRules(resultMessage);
    String customCategory = customRules.first;
    String customLabel = customRules.second;
    if (!Utility.isBlank(customLabel) && !customLabel.equals(Message.NONE)) {
      message.setLabel(customLabel);
    } else if (templateMatchEnabled) {
      resultMessage = SmsProcessing.findMessageTemplate(message, true, true, null, notifyEnabled);
    }

    // These category overrides run after routing, so they replace whatever category routing set:
    // the custom category first, then the blacklist result, then the whitelist result.
    if (!Utility.isBlank(customCategory)) {
      message.setCategory(customCategory);
    }
    // blacklisted addresses
    if (BlackList.isAddressBlackListed(message.getAddress())) {
      message.setCategory("promotional");
    }
    // whitelisted addresses
    if (BlackList.isAddressWhiteListed(message.getAddress())) {
      // Checked after the blacklist, so an address on both lists ends up "transactional".
      message.setCategory("transactional");
    }

    // else : message.category remains from caller
    // Set Category Done
    Globals.isConversationLoaded();
    // Routing may return a different object from message when the NLP classifier is applied, so
    // later code reads labels and sub-addresses from this reference.
    final Message processedMessage = resultMessage;

    // The conversations loader runs this callback, so the message is filed and stored only after
    // that loader handles the request.
    BaseLoader.LoadRequest callbackRequest =
        new BaseLoader.LoadRequest(false, new HashMap<String, Object>(), "processMessage");
    callbackRequest.setCallback(new CallbackInterface() {
      @Override
      public void callback() {
        // Only type 1 messages bump the new-message counters and go through received-SMS tracking.
        // Any other type is only added to the conversation list, which always happens on the main
        // thread.
        if (message.getType() == 1) {
          Globals.runOnMainThread(new Runnable() {
            @Override
            public void run() {
              SmsProcessing.addNewMessageToConversations(message);
            }
          });

          // A promotional message also switches on the spam tab highlight and refreshes the bottom
          // navigation badge.
          if (message.getCategory().equals("promotional")) {
            SessionManager.getInstance().setNewSpamCount(SessionManager.getInstance().getNewSpamCount() + 1);
            SessionHandler.getInstance().setHighlightSpamTab(true);
            EventNotifierUtil.apiUpdateHighlightBottomNavigationItem();
          }

          if (message.getCategory().equals("personal")) {
            SessionManager.getInstance().setNewPersonalCount(SessionManager.getInstance().getNewPersonalCount() + 1);
          }

          if ("offer".equals(message.getLabel())) {
            SessionManager.getInstance().setNewOfferCount(SessionManager.getInstance().getNewOfferCount() + 1);
          }

          Utility.trackSmsReceived(message);
          Utility.trackBookingIfAny(message);
          ReceivedSmsStatsManager.trackReceivedSmsStats(message);
        } else {
          Globals.runOnMainThread(new Runnable() {
            @Override
            public void run() {
              SmsProcessing.addNewMessageToConversations(message);
            }
          });
        }

        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        // The row is written from message, not processedMessage, so label or category changes made
        // only on a classifier-returned copy are not stored here.
        MessagesTable.getInstance().insert(dbHelper, message);
        if (Logtag.isSqlite) {
          processedMessage.getAddress();
          processedMessage.getBody();
          processedMessage.getLabel();
        }
        SenderSubIdTable senderSubIdTable = SenderSubIdTable.getInstance();
        // Any exception from the sender sub-id insert is swallowed, so the message row stored just
        // above stays in place.
        try {
          senderSubIdTable.insert(dbHelper, processedMessage.getSubAddress());
        } catch (Exception e) {
          // a failed sender sub id insert is ignored
        }
      }
    });
    ConversationsLoader.getInstance().submitRequest(callbackRequest);

    // This separate request on the contacts loader builds the notification, keeping notification
    // work apart from the storage callback.
    BaseLoader.LoadRequest readyRequest = new BaseLoader.LoadRequest(false, null);
    readyRequest.setCallback(new CallbackInterface() {
      @Override
      public void callback() {
        if (Logtag.isSqlite) {
          processedMessage.getAddress();
          processedMessage.getBody();
          processedMessage.getLabel();
        }

        // No notification is raised while the sender-to-group map is unloaded or when the caller
        // disabled notifications.
        if (Globals.senderSubIdToGroupMap != null && notifyEnabled) {
          final String messageLabel = processedMessage.getLabel();
          String distinctLabel;
          // A blank or NONE label falls back to the plain "sms" label.
          if (!Utility.isBlank(messageLabel) && !messageLabel.equals(Message.NONE)) {
            distinctLabel = messageLabel;
          } else {
            distinctLabel = "sms";
          }
          final String notiTitle = SmsProcessing.findSmsTitle(processedMessage.getAddress(), processedMessage.getSubAddress());
          boolean isDefault = distinctLabel.equalsIgnoreCase("sms");

          // The generic incoming notification is used for the default label or a non-actionable
          // match. Only actionable labelled matches get the detailed notification, which carries
          // the group id, the title and the extracted event id.
          if (isDefault || !processedMessage.isActionable()) {
            GenIncomingNotification.getInstance().generateIncomingNotification(processedMessage, KyteSDK.appContext);
          } else {
            Notifications
                    .createNotifications(processedMessage.get_id(), SmsProcessing.findGroupId(processedMessage.getSubAddress()),
                            notiTitle, processedMessage.getCategory(), processedMessage.getBody(),
                            distinctLabel, processedMessage.getEventId(), processedMessage.getSubAddress(),
                            processedMessage.getAddress(), processedMessage.getSubId(), message.getDate(),
                            message.getLabelCategory(), message.isActionable());
          }
        }
      }
    });
    ContactsLoader.getInstance().submitRequest(readyRequest);
  }
}
