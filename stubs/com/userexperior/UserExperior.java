// Stand-in for the UserExperior session-recording SDK (not served here): records the screens, events
// and user properties it is given, in memory; it records no session and sends nothing.
package com.userexperior;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserExperior {
    public static final List<String> screens = new ArrayList<>();
    public static final List<Pair<String, Map<String, Object>>> events = new ArrayList<>();
    public static final Map<String, Object> userProperties = new HashMap<>();
    public static boolean recording;

    public static synchronized void startRecording(Context context, String appKey) {
        recording = true;
    }

    public static synchronized void startScreen(String screenName) {
        screens.add(screenName);
    }

    public static synchronized void logEvent(String eventName) {
        events.add(new Pair<>(eventName, new HashMap<>()));
    }

    public static synchronized void logEvent(String eventName, HashMap<String, Object> properties) {
        events.add(new Pair<>(eventName, new HashMap<>(properties)));
    }

    public static synchronized void setUserProperties(HashMap<String, Object> properties) {
        userProperties.putAll(properties);
    }
}
