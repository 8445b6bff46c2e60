/*
 * Declares a set of callbacks for screen refreshes, navigation dots, alarms, offers and coupons,
 * OTP handling, server fetches and sharing. Only signatures exist here, so what each call does
 * depends entirely on the implementing class. No call order is fixed by the interface itself.
 */
package com.taltarix.kytesdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;

import com.taltarix.kytesdk.sms_models.Event;
import com.taltarix.kytesdk.sms_models.EventAlarm;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sms_models.Offer;
import com.taltarix.kytesdk.sms_models.OfferCompanyItem;

import java.util.concurrent.CopyOnWriteArrayList;

public interface IeventObserver {

    void passbookAccountNotify();

    void mainActivityApiNotify();

    void mainActivityApiChangeNotify();

    void smsActivityFillMessageList();

    void smsActivityChangeNotify();

    void searchSmsActivityApiChangeNotify();

    void searchSmsActivityApiAdapterNotify();

    void starredActivityApiNotify();

    void mainActivityApiDotNotify();

    void couponActivityApiNotify();

    /**
     * Returns a Dialog built for the given activity instead of acting directly, so the caller
     * decides when to show it.
     */
    Dialog MakeMeDefaultDialog(Activity activity, boolean isGetNewMessagePermission);

    void findCoupon(Message message);

    void apiUpdateHighlightBottomNavigationItem();

    void createMessageRefreshAdapter();

    /**
     * Takes the message's address, body, date and type as separate values rather than a Message,
     * so callers must unpack those fields first.
     */
    void setAlarm(EventAlarm alarm, String address, String body, long date, String type);

    void cancelAlarm(Event event, int alarmId);

    /**
     * Answers by an integer criteria id, unlike cancelAlarm, which is given the Event as well as
     * an alarm id.
     */
    boolean isAlarmOn(int actualCritareaId);

    void highlightBankDot();

    void highlightEventDot();

    void addToOffersCompanyList(CopyOnWriteArrayList<OfferCompanyItem> offerCompanyItemLinkedList, String title);

    /**
     * Same arguments as addToOffersCompanyList plus an isAdd flag, whose meaning is left to the
     * implementation.
     */
    void addToOffersCompanyListBoolean(CopyOnWriteArrayList<OfferCompanyItem> offerCompanyItemLinkedList, String title, boolean isAdd);

    void onOfferGenrated();

    Offer findOfferTemplate(Message msg);

    /**
     * The writeToLocalDb flag lets callers create an offer with or without persisting it locally.
     */
    void createOffer(Message msg, boolean writeToLocalDb);

    void handleOtpEventHelper(String body, String id, Message msg, Bitmap bitmap);

    void fetchPublicOffersFromServer();

    void fetchGoldShareConfigIfRequired();

    void trackSmsReceivedPersonalSpam(String senderID);

    void bankTransactionFragmentApiNotify();

    void bookingListNotify();

    void createTrainEvent(Message msg);

    void shareUrlOnFacebook(Activity activity, String gplayURL);
}
