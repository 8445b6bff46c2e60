// Stand-in for the CleverTap SDK (not served here): records the events, logins and profile properties
// it is given, in memory; it sends nothing.
package com.clevertap.android.sdk;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleverTapAPI {
    private static CleverTapAPI instance;

    public final List<Pair<String, Map<String, Object>>> events = new ArrayList<>();
    public final List<Map<String, Object>> logins = new ArrayList<>();
    public final Map<String, Object> profile = new HashMap<>();

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public synchronized void pushEvent(String eventName, Map<String, Object> eventActions) {
        events.add(new Pair<>(eventName, new HashMap<>(eventActions)));
    }

    /** A login starts a new profile with these properties. */
    public synchronized void onUserLogin(Map<String, Object> profileProperties) {
        logins.add(new HashMap<>(profileProperties));
        profile.clear();
        profile.putAll(profileProperties);
    }

    public synchronized void pushProfile(Map<String, Object> profileProperties) {
        profile.putAll(profileProperties);
    }
}
