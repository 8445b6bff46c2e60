/*
 * Static helpers that tag an Intent with a screen-trigger string and send background or
 * notification-click events to Utility.logAmplitude, with each event name prefixed by "Background
 * Event : ".
 */
package com.taltarix.kytesdk.analytics;

import android.content.Intent;

import com.taltarix.kytesdk.utils.Utility;

import org.json.JSONObject;

public class AmplitudeAnalytics {

    public static final String SCREEN_TRIGGER_KEY = "amp:trigger";

    /**
     * Stores the text "src : detail" under SCREEN_TRIGGER_KEY and skips a null intent. A null part
     * is written out as the text "null".
     */
    public static void fillScreenTriggerKey(Intent intent, String triggerSrc, String triggerDetail) {
        if(intent != null) {
            intent.putExtra(SCREEN_TRIGGER_KEY, triggerSrc + " : " + triggerDetail);
        }
    }

    public static void trackBackgroundEvent(String event, JSONObject props) {
        String eventName = "Background Event : " + event;
        Utility.logAmplitude(eventName, props, true);
    }

    /**
     * Uses the same name prefix as background events, but sends no properties and passes false as
     * the last flag.
     */
    public static void trackNotificationClick(String event) {
        String eventName = "Background Event : " + event;
        Utility.logAmplitude(eventName, null, false);
    }
}
