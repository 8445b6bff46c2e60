/*
 * Runs a two-phase first-time setup of the SMS inbox and loads the cached data back into memory.
 * The offline phase reads every message from the Android SMS provider, or from a backup being
 * restored, and classifies each one in parallel. It then groups the messages into conversations
 * and rewrites the messages and sender sub-id tables in SQLite. When the offline phase succeeds it
 * starts the online phase. That phase waits for server-fetched groups and templates, matches the
 * newest messages against templates in parallel, regroups conversations and rewrites the messages
 * table. Both phases share the static messageList, the task handles and cancellation sources, and
 * many Globals lists and maps. isOfflineActive and isOnlineActive keep a phase from starting
 * twice, and cancelAllOfflineOnlineTask cancels both.
 */
package com.taltarix.kytesdk;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.taltarix.kytesdk.analytics.AmplitudeAnalytics;
import com.taltarix.kytesdk.analytics.ReceivedSmsStatsManager;
import com.taltarix.kytesdk.analytics.Tracking;
import com.taltarix.kytesdk.data_loaders.BankReprocessService;
import com.taltarix.kytesdk.data_loaders.BaseLoader;
import com.taltarix.kytesdk.data_loaders.ContactsLoader;
import com.taltarix.kytesdk.data_loaders.ConversationsLoader;
import com.taltarix.kytesdk.data_loaders.LoadGlobalData;
import com.taltarix.kytesdk.data_loaders.MoreConversationsLoader;
import com.taltarix.kytesdk.data_loaders.TemplatesLoader;
import com.taltarix.kytesdk.event_models.EventAlarmManager;
import com.taltarix.kytesdk.event_models.EventHandler;
import com.taltarix.kytesdk.extras.CustomAlarmManager;
import com.taltarix.kytesdk.extras.DebugPerf;
import com.taltarix.kytesdk.extras.TemplatePerf;
import com.taltarix.kytesdk.extras.UserInfo;
import com.taltarix.kytesdk.extras.UxAlarmManager;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.Contact;
import com.taltarix.kytesdk.sms_models.DefaultMessage;
import com.taltarix.kytesdk.sms_models.Group;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.spam_ham.GlobalClassifier;
import com.taltarix.kytesdk.sqlite.AppUpgradeHelper;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SenderSubIdTable;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.sqlite.TransactionTable;
import com.taltarix.kytesdk.tests.TestParallel;
import com.taltarix.kytesdk.tool.SetupFetchData;
import com.taltarix.kytesdk.ui.backup.BackupTest;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.CallbackUtils;
import com.taltarix.kytesdk.utils.CustomMetrics;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.MessageLoader;
import com.taltarix.kytesdk.utils.NlpSpamCoreUtil;
import com.taltarix.kytesdk.utils.ProgressUtil;
import com.taltarix.kytesdk.utils.SmsUtils;
import com.taltarix.kytesdk.utils.StopWatch;
import com.taltarix.kytesdk.utils.SyncWithDefault;
import com.taltarix.kytesdk.utils.TestUtils;
import com.taltarix.kytesdk.utils.UpdateStatusUtils;
import com.taltarix.kytesdk.utils.Utility;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

/**
 * Static setup state is shared by every instance, including task handles, token sources and
 * messageList. The instance fields are read only by the loadDataFromSqlite callback chain and the
 * first-load polling, so two instances still drive the same setup run.
 */
public class SqliteDataLoader {
    //region Offline
    //class fields
    public static Task<Void> processOfflineTask = null;
    /**
     * A new token source is created by processOfflineStandAlone for each run.
     * cancelAllOfflineOnlineTask cancels it, and the offline steps check its token between stages
     * and mark the completion cancelled.
     */
    public static CancellationTokenSource cancelOfflineTokenSource = null;

    //region Misc in-class
    public int firstLoadRetries = 0;
    /**
     * These fields are written by loadDataFromSqlite and read back later, through
     * SqliteDataLoader.this, inside the conversations loader callback. A second call on the same
     * instance before that callback fires overwrites what the first call's callback sees.
     */
    public boolean fetchFirstTime = false;
    public String address = null;
    public String subAddress = null;
    /**
     * Compared case-insensitively with "sms" in the conversations callback. "sms" fills the
     * message list for address and subAddress; any other value calls loadCallback instead.
     */
    public String messageSource = "sms";
    /**
     * Called only when fetchFirstTime is true and messageSource is not "sms".
     * loadDataFromSqliteNew always passes null here.
     */
    public CallbackInterface loadCallback;
    //endregion

    public static class OfflineTrack {
        /**
         * processOfflineStandAlone resets every offline stopwatch and starts overall. Each stage
         * starts and pauses its own watch, and postLoadContacts stores and prints them all as one
         * text block.
         */
        public static StopWatch overall = new StopWatch();

        /**
         * Covers only reading from the SMS provider or the backup, not the clearing of tables
         * before it.
         */
        public static StopWatch read = new StopWatch();

        /**
         * Started before the classifier is loaded and paused in the parallel run's onSuccess, so
         * it includes loading the classifier if that was needed.
         */
        public static StopWatch classify = new StopWatch();

        /**
         * Started in processRest and paused only after postLoadContacts returns, so it also covers
         * the addConvo, writeMessages and writeSenders spans that run inside the contacts
         * callback.
         */
        public static StopWatch contacts = new StopWatch();

        public static StopWatch addConvo = new StopWatch();
        public static StopWatch writeMessages = new StopWatch();
        public static StopWatch writeSenders = new StopWatch();

        /**
         * -1 means the messages have not been counted yet in this run. It is set to the list size
         * just before classification starts.
         */
        public static int numMessages = -1;
    }
    /**
     * True only from the moment processOfflineStandAlone stores the new task until that task gets
     * a result, an error or a cancellation. A run whose completion is never set keeps this true
     * and blocks both phases from starting again.
     */
    public static boolean isOfflineActive() {
        return processOfflineTask != null && !processOfflineTask.isCompleted();
    }
    /**
     * Half the core count with integer division, but at least one. For example, 8 cores give 4
     * threads and 1 core gives max(1, 0) = 1. Both the classification and the template-matching
     * runs use this value.
     */
    public static int numParallelThreads = Math.max(1, TestParallel.NUMBER_OF_CORES/2);

    /**
     * The offline phase fills this in ascending date order from the provider. The online phase
     * reuses it when it is non-null and otherwise reads it from the messages table.
     * finishOnlineSetup groups and writes the whole list.
     */
    public static List<Message> messageList;
    /**
     * Rebuilt empty at the start of each online matching run. Messages labelled "otp" are added as
     * they finish, and the list is set to null again when matching succeeds.
     */
    public static List<Message> otpMessageList;

    /**
     * Last offline stage, run from the contacts loader callback. It groups messages into
     * conversations, writes the messages table, then rebuilds the sender sub-id table.
     * Cancellation is checked between stages; a cancelled run sets the completion cancelled and
     * never marks offline setup as done.
     */
    public void postLoadContacts(final TaskCompletionSource<Void> completion, CancellationToken cancel) {
        if (cancel.isCancellationRequested()) {
            completion.setCancelled();
            return;
        }
        long start = new Date().getTime();
        long now = new Date().getTime();

        //add messages to conversation
        OfflineTrack.addConvo.start();
        // clearExisting is true, so the conversation maps are emptied and rebuilt from the full
        // list. toTop is true, so chats end up with the most recently touched first.
        SqliteDataLoader.addMessagesToConversations(messageList, true, true);

        // The classification onSuccess sets fakeSpamIncrement to 0, so the spam count reported
        // here and in the next two stages equals latestSpamCount.
        UpdateStatusUtils.updateStatusAppSetup("prepare homepage", 90, -2);
        EventNotifierUtil.onSpamFilterUpdate("prepare homepage", 90, ProgressUtil.Progress.latestSpamCount + ProgressUtil.Progress.fakeSpamIncrement, ProgressUtil.Progress.totalMsgCount);
        OfflineTrack.addConvo.pause();

        if (cancel.isCancellationRequested()) {
            completion.setCancelled();
            return;
        }

        now = new Date().getTime();

        // While this value is -2, loadMessageFromSqlite returns an empty list without querying.
        // Paged reads of the messages table therefore stay idle while the table is cleared and
        // refilled below.
        Globals.setLastLoadedSmsUpdatedAt(-2L);
        OfflineTrack.writeMessages.start();
        // Replaces the whole messages table with messageList. writeMessagesToDb casts the list to
        // ArrayList, so a backup restore must also supply an ArrayList.
        writeMessagesToDb(messageList);
        UpdateStatusUtils.updateStatusAppSetup("write messages", 95, -2);
        EventNotifierUtil.onSpamFilterUpdate("write messages", 95, ProgressUtil.Progress.latestSpamCount + ProgressUtil.Progress.fakeSpamIncrement, ProgressUtil.Progress.totalMsgCount);
        OfflineTrack.writeMessages.pause();

        if (cancel.isCancellationRequested()) {
            completion.setCancelled();
            return;
        }

        now = new Date().getTime();

        OfflineTrack.writeSenders.start();
        List<Message> uniqueMessages = messageList;
        // The null check is a guard only: the worker thread turns a null list into an empty one
        // before classification. An empty list still clears the senderSubIds table and leaves it
        // empty.
        if (uniqueMessages != null) {
            // Rewrite the sender sub-id table from the messages
            DatabaseHelper dbHelper = DatabaseHelper.getInstance();
            dbHelper.clearAllData("senderSubIds");
            SenderSubIdTable.getInstance().insertAll(dbHelper, uniqueMessages);
        }
        UpdateStatusUtils.updateStatusAppSetup("write senders", 100, -2);
        EventNotifierUtil.onSpamFilterUpdate("write senders", 100, ProgressUtil.Progress.latestSpamCount + ProgressUtil.Progress.fakeSpamIncrement, ProgressUtil.Progress.totalMsgCount);
        OfflineTrack.writeSenders.pause();

        if (cancel.isCancellationRequested()) {
            completion.setCancelled();
            return;
        }

        // Only reached when no cancellation was seen at any checkpoint. That makes
        // setIsOfflineSetupDone(true) the marker of a complete offline run.
        UpdateStatusUtils.updateStatusAppSetup("finish", 100, -1);
        EventNotifierUtil.onSpamFilterUpdate("finish", 100, ProgressUtil.Progress.latestSpamCount, ProgressUtil.Progress.totalMsgCount);
        SessionManager.getInstance().setIsOfflineSetupDone(true);

        // The appSetup1Watch was reset and started in processOfflineStandAlone. Its elapsed time
        // spans the whole offline run and goes with the success event.
        StopWatch.appSetup1Watch.pause();
        Tracking.trackBackgroundEvent("status-app-setup-1-success", "screen-app-setup-activity", StopWatch.appSetup1Watch.getElapsedTimeMillis());


        // Pausing overall here means the stored stats cover everything from the start call up to
        // the sender write.
        OfflineTrack.overall.pause();
        DebugPerf.store("offline",
                "\n=============\nOffline Stats\n=============" +
                        "\noverall=" + OfflineTrack.overall +
                        "\nread=" + OfflineTrack.read +
                        "\nclassify=" + OfflineTrack.classify +
                        "\ncontacts=" + OfflineTrack.contacts +
                        "\naddConvo=" + OfflineTrack.addConvo +
                        "\nwriteM=" + OfflineTrack.writeMessages +
                        "\nwriteS=" + OfflineTrack.writeSenders +
                        "\n----------------" +
                        "\nnumMsgs=" + OfflineTrack.numMessages
                        + "");
        DebugPerf.echo("offline");

        // JSONObject.put can throw JSONException, so the analytics block is wrapped. A failure is
        // only printed and the completion below is still set. For example, 5000 ms over 1000
        // messages gives time_per_message 5.0. Zero messages report 0 instead of the Infinity that
        // the division would give.
        try {
            long totalTimeMillis = OfflineTrack.overall.getElapsedTimeMillis();
            int numMessages = messageList != null ? messageList.size() : 0;
            JSONObject eventProperties = new JSONObject();
            eventProperties.put("num_messages", numMessages);
            eventProperties.put("time", totalTimeMillis);
            eventProperties.put("time_per_message", numMessages > 0 ? (totalTimeMillis * 1.0) / numMessages: 0);
            AmplitudeAnalytics.trackBackgroundEvent("Offline Setup Complete", eventProperties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These run before the completion is set, so anything continuing from processOfflineTask
        // runs after them.
        CustomMetrics.initSpamStatsIfRequired();
        CustomMetrics.initOfferStatsIfRequired();
        CustomMetrics.initPersonalStatsIfRequired();

        // A null result with no fault or cancellation makes the continuation in
        // processOfflineStandAlone post the UI notifications and start the online phase.
        completion.setResult(null);
    }
    /**
     * Does nothing for a null list. An empty list still clears the messages table. Any non-null
     * list must be an ArrayList because of the cast before insertAll.
     */
    public final void writeMessagesToDb(List<Message> messages) {
        if (messages == null) {
            return;
        }
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        dbHelper.clearAllData("messages");
        MessagesTable.getInstance().insertAll(dbHelper, (ArrayList<Message>)messages);
    }
    /**
     * Returns at once and does nothing if either phase is active. Otherwise it creates a fresh
     * completion and token, starts the group and template fetches, resets the offline watches and
     * progress, and does the work on a new thread. The returned task completes from the
     * classification listener and the contacts callback, not when that thread ends. Only a
     * successful run starts the online phase, on the UI thread executor.
     */
    public void processOfflineStandAlone(final MessageLoader messageLoader) {
        Task<Void> runTask = null;
        if (!isOfflineActive() && !isOnlineActive()) {
            // Dropping the old online handles makes isOnlineActive false.
            // cancelAllOfflineOnlineTask then no longer includes a finished online run.
            processOnlineTask = null;
            cancelOnlineTokenSource = null;
            final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
            // Stored before the worker thread starts, so isOfflineActive is already true when this
            // method returns and a second call cannot start another run.
            processOfflineTask = completion.getTask();
            cancelOfflineTokenSource = new CancellationTokenSource();
            final CancellationToken cancel = cancelOfflineTokenSource.getToken();

            OnlineTrack.resetAll();
            // The templates fetch is chained on the groups fetch. The worker thread then clears
            // the online-setup flag, so the online phase that follows counts as first-time and
            // replaces both handles with fresh fetches.
            fetchGroupsTask = SetupFetchData.fetchGroups();
            fetchTemplatesTask = SetupFetchData.fetchTemplates(fetchGroupsTask);

            OfflineTrack.overall.reset();

            OfflineTrack.read.reset();
            OfflineTrack.classify.reset();
            OfflineTrack.contacts.reset();
            OfflineTrack.addConvo.reset();
            OfflineTrack.writeMessages.reset();
            OfflineTrack.writeSenders.reset();

            OfflineTrack.numMessages = -1;

            OfflineTrack.overall.start();

            Tracking.trackBackgroundEvent("status-app-setup-1-start", "screen-app-setup-activity", null);
            StopWatch.appSetup1Watch.reset();
            StopWatch.appSetup1Watch.start();
            // Progress.init runs after the status update and before the first spam-filter event,
            // so the counters start from zero for this run.
            UpdateStatusUtils.updateStatusAppSetup("enter", 0, 0);

            ProgressUtil.Progress.init();
            EventNotifierUtil.onSpamFilterUpdate("enter", 0, 0, 0);

            // Everything from clearing tables to starting the parallel classification runs on this
            // thread. The completion is set later by the listener callbacks or by the contacts
            // chain.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Clearing this flag makes the post-offline online run reset OnlineTrack and
                    // fetch groups and templates again.
                    SessionManager.getInstance().setIsOnlineSetupDone(false);

                    // Seven tables are emptied before any reading. A failure or cancellation later
                    // in the run leaves them empty until a later run refills them.
                    DatabaseHelper.getInstance().clearAllData("messages");
                    DatabaseHelper.getInstance().clearAllData("offers");
                    DatabaseHelper.getInstance().clearAllData("events");
                    DatabaseHelper.getInstance().clearAllData("senders");
                    DatabaseHelper.getInstance().clearAllData("senderSubIds");
                    DatabaseHelper.getInstance().clearAllData("templates");
                    DatabaseHelper.getInstance().clearAllData("bankTransactions");

                    // Resets the in-memory chat lists, maps, unseen counts, events, transactions
                    // and offers. addMessagesToConversations recreates the chat lists and maps
                    // that are null when it next runs.
                    Globals.transactionalChatList = null;
                    Globals.transactionalConversationMap = null;
                    Globals.transactionalUnseenCount = 0;

                    Globals.spamChatList = null;
                    Globals.promotionalConversationMap = null;
                    Globals.spamUnseenCount = 0;

                    Globals.personalChatList = null;
                    Globals.personalConversationMap = null;
                    Globals.personalUnseenCount = 0;


                    Globals.dotsList = null;
                    Globals.eventMap = null;
                    Globals.eventHistory = null;

                    Globals.transactionList = null;
                    Globals.expenseMap = null;
                    Globals.bankingItemMap = null;
                    Globals.bankAccountsArray = null;

                    Globals.offersList = null;
                    Globals.offersCompanyList = null;

                    // read messages from the SMS provider or from a backup being restored
                    OfflineTrack.read.start();
                    // A restore state of 0 reads the SMS provider; any other value reads the
                    // combined backup messages. An exception from the backup read fails the whole
                    // task with that exception.
                    if (SessionManagerHelper.getInstance().getRestoreState() == 0) {
                        messageList = SqliteDataLoader.readMessagesFromDefaultdb();
                    } else {
                        try {
                            messageList = BackupTest.getCombinedMessagesToRestore();
                        } catch (Exception e) {
                            completion.setError(e);
                            return;
                        }
                    }
                    OfflineTrack.read.pause();
                    UpdateStatusUtils.updateStatusAppSetup("read messages", 10, 0);
                    EventNotifierUtil.onSpamFilterUpdate("read messages", 10, 0, 0);

                    // The only cancellation check before classification. A cancel during the read
                    // takes effect here.
                    if (cancel.isCancellationRequested()) {
                        completion.setCancelled();
                        return;
                    }

                    // readMessagesFromDefaultdb returns null when the provider cursor has no body
                    // column. An empty list lets size() and the parallel run go ahead.
                    if (messageList == null) {
                        messageList = new ArrayList<>();
                    }

                    OfflineTrack.classify.start();
                    OfflineTrack.numMessages = messageList.size();

                    // The classifier is loaded into Globals only once. Later runs in the same
                    // process reuse the loaded instance.
                    if(Globals.spamClassifier == null){
                        new GlobalClassifier().loadClassifierToGlobals();
                    }

                    // Runs on the parallel worker threads. Each message is classified in place,
                    // and the listener reads its category afterwards.
                    TestParallel.PFunction<Message> processor = new TestParallel.PFunction<Message>() {
                        @Override
                        public void process(Message message) {
                            SmsProcessing.classifyMessage(message);
                        }
                    };
                    TestParallel.ProgressListener<Message> progressListener = new TestParallel.ProgressListener<Message>() {
                        public int spamCount = 0;
                        public int hamCount = 0;
                        public int totalCount = 0;

                        long startTime = new Date().getTime();
                        @Override
                        public void onBefore(Message message) {

                        }

                        @Override
                        public void onProgress(int numDone, int numTotal, Message message) {
                            // Only an exact, case-sensitive "promotional" category counts as spam
                            // here. Messages with any other or null category are treated as ham in
                            // onSuccess.
                            if (message != null && "promotional".equals(message.getCategory())) {
                                spamCount++;
                            }
                            ProgressUtil.Progress.totalMsgCount++;


                            // Reports only when numDone is a multiple of 13 or of 7, such as 0, 7,
                            // 13, 14 or 21. The progress maps into 10..80: with 1000 messages,
                            // numDone 499 gives ceil(500/1000*70+10) = 45, and numDone 0 gives
                            // ceil(10.07) = 11.
                            if (numDone%13 == 0 || numDone%7 == 0)
                            {
                                int progress = (int)  Math.ceil((numDone + 1) * 1.0 / messageList.size() * 70.0 + 10.0);

                                UpdateStatusUtils.updateStatusAppSetup("spam progress", progress, spamCount);

                                EventNotifierUtil.onSpamFilterUpdate("spam progress", progress, spamCount, ProgressUtil.Progress.totalMsgCount);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            // Ham is everything not counted as promotional. For example, 1000
                            // messages with 300 promotional give 700.
                            hamCount = messageList.size() - spamCount;
                            totalCount = messageList.size();

                            OfflineTrack.classify.pause();

                            if (KyteSDK.nlpSpamCore != null) {
                                NlpSpamCoreUtil.printRunStats();
                            }
                            if (Globals.spamClassifier != null) {
                                Globals.spamClassifier.printRunStats();
                            }

                            // These counts replace the running totalMsgCount from onProgress. The
                            // later stages in postLoadContacts report these values.
                            ProgressUtil.Progress.latestSpamCount = spamCount;
                            ProgressUtil.Progress.totalMsgCount = totalCount;

                            ProgressUtil.Progress.fakeSpamIncrement = Math.min(
                                    (int)(hamCount*0.4), 20);
                            ProgressUtil.Progress.fakeSpamIncrement = 0;


                            DatabaseHelper.getInstance().clearAllData("events");

                            UpdateStatusUtils.updateStatusAppSetup("spam done", 80, -1);
                            EventNotifierUtil.onSpamFilterUpdate("spam done", 80, ProgressUtil.Progress.latestSpamCount, ProgressUtil.Progress.totalMsgCount);

                            // Goes on with the contacts load, whose callback runs
                            // postLoadContacts. Those steps then run on whatever thread called
                            // onSuccess.
                            processRest(completion, cancel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // TaskCompletionSource.setError takes an Exception, so any other
                            // Throwable is wrapped first.
                            completion.setError(e instanceof Exception ? (Exception) e : new Exception(e));
                        }

                        @Override
                        public void onCancelled() {
                            completion.setCancelled();
                        }
                    };

                    // Passing the same token lets the parallel run see cancelAllOfflineOnlineTask.
                    // The listener above ends the run with onSuccess, onError or onCancelled.
                    TestParallel.processInParallelRaw(messageList, processor, progressListener, numParallelThreads, cancel);

                }

            }).start();
            // runTask stays null when a phase was already active, so no second continuation is
            // attached to a run this call did not start.
            runTask = processOfflineTask;
        }
        if (runTask != null)
        {
            // Runs on the UI thread executor once the offline task ends. Only a result that is
            // neither faulted nor cancelled posts the main-activity notifications and starts the
            // online phase. processOnlineStandAlone does its heavy work on the background
            // executor.
            runTask.continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    if (!task.isFaulted() && !task.isCancelled()) {
                        //finished offline
                        final Handler handler = Globals.getMainLooperHandler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                EventNotifierUtil.mainActivityApiNotify();
                                UpdateStatusUtils.showLastStage();
                            }
                        });


                        processOnlineStandAlone(false, "post offline", messageLoader);
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }
    //endregion

    //region Web Calls

    public void processOnlineStandAlone(final boolean calledFromMain,final String source, final MessageLoader messageLoader) {
        final CallbackUtils.CallbackWithError callback = new CallbackUtils.CallbackWithError() {
            @Override
            public void callback(CallbackUtils.CallbackResult result) {
                String log = "[" + source + "] processOnline empty callback : result=" + result;
            }
        };
        boolean runTask = true;
        // Read before anything else. The offline worker clears this flag, so a run started after
        // offline setup resets OnlineTrack and fetches again.
        boolean isFirstTime = !SessionManager.getInstance().getIsOnlineSetupDone();

        if (isOnlineActive()) {
            runTask = false;
        }

        // task stays null when an online run is already active, so the outcome continuation at the
        // end is skipped.
        Task<CallbackUtils.CallbackResult> task = null;

        if (runTask) {
            final TaskCompletionSource<CallbackUtils.CallbackResult> completion = new TaskCompletionSource<>();
            // Stored at once so that isOnlineActive is true while the fetches and matching run.
            processOnlineTask = completion.getTask();

            cancelOnlineTokenSource = new CancellationTokenSource();
            final CancellationToken cancel = cancelOnlineTokenSource.getToken();

            if (cancel.isCancellationRequested()) {
                completion.setCancelled();
                task = processOnlineTask;
            } else {
                // finishOnlineSetup uses this wall-clock start to compute the analytics time,
                // which is separate from the overall stopwatch.
                onlineStartTime = new Date().getTime();

                // Later runs keep accumulating time on the OnlineTrack watches from earlier runs.
                if (isFirstTime) {
                    OnlineTrack.resetAll();
                }
                OnlineTrack.overall.start();

                UpdateStatusUtils.updateStatusMainActivity("start", 0, 0);
                EventNotifierUtil.onGroupFilterUpdate("start", 0, 0);


                // Otherwise the earlier fetch tasks are reused. If they have already completed,
                // the continuation below is scheduled straight away.
                if (isFirstTime || fetchGroupsTask == null || fetchTemplatesTask == null) {
                    fetchGroupsTask = SetupFetchData.fetchGroups();
                    fetchTemplatesTask = SetupFetchData.fetchTemplates(fetchGroupsTask);
                }

                OnlineTrack.fetchGroups.start();

                // Runs on the background executor after the groups fetch ends, whether it
                // succeeded or not. Its result is checked below before any message work.
                fetchGroupsTask.continueWith(new Continuation<SetupFetchData.FetchGroupsResult, Object>() {
                    @Override
                    public Object then(Task<SetupFetchData.FetchGroupsResult> task) throws Exception {

                        OnlineTrack.fetchGroups.pause();

                        Utility.getCustomGsonInstance().toJson(task.getResult());
                        TestUtils.size(Globals.groupMap);
                        TestUtils.size(Globals.senderSubIdMap);
                        TestUtils.size(Globals.senderSubIdToGroupMap);

                        if (cancel.isCancellationRequested()) {
                            completion.setCancelled();
                            return null;
                        }

                        // A null or unsuccessful groups result completes the task with an
                        // error-code result, so the task is neither faulted nor cancelled.
                        // Contacts, matching and loadDataFromSqliteNew are all skipped on this
                        // path.
                        if (task.getResult() == null || !task.getResult().success) {
                            UpdateStatusUtils.updateStatusMainActivity("fetch-error", -1, 0);
                            EventNotifierUtil.onGroupFilterUpdate("fetch-error", -1, 0);

                            CallbackUtils.CallbackResult result = new CallbackUtils.CallbackResult("FETCH_GROUPS_DATA_ERROR");
                            callback.callback(result);
                            completion.setResult(result);
                            return null;
                        }

                        UpdateStatusUtils.updateStatusMainActivity("data fetched", 10, 0);
                        EventNotifierUtil.onGroupFilterUpdate("data fetched", 10, 0);

                        OnlineTrack.read.start();

                        // Reads only when no earlier phase in this process left messageList set.
                        // At most 10000 rows are read, with -1 as the timestamp bound, and the
                        // list is then reversed.
                        if (messageList == null) {
                            messageList = MessagesTable.getInstance().get(DatabaseHelper.getInstance(), 10000L, -1L);
                            if (messageList != null) {
                                // reverse the order read from the table
                                List<Message> newMessages = new ArrayList<>();
                                for (int i = messageList.size()-1; i >= 0; i--) {
                                    newMessages.add(messageList.get(i));
                                }
                                messageList = newMessages;
                            }

                            UpdateStatusUtils.updateStatusMainActivity("messages read", 15, 0);
                            EventNotifierUtil.onGroupFilterUpdate("messages read", 15, 0);
                        }

                        OnlineTrack.read.pause();

                        // When cancelled here, the contacts request is not submitted. The
                        // loadDataFromSqliteNew call after this block still runs.
                        if (cancel.isCancellationRequested()) {
                            completion.setCancelled();
                        } else {
                            OnlineTrack.contacts.start();

                            // Everything that follows the contacts load runs in this callback, on
                            // the thread ContactsLoader calls it from.
                            BaseLoader.LoadRequest requestOuter = new BaseLoader.LoadRequest(false, null);
                            requestOuter.setCallback(new CallbackInterface() {
                                @Override
                                public void callback() {

                                    OnlineTrack.contacts.pause();

                                    if (cancel.isCancellationRequested()) {
                                        completion.setCancelled();
                                        return;
                                    }
                                    //add messages to conversation
                                    SqliteDataLoader.addMessagesToConversations(messageList, true, true);

                                    if (cancel.isCancellationRequested()) {
                                        completion.setCancelled();
                                        return;
                                    }
                                    UpdateStatusUtils.updateStatusMainActivity("contacts read", 20, 0);
                                    EventNotifierUtil.onGroupFilterUpdate("contacts read", 20, 0);

                                    OnlineTrack.fetchTemplates.start();
                                    try {
                                        // Blocks the contacts callback's thread until the
                                        // templates fetch started with the groups fetch has
                                        // finished.
                                        fetchTemplatesTask.waitForCompletion();
                                    } catch (Exception e)
                                    {
                                        return;
                                    }
                                    OnlineTrack.fetchTemplates.pause();

                                    Utility.getCustomGsonInstance().toJson(fetchTemplatesTask.getResult());
                                    TestUtils.size(Globals.templateMap);

                                    // Same pattern as the groups failure: the task completes with
                                    // an error-code result and matching is skipped.
                                    if(fetchTemplatesTask.getResult() == null || !fetchTemplatesTask.getResult().success) {
                                        CallbackUtils.CallbackResult result = new CallbackUtils.CallbackResult("FETCH_TEMPLATES_DATA_ERROR");
                                        callback.callback(result);
                                        completion.setResult(result);
                                        return;
                                    }


                                    if (cancel.isCancellationRequested()) {
                                        completion.setCancelled();
                                        return;
                                    }

                                    // Stored bank transactions are cleared before matching.
                                    // onSuccess then flushes TransactionTable to disk and loads it
                                    // into Globals.
                                    DatabaseHelper.getInstance().clearAllData("bankTransactions");

                                    if (cancel.isCancellationRequested()) {
                                        completion.setCancelled();
                                        return;
                                    }

                                    // only the latest messages are matched against templates
                                    int cutoff = 3000;
                                    // Keeps only the newest 3000 entries. For example, 4500
                                    // messages give start 1500 and a 3000-item view, and 1200
                                    // messages give -1800, clamped to 0, so all 1200 are kept.
                                    // subList returns a view backed by messageList, so messageList
                                    // must not change size while matching runs.
                                    int start = messageList.size() - cutoff;
                                    if (start < 0) {
                                        start = 0;
                                    }
                                    int end = messageList.size();
                                    final List<Message> finalMessageList = messageList.subList(start, end);

                                    OnlineTrack.numClippedMsgs = finalMessageList.size();
                                    // Thirty days in milliseconds is 2,592,000,000, which is above
                                    // the int maximum of 2,147,483,647. The long suffix on 30L
                                    // keeps the product from overflowing.
                                    long maxPromoAgeTs = 30L*24*60*60*1000;

                                    if (messageList == null) {
                                        messageList = new ArrayList<>();
                                    }

                                    otpMessageList = new ArrayList<>();

                                    // Computed once before matching, so every message is compared
                                    // with the same cutoff: now minus thirty days.
                                    final long ts = new Date().getTime() - maxPromoAgeTs;

                                    TestParallel.PFunction<Message> processor = new TestParallel.PFunction<Message>() {
                                        @Override
                                        public void process(Message message) {
                                            //old and promotional
                                            boolean promotionalAndOld = message.getDate() < ts
                                                    && "promotional".equalsIgnoreCase(message.getCategory());

                                            if (promotionalAndOld) {
                                                return;
                                            }
                                            // The template match runs on the parallel worker
                                            // threads, with numParallelThreads running at once.
                                            SmsProcessing.findMessageTemplate(message, false, false, null, false);
                                        }
                                    };
                                    TestParallel.ProgressListener<Message> progressListener = new TestParallel.ProgressListener<Message>() {
                                        public int promoBefore = 0;
                                        public int promoProgress = 0;
                                        @Override
                                        public void onBefore(Message message) {
                                            if ("promotional".equalsIgnoreCase(message.getCategory())) {
                                                promoBefore++;
                                            }
                                        }

                                        @Override
                                        public void onProgress(int numDone, int numTotal, Message message) {
                                            if (numDone%3 == 0) {
                                                // Maps matching progress into 20..90, with the clipped
                                                // list size as the denominator. For example,
                                                // 3000 messages with numDone 1499 give
                                                // ceil(1500/3000*70+20) = 55. It is reported on
                                                // every third message.
                                                int progress = (int)  Math.ceil((numDone + 1) * 1.0 / finalMessageList.size() * 70.0 + 20.0);
                                                UpdateStatusUtils.updateStatusMainActivity("process progress", progress, 0);
                                                EventNotifierUtil.onGroupFilterUpdate("process progress", progress, 0);
                                            }


                                            if ("promotional".equalsIgnoreCase(message.getCategory())) {
                                                promoProgress++;
                                            }
                                            // The label is compared case-sensitively. The list is
                                            // recreated if it is null, so collection still works
                                            // after an earlier run set it to null.
                                            if ("otp".equals(message.getLabel())) {
                                                if (otpMessageList == null) {
                                                    otpMessageList = new ArrayList<>();
                                                }
                                                otpMessageList.add(message);
                                            }
                                        }

                                        @Override
                                        public void onSuccess() {
                                            // Checked before any transaction write, so a cancel
                                            // during matching leaves the transactions unwritten.
                                            if (cancel.isCancellationRequested()) {
                                                completion.setCancelled();
                                                return;
                                            }

                                            otpMessageList = null;
                                            // Flushes to disk before loading into Globals, so the
                                            // in-memory transaction data matches what was written.
                                            TransactionTable.getInstance().flushCleanToDisk();
                                            TransactionTable.getInstance().addToGlobals();

                                            // addConvo starts here and pauses at the top of
                                            // finishOnlineSetup, so it measures the bank
                                            // reprocessing step.
                                            OnlineTrack.match.pause();
                                            OnlineTrack.addConvo.start();

                                            BankReprocessService.reprocessBankTransactionsInIsolation();

                                            // The clipped list is passed only for the analytics
                                            // count. finishOnlineSetup groups and writes the whole
                                            // messageList.
                                            finishOnlineSetup(finalMessageList, callback, completion, cancel);

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            completion.setError(e instanceof Exception ? (Exception) e : new Exception(e));
                                        }

                                        @Override
                                        public void onCancelled() {
                                            completion.setCancelled();
                                        }
                                    };
                                    // Started just before the parallel run and paused in
                                    // onSuccess, so it covers the template matching only.
                                    OnlineTrack.match.start();
                                    TestParallel.processInParallelRaw(finalMessageList, processor, progressListener, numParallelThreads, cancel);

                                }
                            });
                            String loadDataGlobalRequestLog = "processEverythingFirstTime : submit contacts request " + "#" + requestOuter;
                            ContactsLoader.getInstance().submitRequest(requestOuter);
                        }

                        // Runs right after the contacts request is submitted, without waiting for
                        // it, and also after a cancellation at the check above. It starts the
                        // SQLite loader chain with fetchFirstTime false.
                        loadDataFromSqliteNew(false, null, null, "sms", messageLoader);

                        return null;
                    }
                }, Task.BACKGROUND_EXECUTOR);

                task = processOnlineTask;


            }
        }
        if (task != null) {
            // No executor is given, so Bolts runs this on the thread that completes the task. It
            // maps a cancelled or faulted task, a null result, or a result whose error is set to
            // "failed". Any other result gives "finish": user info is sent on a new thread and the
            // bank dot is highlighted.
            task.continueWith(new Continuation<CallbackUtils.CallbackResult, Object>() {
                @Override
                public Object then(Task<CallbackUtils.CallbackResult> task) throws Exception {
                    String log = "[" + source + "] .continue processOnline callback result=" + task.getResult();
                    boolean canceled = isOnlineActive();
                    canceled = canceled || isOfflineActive();
                    if (task.isCancelled() || task.isFaulted()) {
                        UpdateStatusUtils.updateStatusMainActivity("failed", -1, -1);
                        EventNotifierUtil.onGroupFilterUpdate("failed", -1, -1);
                    } else {
                        CallbackUtils.CallbackResult result = task.getResult();
                        if (result == null || result.error != null) {
                            log = "[" + source + "] .continue error " + result;
                            UpdateStatusUtils.updateStatusMainActivity("failed", -1, -1);
                            EventNotifierUtil.onGroupFilterUpdate("failed", -1, -1);
                        } else {
                            UpdateStatusUtils.updateStatusMainActivity("finish", 100, 1);
                            EventNotifierUtil.onGroupFilterUpdate("finish", 100, 1);

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    UserInfo.sendUserInfoIfRequired(true);
                                }
                            }).start();

                            EventHandler.highlightBankDot();

                        }
                    }
                    return null;
                }
            });
        }

    }
    //endregion

    public static class OnlineTrack {
        /**
         * Online stopwatches. resetAll clears them on a first-time run, and finishOnlineSetup
         * pauses overall and stores them all as one text block.
         */
        public static StopWatch overall = new StopWatch();

        /**
         * Runs from just before waiting on the groups fetch until its continuation starts.
         */
        public static StopWatch fetchGroups = new StopWatch();

        /**
         * Measures only the time spent blocked in waitForCompletion on the templates task.
         */
        public static StopWatch fetchTemplates = new StopWatch();

        public static StopWatch fetchApiG = new StopWatch();

        public static StopWatch processApiG = new StopWatch();

        public static StopWatch processApiG2 = new StopWatch();

        public static StopWatch fetchApiT = new StopWatch();


        public static StopWatch processApiT = new StopWatch();

        /**
         * Measures the messages-table read, which happens only when messageList was null.
         */
        public static StopWatch read = new StopWatch();

        public static StopWatch contacts = new StopWatch();

        /**
         * The addConvo watch times bank reprocessing, and the write watch times the final
         * conversation grouping.
         */
        public static StopWatch match = new StopWatch();
        public static StopWatch addConvo = new StopWatch();

        public static StopWatch write = new StopWatch();

        /**
         * Measures the final rewrite of the messages table in finishOnlineSetup.
         */
        public static StopWatch clip = new StopWatch();

        /**
         * incrementNumCompiled is static synchronized, so concurrent callers lock on the
         * OnlineTrack class and no increment is lost.
         */
        public static int numCompiled = 0;
        /**
         * Stays -1 after resetAll until matching sets it to the size of the clipped list, at most
         * 3000.
         */
        public static int numClippedMsgs = 0;

        public synchronized static void incrementNumCompiled() { numCompiled++; }

        /**
         * Called when offline setup starts and when a first-time online run starts. A non-first
         * online run keeps accumulating on the existing watches.
         */
        public static void resetAll() {
            overall.reset();

            fetchGroups.reset();
            fetchTemplates.reset();

            fetchApiG.reset();
            processApiG.reset();
            processApiG2.reset();

            fetchApiT.reset();
            processApiT.reset();

            read.reset();
            contacts.reset();
            match.reset();
            addConvo.reset();
            write.reset();

            clip.reset();

            numCompiled = 0;
            numClippedMsgs = -1;
        }

    }

    /**
     * Shared by both phases. They are started by processOfflineStandAlone and replaced by a
     * first-time online run or when either handle is null.
     */
    public static Task<SetupFetchData.FetchGroupsResult> fetchGroupsTask = null;
    public static Task<SetupFetchData.FetchTemplatesResult> fetchTemplatesTask = null;
    /* whether the online task is still running */
    public static boolean isOnlineActive() {
        return processOnlineTask != null && !processOnlineTask.isCompleted();
    }
    public static boolean processOnlineActive = false;
    /**
     * Set to a fresh completion's task for each online run and cleared when the offline phase
     * starts.
     */
    public static Task<CallbackUtils.CallbackResult> processOnlineTask = null;
    public static CancellationTokenSource cancelOnlineTokenSource = null;

    /**
     * Stays -1 until the first online run starts.
     */
    public static long onlineStartTime = -1;

    //region Misc Variables
    public static String phoneNumberRegex = "\\b(\\+91|0)?\\d{10}\\b";
    /**
     * Matches every character other than '+' and digits. getPersonalNumberTitle uses it to strip,
     * for example, "(080) 12-34" down to "0801234".
     */
    public static final Pattern nonPhoneCharPattern;

    static {
        Pattern.compile("\\b(\\+91|0)?\\d{10}\\b");
        nonPhoneCharPattern = Pattern.compile("[^+0-9]");
    }
    //endregion


    public static Task<String> cancelAllOfflineOnlineTask() {
        boolean hadOnline = isOnlineActive();
        boolean hadOffline = isOfflineActive();
        Task<String> task = Task.forResult(null);

        // Holds both phase tasks if they are non-null, even when they have already completed.
        // Completed tasks do not delay whenAll.
        final ArrayList<Task<?>> tasks = new ArrayList<>();



        if (processOfflineTask != null) {

            tasks.add(processOfflineTask);

            // Cancelling only raises the token. Each phase notices it at its next checkpoint and
            // sets its completion cancelled, so the returned task ends only when both phases have
            // stopped or finished.
            if (cancelOfflineTokenSource != null)
                cancelOfflineTokenSource.cancel();
        }

        if (processOnlineTask != null) {

            tasks.add(processOnlineTask);

            if (cancelOnlineTokenSource != null)
                cancelOnlineTokenSource.cancel();
        }

        // Bolts whenAll ends when every listed task has ended, whether with a result, an error or
        // a cancellation. continueWith runs in all those cases and returns a summary string.
        task = Task.whenAll(tasks)
                .continueWith(new Continuation<Void, String>() {
                    @Override
                    public String then(Task<Void> task) throws Exception {
                        boolean isOnline = isOnlineActive();
                        boolean isOffline = isOfflineActive();
                        String log = "CANCELL_ALL :" + " success"
                                + " : #tasks=" + tasks.size();
                        return log;
                    }
                });


        return task;
    }

    /**
     * Does nothing once conversations are loaded. Otherwise it reads up to 2000 messages from
     * SQLite and records the first one's date as the last sync time. It then rebuilds the
     * conversation maps with clearExisting true and toTop false.
     */
    public static void loadConversationsInBackgroundDoInBackground() {

        if (!Globals.isConversationLoaded()) {
            List<Message> messageList = loadMessageFromSqlite(2000);

            if (messageList != null && messageList.size() > 0) {
                SessionManager.getInstance().setLastMessagesSyncTimeStamp(messageList.get(0).getDate());
            }

            addMessagesToConversations(messageList, false, true);

        }
    }

    /**
     * Pages through the messages table with Globals.getLastLoadedSmsUpdatedAt as the cursor. A
     * negative limit becomes 1000. A full page stores the last message's date as the next cursor;
     * a short page stores -2, and every later call returns an empty list without querying. For
     * example, limit 2000 with 2000 rows moves the cursor, while 1500 rows ends paging.
     */
    public static List<Message> loadMessageFromSqlite(int numMsgs) {
        int numMsgsToRead = numMsgs < 0? 1000 : numMsgs;


        if (Globals.getLastLoadedSmsUpdatedAt() == -2) {
            return new ArrayList<>();
        }

        String log = "Msg Loader : start" + " (limit=" + numMsgsToRead + ")";

        Utility.showToastFromAnywhere(log);


        DatabaseHelper db = DatabaseHelper.getInstance();

        List<Message> msgs = MessagesTable.getInstance().get(db, numMsgsToRead, Globals.getLastLoadedSmsUpdatedAt());

        log = "Msg Loader : end #messages=" + msgs.size();

        Utility.showToastFromAnywhere(log);

        if (msgs.size() == numMsgsToRead) {
            Globals.setLastLoadedSmsUpdatedAt(msgs.get(msgs.size() - 1).getDate());
        } else {
            Globals.setLastLoadedSmsUpdatedAt(-2);
        }

        return msgs;
    }

    public static List<Message> readLast10FromDefaultdb() {
        ContentResolver contentResolver = KyteSDK.appContext.getContentResolver();
        Cursor messageCursor = null;
        try {
            // A missing SMS permission throws SecurityException. That is printed, and the cursor
            // stays null, which returns an empty list.
            messageCursor = contentResolver.query(Uri.parse("content://sms"), null, null, null, "date DESC");
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (messageCursor == null) {
            return new ArrayList<>();
        }
        List<Message> list = new ArrayList<>();
        // A cursor without a body column returns null, not an empty list, so callers must handle
        // both.
        if (messageCursor.getColumnIndex("body") < 0) {
            return null;
        }
        int i;
        // Sorted date DESC, so the loop keeps the 10 newest messages: i counts rows and breaks
        // after the tenth. Fewer rows return all of them.
        if (messageCursor.moveToFirst()) {
            i = 0;
            do {
                i++;

                DefaultMessage defaultMessage = new DefaultMessage(messageCursor);
                list.add(new Message(defaultMessage));

                if (i >= 10) {
                    break;
                }
            } while (messageCursor.moveToNext());
        }
        messageCursor.close();
        return list;
    }

    /**
     * Reads the whole SMS provider in ascending date order. A missing permission or null cursor
     * gives an empty list, and a missing body column gives null. While reading, it records each
     * sender sub-address in Globals.senderSubIdMap and saves the last, newest date as the last
     * sync time.
     */
    public static List<Message> readMessagesFromDefaultdb() {

        ContentResolver contentResolver = KyteSDK.appContext.getContentResolver();
        Cursor messageCursor = null;

        try {
            messageCursor = contentResolver.query(Uri.parse("content://sms"), null, null, null, "date ASC");
        } catch (SecurityException e) {
            e.printStackTrace();
        }


        if (messageCursor == null) {
            return new ArrayList<>();
        }
        String[] columns = messageCursor.getColumnNames();
        // Created only when missing, so sub-addresses from earlier reads stay in the map.
        if (Globals.senderSubIdMap == null) {
            Globals.senderSubIdMap = new ConcurrentHashMap<>();
        }
        List<Message> list = new ArrayList<>();
        if (messageCursor.getColumnIndex("body") < 0) {
            return null;
        }
        if (messageCursor.moveToFirst()) {
            long timestamp;
            do {
                DefaultMessage defaultMessage = new DefaultMessage(messageCursor);
                Message msg = new Message(defaultMessage);
                timestamp = msg.getDate();

                list.add(msg);

                // When the map is the ConcurrentHashMap created above, a null sub-address throws
                // NullPointerException, because that map rejects null keys.
                Globals.senderSubIdMap.put(msg.getSubAddress(), true);

            } while (messageCursor.moveToNext());
            // Only reached when the cursor has at least one row, so an empty provider leaves the
            // stored sync time unchanged.
            SessionManager.getInstance().setLastMessagesSyncTimeStamp(timestamp);
        }
        messageCursor.close();

        return list;
    }

    /**
     * Walks Globals.transactionalChatList, which addMessagesToConversations also fills with
     * personal-category chats. It sets each chat's name and logo from the contact found by the
     * purified number. Chats with no matching contact keep their current name and logo.
     */
    public static void refreshPersonalConversationList() {

        if (Globals.transactionalChatList != null && Globals.numberContactMap != null) {
            for (Chat chat : Globals.transactionalChatList) {
                String number = chat.getKey();
                Contact contact = Globals.numberContactMap.get(Message.purifyMobileNumber(number));
                if (contact != null) {
                    chat.setName(contact.getName());
                    chat.setLogo(contact.getPhotoURI());
                }
            }
        }

    }

    /**
     * Builds an unattached Chat for an address, or returns null when senderSubIdToGroupMap is null
     * or the modified address is blank. A mapped group makes the key the lowercased group name,
     * for example "Example Bank" becomes "example bank". A personal number is keyed by its
     * purified number and titled by its contact or stripped digits. Anything else keeps the
     * modified address and uses the raw address as title.
     */
    public static Chat getEmptyConversation(String address) {
        String key = Message.modifyAddress(address);

        if (Globals.senderSubIdToGroupMap != null && !Utility.isBlank(key)) {
            String groupInfoId = Globals.senderSubIdToGroupMap.get(key);
            String title;
            String imageUrl;
            if (!Utility.isBlank(groupInfoId) && Globals.groupMap.get(groupInfoId) != null) {
                Group groupInfo = Globals.groupMap.get(groupInfoId);
                if (groupInfo != null) {
                    key = groupInfo.getName().toLowerCase();
                    title = groupInfo.getName();
                    imageUrl = groupInfo.getLogo();
                } else {
                    imageUrl = "";
                    title = address;
                }
            } else if (Message.isPersonalNumber(address)) {
                // The purified number becomes the key only after the contact lookup, so a personal
                // chat's key is its digits rather than the modified address.
                String number = Message.purifyMobileNumber(key);
                if (Globals.numberContactMap != null && Globals.numberContactMap.get(Message.purifyMobileNumber(key)) != null) {
                    Contact contact = Globals.numberContactMap.get(Message.purifyMobileNumber(key));
                    title = contact.getName();
                    imageUrl = contact.getPhotoURI();
                } else {
                    title = getPersonalNumberTitle(address);
                    imageUrl = "";
                }
                key = number;
            } else {
                imageUrl = "";
                title = address;
            }

            // groupInfoId is passed even when no group matched. The raw address is kept so
            // addMessageToConversation can later compare it with updateRawAddressIfBetter.
            Chat chat = new Chat(key, title, imageUrl, groupInfoId);
            chat.setRawAddress(address);
            return chat;
        }
        return null;
    }

    public static String getPersonalNumberTitle(String address) {
        return nonPhoneCharPattern.matcher(address).replaceAll("");
    }

    /**
     * Returns the date of the chat's first stored message, or -1 when the chat is null or has no
     * messages. That -1 sorts such chats last in insertIntoConversationList.
     */
    public static long getFirstMessageDate(Chat chat) {
        if (chat != null && chat.getMessages() != null && chat.getMessages().size() > 0) {
            Message msg = (Message) chat.getMessages().get(0);
            return msg.getDate();
        }
        return -1;
    }

    /**
     * Inserts before the first chat whose first-message date is smaller, keeping the list in
     * descending date order. Equal dates go after the existing ones. For example, dates [900, 500,
     * 100] with a new chat at 600 give index 1 and [900, 600, 500, 100]. A null list is left
     * alone.
     */
    public static void insertIntoConversationList(List<Chat> list, Chat chat) {
        if (list == null) {
            return;
        }
        long date = getFirstMessageDate(chat);
        int index = 0;
        for (index = 0; index < list.size() ; index++) {
            long d = getFirstMessageDate(list.get(index));
            if (date > d) {
                break;
            }
        }

        list.add(index, chat);
    }

    /**
     * Looks up each key in lowercase and skips keys with no chat. With toTop, each chat is
     * inserted at index 0, so keys [a, b, c] end as [c, b, a] ahead of the existing entries.
     * Without toTop they are appended in key order.
     */
    public static void addChatsFromKeys(AbstractMap conversationMap, List chatList, List keys, boolean toTop) {
        for (int i = 0; i < keys.size(); i++) {
            String key = (String) keys.get(i);
            Chat chat = (Chat) conversationMap.get(key.toLowerCase());
            if (chat != null) {
                if (toTop) {
                    chatList.add(0,chat);
                } else {
                    chatList.add(chat);
                }
            }
        }
    }

    /**
     * The map is keyed by the lowercased chat key, while the keys list keeps the original case,
     * which addChatsFromKeys lowercases again. A null chat drops the message. For a known chat
     * with toTop, the key moves to the end of keys, so addChatsFromKeys puts it first. For
     * example, messages from A, B, A give keys [B, A] and the final list [A, B].
     */
    public static void addMessageToConversation(AbstractMap<String, Chat> conversationMap, Message msg, Chat chat, boolean toTop, List<String> keys) {
        if (chat == null) {
            return;
        }

        String key = chat.getKey();
        Chat foundChat = conversationMap.get(key.toLowerCase());
        if (foundChat != null) {
            foundChat.addMessage(msg, toTop);
            foundChat.updateRawAddressIfBetter(chat.getRawAddress());

            if (toTop) {
                if (keys.contains(key)) {
                    keys.remove(key);
                }
                keys.add(key);
            }
        } else {
            chat.addMessage(msg, toTop);
            keys.add(key);
            conversationMap.put(key.toLowerCase(), chat);
        }
    }

    /*
        Groups messages into conversations by category and refreshes the chat lists on the main thread
     */
    public static void addMessagesToConversations(List<Message> messages, final boolean toTop, final boolean clearExisting) {
        // A null or empty list returns before anything is cleared, even when clearExisting is
        // true, so the existing conversations stay as they are.
        if (messages == null || messages.size() == 0) {
            return;
        }

        // Creates any missing Globals collections so the code below can assume they are non-null
        // after the offline reset.
        if (Globals.transactionalChatList == null) {
            Globals.transactionalChatList = new CopyOnWriteArrayList<>();
        }
        if (Globals.transactionalConversationMap == null) {
            Globals.transactionalConversationMap = new ConcurrentHashMap<>();
        }

        if (Globals.personalChatList == null) {
            Globals.personalChatList = new CopyOnWriteArrayList<>();
        }
        if (Globals.spamChatList == null) {
            Globals.spamChatList = new CopyOnWriteArrayList<>();
        }
        if (Globals.personalConversationMap == null) {
            Globals.personalConversationMap = new ConcurrentHashMap<>();
        }
        if (Globals.promotionalConversationMap == null) {
            Globals.promotionalConversationMap = new ConcurrentHashMap<>();
        }
        if (Globals.groupMap == null) {
            Globals.groupMap = new ConcurrentHashMap<>();
        }
        if (Globals.senderSubIdToGroupMap == null) {
            Globals.senderSubIdToGroupMap = new ConcurrentHashMap<>();
        }


        final List<String> transactionalKeys = new ArrayList<>();
        final List<String> personalKeys = new ArrayList<>();
        final List<String> promotionalKeys = new ArrayList<>();

        // The maps are cleared here on the calling thread, but the chat lists are cleared later on
        // the main thread. In between, the lists can still hold chats that are no longer in the
        // maps.
        if (clearExisting) {
            Globals.transactionalConversationMap.clear();
            Globals.promotionalConversationMap.clear();
            Globals.personalConversationMap.clear();
        }

        for (int i = 0; i < messages.size(); i++) {
            Message msg = messages.get(i);
            // The conversation is built before the category check, so messages with a blank
            // category are skipped only after this lookup.
            Chat chat = getEmptyConversation(msg.getAddress());

            if (Utility.isBlank(msg.getCategory())) {
                continue;
            }

            // Transactional and personal messages share the transactional map, promotional ones go
            // to the promotional map, and other categories are dropped. personalKeys stays empty,
            // so the personal list is only cleared here.
            if (msg.getCategory().equals("transactional") || msg.getCategory().equals("personal")) {

                addMessageToConversation(Globals.transactionalConversationMap, msg, chat, toTop, transactionalKeys);

            } else if (msg.getCategory().equals("promotional")) {

                addMessageToConversation(Globals.promotionalConversationMap, msg, chat, toTop, promotionalKeys);

            }

        }


        // The list updates run on the main thread and may happen after this method returns. The
        // key lists are final locals, so the posted code gets the lists built in this call.
        Globals.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (clearExisting) {
                    Globals.transactionalChatList.clear();
                    Globals.spamChatList.clear();
                    Globals.personalChatList.clear();
                }

                addChatsFromKeys(Globals.transactionalConversationMap, Globals.transactionalChatList, transactionalKeys, toTop);
                addChatsFromKeys(Globals.promotionalConversationMap, Globals.spamChatList, promotionalKeys, toTop);
                addChatsFromKeys(Globals.personalConversationMap, Globals.personalChatList, personalKeys, toTop);

                SmsUtils.refreshGlobalUnseenCount();

                Globals.fillAndNotifyAdapters();
            }
        });

    }

    /**
     * Chains loader requests, each one submitted from the previous one's callback: global data,
     * then conversations, then templates, then contacts. The contacts callback starts a 10000-item
     * load-more, a background sync and alarm resets. Server refreshes run there only if online
     * setup has been done before. In parallel with the templates step, alarm resets run on their
     * own thread and the first-load polling starts when a messageLoader is given.
     */
    public void loadDataFromSqlite(boolean fetchFirstTime, final String address, final String subAddress, final String messageSource, final CallbackInterface callback, final MessageLoader messageLoader) {
        this.fetchFirstTime = fetchFirstTime;
        this.address = address;
        this.messageSource = messageSource;
        this.subAddress = subAddress;
        this.loadCallback = callback;



        BaseLoader.LoadRequest globalDataRequest = new BaseLoader.LoadRequest(false, new HashMap<String, Object>(), "loadDataSqlGlobal");
        globalDataRequest.setCallback(new CallbackInterface() {
            @Override
            public void callback() {


                Utility.showToastFromAnywhere("loaded groups=" + Utility.getMapSize(Globals.groupMap));

                BaseLoader.LoadRequest request = new BaseLoader.LoadRequest(true, new HashMap<String, Object>(),  "loadDataSqlConvo:");
                request.setCallback(new CallbackInterface() {
                    @Override
                    public void callback() {


                        // Read back from instance fields rather than the parameters, so a later
                        // call on the same instance changes what this callback does.
                        if (SqliteDataLoader.this.fetchFirstTime) {
                            if (SqliteDataLoader.this.messageSource.equalsIgnoreCase("sms")) {

                                UpdateStatusUtils.fillMessageList(Message.modifyAddress(SqliteDataLoader.this.address), SqliteDataLoader.this.subAddress);

                            } else {
                                CallbackInterface loadCallback = SqliteDataLoader.this.loadCallback;
                                if (loadCallback != null) {
                                    loadCallback.callback();
                                }
                            }
                        }

                        Globals.fillAndNotifyAdapters();


                        SessionManager smgr = SessionManager.getInstance();
                        Date today = SessionManager.getTodayDate();
                        Date currentDate = smgr.getCurrentDate();
                        // Updates the stored current date only when none is stored or the stored
                        // date is before today.
                        if (currentDate == null || today.after(currentDate)) {
                            smgr.setCurrentDate();
                        }

                        Utility.showToastFromAnywhere("loaded messages callback");

                        BaseLoader.LoadRequest request = new BaseLoader.LoadRequest(false, null);
                        request.setCallback(new CallbackInterface() {
                            @Override
                            public void callback() {

                                Utility.showToastFromAnywhere("loaded templates=" + Utility.getMapSize(Globals.templateMap));

                                final BaseLoader.LoadRequest request = new BaseLoader.LoadRequest(false, null);
                                request.setCallback(new CallbackInterface() {
                                    @Override
                                    public void callback() {
                                        String log = "LoadConversationsInBackground : contact loader callback for "
                                                + request;
                                        // The adapter refresh is posted to the main looper, while
                                        // the contact-based renaming below runs on the callback's
                                        // own thread.
                                        Handler handler = Globals.getMainLooperHandler();
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EventNotifierUtil.createMessageRefreshAdapter();
                                            }
                                        });
                                        SqliteDataLoader.refreshPersonalConversationList();

                                        HashMap<String, Object> restParams = new HashMap<>();
                                        // Asks the load-more request for up to 10000 items in one
                                        // page.
                                        restParams.put("pageSize", 10000);

                                        BaseLoader.LoadRequest request = new BaseLoader.LoadRequest(true, restParams, "init-loadmore");
                                        request.setCallback(new CallbackInterface() {
                                            @Override
                                            public void callback() {
                                            }
                                        });
                                        String submitRequest = "submitting Init load more request " + request;
                                        MoreConversationsLoader.getInstance().submitRequest(request);

                                        Utility.showToastFromAnywhere("loaded contacts =" + Utility.getListSize(Globals.contactList));

                                        Globals.fillAndNotifyAdapters();

                                        SyncWithDefault.syncInBackground(false);
                                        CustomAlarmManager.getInstance().resetAlarmsOnBoot();
                                        // Server group refresh, user info, public offers and
                                        // received-SMS stats are sent only after an online setup
                                        // has finished at least once.
                                        if(SessionManager.getInstance().getIsOnlineSetupDone()){
                                            CallbackUtils.CallbackWithError callback = new CallbackUtils.CallbackWithError() {
                                                @Override
                                                public void callback(CallbackUtils.CallbackResult result) {
                                                String log = "FetchData callback with result=" + result;
                                                }
                                            };
                                            new FetchData(callback, false).getUpdatedGroupsFromServer();
                                            UserInfo.sendUserInfoIfRequired();
                                            EventNotifierUtil.fetchPublicOffersFromServer();
                                            AppUpgradeHelper.collectAndSendInitSmsReceivedStatsIfRequired();
                                        }
                                    }
                                });
                                String loadDataGlobalRequestLog = "LoadConversationsInBackground : submit contacts request " + request;
                                ContactsLoader.getInstance().submitRequest(request);


                            }
                        });
                        String loadDataGlobalRequestLog = "LoadConversationsInBackground : submit templates request " + request;
                        TemplatesLoader.getInstance().submitRequest(request);


                        // Runs on its own thread, in parallel with the templates and contacts
                        // requests.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                EventAlarmManager.getInstance().resetAlarmsOnReboot();

                                UxAlarmManager.getInstance().reSetUxAlarms();

                            }
                        }).start();

                        // Retries are reset before each new polling sequence, so every call gets
                        // the full three checks.
                        if (messageLoader != null) {
                            firstLoadRetries = 0;
                            waitForFirstTimeLoad(messageLoader);
                        }

                    }
                });

                ConversationsLoader.getInstance().submitRequest(request);

            }
        });

        String loadDataGlobalRequestLog = "submitting LoadGlobalData request " + globalDataRequest;
        LoadGlobalData.getInstance().submitRequest(globalDataRequest);


    }

    /**
     * Always passes a null callback, so a non-"sms" source with fetchFirstTime set has nothing to
     * call.
     */
    public void loadDataFromSqliteNew(boolean fetchFirstTime, String address, String subAddress, String messageSource, MessageLoader messageLoader) {
        loadDataFromSqlite(fetchFirstTime, address, subAddress, messageSource, null, messageLoader);
    }

    /**
     * Loads transactions into Globals only when both the list and the expense map are null. It
     * then checks again after five seconds. new Handler() binds to the calling thread's Looper, so
     * this must be called from a thread that has one. A non-empty transaction list calls
     * onLoadFirstTimeDone; otherwise the check is retried.
     */
    public final void waitForFirstTimeLoad(final MessageLoader messageLoader) {

        TransactionTable transactionTable = TransactionTable.getInstance();

        if (Globals.transactionList == null && Globals.expenseMap == null) {
            transactionTable.addToGlobals();
        }

        // check again after 5 seconds whether the transactions have been loaded
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (messageLoader != null) {
                    if (Globals.transactionList != null && Globals.expenseMap != null) {
                        if (Globals.transactionList.size() > 0){
                            messageLoader.onLoadFirstTimeDone();
                        }
                        else{
                            callDelayFunctionAgain(messageLoader);
                        }
                    } else {
                        callDelayFunctionAgain(messageLoader);
                    }
                } else {
                    messageLoader.onLoadFirstTimeDone();
                }
            }
        }, 5 * 1000);
    }

    /**
     * Allows two retries after the first check. Retries 0 and 1 are bumped to 1 and 2 with another
     * wait, and retries 2 ends the polling with onLoadFirstTimeDone whether or not transactions
     * arrived.
     */
    public void callDelayFunctionAgain(MessageLoader messageLoader) {
        if (firstLoadRetries > 1) {
            messageLoader.onLoadFirstTimeDone();
        } else {
            firstLoadRetries++;
            waitForFirstTimeLoad(messageLoader);
        }
    }

    /**
     * Ends the online phase after matching. It sends received-SMS stats, regroups and rewrites the
     * whole messageList, stores the timing stats, calls the callback, marks online setup as done
     * and completes the task. Cancellation is checked only before the stats and after regrouping.
     * The analytics event is sent after the completion is set.
     */
    public final void finishOnlineSetup(List<Message> finalMessageList, CallbackUtils.CallbackWithError callback, TaskCompletionSource<CallbackUtils.CallbackResult> completion, CancellationToken cancel) {
        OnlineTrack.addConvo.pause();
        if (cancel.isCancellationRequested()) {
            completion.setCancelled();
            return;
        }

        // Only messages whose type is 1 are counted. Any exception is printed and logged so the
        // setup still goes on.
        try {
            ReceivedSmsStatsManager.ReceivedSmsStats stats = new ReceivedSmsStatsManager.ReceivedSmsStats();
            for(Message message : messageList) {
                if (message.getType() != 1) {
                    continue;
                }
                ReceivedSmsStatsManager.trackStatsInObject(stats, message);
            }
            ReceivedSmsStatsManager.sendInitReceivedSmsStatsAnalytics(stats);
        } catch (Exception ex) {
            ex.printStackTrace();
            Utility.logMyExeption("", ex);
        }


        OnlineTrack.write.start();

        UpdateStatusUtils.updateStatusMainActivity("messages processed", 90, 0);
        EventNotifierUtil.onGroupFilterUpdate("messages processed", 90, 0);
        // Regroups the whole messageList, not only the clipped list, so conversations include
        // messages older than the newest 3000.
        addMessagesToConversations(messageList, true, true);


        UpdateStatusUtils.updateStatusMainActivity("homepage prepared", 95, 0);
        EventNotifierUtil.onGroupFilterUpdate("homepage prepared", 95, 0);
        OnlineTrack.write.pause();
        if (cancel.isCancellationRequested()) {
            completion.setCancelled();
            return;
        }

        // Same cursor value of -2 as in the offline phase, so loadMessageFromSqlite returns an
        // empty list while the table is rewritten.
        Globals.setLastLoadedSmsUpdatedAt(-2L);

        OnlineTrack.clip.start();
        writeMessagesToDb(messageList);

        UpdateStatusUtils.updateStatusMainActivity("messages written", 100, 0);
        EventNotifierUtil.onGroupFilterUpdate("messages written", 100, 0);
        OnlineTrack.clip.pause();
        OnlineTrack.overall.pause();

        // The labels differ from the watch names: "shuffle" prints addConvo (bank reprocessing),
        // "addConvo" prints write (conversation grouping) and "write" prints clip (the table
        // rewrite).
        DebugPerf.store("online",
                "\n=============\nOnline Stats\n=============" +
                        "\noverall=" + OnlineTrack.overall +
                        "\nfetchG=" + OnlineTrack.fetchGroups +
                        "\nfetchT=" + OnlineTrack.fetchTemplates +
                        "\nfetchApiG=" + OnlineTrack.fetchApiG +
                        "\nprocessApiG=" + OnlineTrack.processApiG +
                        "\nprocessApiG2=" + OnlineTrack.processApiG2 +
                        "\nfetchApiT=" + OnlineTrack.fetchApiT +
                        "\nprocessApiT=" + OnlineTrack.processApiT +
                        "\nread=" + OnlineTrack.read +
                        "\ncontacts=" + OnlineTrack.contacts +
                        "\nmatch=" + OnlineTrack.match +
                        "\nshuffle=" + OnlineTrack.addConvo +
                        "\naddConvo=" + OnlineTrack.write +
                        "\nwrite=" + OnlineTrack.clip +
                        "\n----------------" +
                        "\nnumClippedMsgs=" + OnlineTrack.numClippedMsgs
                        + "\nnumCompiled=" + OnlineTrack.numCompiled
                        + "\ncompileMap=" + TemplatePerf.threadCompileMap.values()
                        + "\nskipMap=" + TemplatePerf.threadSkipMap.values()
                        + "\nmatchMap=" + TemplatePerf.threadMatchMap.values()
                        + ""
        );
        DebugPerf.echo("online");

        // A result built with null is the success case that the outcome continuation reports as
        // "finish".
        CallbackUtils.CallbackResult result = new CallbackUtils.CallbackResult(null);
        callback.callback(result);

        // Set before the completion so that anything continuing from processOnlineTask already
        // sees online setup as done.
        SessionManager.getInstance().setIsOnlineSetupDone(true);
        completion.setResult(result);

        try {
            long now = new Date().getTime();
            // Wall-clock time since onlineStartTime, including the fetch waits, divided by the
            // clipped count. For example, 60000 ms over 3000 messages gives time_per_message 20.0.
            long totalTimeMillis = now - onlineStartTime;
            int numMessages = finalMessageList != null ? finalMessageList.size() : 0;
            JSONObject eventProperties = new JSONObject();
            eventProperties.put("num_messages", numMessages);

            eventProperties.put("time", totalTimeMillis);
            eventProperties.put("time_per_message", numMessages > 0 ? (totalTimeMillis * 1.0) / numMessages: 0);
            AmplitudeAnalytics.trackBackgroundEvent("Online Setup Complete", eventProperties);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Continues the offline phase after classification. It returns a cancelled completion if a
     * cancel was requested, and otherwise loads contacts. The loader callback reports 85% and runs
     * postLoadContacts in full before pausing the contacts watch.
     */
    public void processRest(final TaskCompletionSource<Void> completion, final CancellationToken cancel) {
        if (cancel.isCancellationRequested()) {
            completion.setCancelled();
            return;
        }

        OfflineTrack.contacts.start();


        BaseLoader.LoadRequest request = new BaseLoader.LoadRequest(false, null);
        request.setCallback(new CallbackInterface() {
            @Override
            public void callback() {
                UpdateStatusUtils.updateStatusAppSetup("contacts done", 85, -2);
                EventNotifierUtil.onSpamFilterUpdate("contacts done", 85, ProgressUtil.Progress.latestSpamCount + ProgressUtil.Progress.fakeSpamIncrement, ProgressUtil.Progress.totalMsgCount);

                postLoadContacts(completion, cancel);
                OfflineTrack.contacts.pause();
            }
        });
        String loadDataGlobalRequestLog = "processRest : submit request #" + request;
        ContactsLoader.getInstance().submitRequest(request);


    }

}
