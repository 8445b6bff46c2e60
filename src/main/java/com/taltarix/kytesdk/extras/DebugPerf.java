/*
 * Reads and writes string values in the private "debug" SharedPreferences file through
 * KyteSDK.appContext, and holds two public static int counters that any code can update.
 */
package com.taltarix.kytesdk.extras;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltarix.kytesdk.KyteSDK;

import java.util.Map;

public class DebugPerf {

    public static final String LOGTAG = "``DebugPerf";

    public static void echo(String message) {

    }

    public static int numMessageClassified = 0;
    public static int numBankMessageProcessed = 0;

    public static void echoAll() {
        Map<String, ?> allEntries = KyteSDK.appContext.getSharedPreferences("debug", Context.MODE_PRIVATE).getAll();
        for (String key : allEntries.keySet()) {
            String value = key + " = " + allEntries.get(key);
        }
    }

    public static String fetch(String key) {

        SharedPreferences userSettings = KyteSDK.appContext.getSharedPreferences("debug", Context.MODE_PRIVATE);
        // A missing key comes back as "none", so a stored "none" cannot be told apart from an
        // absent key.
        String val = userSettings.getString(key, "none");
        return val;

    }

    public static void store(String key, String val) {

        SharedPreferences.Editor editor = KyteSDK.appContext.getSharedPreferences("debug", Context.MODE_PRIVATE).edit();
        editor.putString(key, val);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a fetch straight after already sees the value.
        editor.apply();
    }

}
