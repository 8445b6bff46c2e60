/*
 * Keeps the app's local message table in line with the system SMS provider by comparing the two on
 * message id, read flag and type. syncMessages reads both sides into maps keyed by id, sorts each
 * id into lists of messages to insert, delete, mark read locally, mark read in the provider, or
 * retype, and then applies those lists to the database and to the in-memory conversations.
 * syncInBackground runs that work on a low-priority thread and uses syncRunning, lastSyncTime and
 * syncLock so that only one background sync runs at a time.
 */
package com.taltarix.kytesdk.utils;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.SmsProcessing;
import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.hacks.Xiaomi;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SessionManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SyncWithDefault {

    /**
     * True from the moment syncInBackground decides to start a worker until that worker finishes;
     * it is set and cleared under syncLock.
     */
    public static boolean syncRunning;
    /**
     * Wall-clock millis at which the last background sync finished, or -1 before any has. With
     * checkTime set, -1 blocks the sync, so a timed sync can run only after one untimed sync has
     * completed.
     */
    public static long lastSyncTime = -1;
    public static final Object syncLock = new Object();

    /**
     * Runs on the calling thread. allMstCheck only matters on Xiaomi, where it swaps the
     * online-setup flag for the stricter pair of Xiaomi permission checks.
     */
    public static void syncMessages(boolean allMstCheck) {

        long startTime = System.nanoTime();

        //part-1------- read info----------------------------------------
        boolean permissionGranted;
        // Off Xiaomi, the READ_SMS runtime permission is enough. On Xiaomi, the app must also be
        // the default SMS app, and then needs either the online-setup flag or both Xiaomi
        // permissions, depending on allMstCheck.
        if (!Xiaomi.isXiaomi()) {
            permissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(KyteSDK.appContext, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED;
        } else if (!Utils.isDefaultApp()) {
            permissionGranted = false;
        } else if (!allMstCheck) {
            permissionGranted = SessionManager.getInstance().getIsOnlineSetupDone();
        } else {
            permissionGranted = Xiaomi.checkPermission("READ_SMS") && Xiaomi.checkPermission("READ_SERVICE_SMS");
        }
        if (!permissionGranted) {
            return;//no permission granted
        }
        ContentResolver cr = KyteSDK.appContext.getContentResolver();
        Cursor c2 = null;
        try {
            // A SecurityException leaves c2 null, so defaultAppmap stays null and the sync stops
            // at the null check below.
            c2 = cr.query(SmsUtils.ALL_URI, new String[]{"_id", "read", "type"}, null, null, null);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        HashMap<Integer, MsgRep> defaultAppmap = null;
        if (c2 != null) {
            defaultAppmap = new HashMap<Integer, MsgRep>();
            Utility.ColumnIndexCache cache = new Utility.ColumnIndexCache();

            if (c2.moveToFirst()) {
                do {
                    int _id = c2.getInt(cache.getColumnIndex(c2, "_id"));
                    int rf = c2.getInt(cache.getColumnIndex(c2, "read"));
                    int msgType = c2.getInt(cache.getColumnIndex(c2, "type"));
                    MsgRep msgRep = new MsgRep(_id, rf, msgType);
                    defaultAppmap.put(_id, msgRep);
                    // Stops reading after 100000 ids, the same cap passed to the local read below,
                    // so both maps cover a bounded set.
                    if (defaultAppmap.size() > 100000) {
                        break;
                    }
                } while (c2.moveToNext());
            }
            cache.clear();
            c2.close();
        }
        HashMap<Integer, MsgRep> localAppmap = MessagesTable.getInstance().getAllMsgRepLocal(DatabaseHelper.getInstance(), 100000);
        //part-2-------- calulate diff----------------------------------------
        if (defaultAppmap == null || localAppmap == null) {
            return;
        }
        ArrayList<MsgRep> toInsertLocal = new ArrayList<MsgRep>();
        ArrayList<MsgRep> toMarkReadLocal = new ArrayList<MsgRep>();
        ArrayList<MsgRep> toMarkReadDefault = new ArrayList<MsgRep>();
        ArrayList<MsgRep> toUpdateTypeLocal = new ArrayList<MsgRep>();
        ArrayList<MsgRep> toDeleteLocal = new ArrayList<MsgRep>();
        // First pass over provider ids. An id missing locally is queued for insert. An id present
        // on both sides is compared both ways: for example, provider read=1 with local read=0 goes
        // to toMarkReadLocal, while provider read=0 with local read=1 goes to toMarkReadDefault.
        for (Integer key : defaultAppmap.keySet()) {
            MsgRep defMsgRep = defaultAppmap.get(key);
            MsgRep localRep = localAppmap.get(key);
            if (defMsgRep == null) continue;
            if (localRep == null) {
                toInsertLocal.add(defMsgRep);
            } else {
                //found in both
                if (defMsgRep.readFlag == 1 && localRep.readFlag == 0)
                    toMarkReadLocal.add(defMsgRep);
                if (defMsgRep.msgType != localRep.msgType) toUpdateTypeLocal.add(defMsgRep);
                if (defMsgRep.readFlag == 0 && localRep.readFlag == 1) {
                    toMarkReadDefault.add(defMsgRep);
                }
            }
        }
        // Second pass: ids that exist only locally are queued for deletion.
        for (Integer key : localAppmap.keySet()) {
            MsgRep localRep = localAppmap.get(key);
            MsgRep defMsgRep = defaultAppmap.get(key);
            if (localRep == null) continue;
            if (defMsgRep == null) {
                toDeleteLocal.add(localRep);
            }
        }
        // Each list renders as its message ids through MsgRep.toString.
        final String logInsert = "*toInsertLocal=" + toInsertLocal;
        final String logMarkRead = "toMarkReadLocal=" + toMarkReadLocal;
        final String logUpdateType = "toUpdateTypeLocal=" + toUpdateTypeLocal;
        final String logMarkReadDefault = "toMarkReadDefault=" + toMarkReadDefault;
        final String logDelete = "*toDeleteLocal=" + toDeleteLocal;

        // On Xiaomi, the lenient pass reruns the whole sync with the strict check when more than
        // 20 local deletions are pending, for example 21, and drops its own results. The rerun
        // passes true, so it cannot branch here again.
        if (Xiaomi.isXiaomi() && !allMstCheck && toDeleteLocal.size() > 20) {
            syncMessages(true);
            return;
        }
        // Loads the full provider message for each insert. A null result is skipped when pairing
        // and when inserting.
        for (MsgRep msgRep : toInsertLocal) {
            msgRep.message = SmsUtils.getDefaultMessageById(msgRep.msgId);
            if (msgRep.message != null) msgRep.message.getBody();
        }
        // Loads the local copy of each message about to be deleted, so its body can be compared
        // with the incoming messages.
        for (MsgRep msgRep : toDeleteLocal) {
            msgRep.message = MessagesTable.getInstance().getById(DatabaseHelper.getInstance(), msgRep.msgId);
            if (msgRep.message != null) msgRep.message.getBody();
        }
        // An incoming message whose body equals a deleted message's body is treated as the same
        // message under a new id. It takes a copy of the local message with the provider's id and
        // date and is flagged matchedToDefault. If several deleted messages match, the last one in
        // the list supplies the copy.
        for (MsgRep insertRep : toInsertLocal) {
            if (insertRep.message == null) continue;
            for (MsgRep deleteRep : toDeleteLocal) {
                if (deleteRep.message == null) continue;
                if (insertRep.message.getBody().equals(deleteRep.message.getBody())) {
                    insertRep.matchedToDefault = true;
                    //copy id/date of insertMsg to deleteMsg
                    Message deleteMsg = new Message(deleteRep.message);
                    deleteMsg.set_id(insertRep.message.get_id());
                    deleteMsg.setDate(insertRep.message.getDate());
                    insertRep.message = deleteMsg;
                }
            }
        }
        //part-3 perform actuall algo----------------------------------------
        //toMarkReadDefault
        if (Utils.isDefaultApp()) {
            ArrayList<Integer> markReadDeafultIdList = new ArrayList<>();
            for (MsgRep msgRep : toMarkReadDefault) {
                markReadDeafultIdList.add(msgRep.msgId);
            }
            if (markReadDeafultIdList.size() > 0) {
                SmsUtils.markAsReadInOriginalDb(KyteSDK.appContext, markReadDeafultIdList);
            }
        }
        //perform insert/markRead/updateType
        {
            {
                // For each local mark-read, the cached Message is updated and its conversation's
                // unseen count refreshed. After that, the global count and the database are
                // updated once for the whole batch.
                ArrayList<Integer> markReadIdList = new ArrayList<>();
                for (MsgRep msgRep : toMarkReadLocal) {
                    markReadIdList.add(msgRep.msgId);
                    Message msg = Globals.getFromMessageHashMap(msgRep.msgId);
                    if (msg != null) {
                        msg.setRead(1);
                        msg.setSeen(1);
                        Chat emptyChat = SqliteDataLoader.getEmptyConversation(msg.getAddress());
                        if (emptyChat != null) {
                            String key = emptyChat.getKey();
                            Chat conv = Globals.getConversation(key, msg.getCategory());
                            if (conv != null) {
                                conv.refreshUnseenCount();
                            }
                        }
                    }
                }
                if (markReadIdList.size() > 0) {
                    SmsUtils.refreshGlobalUnseenCount();
                    MessagesTable.getInstance().markAllSeenIdList(DatabaseHelper.getInstance(), markReadIdList);
                }
            }

            {
                // Type changes are written to the cache and the database one message at a time,
                // and adapters are notified once.
                ArrayList<Integer> updateTypeIdList = new ArrayList<>();
                for (MsgRep msgRep : toUpdateTypeLocal) {
                    updateTypeIdList.add(msgRep.msgId);
                    Message msg = Globals.getFromMessageHashMap(msgRep.msgId);
                    if (msg != null) {
                        msg.setType(msgRep.msgType);
                    }
                    MessagesTable.getInstance().updateType(DatabaseHelper.getInstance(), msgRep.msgId, msgRep.msgType);
                }
                if (updateTypeIdList.size() > 0) {
                    Globals.notifyAdapters();
                }
            }
            {
                ArrayList<Integer> deleteList = new ArrayList<>();
                for (MsgRep msgRep : toDeleteLocal) {
                    deleteList.add(msgRep.msgId);
                }
                // Database rows are removed in one call on this thread. The cached conversations
                // are then updated on the main thread.
                if (deleteList.size() > 0) {
                    MessagesTable.getInstance().deleteAll(DatabaseHelper.getInstance(), deleteList);
                }
                if (toDeleteLocal.size() > 0) {
                    Globals.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Removes each deleted message from its conversation and pops any
                            // conversation left empty, then refills the adapters.
                            for (MsgRep msgRep : toDeleteLocal) {
                                Message msg = Globals.getFromMessageHashMap(msgRep.msgId);
                                if (msg == null) {
                                    continue;
                                }
                                Chat emptyChat = SqliteDataLoader.getEmptyConversation(msg.getAddress());
                                if (emptyChat != null) {
                                    String key = emptyChat.getKey();
                                    Chat conv = Globals.getConversation(key, msg.getCategory());
                                    if (conv != null) {
                                        conv.getMessages().remove(msg);

                                        if (conv.getMessages().size() == 0) {
                                            Globals.popConversation(key, msg.getCategory());
                                        }
                                    }
                                }
                            }
                            Globals.fillAndNotifyAdapters();
                            SmsUtils.refreshGlobalUnseenCount();
                        }
                    });
                }
            }
            // Inserts run after the database deletions above. Matched messages are passed with the
            // second flag false, and fresh ones with it true.
            for (MsgRep msgRep : toInsertLocal) {
                if (msgRep.message == null) continue;
                SmsProcessing.getInstance().processMessage(msgRep.message, !msgRep.matchedToDefault, false);
            }

        }
        long endTime = System.nanoTime();
    }

    /**
     * Starts a background sync unless one is running. With checkTime, it also requires a finished
     * earlier sync at least 60 s ago: a sync finished 30 s ago, or none at all, sets go to false.
     */
    public static void syncInBackground(boolean checkTime) {
        boolean isRunning = false;
        synchronized (syncLock) {
            boolean go = !syncRunning;
            if (checkTime) {
                long currTime = new Date().getTime();
                if (lastSyncTime >= 0 && (currTime - lastSyncTime) >= 60 * 1000) {

                } else {
                    go = false;
                }
            }
            isRunning = go;
            if (go == true) {
                syncRunning = true;
            }
        }
        if (isRunning) {
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    // Any Exception is caught, so the flag is always cleared and the time stamped,
                    // even when the sync fails.
                    try {
                        SyncWithDefault.syncMessages(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean localSyncRunning = syncRunning;
                    synchronized (syncLock) {
                        syncRunning = false;
                        lastSyncTime = new Date().getTime();
                        boolean oldState2 = syncRunning;
                        long lst = lastSyncTime;
                    }
                }
            });
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
    }

    /**
     * Holds one message's id, read flag and type as read from either side. message is filled only
     * for inserts and deletes, and matchedToDefault only by body pairing.
     */
    public static class MsgRep {

        public MsgRep(int msgId, int readFlag, int msgType) {
            this.msgId = msgId;
            this.readFlag = readFlag;
            this.msgType = msgType;
        }

        public boolean matchedToDefault;
        public int msgId;
        public int readFlag;
        public int msgType;
        public Message message;

        @Override
        public String toString() {
            return msgId + "";
        }
    }
}
