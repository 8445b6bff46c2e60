// Stand-in for the Singular attribution SDK (not served here): records the events and the custom user
// id it is given, in memory, and writes them to logcat when logging is enabled; it sends nothing.
package com.singular.sdk;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Singular {
    public static final List<Pair<String, List<Object>>> events = new ArrayList<>();
    public static String customUserId;
    private static SingularConfig config;

    public static synchronized boolean init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
        return true;
    }

    public static synchronized boolean event(String name, Object... args) {
        events.add(new Pair<>(name, Arrays.asList(args)));
        if (config != null && config.loggingEnabled) {
            Log.d("Singular", name + " " + Arrays.toString(args));
        }
        return true;
    }

    public static synchronized void setCustomUserId(String id) {
        customUserId = id;
    }
}
