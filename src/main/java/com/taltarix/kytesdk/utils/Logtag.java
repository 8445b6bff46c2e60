package com.taltarix.kytesdk.utils;

/**
 * All log tag class
 * use for give the permission to print the log
 * Log only for debuging
 *
 */

public class Logtag {
    /**
     * Per-area log switches; only offer logging is on by default.
     */
    public static boolean isContact = false;
    public static boolean isEvent = false;
    public static boolean isAlarm = false;
    public static boolean isOffer = true;
    public static boolean isSam = false;
    public static boolean isSqlite = false;
    /**
     * Tags share a prefix so one filter can pick up all SDK log lines.
     */
    public static String ALARM = "``alarm";
    public static String CONTACT = "``contact";
    public static String EVENT = "``event";
    public static String EVENT_TRAIN = "``eventTrain";
    public static String EVENT_BANK = "``event_bank";
    /**
     * SPAM uses a different prefix from the other tags.
     */
    public static String SPAM = "~~spam";
    public static String OFFER = "``offer";
    public static String SQLITE = "``sqlite";
    public static String SQLITE1 = "``sqlite123";
    public static String APP_EVENT_TRACKING = "``appEventTracking";
}
