package support.outline;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Shared helper steps of the binding classes: copy the book or user id into analytics properties,
 * and turn a stored time into a Date and format it.
 */
public final class Outlines {

    private Outlines() {
    }

    /**
     * Puts the current book's id into properties under jsonKey (the "business/shop_name" property
     * of the analytics events). prefKey and name only label the value.
     */
    public static void putPrefString(SharedPreferencesHelper prefs, String prefKey, String name,
            JSONObject properties, String jsonKey) {
        put(prefs.getBookIdValue(), name, properties, jsonKey);
    }

    /** Puts the signed-in user's id into properties under jsonKey (the "user_name" property). */
    public static void putPrefValue(SharedPreferencesHelper prefs, String prefKey, String name,
            JSONObject properties, String jsonKey) {
        put(prefs.getUserId(), name, properties, jsonKey);
    }

    private static void put(String value, String name, JSONObject properties, String jsonKey) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        try {
            properties.put(jsonKey, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Date of a time in milliseconds; pattern and name only label the value. */
    public static Date newDate(String pattern, String name, long time) {
        return new Date(time);
    }

    /** Formats date with format after setting its time zone to the one named timeZone. */
    public static String formatInTimeZone(String timeZone, DateFormat format, Date date, String name) {
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        String text = format.format(date);
        if (text == null) {
            throw new NullPointerException(name);
        }
        return text;
    }
}
