package support.outline;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Shared helper steps of the binding classes: copy a stored preference into analytics properties,
 * and turn a stored time into a Date and format it.
 */
public final class Outlines {

    private Outlines() {
    }

    /**
     * Puts the preference stored under prefKey (empty when unset) into properties under jsonKey.
     * name is the name the value is checked under.
     */
    public static void putPrefString(SharedPreferencesHelper prefs, String prefKey, String name,
            JSONObject properties, String jsonKey) {
        putPrefValue(prefs, prefKey, name, properties, jsonKey);
    }

    /** Same as putPrefString. */
    public static void putPrefValue(SharedPreferencesHelper prefs, String prefKey, String name,
            JSONObject properties, String jsonKey) {
        String value = prefs.get(prefKey, "");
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
