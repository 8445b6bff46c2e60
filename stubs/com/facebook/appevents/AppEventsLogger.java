// Stand-in for Facebook's app events logger. facebook-core is served, but it refuses to log until the
// SDK is initialised with a Facebook app id and then talks to Facebook's servers, neither of which is
// here; this one records the events and the user id in memory and sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    public static final List<Pair<String, Bundle>> events = new ArrayList<>();
    public static String userId;

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static synchronized void setUserID(String id) {
        userId = id;
    }

    public void logEvent(String eventName, Bundle parameters) {
        synchronized (AppEventsLogger.class) {
            events.add(new Pair<>(eventName, parameters));
        }
    }
}
