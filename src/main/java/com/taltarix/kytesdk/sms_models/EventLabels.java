/*
 * Collects label strings and lists of label codes grouped as debit card, account, anonymous,
 * credit card and wallet, plus a nested class with an event category name and label.
 */
package com.taltarix.kytesdk.sms_models;

import java.util.ArrayList;
import java.util.Arrays;

public class EventLabels {

    public static final  String EVENT="event";
    public static final  String EVENT_HISTORY="event_history";
    public static final  String SMS="sms";
    public static final  String SHOW_PASSBOOK="show-passbook";
    public static final  String TRAIN_TICKET_BOOKING ="train-ticket-booking";
    public static final  String GOLD = "gold";
    public static final  String OFFERS = "offer";
    public static final String OTP = "otp";

    /**
     * MOVIE_BOOKING and MOVIE_BOOKING_LINK are declared below, but as compile-time constant
     * strings their values are already set when this list is built, so it holds four non-null
     * entries.
     */
    public static final ArrayList<String> eventLabelsList = new ArrayList<>(Arrays.asList(TRAIN_TICKET_BOOKING, EventLabels.MOVIE_BOOKING, EventLabels.MOVIE_BOOKING_LINK, OTP));

    public static final String NOT_OTP = "notOtp";
    public static final String MOVIE_BOOKING = "movie_booking";
    public static final String MOVIE_BOOKING_LINK = "movie_booking_link";
    public static final String DEMO_MOVIE = "demo_movie";
    public static final String DEMO_TRAIN = "demo_train";

    public static final ArrayList<String> debitCard = new ArrayList<>(Arrays.asList("dc_debit"));
    public static final ArrayList<String> account = new ArrayList<>(Arrays.asList("ac_mini_statement", "ac_payment_due", "ac_debit", "ac_credit", "ac_balance", "debit", "credit"));
    /**
     * "debit" and "credit" also appear in the account list, so a code can match more than one of
     * these groups.
     */
    public static final ArrayList<String> anonymous = new ArrayList<>(Arrays.asList("debit", "credit", "balance", "payment_due", "mini_statement"));
    public static final ArrayList<String> creditCard = new ArrayList<>(Arrays.asList("cc_payment_due", "cc_payment_done", "cc_debit", "cc_credit", "cc_balance"));
    public static final ArrayList<String> wallets = new ArrayList<>(Arrays.asList("wc_debit", "wc_credit"));
    public static final String categoryUpi = "upi";

    public class EventCategory {
        public static final String NAME = "event";

        public final class Labels {
            public static final String EVENT_BOOKING = "event_booking";
        }
    }

}
