/*
 * Re-classifies stored messages that have no event id, resuming across runs through state kept in
 * SessionManagerHelper. markRestart sets STATE_RESTART and widens the stored config.
 * reprocessAfterLoading reloads global data and then templates before calling reprocessWork, which
 * moves the state to RUNNING, saves progress per message and ends with resetConfig setting
 * COMPLETE. MsgReprocessConfig is persisted between runs, and isOkToProcess reads it to limit work
 * to chosen event ids.
 */
package com.taltarix.kytesdk.data_loaders;

import android.util.Pair;

import com.taltarix.kytesdk.SmsProcessing;
import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.spam_ham.CustomClassifier;
import com.taltarix.kytesdk.sqlite.CustomRulesTable;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.utils.BlackList;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReprocessService {
    public static final String LOGTAG = "``ReprocessServ";

    public static boolean running = false;
    public static final int STATE_RESTART = 1;
    public static final int STATE_COMPLETE = 2;
    public static final int STATE_RUNNING = 3;

    public static final Object lock = new Object();

    /**
     * Acts only in the RUNNING state. If markRestart set RESTART during a pass, the config and
     * state survive, so the next call starts a new pass.
     */
    public static void resetConfig()
    {
        int state = SessionManagerHelper.getInstance().getReprocessState();
        if (state != STATE_RUNNING) {
            return;
        }
        MsgReprocessConfig config = new MsgReprocessConfig();
        SessionManagerHelper.getInstance().setMsgReprocessConfig(config);
        SessionManagerHelper.getInstance().setReprocessState(STATE_COMPLETE);
    }

    public static void reprocessWork() {
        int state = SessionManagerHelper.getInstance().getReprocessState();
        if (state == STATE_COMPLETE) {
            return;
        }
        // Clearing the timestamp to -1 makes the new pass fetch its first batch instead of
        // resuming from old progress.
        if (state == STATE_RESTART) {
            SessionManagerHelper.getInstance().setReprocessTimestamp(-1L);
            SessionManagerHelper.getInstance().setReprocessState(STATE_RUNNING);
        }
        List<Message> messages = null;
        long ts = SessionManagerHelper.getInstance().getReprocessTimestamp();
        if (ts < 0) {
            messages = MessagesTable.getInstance().get(DatabaseHelper.getInstance(), 3000L, -1L);
        } else {
            messages = MessagesTable.getInstance().getTopMessages(ts);
        }
        if (messages != null) {
            // Messages are handled in reversed order, and the date of each is saved after it is
            // processed, so an interrupted pass resumes from the last saved date. An empty batch
            // ends the pass through resetConfig.
            Collections.reverse(messages);
        }
        if (messages == null || messages.size() == 0) {
            resetConfig();
            return;
        }

        MsgReprocessConfig config = SessionManagerHelper.getInstance().getMsgReprocessConfig();
        int counter = 0;
        for (Message message : messages) {
            counter++;
            String lg = "["+counter+"/"+messages.size()+"]";
            String oldEventId = message.getEventId();
            String oldLabel = message.getLabel();
            String oldCategory = message.getCategory();
            String address = message.getAddress();
            String body = message.getBody();
            // Only messages whose event id is blank or "NONE" (any case) are reclassified. All
            // others just advance the saved timestamp.
            if (Utility.isBlank(oldEventId) || "NONE".equalsIgnoreCase(oldEventId)) {
                {
                    // first = category, second = label
                    Pair crr = CustomRulesTable.getInstance().getCustomRules(message);
                    String customCategory = (String) crr.first;
                    String customLabel = (String) crr.second;

                    Message msg = null;
                    // A custom label bypasses template matching and is used as is. A custom
                    // category then overrides the result. The whitelist check runs after the
                    // blacklist check, so an address on both lists ends up transactional.
                    if (Utility.isBlank(customLabel) || customLabel.equals(Message.NONE)) {
                        msg = SmsProcessing.findMessageTemplate(message, true, false, config, false);
                    } else {
                        message.setLabel(customLabel);
                        msg = message;
                    }
                    if (!Utility.isBlank(customCategory)) {
                        msg.setCategory(customCategory);
                    }

                    if (BlackList.isAddressBlackListed(msg.getAddress())) {
                        msg.setCategory("promotional");
                    }
                    if (BlackList.isAddressWhiteListed(msg.getAddress())) {
                        msg.setCategory("transactional");
                    }
                    String msgEventId = msg.getEventId();
                    String oldLabel2 = msg.getLabel();
                    String oldCategory2 = msg.getCategory();
                    // A null new value counts as unchanged. For example, old category
                    // "transactional" and new "promotional" leads to a move on the main thread
                    // plus a database update. A label-only change leads to the update alone.
                    boolean labelSame = (msg.getLabel() == null || msg.getLabel().equals(oldLabel));
                    boolean eventSame = (msg.getEventId() == null || msg.getEventId().equals(oldEventId));
                    boolean categorySame = (msg.getCategory() == null) || (msg.getCategory().equals(oldCategory));
                    if (!eventSame || !labelSame || !categorySame) {
                        if (!(oldCategory == null || msg.getCategory() == null || oldCategory.equals(msg.getCategory()))) {
                            final String progressLog = lg;
                            final Message movedMessage = msg;
                            // The conversation lookup and the move between categories run on the
                            // main thread. The message, progress text and old category are copied
                            // into final fields for the runnable.
                            Globals.runOnMainThread(new Runnable() {
                                private final Message message = movedMessage;
                                private final String good = progressLog;
                                private final String bad = oldCategory;
                                
                                public void run()
                                {
                                    Chat chat = SqliteDataLoader.getEmptyConversation(message.getAddress());
                                    CustomClassifier.moveMessagesAndNotify(Collections.singletonList(message), chat, bad, message.getCategory(), false);
                                }
                            });
                        }
                        MessagesTable.getInstance().update(DatabaseHelper.getInstance(), msg);
                    }
                }
            }
            long messageTimestamp = message.getDate();
            SessionManagerHelper.getInstance().setReprocessTimestamp(messageTimestamp);
        }
        resetConfig();
    }
    
    public static void runBankReprocessInBackground()
    {
        new Thread(new Runnable() {
            public void run() {
                BankReprocessService.reprocessBankTransactionsInIsolation();
            }
        }).start();
    }
    
    /**
     * Needs online setup to be done. The running flag, checked and set under the lock, lets only
     * one chain run, and a second caller returns at once. When the state is already COMPLETE, the
     * bank reprocess starts immediately.
     */
    public static void reprocessAfterLoading()
    {
        if (!SessionManager.getInstance().getIsOnlineSetupDone()) {
            return;
        }
        
        synchronized (lock) {
            if (running) {
                return;
            }
            running = true;
        }
        
        int state = SessionManagerHelper.getInstance().getReprocessState();
        if (state == STATE_COMPLETE) {
            synchronized (lock) {
                running = false;
            }
            runBankReprocessInBackground();
            return;
        }

        // "reload" makes both loaders load again even if already loaded. Groups load before
        // templates so templates attach to their groups before reprocessWork matches messages.
        HashMap<String, Object> params = new HashMap<>();
        params.put("reload", Boolean.TRUE);
        BaseLoader.LoadRequest rr = new BaseLoader.LoadRequest(false, params, "loadReprocessG");
        rr.setCallback(new CallbackInterface() {
            public void callback()
            {
                HashMap<String, Object> params = new HashMap<>();
                params.put("reload", Boolean.TRUE);
                BaseLoader.LoadRequest rr = new BaseLoader.LoadRequest(false, params, "loadReprocessT");
                rr.setCallback(new CallbackInterface() {
                    public void callback() {
                        // A failure is recorded and resetConfig is attempted. The finally block
                        // always clears running and starts the bank reprocess on a new thread.
                        try {
                            reprocessWork();
                        } catch (Exception e) {
                            Utility.setCrasString("context", "reprocessWork", e);
                            resetConfig();
                        } finally {
                            synchronized (lock) {
                                running = false;
                            }
                            runBankReprocessInBackground();
                        }
                    }
                });
                TemplatesLoader.getInstance().submitRequest(rr);
            }
        });
        LoadGlobalData.getInstance().submitRequest(rr);
    }

    /**
     * The mode says whether all messages or only some event ids are retried. Only the keys of tm
     * matter, and values are always stored as true.
     */
    public static class MsgReprocessConfig {
        public static final int MODE_NONE = 0;
        public static final int MODE_ALL = 1;
        public static final int MODE_SOME = 2; // retry only some
        public int mode = MODE_NONE;

        public Map<String, Boolean> tm = new HashMap<>();

        public String toString() {
            return "MsgReprocessConfig{" +
                    "mode=" + mode +
                    ", tm=" + tm +
                    '}';
        }

        public MsgReprocessConfig() {
        }

        /**
         * Any parse failure leaves the defaults in place: MODE_NONE and an empty tm. Values inside
         * "tm" are ignored, and each key is stored as true.
         */
        public MsgReprocessConfig(String s) {
            try {
                JSONObject json = new JSONObject(s);
                mode = json.optInt("mode", MODE_NONE);
                JSONObject tmJson = json.optJSONObject("tm");
                if (tmJson != null) {
                    Iterator<String> it = tmJson.keys();
                    while (it.hasNext()) {
                        String eventId = it.next();
                        tm.put(eventId, true);
                    }
                }
            } catch (Exception e) {
            }
        }

        public JSONObject toJSONObject() {
            JSONObject json = new JSONObject();
            try {
                json.put("mode", mode);
                JSONObject tmJson = new JSONObject();
                for (String eventId : tm.keySet()) {
                    tmJson.put(eventId, true);
                }
                json.put("tm", tmJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
    }

    /**
     * A null config, or any mode other than MODE_SOME, allows every event. With MODE_SOME and tm
     * holding only "e1", "e1" returns true and "e2" returns false.
     */
    public static boolean isOkToProcess(String eventId, MsgReprocessConfig config) {
        if (config == null) {
            return true;
        }
        if (config.mode == MsgReprocessConfig.MODE_SOME) {
            return config.tm.containsKey(eventId);
        }
        return true;
    }
    
    /**
     * The mode only widens: NONE becomes SOME or ALL, and SOME becomes ALL. ALL never narrows, so
     * a stored SOME called with SOME stays SOME. Event ids are merged into tm in every mode.
     */
    public static void markRestart(int mode, Map<String,Boolean> tm) {
        SessionManagerHelper.getInstance().setReprocessState(STATE_RESTART);
        MsgReprocessConfig config = SessionManagerHelper.getInstance().getMsgReprocessConfig();
        if (config.mode == MsgReprocessConfig.MODE_NONE) {
            if (mode == MsgReprocessConfig.MODE_SOME || mode == MsgReprocessConfig.MODE_ALL) {
                config.mode = mode;
            }
        }
        if (config.mode == MsgReprocessConfig.MODE_SOME) {
            if (mode == MsgReprocessConfig.MODE_ALL) {
                config.mode = mode;
            }
        }
        if (tm != null) {
            for (String eventId : tm.keySet()) {
                config.tm.put(eventId, true);
            }
        }
        SessionManagerHelper.getInstance().setMsgReprocessConfig(config);
    }
}
