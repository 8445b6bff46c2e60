/*
 * Holds the string constants used to name analytics sources, categories, actions, labels and
 * parameter keys, grouped into nested classes. Two methods format a category, action, label and
 * value into a single line.
 */
package com.taltarix.kytesdk.analytics;

public class Tracking {

    public static final String LOGTAG = "``Tracking";

    public static class Source {
        public static final String NOTIFICATION = "notification";
    }

    /**
     * BACKGROUND and INTERACTION are the categories that the two formatting methods below put into
     * their strings.
     */
    public static class Category {
        public static final String INTERACTION = "v1-Interaction";
        public static final String BACKGROUND = "v1-Background";
        public static final String NOTIFICATIONS = "v1-Notifications";
    }

    /**
     * Action values are lowercase, hyphenated strings that start with their kind, such as status-
     * or click-.
     */
    public static class Action {
        public static final String STATUS_APP_SETUP_1_START = "status-app-setup-1-start";
        public static final String STATUS_APP_SETUP_1_SUCCESS = "status-app-setup-1-success";
        public static final String CLICK_SHARE_APP = "click-share-app";
        public static final String CLICK_MARK_READ_MESSAGES = "click-mark-read-messages";
        public static final String CLICK_MULTI_SELECT_DELETE_MESSAGES = "click-multi-select-delete-messages";
        public static final String CLICK_FEEDBACK = "click-activity_feedback";
        public static final String CLICK_OK = "click-ok";


    }


    /**
     * Label values are grouped by prefix: sms-, engagement-, dialog-, screen- and alert-.
     */
    public static class Label {
        public static final String SMS_TRAIN = "sms-train";
        public static final String SMS_MOVIE = "sms-movie";
        public static final String SMS_MOVIE_LINK = "sms-movie-link";
        public static final String ENGAGEMENT_BANK_BALANCE_SUMMARY = "engagement-bank-balance-summary";
        public static final String DIALOG_MAKE_ME_DEFAULT_POPUP = "dialog-make-me-default-popup";
        public static final String DIALOG_SHARE_POPUP = "dialog-share-popup";
        public static final String SCREEN_APP_SETUP_ACTIVITY = "screen-app-setup-activity";
        public static final String SCREEN_MAIN_ACTIVITY = "screen-main-activity";
        public static final String SCREEN_PROMOTIONAL_ACTIVITY = "screen-promotional-activity";
        public static final String ALERT_TRAIN_RUNNING_STATUS_SHOW = "alert-train-running-status-show";
        public static final String ALERT_TRAIN_RUNNING_STATUS_CHECK = "alert-train-running-status-check";
        public static final String ENGAGEMENT_SPAM_SUMMARY = "engagement-spam-summary";
    }

    /**
     * Names the keys for the source and for the analytics action, label and mode.
     */
    public static class Keys {
        public static final String SOURCE = "source";

        public static final String ANALYTICS_ACTION = "analyticsAction";
        public static final String ANALYTICS_LABEL = "analyticsLabel";
        public static final String ANALYTICS_MODE = "analyticsMode";

    }


    /**
     * Builds "[Category:v1-Background] : action|label|value". A null value is written as "null",
     * so ("a", "b", null) gives "[Category:v1-Background] : a|b|null".
     */
    public static void trackBackgroundEvent(String action, String label, Long value) {
        String str = "[Category:" + Category.BACKGROUND + "] : " + action + "|" + label + "|" + value;
    }

    /**
     * Same format with the v1-Interaction category. For example, ("click-ok",
     * "dialog-share-popup", 1L) gives "[Category:v1-Interaction] : click-ok|dialog-share-popup|1".
     */
    public static void trackActivityInteraction(String action, String label, Long value) {
        String str = "[Category:" + Category.INTERACTION + "] : " + action + "|" + label + "|" + value;
    }
}
