/*
 * Builds and posts Android status-bar notifications for SMS-derived events (train and movie
 * bookings, bank transactions), alert and engagement prompts, and OTP codes. Each create method
 * checks the app-level notification switch, sets icon, colour and a channel, attaches a tap
 * PendingIntent that opens a destination screen (usually on top of the home screen intent), and
 * attaches a delete PendingIntent that broadcasts ACTION_DISMISS to NotificationClickReceiver; it
 * then posts through postNotification. createNotifications gets its destination and id from
 * prepareNotificationIntents, which fills a TaskStackBuilder. OTP posts share two static fields
 * that let a pinned OTP be reposted as dismissible after ten seconds. The dismiss methods cancel
 * on the main thread and reset stored pending-notification lists.
 */
package com.taltarix.kytesdk.sms_models;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.cashbook.R;
import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.analytics.AmplitudeAnalytics;
import com.taltarix.kytesdk.event_models.BankingEventsHandler;
import com.taltarix.kytesdk.event_models.EventHandler;
import com.taltarix.kytesdk.event_models.MovieHandler;
import com.taltarix.kytesdk.extras.TemplatePerf;
import com.taltarix.kytesdk.hacks.Xiaomi;
import com.taltarix.kytesdk.receivers.NotificationClickReceiver;
import com.taltarix.kytesdk.sqlite.NotificationSessionStore;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.ui.booking.MovieQrActivity;
import com.taltarix.kytesdk.utils.ConfigProviderUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.NotificationsIntentProviderUtil;
import com.taltarix.kytesdk.utils.Utility;
import com.taltarix.kytesdk.utils.Utils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.Random;

/**
 * Every member is static, so callers never create an instance; the only mutable shared state is
 * the OTP pair currentVisibleOtpMessageId and makeCurrentVisibleOtpDismissibleRunnable.
 */
public class Notifications {
    public static final String ID= "_id";
    public static final String ADDRESS="address";
    /**
     * Message id of the most recent OTP posted as non-dismissible. Delayed callbacks compare their
     * own message id against it, so only the latest pinned OTP is later reposted as dismissible.
     */
    public static int currentVisibleOtpMessageId;
    /**
     * Pending callback that reposts the current pinned OTP as dismissible. It is public, so code
     * elsewhere can run it before the timer does; once it has run it sets itself to null, and the
     * timer then finds nothing to do.
     */
    public static Runnable makeCurrentVisibleOtpDismissibleRunnable;
    public static final String IS_SOURCE_NOTIFICATION = "isSourceNotification";
    /**
     * ARGB value passed to setLights, together with LED_ON_MS and LED_OFF_MS, so the LED blinks
     * 500 ms on and 2000 ms off.
     */
    public static final int LED_COLOR = 0xFF0000FF; // Blue
    public static final int LED_ON_MS = 500;
    public static final int LED_OFF_MS = 2000;
    /**
     * Android vibration patterns start with a delay and then alternate on and off, so this means
     * wait 1000 ms, vibrate 500 ms, then pause 1000 ms.
     */
    public static final long[] VIBRATION_PATTERN = {1000,500,1000};
    /**
     * Results of checkShouldGenerateNotification. NS_OFF makes createNotifications post nothing.
     * NS_SILENT forces the "silent" channel without sound. NS_ON allows the "sms" channel when the
     * app is the default SMS app.
     */
    public static final int NS_OFF = 0;
    public static final int NS_SILENT = 1;
    public static final int NS_ON = 2;
    /**
     * Intent actions. Dismiss, copy and make-dismissible are broadcast to
     * NotificationClickReceiver from this class, while ACTION_ENABLE_POPUP is set on the home
     * activity intent.
     */
    public static final String ACTION_DISMISS = "ai.kyte.android.NOTIFICATION_ACTION_DISMISS";
    public static final String ACTION_DISMISS_INCOMING = "ai.kyte.android.NOTIFICATION_ACTION_DISMISS_INCOMING";
    public static final String ACTION_COPY = "ai.kyte.android.NOTIFICATION_ACTION_COPY";
    public static final String ACTION_QUICK_REPLY = "ai.kyte.android.NOTIFICATION_ACTION_QUICK_REPLY";
    public static final String ACTION_MARK_SPAM = "ai.kyte.android.NOTIFICATION_ACTION_MARK_SPAM";
    public static final String ACTION_MOVE_TRASH = "ai.kyte.android.NOTIFICATION_ACTION_MOVE_TRASH";
    public static final String ACTION_MARK_READ = "ai.kyte.android.NOTIFICATION_ACTION_MARK_READ";
    public static final String ACTION_MAKE_DISMISSIBLE = "ai.kyte.android.NOTIFICATION_ACTION_MAKE_DISMISSIBLE";
    public static final String ACTION_ENABLE_POPUP = "ai.kyte.android.ENABLE_POPUP";

    /**
     * Fixed notification ids. Posting again with the same id replaces the shown notification, so
     * each engagement category and every OTP occupies one slot. ID_SMS and ID_OFFERS also key the
     * pending-list cleanup in the dismiss methods.
     */
    public static final int ID_OTP =1;
    public static final int ID_SMS = 2;
    public static final int ID_ENGAGEMENT_BANK = 3;
    public static final int ID_ENGAGEMENT_SPAM = 4;
    public static final int ID_ENGAGEMENT_OFFERS = 5;
    public static final int ID_OFFERS = 6;
    public static final int ID_GOLD_SHARE_UPLOAD_REMINDER = 7;
    public static final int ID_GOLD_REJECTED = 8;
    public static final int ID_GOLD_APPROVED = 9;
    public static final int ID_INCOMING_SMS_GROUP = 10;

    /**
     * Result of prepareNotificationIntents. notificationId is a usable positive id, -1 for
     * otp/offer types, or -999 when no destination intent was built. notificationType stays null
     * for bank transactions and for the otp, offer and no-intent cases.
     */
    public static class GenResult {
        public int notificationId;
        public String notificationType;
    }

    /**
     * Chooses the screen a tapped SMS notification opens, based on the type nt, and pushes it onto
     * stackBuilder after the home intent when one is configured. The stack is filled only when the
     * returned id is positive. The caller must check notificationId before using the stack, since
     * the -1 and -999 results leave it untouched.
     */
    public static GenResult prepareNotificationIntents(TaskStackBuilder stackBuilder, String nt, String smsTrxId,String smsCategory, String conversationAddrShort,String msgCategory, int messageId, String body) {
        TemplatePerf.log();
        Intent resultIntent = null;
        GenResult rm = new GenResult();
        rm.notificationId=-1;
        rm.notificationType=null;
        // A fresh random id is drawn on every call, so two SMS notifications do not replace each
        // other. createNotifications drops any id that is not above zero.
        rm.notificationId = Math.abs(new Random().nextInt()) + 1 ;
        // A train type whose smsTrxId equals Message.NONE does not enter this branch. It falls
        // through the later checks and ends up in the bank-transaction branch.
        if (nt.equalsIgnoreCase("train-ticket-booking") && !smsTrxId.equals(Message.NONE)) {
            Event e = EventHandler.getEvent(smsTrxId);
            if (e != null) {
                // canShowDot chooses between the detail screen for this booking and the booking
                // list, which receives the PNR as "newPnr". Either way the type is "sms-train". If
                // no Event exists for the id, resultIntent stays null and the result becomes -999.
                if(EventHandler.canShowDot(e, nt)) {
                    Intent intent;
                    if ((intent = NotificationsIntentProviderUtil.getNotificationRailDetailsIntent()) != null) {
                        resultIntent = intent;
                        resultIntent.putExtra(ID, smsTrxId);
                        resultIntent.putExtra("source", "notification");
                        AmplitudeAnalytics.fillScreenTriggerKey(resultIntent, "Notification : New Train Booking", "Tap");
                    }
                    rm.notificationType="sms-train";
                } else {
                    Intent intent;
                    if ((intent = NotificationsIntentProviderUtil.getNotificationBookingListIntent()) != null) {
                        resultIntent = intent;
                        resultIntent.putExtra("newPnr", smsTrxId);
                        resultIntent.putExtra("source","notification");
                    }
                    rm.notificationType="sms-train";
                }
            }
        } else if (nt.equalsIgnoreCase("movie_booking") || MovieHandler.isEventBookingSms(nt,body) ){
            Intent intent;
            if ((intent = NotificationsIntentProviderUtil.getNotificationMovieIntent()) != null) {
                resultIntent = intent;
                resultIntent.putExtra("_id", smsTrxId);
                resultIntent.putExtra("source","notification");
                AmplitudeAnalytics.fillScreenTriggerKey(resultIntent, "Notification : New Movie Booking", "Tap");
            }
            rm.notificationType="sms-movie";
        } else if (nt.equalsIgnoreCase("movie_booking_link")){
            Intent intent;
            // Unlike the other branches, this one targets MovieQrActivity directly instead of
            // asking NotificationsIntentProviderUtil for the intent.
            if ((intent = new Intent(KyteSDK.appContext, MovieQrActivity.class)) != null) {
                resultIntent = intent;
                resultIntent.putExtra("_id", smsTrxId);
                resultIntent.putExtra("source","notification");
                AmplitudeAnalytics.fillScreenTriggerKey(resultIntent, "Notification : New Movie Booking", "Tap");
            }
            rm.notificationType="sms-movie-link";
        }else if (nt.equalsIgnoreCase("otp")) {
            rm.notificationId=-1;
            return rm;
        } else if (nt.equalsIgnoreCase("offer")) {
            rm.notificationId=-1;
            return rm;
        } else {  //bank txn
            Intent intent;
            String transactionType = BankingEventsHandler.getTransactionType(nt, body);
            if (!Utility.isBlank(transactionType)) {
                switch (transactionType) {
                    case "balance": {
                        if ((intent = NotificationsIntentProviderUtil.getNotificationPassbookIntent()) != null) {
                            resultIntent = intent;
                            resultIntent.putExtra("fragment", "balance");
                            resultIntent.putExtra("source","notification");
                        }
                    }
                    break;
                    case "debit":
                    case "credit": {
                        if ((intent = NotificationsIntentProviderUtil.getNotificationPassbookIntent()) != null) {
                            resultIntent = intent;
                            resultIntent.putExtra("fragment", "transactions");
                            resultIntent.putExtra(ID, smsTrxId);
                            resultIntent.putExtra("source","notification");
                        }
                    }
                    break;
                }

                AmplitudeAnalytics.fillScreenTriggerKey(resultIntent, "Notification : New Bank Transaction", "Tap");
            }

        }

        // These extras let the opened screen and analytics know which notification and message
        // started it. The home intent is pushed first so that Back from the destination returns to
        // the home screen.
        if (resultIntent != null) {
            resultIntent.putExtra("notificationId", rm.notificationId);
            resultIntent.putExtra("messageId", messageId);
            resultIntent.putExtra("category", msgCategory);
            resultIntent.putExtra("trigger", "notification_new_sms");

            if (ConfigProviderUtil.getNotificationHomeIntent() != null) {
                Intent hintent = ConfigProviderUtil.getNotificationHomeIntent();
                stackBuilder.addNextIntent(hintent);
            }
            stackBuilder.addNextIntent(resultIntent);
        } else {
            // -999 marks a recognised type for which no intent could be built, for example a
            // missing Event or a provider that returned null.
            rm.notificationId=-999;
        }
        return rm;
    }

    /**
     * Posts through NotificationManagerCompat using the application context. An existing
     * notification with the same id is replaced instead of being duplicated.
     */
    public static void postNotification(int id, Notification notification) {
        notification.getGroup();

        Context context = KyteSDK.appContext;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(id, notification);
    }

    /**
     * Returns NS_OFF when the global app-notification switch is off or no conversation exists for
     * the address. Otherwise it returns the stored setting for a key built from subCategory, the
     * conversation's group id and category.
     */
    public static int checkShouldGenerateNotification(String address, String category, String subCategory){
        if(!SessionManagerHelper.getInstance().getAppNotification()){
            return NS_OFF;
        }
        Chat conversation=SqliteDataLoader.getEmptyConversation(address);
        if(conversation==null) return NS_OFF;
        String notificationKey= SessionManager.getInstance().getNotificationSettingKey(subCategory,conversation.getGroupId(),category);
        return SessionManager.getInstance().getNotificationSetting(notificationKey);
    }

    /**
     * Posts an alert whose id comes from the caller. It is posted only when id >= 0 and the
     * category maps to a screen: a train booking with an existing Event, or "movie_booking". Any
     * other category builds the notification but never posts it.
     */
    public static void createAlertNotification(int id,String title,String body,String category, String insightId, String msgType){
        if(!SessionManagerHelper.getInstance().getAppNotification())return;
        // The channel id is set later, once sound and default-app status are known.
        NotificationCompat.Builder builder=new NotificationCompat.Builder(KyteSDK.appContext,(String) null);
        builder.setSmallIcon(R.mipmap.app_icon_notification);
        builder.setColor(KyteSDK.appContext.getResources().getColor(R.color.colorPrimary));
        Bitmap largeIcon = BitmapFactory.decodeResource(KyteSDK.appContext.getResources(), R.mipmap.app_icon);
        builder.setLargeIcon(largeIcon);
        builder.setContentTitle(title);
        builder.setContentText(body);
        NotificationCompat.BigTextStyle style=new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        builder.setAutoCancel(true);
        // Sound, vibration and LED plus the "reminder" channel apply only when
        // Utils.isDefaultApp() is true. Otherwise the alert goes to the "silent" channel.
        if(Utils.isDefaultApp()) {
            setSoundVibrationLed(builder);
            builder.setChannelId("reminder");
        }else{
            builder.setChannelId("silent");
        }
        Context context = KyteSDK.appContext;
        ArrayList<Intent> intents = new ArrayList<>();
        Intent intent=null;
        if(category.equalsIgnoreCase("train-ticket-booking") && !insightId.equals(Message.NONE)) {
            Event e=EventHandler.getEvent(insightId);

            if(e!=null){
                if(EventHandler.canShowDot(e, category)){
                    if((intent = NotificationsIntentProviderUtil.getNotificationRailDetailsIntent())!=null){
                        intent.putExtra(ID, insightId);
                        AmplitudeAnalytics.fillScreenTriggerKey(intent,"Notification : Train Update", "tap");
                        intent.putExtra("source", "notification");
                    }
                }else{
                    if ((intent = NotificationsIntentProviderUtil.getNotificationBookingListIntent()) != null) {
                        intent.putExtra("newPnr",insightId);
                        AmplitudeAnalytics.fillScreenTriggerKey(intent, "Notification : Train Update","tap");
                        intent.putExtra("source", "notification");
                    }
                }
            }
        }else if(category.equalsIgnoreCase("movie_booking")) {
            if ((intent = NotificationsIntentProviderUtil.getNotificationMovieIntent()) != null) {
                intent.putExtra(ID, insightId);
                AmplitudeAnalytics.fillScreenTriggerKey(intent, "Notification : Movie Update","tap");
                intent.putExtra("source", "notification");
            }
        }
        // The stack is optional home intent first, then destination. The first entry is copied so
        // the task flags do not change the object it came from. NEW_TASK is needed to start an
        // activity from this non-activity context, CLEAR_TASK replaces any existing task, and
        // TASK_ON_HOME returns to the launcher on Back.
        if (intent != null && id >= 0) {
            intent.putExtra("notificationId", id);
            intent.putExtra("trigger", "notification_alert");
            if (ConfigProviderUtil.getNotificationHomeIntent() != null) {
                intents.add(ConfigProviderUtil.getNotificationHomeIntent());
            }
            intents.add(intent);
            if (intents.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            } else {
                Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
                intentArray[0] = new Intent(intentArray[0])
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

                // Using the notification id as request code keeps the PendingIntents of different
                // notifications apart. CANCEL_CURRENT drops an older one with the same code, and
                // ONE_SHOT allows a single tap.
                PendingIntent contentIntent = PendingIntent.getActivities(context, id,
                        intentArray, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);
                builder.setContentIntent(contentIntent);

                // Swiping the alert away broadcasts ACTION_DISMISS with the same id, so the
                // receiver can tell which notification was removed. label is the literal text
                // "null".
                Intent deleteintent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class);
                deleteintent.setAction(ACTION_DISMISS);
                deleteintent.putExtra("notificationId", id);
                deleteintent.putExtra("label", "null");
                deleteintent.putExtra("source","notification");
                deleteintent.putExtra("trigger","notification_alert");
                PendingIntent deletePendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, id, deleteintent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setDeleteIntent(deletePendingIntent);
                postNotification(id, builder.build());
            }
        }
    }

    /**
     * Posts a fixed-id engagement notification for the bank, spam and three gold categories.
     * "offer" returns before anything is posted. An unknown category, or a provider returning
     * null, leaves id at -1, so nothing is posted.
     */
    public static void createEngagementNotification(String title, String body, String category, String insightId){
        if(!SessionManagerHelper.getInstance().getAppNotification())return;
        NotificationCompat.Builder builder=new NotificationCompat.Builder(KyteSDK.appContext,(String) null);
        builder.setSmallIcon(R.mipmap.app_icon_notification);
        builder.setColor(KyteSDK.appContext.getResources().getColor(R.color.colorPrimary));

        Bitmap largeIcon = BitmapFactory.decodeResource(KyteSDK.appContext.getResources(), R.mipmap.app_icon);
        builder.setLargeIcon(largeIcon);

        // Channels are created before a channel id is assigned. Only the gold categories get the
        // "reminder" channel with sound; bank and spam use "silent".
        GenIncomingNotification.ensureChannels();
        boolean gsuApp = "GOLD_SHARE_UPLOAD_REMINDER_ACTION".equals(category);
        boolean grej = "gold-rejected".equals(category);
        boolean gapp = "gold-approved".equals(category);
        if(gsuApp || grej || gapp) {
            setSoundVibrationLed(builder);
            builder.setChannelId("reminder");
        }else{
            builder.setChannelId("silent");
        }
        builder.setContentTitle(title);
        builder.setContentText(body);
        NotificationCompat.BigTextStyle style=new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        builder.setAutoCancel(true);
        Context context = KyteSDK.appContext;
        ArrayList<Intent> intents = new ArrayList<>();
        Intent intent=null;
        // Starts at -1 and is set only when a destination intent exists. The later id >= 0 check
        // therefore requires both a known category and a non-null intent.
        int id = -1;
        if (category.equals("bank")) {
            if((intent = NotificationsIntentProviderUtil.getNotificationPassbookIntent())!=null) {
                id = ID_ENGAGEMENT_BANK;
                intent.putExtra("fragment", "balance");
                intent.putExtra("source","notification");
                AmplitudeAnalytics.fillScreenTriggerKey(intent, "Notification : Engagement Bank","tap");
            }
        } else if (category.equals("spam")) {
            // For spam, the destination is the home intent itself, with the "promotional" category
            // extra.
            if((intent = ConfigProviderUtil.getNotificationHomeIntent())!=null) {
                id = ID_ENGAGEMENT_SPAM;
                intent.putExtra("category", "promotional");
                intent.putExtra("source","notification");
                AmplitudeAnalytics.fillScreenTriggerKey(intent, "Notification : Engagement Spam","tap");
            }
        }  else if (category.equals("GOLD_SHARE_UPLOAD_REMINDER_ACTION")) {
            if((intent = NotificationsIntentProviderUtil.getNotificationGoldLandingPageIntent())!=null) {
                id = Notifications.ID_GOLD_SHARE_UPLOAD_REMINDER;
                AmplitudeAnalytics.fillScreenTriggerKey(intent, "Notification : Gold Upload Reminder","tap");
            }
        } else if ("gold-rejected".equals(category)) {
            if((intent = NotificationsIntentProviderUtil.getNotificationGoldLandingPageIntent())!=null) {
                id = Notifications.ID_GOLD_REJECTED;
                AmplitudeAnalytics.fillScreenTriggerKey(intent, "Notification : Gold Rejected","tap");
            }
        } else if ("gold-approved".equals(category)) {
            if((intent = NotificationsIntentProviderUtil.getNotificationGoldSuccessPageIntent())!=null) {
                id = Notifications.ID_GOLD_APPROVED;
                AmplitudeAnalytics.fillScreenTriggerKey(intent, "Notification : Gold Approved","tap");
            }
        }
        else if(category.equals("offer")){
            return;
        }
        // The tap intent is built the same way as in createAlertNotification. Because the ids are
        // fixed, a new engagement of the same category replaces the earlier notification and its
        // PendingIntents.
        if (intent != null && id >= 0) {
            intent.putExtra("notificationId", id);
            intent.putExtra("trigger", "notification_engagement");
            if (ConfigProviderUtil.getNotificationHomeIntent() != null) {
                intents.add(ConfigProviderUtil.getNotificationHomeIntent());
            }
            intents.add(intent);
            if (intents.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            } else {
                Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
                intentArray[0] = new Intent(intentArray[0])
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                PendingIntent contentIntent = PendingIntent.getActivities(context, id,
                        intentArray, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);
                builder.setContentIntent(contentIntent);

                Intent deleteintent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class);
                deleteintent.setAction(ACTION_DISMISS);
                deleteintent.putExtra("notificationId", id);
                deleteintent.putExtra("label", "null");
                deleteintent.putExtra("source","notification");
                deleteintent.putExtra("trigger", "notification_engagement");
                PendingIntent deletePendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, id, deleteintent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setDeleteIntent(deletePendingIntent);
                // Action buttons depend on the category. The primary button reuses the tap
                // PendingIntent, and the gold "Dismiss" buttons send the same ACTION_DISMISS
                // broadcast as swiping the notification away.
                if (category.equals("bank")) {
                    builder.addAction(new NotificationCompat.Action.Builder(R.mipmap.tick_mark_1_white, "View Passbook", contentIntent).build());
                } else if (category.equals("spam")) {
                    builder.addAction(new NotificationCompat.Action.Builder(R.mipmap.tick_mark_1_white, "View Spam", contentIntent).build());
                    // The extra "Share App" button reopens the home screen with CLEAR_TOP and
                    // SINGLE_TOP and the triggerShare flag, so an existing home activity can be
                    // reused rather than stacked.
                    if (ConfigProviderUtil.getNotificationHomeIntent() != null) {
                        Intent shareintent = ConfigProviderUtil.getNotificationHomeIntent();
                        shareintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        shareintent.putExtra("triggerShare", true);
                        shareintent.putExtra("notificationId", id);
                        shareintent.putExtra("trigger", "notification_engagement");
                        PendingIntent sharePendingIntent = PendingIntent.getActivity(KyteSDK.appContext, id, shareintent,
                                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        builder.addAction(new NotificationCompat.Action.Builder(R.mipmap.ic_share_white_24dp, "Share App", sharePendingIntent).build());
                    }
                } else if(category.equals("offer")) {
                    builder.addAction(new NotificationCompat.Action.Builder(R.mipmap.tick_mark_1_white,"View coupons",contentIntent).build());
                }else if (category.equals("GOLD_SHARE_UPLOAD_REMINDER_ACTION")) {
                    builder.addAction(new NotificationCompat.Action.Builder(R.mipmap.tick_mark_1_white,"Upload now",contentIntent).build());
                    builder.addAction(R.mipmap.ic_clear_white, "Dismiss", deletePendingIntent);
                } else if ("gold-rejected".equals(category) || "gold-approved".equals(category)) {
                    builder.addAction(new NotificationCompat.Action.Builder(R.mipmap.tick_mark_1_white,"See now",contentIntent).build());
                    builder.addAction(R.mipmap.ic_clear_white, "Dismiss", deletePendingIntent);
                }
                postNotification(id,builder.build());
            }
        }
    }


    /**
     * Posts a notification for an incoming non-plain SMS whose type prepareNotificationIntents can
     * route, such as a train, movie or bank transaction. synchronized serialises concurrent calls
     * on the class lock.
     */
    public static synchronized void createNotifications(int messageId, String address, String body, String sender, String conversationAddr,
                                     String smsType, String smsTrxId, String conversationAddrShort, String smsCategory,
                                     int smsGroup, long dt, String category, boolean incoming) {
        // Arguments are passed by position. smsCategory becomes the looked-up address,
        // conversationAddrShort the category and sender the sub-category.
        int shouldNotify=checkShouldGenerateNotification(smsCategory,conversationAddrShort,sender);
        if(shouldNotify==NS_OFF) return;
        NotificationCompat.Builder builder=new NotificationCompat.Builder(KyteSDK.appContext,(String) null);
        builder.setSmallIcon(R.mipmap.app_icon_notification);
        builder.setColor(KyteSDK.appContext.getResources().getColor(R.color.colorPrimary));

        Bitmap largeIcon = BitmapFactory.decodeResource(KyteSDK.appContext.getResources(), R.mipmap.app_icon);
        builder.setLargeIcon(largeIcon);
        // The title is the body argument. The text and expanded text are conversationAddr.
        builder.setContentTitle(body);
        builder.setContentText(conversationAddr);
        // 2 is NotificationCompat.PRIORITY_MAX, which affects display on versions before
        // notification channels.
        builder.setPriority(2);
        NotificationCompat.BigTextStyle style=new NotificationCompat.BigTextStyle();
        style.bigText(conversationAddr);
        builder.setStyle(style);
        builder.setAutoCancel(true);

        GenIncomingNotification.ensureChannels();
        // Sound and the "sms" channel require both default-app status and a setting other than
        // NS_SILENT. An NS_SILENT conversation still posts, but on the "silent" channel.
        if(Utils.isDefaultApp()&&shouldNotify!=NS_SILENT) {
            setSoundVibrationLed(builder);
            builder.setChannelId("sms");
        }else{
            builder.setChannelId("silent");
        }

        Context context = KyteSDK.appContext;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        int id = -1;
        // Plain "sms" types and outgoing messages never receive an id. id stays -1 and the method
        // returns before building anything.
        if(!smsType.equalsIgnoreCase("sms") && incoming){
            // Positional mapping: address goes in as smsCategory, sender as msgCategory, and
            // category as body. That body feeds the movie and bank checks there, and
            // getTransactionType below uses category the same way.
            GenResult gr = prepareNotificationIntents(stackBuilder, smsType, smsTrxId, address,conversationAddrShort, sender,messageId, category);
            id =gr.notificationId;
        }
        // Rejects -1 (otp, offer, plain or outgoing SMS) and -999 (no intent built). Only a
        // positive random id reaches the PendingIntent.
        if (id <= 0) {
            return;
        } else {
            // The random id doubles as request code, so each SMS notification gets its own tap
            // PendingIntent from the stack that prepareNotificationIntents filled.
            PendingIntent contentIntent = stackBuilder.getPendingIntent(id, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);

            builder.setContentIntent(contentIntent);

            // The action label follows the same type routing as prepareNotificationIntents. A bank
            // SMS gets "View Passbook" only for the three transaction types that produced a
            // passbook intent.
            if (smsType.equalsIgnoreCase("train-ticket-booking")) {
                builder.addAction(new NotificationCompat.Action.Builder(R.mipmap.tick_mark_1_white, "View Event", contentIntent).build());
            } else if(smsType.equalsIgnoreCase("movie_booking") || smsType.equalsIgnoreCase("movie_booking_link")){
                builder.addAction(new NotificationCompat.Action.Builder(R.mipmap.tick_mark_1_white,"View Event",contentIntent).build());
            } else {
                String tt = BankingEventsHandler.getTransactionType(smsType,category);
                if ("balance".equals(tt) || "credit".equals(tt) || "debit".equals(tt)) {
                    builder.addAction(new NotificationCompat.Action.Builder(R.mipmap.tick_mark_1_white, "View Passbook", contentIntent).build());
                }
            }

            // label carries the SMS type, and dismissNotification clears pending lists only when
            // the label is "sms".
            Intent deleteintent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class);
            deleteintent.setAction(ACTION_DISMISS);
            deleteintent.putExtra("notificationId", id);
            deleteintent.putExtra("label", smsType);
            deleteintent.putExtra("source", "notification");
            deleteintent.putExtra("trigger", "notification_new_sms");
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, id, deleteintent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setDeleteIntent(deletePendingIntent);

            if(id>0) {
                postNotification(id, builder.build());
            }

        }
    }

    /**
     * Shows an OTP that the user can swipe away at once, skipping the pinned ten-second phase.
     */
    public static void createOtpNotifications(String address, String body, int messageId, String category, Bitmap brandLogo) {
        showOtpNotification(address, body, messageId, category, true, brandLogo);
    }

    /**
     * Every OTP uses the fixed id ID_OTP, so a new OTP replaces the one on screen. When
     * makeDismissible is false, the OTP is pinned as ongoing with a full-screen intent, and after
     * ten seconds it is reposted as dismissible if it is still the current pinned one.
     */
    public static void showOtpNotification(String address, String body, final int messageId, final String category,
                                            boolean makeDismissible, final Bitmap brandLogo) {
        if(!SessionManagerHelper.getInstance().getAppNotification()) return;
        NotificationCompat.Builder builder=new NotificationCompat.Builder(KyteSDK.appContext,(String) null);
        // The copy broadcast carries the raw body in the "text" extra. The notification's tap
        // behaviour itself stays unchanged.
        Intent clipboardIntent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class);
        clipboardIntent.setAction(ACTION_COPY);
        clipboardIntent.putExtra("text", body);
        clipboardIntent.putExtra("messageId", messageId);
        clipboardIntent.putExtra("category", category);
        clipboardIntent.putExtra("source","notification");
        clipboardIntent.putExtra("trigger", "notification_new_sms");
        // The copy, dismiss and make-dismissible PendingIntents all use request code ID_OTP, but
        // they differ in intent action, so they remain separate. UPDATE_CURRENT swaps in the
        // latest OTP's extras.
        PendingIntent clipboardPendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, ID_OTP, clipboardIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent deleteintent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class);
        deleteintent.setAction(ACTION_DISMISS);
        deleteintent.putExtra("notificationId", ID_OTP);
        deleteintent.putExtra("label", "otp");
        deleteintent.putExtra("messageId", messageId);
        deleteintent.putExtra("category", category);
        deleteintent.putExtra("source","notification");
        deleteintent.putExtra("trigger", "notification_new_sms");
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(KyteSDK.appContext, ID_OTP, deleteintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setSmallIcon(R.mipmap.app_icon_notification);
        builder.setColor(KyteSDK.appContext.getResources().getColor(R.color.colorPrimary));
        builder.setContentTitle("OTP from "+address);
        String outputString = body;
        // Each character gets a trailing space and the final one is trimmed, so "4821" becomes "4
        // 8 2 1". A blank body is shown unchanged. Only the standard text is spaced; the custom
        // view below shows the raw body.
        if (!Utility.isBlank(body)) {
            // Space out the characters of the message
            outputString = "";
            for (int i = 0; i < body.length(); i++) {
                outputString += newString(body.charAt(i)) + " ";
            }
            outputString = outputString.trim();
        }
        builder.setContentText(outputString);

        // "call" is the value of Notification.CATEGORY_CALL. It is set on every OTP post.
        builder.setCategory("call");

        GenIncomingNotification.ensureChannels();
        if(Utils.isDefaultApp()) {
            setSoundVibrationLed(builder);
            builder.setChannelId("sms");
        }else{
            builder.setChannelId("silent");
        }
        // Auto-cancel is off, so tapping does not remove the OTP; it goes away through the dismiss
        // action, a swipe or a later repost.
        builder.setAutoCancel(false);
        builder.addAction(R.mipmap.ic_content_copy_black_24dp, "COPY", clipboardPendingIntent);
        builder.setDeleteIntent(deletePendingIntent);

        Intent actionIntent =null;
        PendingIntent pendingIntentActionIntent = null;
        // On Xiaomi devices without overlay permission, the second button opens the home screen
        // with ACTION_ENABLE_POPUP instead of dismissing. If no home intent is configured there,
        // no second button is added, and the custom view's button still dismisses.
        if(Xiaomi.isXiaomi()&&!Xiaomi.canDrawOverlayViews()) {
            if (ConfigProviderUtil.getNotificationHomeIntent() != null) {
                actionIntent = ConfigProviderUtil.getNotificationHomeIntent();
                actionIntent.setAction(ACTION_ENABLE_POPUP);
                actionIntent.putExtra("notificationId", ID_OTP);
                pendingIntentActionIntent = PendingIntent.getActivity(KyteSDK.appContext, ID_OTP, actionIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.addAction(R.mipmap.tick_mark_1_black_424242, "ENABLE POPUP", pendingIntentActionIntent);
            }
        }else{
            builder.addAction(R.mipmap.ic_clear_black, "DISMISS", deletePendingIntent);
        }

        /* Custom View */
        RemoteViews remoteViews = new RemoteViews(KyteSDK.appContext.getPackageName(), R.layout.otvc_layout);
        // The same layout serves as both the collapsed and expanded view. res_75 shows the title,
        // res_76 the raw body, res_78 copies, and res_77 either dismisses or, when the popup
        // intent exists, is relabelled and opens it.
        remoteViews.setTextViewText(R.id.res_75,"OTP from "+address);
        remoteViews.setTextViewText(R.id.res_76,body);
        remoteViews.setOnClickPendingIntent(R.id.res_78,clipboardPendingIntent);
        if(pendingIntentActionIntent == null) {
            remoteViews.setOnClickPendingIntent(R.id.res_77, deletePendingIntent);
        }else{
            remoteViews.setTextViewText(R.id.res_77,"ENABLE POPUP");
            remoteViews.setOnClickPendingIntent(R.id.res_77,pendingIntentActionIntent);
        }

        if(brandLogo!=null){
            remoteViews.setImageViewBitmap(R.id.brandIcon,brandLogo);
        }
        builder.setCustomBigContentView(remoteViews);
        builder.setCustomContentView(remoteViews);
        // Pinned mode uses PRIORITY_HIGH (1) and ongoing, so the user cannot swipe the OTP away.
        // Both the full-screen intent and a tap send ACTION_MAKE_DISMISSIBLE for this message id.
        if (!makeDismissible) {
            builder.setPriority(1);
            builder.setOngoing(true);
            Intent sabpIntent = new Intent(KyteSDK.appContext, NotificationClickReceiver.class);
            sabpIntent.setAction(ACTION_MAKE_DISMISSIBLE);
            sabpIntent.putExtra("messageId", messageId);
            PendingIntent sabpPendingIntent =
                    PendingIntent.getBroadcast(KyteSDK.appContext, ID_OTP, sabpIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setFullScreenIntent(sabpPendingIntent, true);
            builder.setContentIntent(sabpPendingIntent);
        }else{
            builder.setDeleteIntent(deletePendingIntent);
        }
        postNotification(ID_OTP, builder.build());
        if(!makeDismissible) {
            // This is built only after posting, and currentVisibleOtpMessageId is then set to this
            // message. A later pinned OTP overwrites both, so the older delayed check finds a
            // different id and does nothing.
            makeCurrentVisibleOtpDismissibleRunnable = new Runnable() {
                @Override
                public void run() {
                    if (messageId == currentVisibleOtpMessageId) {
                        Notifications.showOtpNotification(address, body, messageId, category, /* makeDismissible */ true, brandLogo);
                        makeCurrentVisibleOtpDismissibleRunnable = null;
                    }
                }
            };
            currentVisibleOtpMessageId = messageId;

            // After 10 000 ms on the main looper, the stored callback runs only if this OTP is
            // still current and the callback has not already run. It then reposts the same content
            // with makeDismissible true.
            Globals.getMainLooperHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (messageId == currentVisibleOtpMessageId) {
                        if (makeCurrentVisibleOtpDismissibleRunnable != null) {
                            makeCurrentVisibleOtpDismissibleRunnable.run();
                        }
                    }
                }
            }, 10*1000);
        }
    }

    /**
     * Turns a code point into a String. The char passed from showOtpNotification widens to int,
     * giving back the same single character.
     */
    public static String newString(int unicode)
    {
        return new String(Character.toChars(unicode));
    }


    /**
     * Applies sound, vibration and LED to the builder for versions before Android 8.0. Callers
     * invoke it before choosing the channel id.
     */
    public static void setSoundVibrationLed(NotificationCompat.Builder builder){
        // From API 26 these builder settings are ignored in favour of the notification channel's,
        // so nothing is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            return;
        }
        // Sound and vibration each follow their own user setting. When sound is on, a toast also
        // shows the tone URI being applied.
        if(SessionManagerHelper.getInstance().getSound()) {
            Utility.showToastFromAnywhere("setting sound = " + NotificationSessionStore.getInstance().getNotificationToneOrDefaultUri());
            builder.setSound(NotificationSessionStore.getInstance().getNotificationToneOrDefaultUri());
        }
        if(SessionManagerHelper.getInstance().getVibration()) {
            builder.setVibrate(VIBRATION_PATTERN);
        }
        // LED blinking is applied whenever this point is reached, regardless of the sound and
        // vibration settings.
        builder.setLights(LED_COLOR, LED_ON_MS, LED_OFF_MS);
    }

    /**
     * Cancels one notification on the main thread. The "sms" label resets the stored pending list
     * for that id, and ID_OFFERS also clears the pending offer notifications, so later grouped
     * posts start empty.
     */
    public static void dismissNotification(final int notificationId, final String label) {
        Globals.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Context context = KyteSDK.appContext;
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                notificationManager.cancel(notificationId);
                if("sms".equals(label)) {
                    SessionManager.getInstance().setPendingNotifications(notificationId,new ArrayList<>());
                }
                if (ID_OFFERS==notificationId) {
                    OfferNotifications.clearPendingOfferNotifications();
                }
            }
        });
    }

    /**
     * cancelAll removes every notification this app has posted, but only the ID_SMS pending list
     * is reset here.
     */
    public static void dismissAllNotifications() {
        Globals.runOnMainThread(new Runnable() {
            @Override
            public void run() {

                Context context = KyteSDK.appContext;
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                notificationManager.cancelAll();
                SessionManager.getInstance().setPendingNotifications(ID_SMS,new ArrayList<>());
            }
        });
    }

    /**
     * Plain holder for a notification's title, body, category and date value.
     */
    public static class DummyNotification {
        public String title;
        public String body;
        public String category;
        public long date;
        public DummyNotification(String title, String body, String category, long date) {
            this.title = title;
            this.body = body;
            this.category = category;
            this.date = date;
        }

        public String getSummary() {
            // Bodies over 30 characters are cut to 27 characters plus "...", giving 30 in total. A
            // 40-character body returns "title:" followed by its first 27 characters and "...".
            // body must be non-null because length() is called on it.
            String modifiedBody = body.length() > 30 ? body.substring(0, 27) + "..." : body;
            return title + ":" + modifiedBody;
        }
    }
}
