/*
 * Holds the SDK's shared in-memory state as public static fields: contacts, groups, events,
 * templates, transactions, conversations split by category, offers, train data and SIM
 * subscription info. These fields stay null until assigned, apart from the few initialized in
 * place. Conversation helpers keep a key-to-Chat map and a display list in step, routing
 * "transactional" and "personal" to one pair and "promotional" to the spam pair. SIM helpers fill
 * subInfoList lazily through SmsUtils.populateSubIds and convert between 1-based slot numbers and
 * 0-based slot indexes. Notification helpers move to the main thread before calling
 * EventNotifierUtil or a RecyclerView adapter.
 */
package com.taltarix.kytesdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.extras.SpamHamClassifier;
import com.taltarix.kytesdk.sms_models.BankingItem;
import com.taltarix.kytesdk.sms_models.Boggies;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.Contact;
import com.taltarix.kytesdk.sms_models.Event;
import com.taltarix.kytesdk.sms_models.Group;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sms_models.Offer;
import com.taltarix.kytesdk.sms_models.OfferCompanyItem;
import com.taltarix.kytesdk.sms_models.PublicOffer;
import com.taltarix.kytesdk.sms_models.Template;
import com.taltarix.kytesdk.sms_models.Transaction;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public class Globals {

    /**
     * Bound to the main looper at class load, so runnables posted to it run on the UI thread no
     * matter which thread first touched Globals.
     */
    public static final Handler mainLooperHandler = new Handler(Looper.getMainLooper());
    public static Handler getMainLooperHandler() {
        return mainLooperHandler;
    }

    public static List<Contact> contactList;
    public static List<Event> eventHistory;
    public static ConcurrentHashMap<String, Group> groupMap;
    public static ConcurrentHashMap<String, Contact> contactMap;
    public static ConcurrentHashMap<String, Contact> numberContactMap;
    public static HashMap<String, Event> eventMap;
    public static ConcurrentHashMap<String, Template> templateMap;
    public static List<Event> dotsList;
    public static CopyOnWriteArrayList<Transaction> transactionList;
    public static ConcurrentHashMap<String, Float> expenseMap;
    public static ConcurrentHashMap<String, BankingItem> bankingItemMap;
    public static ConcurrentHashMap<String, Boolean> senderSubIdMap;
    public static ConcurrentHashMap<String, String> senderSubIdToGroupMap;
    public static HashMap<String, Pair<Integer, HashSet>> phoneCountMap = new HashMap<String, Pair<Integer, HashSet>>();
    public static ConcurrentHashMap<String, Chat> transactionalConversationMap;
    public static ConcurrentHashMap<String, Chat> promotionalConversationMap;
    public static ConcurrentHashMap<String, Chat> personalConversationMap;
    public static CopyOnWriteArrayList<Chat> transactionalChatList;
    public static CopyOnWriteArrayList<Chat> spamChatList;
    public static CopyOnWriteArrayList<Chat> personalChatList;
    public static int transactionalUnseenCount;
    public static int personalUnseenCount;
    public static int spamUnseenCount;
    public static CopyOnWriteArrayList<Offer> offersList;
    public static CopyOnWriteArrayList<OfferCompanyItem> offersCompanyList;
    public static HashMap<String, String> trainNumberNameMap;
    public static HashMap<String, String> stationCodeNameMap;
    public static HashMap<String, Boggies> trainNumberBoggyMap;
    public static CopyOnWriteArrayList<Message> starredList;
    public static String appFontSize;
    public static SpamHamClassifier spamClassifier;
    public static final String DEFAULT_SIM_1 = "Sim1";
    public static JSONArray bankAccountsArray;
    public static List<PublicOffer> publicOfferList;
    /**
     * Holds -1 until setLastLoadedSmsUpdatedAt stores a value.
     */
    public static long lastLoadedSmsUpdatedAt = -1L;
    /**
     * Starts at the Unix epoch, written as an ISO-8601 UTC string.
     */
    public static String latestGroupUpdatedAt = "1970-01-01T00:00:00.000Z";

    public static void setLastLoadedSmsUpdatedAt(long lastLoadedSmsUpdatedAt){
        Globals.lastLoadedSmsUpdatedAt = lastLoadedSmsUpdatedAt;
    }

    public static long getLastLoadedSmsUpdatedAt(){
        return Globals.lastLoadedSmsUpdatedAt;
    }

    /**
     * Created in place, unlike most collections here, so adds and lookups work before anything
     * assigns it. It is keyed by get_id(), so a later message with the same id replaces the
     * earlier one.
     */
    public static HashMap<Integer, Message> messageHashMap = new HashMap<Integer, Message>();
    public static void addToMessageHashMap(Message message) {
        if (message != null && messageHashMap != null) {
            messageHashMap.put(message.get_id(), message);
        }
    }

    public static Message getFromMessageHashMap(int id) {
        if (messageHashMap != null) {
            return messageHashMap.get(id);
        }
        return null;
    }

    /**
     * A non-null argument replaces the current map and a null one keeps it. If nothing was set
     * yet, an empty map is created, so Globals.expenseMap is non-null after any call.
     */
    public static void initTransactionExpenseMapGlobals(ConcurrentHashMap<String, Float> expenseMap) {
        if (expenseMap != null) {
            Globals.expenseMap = expenseMap;
        }

        if (null == Globals.expenseMap) {
            Globals.expenseMap = new ConcurrentHashMap<>();
        }
    }

    public static List<SmsUtils.SubInfo> subInfoList = null;
    /**
     * Calls SmsUtils.populateSubIds only while subInfoList is null, then returns the field's
     * current value, which is still null if that call did not set it.
     */
    public static List<SmsUtils.SubInfo> getSubInfoList() {
        if(subInfoList == null) {
            SmsUtils.populateSubIds();
        }

        return subInfoList;
    }

    /**
     * Maps a subscription id to a 1-based slot, so a SubInfo with simSlotIndex 1 gives 2. An id
     * with no match falls back to slot 1.
     */
    public static int getSimSlot(int subId) {

        if (null == subInfoList) {
            SmsUtils.populateSubIds();
        }

        for (SmsUtils.SubInfo subInfo : subInfoList) {
            if (subInfo.subscriptionId == subId){
                return subInfo.simSlotIndex+1;
            }
        }
        return 1;
    }

    public static SmsUtils.SubInfo getSubInfoAtSimSlot(int simSlot) {

        if(subInfoList == null) {
            SmsUtils.populateSubIds();
        }
        // Callers pass 1-based slots but stored indexes are 0-based, so slot 2 matches
        // simSlotIndex 1.
        int actualSimSlot = simSlot - 1;

        // Checked again after population, because the list may still be null or empty; both cases
        // return null.
        if(subInfoList == null || subInfoList.size() == 0) {
            return null;
        }

        for (SmsUtils.SubInfo subInfo : subInfoList) {
            if (actualSimSlot == subInfo.simSlotIndex){
                return subInfo;
            }
        }
        return null;
    }

    /**
     * Resolves the preferred reply SIM slot to its subscription id, or -1 when no SubInfo sits in
     * that slot.
     */
    public static int getDefaultSubscriptionId() {
        int defaultSimSlotVal = getDefaultSimSlot();
        SmsUtils.SubInfo subInfo = getSubInfoAtSimSlot(defaultSimSlotVal);


        int subId = -1;
        if (null != subInfo) {
            subId = subInfo.subscriptionId;
            String logStr = "quick sim selection : via default sim : subInfo : " + subInfo;
        }

        return subId;
    }

    public static int getDefaultSimSlot() {
        // Any stored value other than "Sim1" counts as slot 2.
        int simSlotIndex = SessionManagerHelper.getInstance().getDefaultSmsReplySim().equals(DEFAULT_SIM_1) ? 1 : 2;
        return simSlotIndex;
    }

    /**
     * Nothing changes for a null chat, a null key, an unrecognised category, or a category whose
     * map is not yet created. Otherwise the map entry is put first, replacing any chat with the
     * same key. Then SqliteDataLoader.insertIntoConversationList places the chat in the matching
     * list if that list exists.
     */
    public static void addConversation(String conversationCategory, Chat conversation) {

        if (conversation == null) {
            return;
        }

        List<Chat> screenList = null;
        ConcurrentHashMap<String, Chat> lookupMap = null;
        String conversationKey = conversation.getKey();

        // Personal conversations share the transactional map and list.
        if ("transactional".equals(conversationCategory) || "personal".equals(conversationCategory)) {
            screenList = transactionalChatList;
            lookupMap = transactionalConversationMap;
        } else if ("promotional".equals(conversationCategory)) {
            screenList = spamChatList;
            lookupMap = promotionalConversationMap;
        }

        if (lookupMap == null || conversationKey == null) {
            return;
        }

        lookupMap.size();
        lookupMap.put(conversationKey, conversation);

        if (screenList != null) {
            SqliteDataLoader.insertIntoConversationList(screenList, conversation);
            screenList.size();
        }

        lookupMap.size();
        return;
    }

    public static Chat getConversation(String conversationKey, String conversationCategory) {

        ConcurrentHashMap<String, Chat> lookupMap = null;

        if ("transactional".equals(conversationCategory) || "personal".equals(conversationCategory)) {
            lookupMap = transactionalConversationMap;
        } else if ("promotional".equals(conversationCategory)) {
            lookupMap = promotionalConversationMap;
        }

        if (lookupMap == null || conversationKey == null) {
            return null;
        }

        return lookupMap.get(conversationKey);
    }

    /**
     * Removes the key from the category's map and, only if a chat was found, removes that same
     * chat from the matching list with List.remove, which compares by equals. Returns the removed
     * chat, or null for an unknown key or category.
     */
    public static Chat popConversation(String conversationKey, String conversationCategory) {

        List<Chat> remove_from = null;
        ConcurrentHashMap<String, Chat> lookupMap = null;

        if ("transactional".equals(conversationCategory) || "personal".equals(conversationCategory)) {
            remove_from = transactionalChatList;
            lookupMap = transactionalConversationMap;
        } else if ("promotional".equals(conversationCategory)) {
            remove_from = spamChatList;
            lookupMap = promotionalConversationMap;
        }

        if (lookupMap == null || conversationKey == null) {
            return null;
        }

        Set<String> keySet = lookupMap.keySet();
        String logStr = "popConversation key=" + conversationKey + ", category=" + conversationCategory + ", mapRef key set=" + keySet;

        lookupMap.size();
        Chat conversation = lookupMap.remove(conversationKey);
        if (remove_from != null && conversation != null) {
            remove_from.remove(conversation);
            remove_from.size();
        }

        lookupMap.size();
        return conversation;
    }

    public static void printConversationList() {
        List<Chat> conversationList = transactionalChatList;
        if (conversationList == null) {
            return;
        }

        conversationList.size();

        for (int i = 0; i < conversationList.size(); i++) {

        }
    }

    /**
     * Returns early on a null map. Otherwise it reads each entry's chat name and message count,
     * but only while Logtag.isSqlite is set.
     */
    public static void printConversationMap(HashMap<String, Chat> map) {

        if (map == null) {
            return;
        }

        map.size();

        for (String key : map.keySet()) {
            if (Logtag.isSqlite) {
                String logStr = key + "- " + map.get(key).getName() + " : " + map.get(key).getMessages().size();
            }
        }
    }

    public static void printMap(HashMap map) {

        if (map == null) {
            return;
        }

        map.size();

        for (Object key : map.keySet()) {
            if (Logtag.isSqlite) {
                String logStr = key + "- " + map.get(key);
            }
        }
    }

    /**
     * On the main thread the runnable runs before this method returns; from any other thread it is
     * posted and runs later, so callers cannot assume it has finished.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainLooperHandler().post(runnable);
        }
    }

    /**
     * Asks observers to refill their lists, while notifyAdapters below sends the
     * change-notification versions. Each call is skipped if no observer is registered.
     */
    public static void fillAndNotifyAdapters() {
        Globals.runOnMainThread(
                new Runnable() {
                    public void run() {
                        EventNotifierUtil.mainActivityApiNotify();
                        EventNotifierUtil.smsActivityFillMessageList();
                        EventNotifierUtil.searchSmsActivityApiAdapterNotify();
                    }
                }
        );
    }

    public static void notifyAdapters() {
        Globals.runOnMainThread(
                new Runnable() {
                    public void run() {
                        EventNotifierUtil.mainActivityApiChangeNotify();
                        EventNotifierUtil.smsActivityChangeNotify();
                        EventNotifierUtil.searchSmsActivityApiChangeNotify();
                    }
                }
        );
    }

    /**
     * rv is checked for null now, but its adapter is read only when the runnable runs on the main
     * thread, where RecyclerView adapters must be updated.
     */
    public static void notifyDataSetChanged(final RecyclerView rv) {
        if (rv == null) {
            return;
        }

        Globals.runOnMainThread(
                new Runnable() {
                    public void run() {
                        rv.getAdapter().notifyDataSetChanged();
                    }
                }
        );
    }

    /**
     * Load state is inferred from whether a key collection has been assigned:
     * transactionalChatList here, groupMap and eventMap below.
     */
    public static boolean isConversationLoaded() {
        return transactionalChatList != null;
    }

    public static boolean isMapsLoaded() {
        return groupMap != null;
    }

    public static boolean isEventsLoaded() {
        return eventMap != null;
    }
}
