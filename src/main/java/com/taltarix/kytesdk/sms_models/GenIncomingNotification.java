/*
 * Builds and posts Android notifications for incoming SMS messages, grouped per conversation. Each
 * Message becomes a NotificationMsg and is appended to a chat in the shared NotificationChatStore,
 * which is persisted through NotificationSessionStore. The chat is then rendered as one
 * notification under the chat's own id. On Android N and later, chat notifications go into the
 * "IncomingSms" group, and a group summary under id 10 is reposted once the chat's render task
 * completes; on older releases the chat notification carries the priority and alert settings
 * itself. Before each new message and after a chat is cleared, the store is pruned against the
 * system's active notifications.
 */
package com.taltarix.kytesdk.sms_models;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.taltarix.kytesdk.Constants;
import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.cashbook.R;
import com.taltarix.kytesdk.SmsProcessing;
import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.receivers.NotificationClickReceiver;
import com.taltarix.kytesdk.sqlite.NotificationSessionStore;
import com.taltarix.kytesdk.sqlite.SessionHandler;
import com.taltarix.kytesdk.utils.BlackList;
import com.taltarix.kytesdk.utils.ConfigProviderUtil;
import com.taltarix.kytesdk.utils.DontObfuscate;
import com.taltarix.kytesdk.utils.TestUtils;
import com.taltarix.kytesdk.utils.Utility;
import com.taltarix.kytesdk.utils.Utils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public class GenIncomingNotification
{
    /**
     * Crops the decoded bitmap to a centred square whose side is the shorter dimension, then masks
     * it to a circle. For a 300x200 source the side is 200, leftOffset is (300-200)/2 = 50,
     * srcRect spans x 50..250, and the radius is 100.
     */
    public class RoundPostprocessor extends BasePostprocessor {

        public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
            CloseableReference<Bitmap> ret = null;
            try {
                int srcWidth = sourceBitmap.getWidth();
                int srcHeight = sourceBitmap.getHeight();
                Rect srcRect, destRect;
                float roundRadius;
                if (srcWidth > srcHeight) {
                    // The division is integer division done before the float conversion, so an odd
                    // side such as 201 gives a radius of 100.
                    roundRadius = srcHeight / 2;
                    ret = bitmapFactory.createBitmap(srcHeight, srcHeight, Bitmap.Config.ARGB_8888);
                    int leftOffset = (srcWidth - srcHeight) / 2;
                    srcRect = new Rect(leftOffset, 0, leftOffset + srcHeight, srcHeight);
                    destRect = new Rect(0, 0, srcHeight, srcHeight);
                } else {
                    roundRadius = srcWidth / 2;
                    ret = bitmapFactory.createBitmap(srcWidth, srcWidth, Bitmap.Config.ARGB_8888);
                    int topOffset = (srcHeight - srcWidth) / 2;
                    srcRect = new Rect(0, topOffset, srcWidth, topOffset + srcWidth);
                    destRect = new Rect(0, 0, srcWidth, srcWidth);
                }

                Bitmap destBitmap = ret.get();
                Canvas canvas = new Canvas(destBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Clearing to fully transparent means every pixel outside the circle stays
                // transparent after the SRC_IN draw below.
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(0xFF424242);
                canvas.drawCircle(roundRadius, roundRadius, roundRadius, paint);
                // SRC_IN keeps source pixels only where the circle was drawn, so the grey colour
                // of the circle never shows, only its shape.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(sourceBitmap, srcRect, destRect, paint);

                // The caller receives its own clone of the reference, and the finally block
                // releases the local one on every path, so the bitmap lives as long as the
                // returned reference stays open.
                return CloseableReference.cloneOrNull(ret);
            } finally {
                CloseableReference.closeSafely(ret);
            }
        }
    }

    public static final String BUNDLE_CHAT_KEY = "chatKey";

    public static GenIncomingNotification instance;

    /**
     * The instance is created on first call and then reused, so every caller shares the same
     * chatStore and its persisted chat list.
     */
    public static GenIncomingNotification getInstance()
    {
        if (instance == null)
            instance = new GenIncomingNotification();
        return instance;
    }

    /**
     * The store's constructor loads the persisted pending chats, so grouping continues across
     * process restarts.
     */
    public NotificationChatStore chatStore = new NotificationChatStore();

    /**
     * Synchronized so that the add, find and render steps for one message do not interleave with
     * another message on this singleton. On N and later, however, the summary step runs later on
     * the UI thread, outside this lock.
     */
    public synchronized void generateIncomingNotification(Message message, Context context)
    {
        // cleanup chats from our lists if they have been dismissed by the user
        cleanUpDismissedNotificationsFromStore();

        // a mode of 0 means no notification is generated for this message
        int notifyMode = Notifications.checkShouldGenerateNotification(message.getAddress(), message.getSubAddress(), message.getCategory());
        if (notifyMode == 0) {
            return;
        }

        NotificationMsg notificationMsg = null;
        try {
            notificationMsg = createFromMessage(message);
            // A null chatKey arises only when createFromMessage falls back to a null address, and
            // such a message cannot be grouped, so it is dropped.
            if (notificationMsg == null || notificationMsg.chatKey == null) return;
            // The message is added before the lookup so the chat found next already contains it;
            // add also persists the store.
            chatStore.add(notificationMsg);

            final String chatKey = notificationMsg.chatKey;
            NotificationChat pendingChat = chatStore.findChat(chatKey);

            final Context countImmutableContext = context;
            if (isNougatOrLater()) {
                // On N and later the chat is rendered with shouldDisplay false, which places it in
                // the group. The summary is posted only after the render task completes, including
                // after an asynchronous large-icon load, so it follows the chat notification.
                renderChatNotification(pendingChat, context, notifyMode, false).continueWith(new Continuation<Integer, Object>() {
                    @Override
                    public Object then(Task<Integer> task) throws Exception {
                        "render chat task success : ".concat(String.valueOf(task.getResult()));
                        TestUtils.sleepFor("``GenInc", "Summary Sleep", 50);
                        // getPendingChatList is read when the continuation runs, so the summary
                        // counts every chat present at that moment, not only this one.
                        postSummaryNotification(chatStore.getPendingChatList(), countImmutableContext, notifyMode);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR, null);
            } else {
                // Before N there is no summary; the returned task is ignored, and the chat
                // notification itself gets maximum priority and, for mode 2, sound and the sms
                // channel.
                renderChatNotification(pendingChat, context, notifyMode, true);
            }
        } catch (Exception e) {
            e.getMessage();
            Utility.logMyExeption("notificationMsg=" + notificationMsg, e);
            Utility.logMyExeption("msg=" + message.toMap(), e);
            e.printStackTrace();
        }

    }

    public final boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public NotificationChat getPendingChat(String chatKey) {
        return chatStore.findChat(chatKey);
    }

    /**
     * The task result tells how rendering ended: -1 when the chat has no title or messages, 1 when
     * posted without a large icon, 2 when posted with the loaded icon, and -2 when the icon load
     * failed and the notification was posted without it. The task completes only after posting.
     */
    public final Task<Integer> renderChatNotification(NotificationChat chat, Context context, int notifyMode, boolean shouldDisplay) {
        final TaskCompletionSource<Integer> taskSource = new TaskCompletionSource<>();
        if (chat.title == null || chat.messages == null || chat.messages.size() == 0) {
            final Integer res = -1;
            taskSource.setResult(res);
            return taskSource.getTask();
        }

        // The chat's notification id is both the notification id and the request code of each of
        // its PendingIntents, so intents of different chats do not replace each other.
        // FLAG_CANCEL_CURRENT replaces only an earlier intent with the same action for the same
        // chat.
        final int notifyId = chat.notificationId;
        // The delete intent fires when the user swipes the notification away and carries the chat
        // key so the receiver can identify the chat.
        Intent notifyCancelIntent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class)
                .setAction("ai.kyte.android.NOTIFICATION_ACTION_DISMISS_INCOMING")
                .putExtra(BUNDLE_CHAT_KEY, chat.key);
        PendingIntent notifyCancelPendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, notifyId, notifyCancelIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE); // cancelledPI

        // activity back stack opened when the notification is tapped
        List<Intent> intentList = new ArrayList<>();
        // The home intent is placed first and the chat-specific intent last, so tapping opens the
        // chat with home beneath it in the back stack.
        if (ConfigProviderUtil.getNotificationHomeIntent() != null) {
            intentList.add(ConfigProviderUtil.getNotificationHomeIntent());
        }
        if (ConfigProviderUtil.getChatNotificationActionIntent(chat) != null) {
            intentList.add(ConfigProviderUtil.getChatNotificationActionIntent(chat));
        }
        if (intentList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intents = intentList.toArray(new Intent[intentList.size()]);
        // PendingIntent.getActivities requires FLAG_ACTIVITY_NEW_TASK on the first intent. That
        // intent is copied before flags are added, so the object returned by ConfigProviderUtil is
        // not changed.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // FLAG_ONE_SHOT lets the tap intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivities(KyteSDK.appContext, notifyId, intents,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);

        List<NotificationMsg> messages = chat.messages;
        // Only the newest three messages are shown. With 5 messages, subList(2, 5) keeps items 2,
        // 3 and 4, as a view over chat.messages.
        if (messages.size() > 3) {
            // really it should be 1, 2 or 3 items to render
            messages = messages.subList(messages.size() - 3, messages.size());
        }

        // The collapsed line always shows the newest message body.
        String contentText = messages.get(messages.size() - 1).body;
        NotificationCompat.BigTextStyle textStyle;
        String contentTitle;
        if (messages.size() == 1) {
            textStyle = new NotificationCompat.BigTextStyle();
            textStyle.bigText(messages.get(0).body);
            contentTitle = chat.title;
        } else {
            StringBuilder big = new StringBuilder();
            String sep = "";
            for (NotificationMsg msg : messages) {
                big.append(sep).append(msg.body);
                sep = "\n\n";
            }
            textStyle = new NotificationCompat.BigTextStyle();
            textStyle.bigText(big.toString());
            // The count comes from the full chat.messages, not the trimmed list, so a chat of 5
            // messages reads "(5 messages)" while only three bodies appear.
            contentTitle = chat.title + " (" + chat.messages.size() + " messages)";
        }

        // On O and later, channels must exist before posting. The silent channel is the default,
        // and only the displayed mode-2 case below switches to the sms channel.
        ensureChannels();
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, (String) null)
                .setSmallIcon(R.mipmap.app_icon_notification)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setStyle(textStyle)
                .setColor(KyteSDK.appContext.getResources().getColor(R.color.colorPrimary))
                .setDeleteIntent(notifyCancelPendingIntent)
                .setContentIntent(pendingIntent)
                .setWhen(chat.getDate())
                .setChannelId(SILENT_CHANNEL_ID);

        // shouldDisplay is true only on the pre-N path. There, a mode of 2 on the default SMS app
        // adds sound, vibration and LED. Otherwise the notification joins the "IncomingSms" group
        // and the summary handles alerting.
        if (shouldDisplay) {
            nb.setPriority(NotificationCompat.PRIORITY_MAX);
            if (Utils.isDefaultApp() && notifyMode == 2) {
                Notifications.setSoundVibrationLed(nb);
                nb.setChannelId(SMS_CHANNEL_ID);
            }
        } else {
            nb.setGroup("IncomingSms");
        }

        // action buttons, at most three
        if (Utils.isDefaultApp()) {
            int buttonCount;
            // Quick reply is offered only for personal chats on N and later. The RemoteInput key
            // "reply" is what the receiver reads the typed text from.
            if ("personal".equals(chat.category) && isNougatOrLater()) {
                // The address and subscription come from the newest message, so a reply goes to
                // the latest sender through the SIM that received it.
                int lastIndex = chat.messages.size() - 1;
                String address = chat.messages.get(lastIndex).address;
                int subscriptionId = chat.messages.get(lastIndex).subscriptionId;
                Intent replyIntent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class);
                replyIntent.setAction("ai.kyte.android.NOTIFICATION_ACTION_QUICK_REPLY");
                replyIntent.putExtra(BUNDLE_CHAT_KEY, chat.key);
                replyIntent.putExtra("address", address);
                replyIntent.putExtra("subscriptionId", subscriptionId);
                replyIntent.putExtra("category", chat.category);
                // FLAG_MUTABLE is needed here because the system writes the RemoteInput results
                // into this intent when it is sent.
                PendingIntent replyPendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, chat.notificationId, replyIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                RemoteInput remoteInput = new RemoteInput.Builder("reply")
                        .setLabel("Reply")
                        .build();
                NotificationCompat.Action replyAction = new NotificationCompat.Action.Builder(R.mipmap.arrow_right_white, "Reply", replyPendingIntent)
                        .addRemoteInput(remoteInput)
                        .setAllowGeneratedReplies(true)
                        .build();
                nb.addAction(replyAction);
                buttonCount = 1;
            } else {
                buttonCount = 0;
            }

            int lastIndex = chat.messages.size() - 1;
            String address = chat.messages.get(lastIndex).address;
            // Mark Spam is offered only for a personal chat whose newest sender is an unknown
            // number and is neither blacklisted nor whitelisted.
            if (address != null && "personal".equals(chat.category) && SmsProcessing.isUnknownNumber(address)
                    && !BlackList.isAddressBlackListed(address) && !BlackList.isAddressWhiteListed(address)) {
                String spamAddress = chat.messages.get(chat.messages.size() - 1).address;
                Intent spamIntent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class);
                spamIntent.putExtra(BUNDLE_CHAT_KEY, chat.key);
                spamIntent.setAction("ai.kyte.android.NOTIFICATION_ACTION_MARK_SPAM");
                spamIntent.putExtra("address", spamAddress);
                PendingIntent spamPendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, chat.notificationId, spamIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                nb.addAction(new NotificationCompat.Action.Builder(R.mipmap.block_red, "Mark Spam", spamPendingIntent).build());
                buttonCount++;
            }
            // Mark Read and then Delete fill the remaining slots up to three. With reply and spam
            // shown, Mark Read is the third button and Delete is left out; with no reply but with
            // spam, the buttons are spam, read and delete.
            if (buttonCount < 3) {
                Intent readIntent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class);
                readIntent.setAction("ai.kyte.android.NOTIFICATION_ACTION_MARK_READ");
                readIntent.putExtra(BUNDLE_CHAT_KEY, chat.key);
                readIntent.putExtra("category", chat.category);
                PendingIntent readPendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, chat.notificationId, readIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                nb.addAction(new NotificationCompat.Action.Builder(R.mipmap.done_all_grey, "Mark Read", readPendingIntent).build());
                buttonCount++;
            }
            if (buttonCount < 3) {
                String trashAddress = chat.messages.get(chat.messages.size() - 1).address;
                Intent trashIntent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class);
                trashIntent.setAction("ai.kyte.android.NOTIFICATION_ACTION_MOVE_TRASH");
                trashIntent.putExtra(BUNDLE_CHAT_KEY, chat.key);
                trashIntent.putExtra("category", chat.category);
                trashIntent.putExtra("address", trashAddress);
                PendingIntent trashPendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, chat.notificationId, trashIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                nb.addAction(new NotificationCompat.Action.Builder(R.mipmap.ic_delete_white, "Delete", trashPendingIntent).build());
            }
        }

        // With an image, posting and completing the task happen later in the Fresco callback;
        // without one, both happen here.
        if (!Utility.isBlank(chat.imageUri)) {
            loadLargeIcon(notifyId, nb, chat.imageUri, taskSource);

        } else {
            // create notification without large icon;
            postNotification(notifyId, nb.build());
            final Integer res = 1;
            taskSource.setResult(res);
        }
        return taskSource.getTask();
    }

    /**
     * Fetches the image through Fresco with the circular postprocessor and posts the notification
     * exactly once, from either the success or the failure callback, then completes the task with
     * 2 or -2. Callbacks run on the UI thread through UiThreadImmediateExecutorService.
     */
    public final void loadLargeIcon(final int notificationId, final NotificationCompat.Builder builder, String uri, final TaskCompletionSource<Integer> taskSource) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(uri))
                .setPostprocessor(new RoundPostprocessor())
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(request, null);

        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // The notification is built inside the callback, while the bitmap passed to
                // onNewResultImpl is still held by the pipeline.
                builder.setLargeIcon(bitmap);
                postNotification(notificationId, builder.build());
                final Integer res = 2;
                taskSource.setResult(res);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // post the notification without a large icon
                postNotification(notificationId, builder.build());
                final Integer res = -2;
                taskSource.setResult(res);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Feeds seven fixed sample messages through the normal path, with dates relative to now. The
     * four messages from one number form a single chat, rendered with its newest three bodies and
     * "(4 messages)". The three messages from other addresses each form their own chat, giving a
     * summary of 7 messages from 4 senders.
     */
    public void resetDataForGroupedNotification(Context context) {
        final long now = System.currentTimeMillis();
        final long minute = 60 * 1000;
        generateIncomingNotification(buildMessage("9000012345", "Hello. This is Alex from 12 Sample Residency. Please have a look.", now - 4 * minute), context);
        generateIncomingNotification(buildMessage("9000012345", "Thanks a lot 1", now - 3 * minute), context);
        generateIncomingNotification(buildMessage("9000012345", "Thanks a lot 2", now - 2 * minute), context);
        generateIncomingNotification(buildMessage("9000012345", "Thanks a lot 3", now - 1 * minute), context);

        generateIncomingNotification(buildMessage("92930", "Your otp is 292933", now - 1 * minute), context);
        generateIncomingNotification(buildMessage("AA-ICICIB", "Your account XXX2293 was debited for Rs 29,202.00 towards PVR CINEMAS. You avl bal is Rs 1,101.44.", now - 2 * minute), context);
        generateIncomingNotification(buildMessage("AM-ICICIB", "You have received Rs 2939 as paytm cash in your wallet. Tap to view your balance.", now - 8 * minute), context);

    }

    /**
     * The id is a fresh random int, and the subscription id is always 2.
     */
    public final Message buildMessage(String from, String body, long when) {
        Message msg = new Message();
        msg.id = (new Random()).nextInt();
        msg.body = body;
        msg.address = from;
        msg.date = when;
        msg.subId = 2;
        return msg;
    }

    public final void postNotification(int notificationId, Notification notification)
    {
        notification.getGroup();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(KyteSDK.appContext);
        // Notifying with an id that is already shown replaces that notification, which is how a
        // chat's notification is updated in place as messages arrive.
        notificationManager.notify(notificationId, notification);
    }

    // cancels and resets all the notifications
    public void clearAll()
    {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(KyteSDK.appContext);
        // dismiss all the notifications
        notificationManager.cancelAll();
        // clear store
        chatStore.reset();
    }

    // removes a chat from the store and cancels its notification
    public void clearChatNotification(String key, Context context) {
        // A null key returns at once, so neither the cleanup nor the summary update runs.
        if (key == null) return;
        final NotificationChat removed = chatStore.remove(key);
        if (removed != null) {
            final int notificationId = removed.notificationId;
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(KyteSDK.appContext);
            notificationManager.cancel(notificationId);
        }

        // After pruning, the summary is refreshed with mode 0, so it is reposted on the silent
        // channel; if no chats remain, postSummaryNotification cancels it.
        cleanUpDismissedNotificationsFromStore();
        // update the summary notification
        if (isNougatOrLater()) {
            postSummaryNotification(chatStore.getPendingChatList(), context, 0);
        }
    }

    /**
     * Drops every stored chat whose notification id is no longer among the app's active
     * notifications, for example after the user dismissed it or a cancel ran. The method returns
     * early before N and when the store is empty.
     */
    public void cleanUpDismissedNotificationsFromStore() {
        if (!isNougatOrLater()) return;
        if (chatStore.getSize() == 0) return;

        NotificationManager notificationManager = (NotificationManager) KyteSDK.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (isNougatOrLater()) {
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            // Keys are the ids of all this app's active notifications, including the summary's id
            // 10.
            HashMap<Integer, Boolean> visibleMap = new HashMap<>();
            for (StatusBarNotification s : activeNotifications) {
                s.getId();
                s.getGroupKey();
                visibleMap.put(s.getId(), true);
            }

            "cleanUpDismissedNotificationsFromStore : visibleMap=".concat(visibleMap.toString());

            // The loop runs over a copy, so removing from the store's own list during iteration is
            // allowed.
            final List<NotificationChat> pendingChats = chatStore.getPendingChatList();

            for (NotificationChat chat : pendingChats) {
                if (!visibleMap.containsKey(chat.notificationId)) {
                    chatStore.remove(chat.key);
                }
            }
            chatStore.getSize();
        }
    }

    /**
     * Keeps chats in arrival order. Every change, whether add, remove or reset, writes the whole
     * list back through saveChats.
     */
    public static class NotificationChatStore // Kyte Chat Notification Store
    {
        public List<NotificationChat> chats = new ArrayList<>();

        @Override
        public String toString() {
            return "ChatStore {" +
                    '}';
        }

        public NotificationChatStore()
        {
           // Replaces the initial empty list with the persisted pending chats.
           chats = NotificationSessionStore.getInstance().getPendingNotificationChats();
        }

        /**
         * Returns the first chat whose key matches ignoring case, or null. chatKey must be
         * non-null, because equalsIgnoreCase is called on it.
         */
        public final NotificationChat findChat(String chatKey)
        {
            NotificationChat found = null;
            for (NotificationChat c : chats)
            {
                if (chatKey.equalsIgnoreCase(c.key))
                {
                    found = c;
                    break;
                }
            }
            return found;
        }

        /**
         * Returns false only for a null chat key. A key seen for the first time creates a new
         * chat, which takes a new notification id.
         */
        public boolean add(NotificationMsg msg) {
            if (msg.chatKey == null) {
                return false;
            }

            NotificationChat found = findChat(msg.chatKey);
            "store.add : found target=".concat(String.valueOf(found));
            if (found == null)
            {
                found = new NotificationChat(msg);
                chats.add(found);
            }
            else
            {
                found.add(msg);
            }
            "store.add : return target=".concat(String.valueOf(found));
            saveChats();
            return true;
        }

        public final void saveChats() {
            NotificationSessionStore.getInstance().storePendingNotificationChats(chats);
        }

        /**
         * Returns a shallow copy: the list is new, but the chat objects are shared with the store.
         */
        public List<NotificationChat> getPendingChatList() {
            List<NotificationChat> pendingChats = new ArrayList<>();
            pendingChats.addAll(chats);
            return pendingChats;
        }

        public int getSize() {
            return chats.size();
        }

        /**
         * Returns the removed chat or null, and persists only when a chat was actually removed.
         */
        public NotificationChat remove(String key) {
            NotificationChat found = findChat(key);
            "store.remove : found target=".concat(String.valueOf(found));
            if (found != null) {
                chats.remove(found);
                saveChats();
            }
            return found;
        }

        public void reset() {
            chats.clear();
            saveChats();
        }
    }

    /**
     * Copies the message fields, then takes the grouping key, title and logo from the conversation
     * found for the address. A blank key or title falls back to the address, so a sender with no
     * conversation gets the address as both key and title.
     */
    public static NotificationMsg createFromMessage(Message message)
    {
        NotificationMsg nm = new NotificationMsg();
        nm.id = message.id;
        nm.address = message.address;
        nm.body = message.body;
        nm.category = message.category;
        nm.date = message.date;
        nm.subscriptionId = message.subId;

        Chat emptyConversation = SqliteDataLoader.getEmptyConversation(nm.address);
        if (emptyConversation != null) {
            nm.chatKey = emptyConversation.getKey();
            nm.chatTitle = emptyConversation.getName();
            nm.imageUri = emptyConversation.getLogo();
        }

        if (Utility.isBlank(nm.chatKey)) {
            nm.chatKey = nm.address;
        }
        if (Utility.isBlank(nm.chatTitle)) {
            nm.chatTitle = nm.address;
        }
        String debugText = "createFromMessage nm=" + nm;
        return nm;
    }

    /**
     * Channel ids used by ensureChannels and by the builders' setChannelId calls.
     */
    public static final String SMS_CHANNEL_ID = "sms";
    public static final String REMINDER_CHANNEL_ID = "reminder";
    public static final String SILENT_CHANNEL_ID = "silent";

    /**
     * Creates three channels on O and later: sms at high importance with vibration and blue light,
     * reminder at default importance, and silent at low importance with no sound. Creating a
     * channel whose id already exists does not change its importance, sound or vibration, so
     * calling this before every post is harmless.
     */
    public static synchronized void ensureChannels() {
        NotificationManager notificationManager = (NotificationManager)KyteSDK.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(SMS_CHANNEL_ID, "SMS Notifications", NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            mChannel.setVibrationPattern(Constants.VIBRATION_PATTERN);

            mChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.BLUE);

            notificationManager.createNotificationChannel(mChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(REMINDER_CHANNEL_ID, "Reminder Notifications", NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            mChannel.setVibrationPattern(Constants.VIBRATION_PATTERN);

            mChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.BLUE);

            notificationManager.createNotificationChannel(mChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(SILENT_CHANNEL_ID, "Silent Notifications", NotificationManager.IMPORTANCE_LOW);

            // Configure the notification channel.
            mChannel.setSound(null, null);

            notificationManager.createNotificationChannel(mChannel);
        }

    }

    /**
     * One chat per conversation key. notificationId is assigned once in the constructor, while
     * key, title, imageUri and category are overwritten by each added message, so they always
     * reflect the most recently added one.
     */
    @DontObfuscate
    public static final class NotificationChat {
        @Override
        public String toString() {
            return "Chat {" +
                    "notId=" + notificationId +
                    ", key=" + key +
                    ", title=" + title +
                    " #msgs=" + messages.size() +
                    ", imageUri=" + imageUri;
        }


        public int notificationId;
        public List<NotificationMsg> messages = new ArrayList<>();
        public String key;
        public String title;
        public String imageUri;
        public String category;

        public NotificationChat(NotificationMsg msg) {
            // The id comes from SessionHandler's counter and stays fixed for the chat's lifetime,
            // so re-rendering replaces the same notification.
            this.notificationId = SessionHandler.getInstance().getNextNotificationId();
            this.add(msg);
        }

        public void add(NotificationMsg msg) {
            messages.add(msg);
            this.key = msg.chatKey;
            this.title = msg.chatTitle;
            this.imageUri = msg.imageUri;
            this.category = msg.category;
        }

        /**
         * Returns the date of the last added message, which is the arrival order rather than the
         * latest date, or -1 when there are no messages.
         */
        public long getDate() {
            if (messages != null && messages.size() != 0) {
                int lastindex = messages.size() - 1;
                return messages.get(lastindex).date;
            } else return -1;
        }
    }

    /**
     * Keeps the required values from Message object and also has some field about the UI context
     * of the data.
     */
    @DontObfuscate
    public static final class NotificationMsg
    {
        @Override
        public String toString() {
            return "Msg {" +
                    "id=" + id +
                    ", address=" + address +
                    ", body=" + body +
                    ", date=" + date +
                    ", chatKey=" + chatKey +
                    ", chatTitle=" + chatTitle +
                    '}';
        }

        public int id;
        public String address;
        public String body;
        public long date;
        public String category;
        public int subscriptionId;
        /**
         * Grouping key matched case-insensitively by NotificationChatStore.findChat; it falls back
         * to the address.
         */
        public String chatKey;
        public String chatTitle;
        public String imageUri;
    }

    /**
     * With no pending chats the summary under id 10 is cancelled. Otherwise totals are computed:
     * chats holding 4, 1 and 1 messages give "6 messages from 3 senders". The when-time is the
     * newest chat date.
     */
    public final void postSummaryNotification(List<NotificationChat> pendingChats, Context context, int notifyMode) {
        if (pendingChats == null || pendingChats.size() == 0) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(KyteSDK.appContext);
            notificationManager.cancel(10);
            return;
        }

        long noOfChats = pendingChats.size();
        int noOfMessages = 0;
        for (NotificationChat c : pendingChats) {
            noOfMessages += c.messages.size();
        }

        long date = -1;
        for (NotificationChat c : pendingChats) {
            if (c.getDate() > date) {
                date = c.getDate();
            }
        }

        String title = noOfMessages + " messages" + " from " + noOfChats + " senders";
        String smallText = title;

        NotificationCompat.InboxStyle summaryStyle = new NotificationCompat.InboxStyle()
                .setSummaryText(smallText);

        // activity back stack opened when the summary notification is tapped
        List<Intent> intentList = new ArrayList<>();
        if (ConfigProviderUtil.getNotificationHomeIntent() != null) {
            Intent notificationHomeIntent = ConfigProviderUtil.getNotificationHomeIntent();
            // The extra marks the launch as coming from the summary notification; only the home
            // intent is used here.
            notificationHomeIntent.putExtra("isSourceNotification", true);
            intentList.add(notificationHomeIntent);
        }
        if (intentList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intents = intentList.toArray(new Intent[intentList.size()]);
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // Request code 10 matches the summary's notification id.
        PendingIntent notifyTargetPendingIntent = PendingIntent.getActivities(KyteSDK.appContext, 10, intents,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);

        ensureChannels();
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, (String) null)
                .setSmallIcon(R.mipmap.app_icon_notification)
                .setContentTitle(title)
                .setContentText(smallText)
                .setStyle(summaryStyle)
                .setColor(KyteSDK.appContext.getResources().getColor(R.color.colorPrimary))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setGroup("IncomingSms")
                .setGroupSummary(true)
                .setContentIntent(notifyTargetPendingIntent)
                .setWhen(date);


        // The summary alerts only in mode 2 on the default SMS app. Every other case, including
        // the mode 0 refresh from clearChatNotification, posts it on the silent channel.
        if (Utils.isDefaultApp() && notifyMode == 2) {
            Notifications.setSoundVibrationLed(nb);
            nb.setChannelId(SMS_CHANNEL_ID);
        } else {
            nb.setChannelId(SILENT_CHANNEL_ID);
        }

        // the summary notification always uses id 10
        postNotification(10, nb.build());
    }


}
