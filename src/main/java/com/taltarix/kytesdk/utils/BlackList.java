/*
 * Marks conversations as black- or white-listed by key and moves them between category buckets,
 * both in the conversation store reached through Globals and in the messages table. Each add
 * method first records a status through the session's list manager, 1 for black and 0 for white.
 * It then submits a ConversationsLoader request whose callback moves or deletes in-memory
 * conversations. The plain add methods also start a thread that rewrites message categories in the
 * database. The callback and the thread are independent, so either may finish first. The isAddress
 * checks read the stored status values back.
 */
package com.taltarix.kytesdk.utils;

import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.data_loaders.BaseLoader;
import com.taltarix.kytesdk.data_loaders.ConversationsLoader;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BlackList {

    /**
     * Merges the conversation stored under key in catOld into the one under catNew. When catNew
     * has none, the target is built from the old conversation's key, name, logo and group id. Each
     * message is relabelled with catNew before it is added. Returns without changes when catOld
     * holds nothing for the key. Ends by refreshing the adapters and the global unseen count.
     */
    public static void moveConversations(String key, String catOld, String catNew) {
        Chat convoOld = Globals.getConversation(key, catOld);
        if(convoOld==null) return;
        Chat convoNew = Globals.getConversation(key, catNew);
        if(convoNew==null) {
            convoNew = new Chat(convoOld.getKey(),convoOld.getName(),convoOld.getLogo(),convoOld.getGroupId());
        }
        int oldTotal;
        oldTotal = convoNew.getMessages().size();
        List<Message> messages = convoOld.getMessages();
        for(Message m : messages) {
            m.setCategory(catNew);
            convoNew.addMessage(m, false);
        }
        int newTotal = convoNew.getMessages().size();
        int movedTotal = messages.size();
        // Popping the old entry is what takes the conversation out of its former bucket. The
        // target is also popped, whether or not it existed before, and is then added back under
        // catNew.
        Chat poppedOldConvo = Globals.popConversation(convoOld.getKey(), catOld);
        if(poppedOldConvo!=null) {
            poppedOldConvo.getKey();
        }
        Chat poppedNewConvo = Globals.popConversation(convoNew.getKey(), catNew);

        if(poppedNewConvo!=null) {
            poppedNewConvo.getKey();
        }
        Globals.addConversation(catNew, convoNew);
        Globals.fillAndNotifyAdapters();
        SmsUtils.refreshGlobalUnseenCount();
    }

    /**
     * Blacklists a conversation and does nothing for null. Status 1 is stored under its key. The
     * loader callback moves the in-memory conversation from transactional to promotional and
     * tracks a personal-spam event. A background thread rewrites both personal and transactional
     * rows to promotional in the database, while in memory only the transactional bucket is moved.
     */
    public static void addConvoToBlackList(final Chat convo) {
        final String[] oldCats = {"personal", "transactional"};
        final String newCat = "promotional";
        if(convo != null) {
            final String key = convo.getKey();
            SessionManager.getInstance().bwListManager.getBlackListStatus(key);
            SessionManager.getInstance().bwListManager.setBlackListStatus(key , 1);
            SessionManager.getInstance().bwListManager.getBlackListStatus(key);
            HashMap<String, Object> params = new HashMap<>();
            BaseLoader.LoadRequest request = new BaseLoader.LoadRequest(true, params, "BlackList");
            request.setCallback(new CallbackInterface() {
                @Override
                public void callback() {
                    moveConversations(key,"transactional","promotional");
                    EventNotifierUtil.trackSmsReceivedPersonalSpam(convo.getKey());
                }
            });
            String vv1 = "addToBlackList : submitting ConversationsLoader request " + request;
            ConversationsLoader.getInstance().submitRequest(request);

            // The database rewrite runs off the calling thread, so it may complete before or after
            // the loader callback.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    changeCategoryInDb(convo, oldCats, newCat);
                }
            });
            t.start();
        }
    }

    /**
     * Stores the same status 1 as addConvoToBlackList, but the callback deletes convoToBeDeleted
     * from the transactional bucket instead of moving it. No database category rewrite is started.
     */
    public static void addConvoToBlackListAndDelete(final Chat convo, final Chat convoToBeDeleted) {
        if(convo != null) {
            final String key = convo.getKey();
            SessionManager.getInstance().bwListManager.getBlackListStatus(key);
            SessionManager.getInstance().bwListManager.setBlackListStatus(key , 1);
            SessionManager.getInstance().bwListManager.getBlackListStatus(key);
            HashMap<String, Object> params = new HashMap<>();
            BaseLoader.LoadRequest request = new BaseLoader.LoadRequest(true, params, "BlackList");
            request.setCallback(new CallbackInterface() {
                @Override
                public void callback() {
                    ArrayList<Chat> convoAL = new ArrayList<>();
                    convoAL.add(convoToBeDeleted);
                    SmsUtils.deleteConversations("transactional", convoAL);
                    EventNotifierUtil.trackSmsReceivedPersonalSpam(convo.getKey());
                }
            });
            String vv1 = "addToBlackList : submitting ConversationsLoader request " + request;
            ConversationsLoader.getInstance().submitRequest(request);
        }
    }

    /**
     * Whitelists a conversation by storing status 0. The callback moves the in-memory conversation
     * from promotional to transactional, and a new thread rewrites promotional rows to
     * transactional in the database. No tracking event is sent here.
     */
    public static void addConvoToWhiteList(final Chat convo) {
        final String newCat = "transactional";
        final String[] oldCats = {"promotional"};
        if(convo != null) {
            final String key = convo.getKey();
            SessionManager.getInstance().bwListManager.getBlackListStatus(key);
            SessionManager.getInstance().bwListManager.setBlackListStatus(key , 0);
            SessionManager.getInstance().bwListManager.getBlackListStatus(key);
            HashMap<String, Object> params = new HashMap<>();
            BaseLoader.LoadRequest request = new BaseLoader.LoadRequest(true, params, "WhiteList");
            request.setCallback(new CallbackInterface() {
                @Override
                public void callback() {
                    moveConversations(key, "promotional", "transactional");
                }
            });
            String vv1 = "addToWhiteList : submitting ConversationsLoader request " + request;
            ConversationsLoader.getInstance().submitRequest(request);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    changeCategoryInDb(convo, oldCats, newCat);
                }
            }).start();
        }
    }

    /**
     * Resolves the address through SqliteDataLoader, so the status is stored under that
     * conversation's key.
     */
    public static void addToBlackList(String address) {
        Chat convo = SqliteDataLoader.getEmptyConversation(address);
        addConvoToBlackList(convo);
    }

    /**
     * True only when the stored status is exactly 1. A null conversation or any other status value
     * gives false.
     */
    public static boolean isAddressBlackListed(String convoKey) {
        boolean rv = false;
        Chat convo = SqliteDataLoader.getEmptyConversation(convoKey);
        if(convo!=null) {
            String key = convo.getKey();
            int blackListStatus = SessionManager.getInstance().bwListManager.getBlackListStatus(key);
            if(1 == blackListStatus) {
                rv = true;
            }
        }
        return rv;
    }

    /**
     * True only when the stored status is exactly 0. This is not simply the inverse of
     * isAddressBlackListed, because any value other than 0 or 1 makes both checks false.
     */
    public static boolean isAddressWhiteListed(String convoKey) {
        boolean rv = false;
        Chat convo = SqliteDataLoader.getEmptyConversation(convoKey);
        if(convo!=null) {
            String key = convo.getKey();
            int blackListStatus = SessionManager.getInstance().bwListManager.getBlackListStatus(key);
            if(0 == blackListStatus) {
                rv = true;
            }
        }
        return rv;
    }

    /**
     * Resolves the address the same way as addToBlackList, then blacklists it and schedules
     * deletion of convoToBeDeleted.
     */
    public static void addToBlackListAndDelete(String address, Chat convoToBeDeleted) {
        Chat convo = SqliteDataLoader.getEmptyConversation(address);
        addConvoToBlackListAndDelete(convo, convoToBeDeleted);
    }


    /**
     * Rewrites the category of the messages that match the conversation's sub-address list, with
     * one table update per old category. For example, oldCats {personal, transactional} with
     * newCat promotional issues two updates. Returns early on a null conversation or a null key.
     * Callers in this class run it on a new thread.
     */
    public static void changeCategoryInDb(Chat convo, String[] oldCats, String newCat) {
        if(convo==null) return;
        String key = convo.getKey();
        if(key==null) return;
        List<String> subAddressList = SmsUtils.getSubAddressList(convo);
        String vv2 = "changeCategoryInDbWork : subAddressList="+subAddressList + ", oldCats="+ Arrays.toString(oldCats) + ", newCat="+newCat;
        for(String oldCat : oldCats) {
            MessagesTable.getInstance().updateCategorySubAddressListSetCategory(DatabaseHelper.getInstance(), oldCat, subAddressList, newCat);
        }
    }
}
