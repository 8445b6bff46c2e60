/*
 * Holds the SDK's shared flags, keys, durations, paging sizes, endpoint URLs and a date formatter
 * as static members that callers read directly.
 */
package com.taltarix.kytesdk;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constants {
    public static final String APP_SIGNATURE = "- Sent via Textly.example";
    public static final boolean COLLECT_DATA = true;
    public static final boolean ENABLE_CUSTOM_NOTIFICATION_TONE = true;
    public static final boolean ENABLE_SMART_SKIPPING = true;
    /**
     * 60 × 60 × 1000 = 3,600,000 ms, which fits in int arithmetic before widening to long.
     */
    public static final long HOUR_MILLIS = 60 * 60 * 1000;
    public static final int ID_OTP = 1;
    public static final String OLDEST_ISO_TIMESTAMP = "1970-01-01T00:00:00.000Z";
    public static final boolean PREFETCH_GROUPS_TEMPLATES = true;
    public static final String LABEL = "label";
    public static final String LABEL_CATEGORY = "labelCategory";
    public static final boolean TEST_PARALLEL = false;
    public static final boolean USE_NEW_CLF = true;
    public static final String ALERT_MOVIE_REMINDER = "alert-movie-reminder";
    public static String BUBBLES = "bubbles";
    public static final String ALERT_TRAIN_PNR_STATUS_SHOW = "alert-train-pnr-status-show";
    public static String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * 30 days = 2,592,000,000 ms, which is above Integer.MAX_VALUE (2,147,483,647). 30 × 24 × 60 ×
     * 60 = 2,592,000 fits in an int, and the final 1000L factor makes the last multiplication run
     * in long.
     */
    public static final long OFFERS_EXPIRATION_DURATION = 30 * 24 * 60 * 60 * 1000L;
    /**
     * 3 days = 259,200,000 ms.
     */
    public static final long OFFERS_WITHOUT_EXPIRY_DATE_EXPIRATION_DURATION = 3 * 24 * 60 * 60 * 1000L;
    public static final int MESSAGE_PAGE_EXTRA = 1000;
    public static final int MESSAGE_PAGE_SIZE_INIT = 2000;
    public static final int MESSAGE_PAGE_SIZE_INIT_BACKGROUND = 10000;
    public static final long[] VIBRATION_PATTERN = {1000, 500, 1000};
    /**
     * 2 minutes = 120,000 ms.
     */
    public static final long intervalDuration = 2 * 60 * 1000;
    public static String groupsUrl = "https://api.sms.textly.example/api/groups?updatedAt=";
    public static String templateUrl = "https://api.sms.textly.example/api/templates/getTemplates";
    /**
     * The quoted 'T' and 'Z' are literal characters, so the formatter applies its own default time
     * zone rather than one read from the text. The pattern matches OLDEST_ISO_TIMESTAMP.
     */
    public static final SimpleDateFormat dateFormaterServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    public static final String triangles = "TRIANGLES";
}
