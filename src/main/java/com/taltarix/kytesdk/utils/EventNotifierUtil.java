/*
 * Relays SDK events to callbacks held in static KyteSDK fields, so SDK code can fire them without
 * checking registration itself. Each method checks its target for null and forwards its arguments
 * unchanged. Nothing is queued, so events raised while no observer is registered are dropped.
 * Methods that return a value give null or false when no observer is set.
 * bankTransactionFragmentApiNotify is the one method that also reads Globals and TransactionTable,
 * to push a display list to the data-provider callback.
 */
package com.taltarix.kytesdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.sms_models.Event;
import com.taltarix.kytesdk.sms_models.EventAlarm;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sms_models.Offer;
import com.taltarix.kytesdk.sms_models.OfferCompanyItem;
import com.taltarix.kytesdk.sqlite.TransactionTable;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventNotifierUtil {

    /**
     * Progress goes to progressListner, which is separate from eventObserver, so it is reported
     * even when no event observer is registered.
     */
    public static void onSpamFilterUpdate(String name, int current, int total, int counts) {
        if (KyteSDK.progressListner != null) {
            KyteSDK.progressListner.onSpamFilterUpdate(name, current, total, counts);
        }
    }

    public static void onGroupFilterUpdate(String name, int current, int total) {
        if (KyteSDK.progressListner != null) {
            KyteSDK.progressListner.onGroupFilterUpdate(name, current, total);
        }
    }

    /**
     * Fires two independent callbacks in order: first the observer's notification, then a
     * transaction list for display if a data-provider callback is registered.
     */
    public static void bankTransactionFragmentApiNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.bankTransactionFragmentApiNotify();
        }
        if (KyteSDK.dataProviderCallback != null) {
            // A null Globals.transactionList is reported as a null list rather than skipped, so a
            // registered callback hears back on every call.
            if (Globals.transactionList == null) {
                KyteSDK.dataProviderCallback.onTransactionListGenrated(null);
                return;
            }
            // The callback receives what createDisplayTransactionList returns for the global list.
            TransactionTable transactionTable = TransactionTable.getInstance();
            KyteSDK.dataProviderCallback.onTransactionListGenrated(transactionTable.createDisplayTransactionList(Globals.transactionList));
        }
    }

    public static void highlightEventDot() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.highlightEventDot();
        }
    }

    public static void onOfferGenrated() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.onOfferGenrated();
        }
    }

    public static void highlightBankDot() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.highlightBankDot();
        }
    }

    public static void bookingListNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.bookingListNotify();
        }
    }

    public static void passbookAccountNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.passbookAccountNotify();
        }
    }

    public static void searchSmsActivityApiAdapterNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.searchSmsActivityApiAdapterNotify();
        }
    }

    public static void couponActivityApiNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.couponActivityApiNotify();
        }
    }

    public static void starredActivityApiNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.starredActivityApiNotify();
        }
    }

    public static void fetchPublicOffersFromServer() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.fetchPublicOffersFromServer();
        }
    }

    public static void smsActivityFillMessageList() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.smsActivityFillMessageList();
        }
    }

    public static void mainActivityApiNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.mainActivityApiNotify();
        }
    }

    public static void createMessageRefreshAdapter() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.createMessageRefreshAdapter();
        }
    }

    public static void mainActivityApiChangeNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.mainActivityApiChangeNotify();
        }
    }

    public static void mainActivityApiDotNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.mainActivityApiDotNotify();
        }
    }

    public static void smsActivityChangeNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.smsActivityChangeNotify();
        }
    }

    public static void apiUpdateHighlightBottomNavigationItem() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.apiUpdateHighlightBottomNavigationItem();
        }
    }

    public static void searchSmsActivityApiChangeNotify() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.searchSmsActivityApiChangeNotify();
        }
    }

    /**
     * The Message is not read here; it is handed to the observer as is.
     */
    public static void createTrainEvent(Message message) {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.createTrainEvent(message);
        }
    }

    public static void trackSmsReceivedPersonalSpam(String key) {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.trackSmsReceivedPersonalSpam(key);
        }
    }

    public static void findCoupon(Message message) {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.findCoupon(message);
        }
    }

    /**
     * A null result covers both the case with no observer and any null the observer itself
     * returns.
     */
    public static Offer findOfferTemplate(Message message) {
        if (KyteSDK.eventObserver != null) {
            return KyteSDK.eventObserver.findOfferTemplate(message);
        }
        return null;
    }

    public static void shareUrlOnFacebook(Activity activity, String link) {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.shareUrlOnFacebook(activity, link);
        }
    }

    public static void createOffer(Message message, boolean showCouponNotification) {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.createOffer(message, showCouponNotification);
        }
    }

    /**
     * Returns null when no observer is registered, so callers must check the result before showing
     * the Dialog.
     */
    public static Dialog MakeMeDefaultDialog(Activity activity, boolean isRequiredSmsPermissionsUiFlow) {
        if (KyteSDK.eventObserver != null) {
            return KyteSDK.eventObserver.MakeMeDefaultDialog(activity, isRequiredSmsPermissionsUiFlow);
        }
        return null;
    }

    /**
     * With no observer the shared list is not touched here.
     */
    public static void addToOffersCompanyList(CopyOnWriteArrayList<OfferCompanyItem> offersCompanyList, String name) {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.addToOffersCompanyList(offersCompanyList, name);
        }
    }

    public static void addToOffersCompanyListBoolean(CopyOnWriteArrayList<OfferCompanyItem> offersCompanyList, String name, boolean isInstalled) {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.addToOffersCompanyListBoolean(offersCompanyList, name, isInstalled);
        }
    }

    public static void fetchGoldShareConfigIfRequired() {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.fetchGoldShareConfigIfRequired();
        }
    }

    /**
     * Alarm handling is delegated entirely to the observer: without one, cancelAlarm and setAlarm
     * do nothing and isAlarmOn reports false.
     */
    public static void cancelAlarm(Event event, int eventAlarmIndex) {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.cancelAlarm(event, eventAlarmIndex);
        }
    }

    public static void setAlarm(EventAlarm eventAlarm, String msgTitle, String msg, long timeInMillis, String newEventId) {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.setAlarm(eventAlarm, msgTitle, msg, timeInMillis, newEventId);
        }
    }

    /**
     * Defaults to false without an observer, so an unregistered host sees every alarm as off.
     */
    public static boolean isAlarmOn(int alarmRequestCode) {
        if (KyteSDK.eventObserver != null) {
            return KyteSDK.eventObserver.isAlarmOn(alarmRequestCode);
        }
        return false;
    }

    /**
     * The identifier, otp string, Message and Bitmap are forwarded together in one call; none of
     * them is checked for null here.
     */
    public static void handleOtpEventHelper(String eventIdentifier, String otp, Message message, Bitmap resource) {
        if (KyteSDK.eventObserver != null) {
            KyteSDK.eventObserver.handleOtpEventHelper(eventIdentifier, otp, message, resource);
        }
    }
}
