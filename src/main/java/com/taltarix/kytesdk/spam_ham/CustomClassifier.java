/*
 * Moves a given list of messages out of one conversation in a source category into the
 * conversation with the same key in a target category, creating it if absent. Both conversations
 * are then re-registered in Globals, the adapters are refreshed and a toast may report the count.
 */
package com.taltarix.kytesdk.spam_ham;

import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;

import java.util.List;

public class CustomClassifier {
  public static final String LOGTAG = "``CustomClassifier";

  public static void moveMessagesAndNotify(List<Message> messages, Chat srcChat, String srcCategory, String targetCategory, boolean showToast) {

    int cSrc = srcChat.getMessages().size();
    // Destination is matched by the source chat's key; a new chat copies the source's key, name,
    // logo and group id so the moved messages stay under the same sender.
    Chat destChat = Globals.getConversation(srcChat.getKey(), targetCategory);
    if (destChat == null) {
      destChat = new Chat(srcChat.getKey(), srcChat.getName(), srcChat.getLogo(), srcChat.getGroupId());
    }
    int cMoved = 0;
    for (Message m : messages) {
      // The category is rewritten on each message before it moves, so each message's category
      // agrees with the chat that now holds it.
      m.setCategory(targetCategory);

      srcChat.removeMessage(m);
      destChat.addMessage(m, false);
      cMoved++;
    }

    // Popping then re-adding makes Globals hold the current objects; the source is re-added only
    // when messages remain, so an emptied conversation drops out of its category.
    Chat removeSrcChat = Globals.popConversation(srcChat.getKey(), srcCategory);
    if (removeSrcChat != null) {
      removeSrcChat.getKey();
    }
    if (srcChat.getMessages().size() > 0) {
      Globals.addConversation(srcCategory, srcChat);
    }
    // The destination is always popped and re-added, replacing any earlier entry for that key even
    // when it was a freshly created chat.
    Chat removeDestChat = Globals.popConversation(destChat.getKey(), targetCategory);
    if (removeDestChat != null) {
      removeDestChat.getKey();
    }
    Globals.addConversation(targetCategory, destChat);


    Globals.fillAndNotifyAdapters();

    cSrc -= srcChat.getMessages().size();
    int cDest = destChat.getMessages().size();

    String categoryName = srcCategory.equals("promotional") ? "Spam" : "Important";
    String lastCategoryName = targetCategory.equals("promotional") ? "Spam" : "Important";

    // Show a toast
    if (showToast) {
      // Counts every message in the input list, e.g. three messages moved to "promotional" give
      // "Moved 3 messages to Spam"; any other target category is named "Important".
      String howMany = "Moved " + cMoved + " messages to " + lastCategoryName;
      Utility.showToast(howMany);
    }

  }
}
