/*
 * Static helpers shared across the SDK: date and time formatting and parsing, random ids, string
 * checks, clipboard, toasts, network checks, image prefetch through Fresco, a Volley queue
 * factory, and thin forwards to the SDK's optional logger. Many helpers read KyteSDK.appContext,
 * so that context must be set before they run. Helpers built on Calendar.getInstance() follow the
 * device's default time zone, while others fix UTC or GMT+5:30 explicitly, so two helpers can
 * render the same instant differently. The static calendar is shared state that isoToDateFormat
 * uses under the class lock, and every forwarding method does nothing when KyteSDK.exeptionLogger
 * is null.
 */
package com.taltarix.kytesdk.utils;

import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taltarix.kytesdk.Constants;
import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.event_models.BankTest;
import com.taltarix.kytesdk.sms_models.Message;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONObject;

public class Utility {
    /**
     * Shared mutable calendar reused by isoToDateFormat; Calendar is not thread-safe, which is why
     * that method is synchronized, and code touching this field outside that lock can interleave
     * with it.
     */
    public static Calendar calendar = Calendar.getInstance();

    /**
     * Goes through the SDK-wide application context, so KyteSDK.appContext must be set; the clip
     * label is fixed and only the text matters when pasting.
     */
    public static void copyToClipboard(String text) {
        ((ClipboardManager) KyteSDK.appContext.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", text));
    }

    public static String dateToIsoFormatNew(Date date) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; the 'Z' is a
        // literal, so the text is only correct because the zone is set to UTC next, e.g. epoch 0
        // gives 1970-01-01T00:00:00.000Z.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(date);
    }

    public static float formatCurrency(String amount) {
        // Null or whitespace-only input gives 0.0f without calling the parser; any other text goes
        // to BankTest.extractAmount.
        return isBlank(amount) ? 0.0f : BankTest.extractAmount(amount);
    }

    // Encrypts the concatenated values of all pairs except "api_key"
    public static String getApiKey(List<Pair<String, String>> list) {
        // Values are joined in list order with no separator, so the same pairs in another order
        // give a different result; e.g. [(a,1),(api_key,x),(b,2)] encrypts "12". Any exception
        // from encryption collapses to the string "NONE".
        String values = "";
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).first.equals("api_key")) {
                values = values + list.get(i).second;
            }
        }
        AesCipher aesCipher = new AesCipher("AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
        try {
            // The result is the hex text of the encrypted bytes, so a receiver comparing it must
            // rebuild the exact same concatenation.
            return AesCipher.toHexString(aesCipher.encrypt(values));
        } catch (Exception e) {
            e.toString();
            return "NONE";
        }
    }

    /**
     * Returns day and three-letter month such as "5 Jan" in the default zone; Calendar.MONTH is
     * zero-based, so Constants.months must be indexed 0 to 11 with entries of at least three
     * characters.
     */
    public static String getBookingDateOnly(long timeMillis) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(timeMillis));
        instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        StringBuilder sb = new StringBuilder();
        sb.append(day);
        sb.append(" ");
        sb.append(Constants.months[month].substring(0, 3));
        return sb.toString();
    }

    public static Gson getCustomGsonInstance() {
        // Writes null fields explicitly and leaves characters such as < and = unescaped; a fresh
        // Gson is built on each call.
        return new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    }

    public static long getCurrentDateTime() {
        return new Date().getTime();
    }

    public static long getCurrentTimeInMilliSeconds() {
        return System.currentTimeMillis();
    }

    /**
     * Produces e.g. "5 Jan 24" for 5 January 2024: unpadded day, three-letter month, and the last
     * two digits of the four-digit year via substring(2).
     */
    public static String getDateOnly(long timeMillis) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(timeMillis));
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        return instance.get(Calendar.DAY_OF_MONTH) + " " + Constants.months[month].substring(0, 3) + " " + ("" + year).substring(2);
    }

    /**
     * Truncates the instant to its calendar day at midnight in GMT+5:30 by formatting to "d MMM
     * yyyy" and parsing back. Values of 100000 ms or less count as unset and give null, so callers
     * must handle null.
     */
    public static Date getDateYearOnly(long timeMillis) {
        if (timeMillis <= 100000L) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        String format = simpleDateFormat.format(new Date(timeMillis));
        try {
            return simpleDateFormat.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the decimal digits in text[start, end) by hand with no validation: a non-digit is
     * folded in as its offset from '0', and start >= end returns 0. E.g. getInt("2024-05", 0, 4)
     * gives 2024.
     */
    public static int getInt(String text, int start, int end) {
        int value = 0;
        while (start < end) {
            value = (value * 10) + (text.charAt(start) - '0');
            start++;
        }
        return value;
    }

    /**
     * Start of today in the device's default zone, as epoch millis.
     */
    public static long getLastMidnightTime() {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTime().getTime();
    }

    /**
     * -1 tells a null list apart from an empty one, which gives 0.
     */
    public static int getListSize(List<?> list) {
        if (list == null) {
            return -1;
        }
        return list.size();
    }

    /**
     * Same convention as getListSize: -1 for null, otherwise the entry count.
     */
    public static int getMapSize(Map<?, ?> map) {
        if (map == null) {
            return -1;
        }
        return map.size();
    }

    /**
     * Full entry from Constants.months plus the year, e.g. "January, 2024" when that array holds
     * full names.
     */
    public static String getMonthYear(long timeMillis) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(timeMillis));
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        return Constants.months[month] + ", " + year;
    }

    // Builds a request queue on a chunked-streaming connection stack and restarts its dispatchers
    public static RequestQueue getNoRetryQueue(Context context) {
        // Each connection uses chunked streaming with the default chunk size (0), so request
        // bodies stream out instead of being buffered to compute a length first.
        BasicNetwork network = new BasicNetwork(new HurlStack() {
            @Override
            public HttpURLConnection createConnection(URL url) throws IOException {
                HttpURLConnection connection = super.createConnection(url);
                connection.setChunkedStreamingMode(0);
                return connection;
            }
        });
        // The disk cache sits under "volley" in the app cache directory; each call builds a new
        // queue over that same directory.
        File file = new File(context.getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(file), network);
        // start launches the cache and network dispatcher threads, so every call adds a new set of
        // threads that run until the returned queue is stopped.
        queue.start();
        return queue;
    }

    /**
     * Twelve characters drawn from 36 symbols with java.util.Random; values are not guaranteed
     * unique across calls.
     */
    public static String getRandomId() {
        char[] charArray = "abcdefghijklmnopqrstuvwxyz1234567890".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 12; i++) {
            sb.append(charArray[random.nextInt(charArray.length)]);
        }
        return sb.toString();
    }

    /**
     * Eight random digits parsed as int, so the range is 0 to 99999999 and leading zeros drop,
     * e.g. "00412345" becomes 412345; the result always fits in an int.
     */
    public static int getRandomIntegerId() {
        char[] charArray = "1234567890".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 8; i++) {
            sb.append(charArray[random.nextInt(charArray.length)]);
        }
        return Integer.parseInt(sb.toString());
    }

    /**
     * E.g. "5 Jan 2024" with the full four-digit year, in the default zone.
     */
    public static String getShortDateWithYear(long timeMillis) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(timeMillis));
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int year = instance.get(Calendar.YEAR);
        StringBuilder sb = new StringBuilder();
        sb.append(day);
        sb.append(" ");
        sb.append(Constants.months[month].substring(0, 3));
        sb.append(" ");
        sb.append(year);
        return sb.toString();
    }

    /**
     * Builds 12-hour "hh:mm AM" text, e.g. 13:05 gives "01:05 PM" and 00:30 gives "12:30 AM".
     */
    public static String getTimeOnly(long timeMillis) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(timeMillis));
        int hour = instance.get(Calendar.HOUR);
        int amPm = instance.get(Calendar.AM_PM);
        int minute = instance.get(Calendar.MINUTE);
        String suffix = "PM";
        if (amPm != Calendar.PM) {
            suffix = "AM";
        }
        // The 12-hour field reports noon and midnight as 0
        if (hour == 0) {
            hour = 12;
        }
        return append0(hour) + hour + ":" + append0(minute) + minute + " " + suffix;
    }

    public static boolean isBlank(String text) {
        // Whitespace-only text counts as blank.
        return text == null || text.trim().equals("");
    }

    /**
     * Locked when the keyguard restricts input, or failing that when the screen is not
     * interactive.
     */
    public static boolean isDeviceLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        boolean locked;
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            locked = true;
        } else {
            locked = !((PowerManager) context.getSystemService("power")).isInteractive();
        }
        Object[] args = new Object[1];
        args[0] = locked ? "locked" : "unlocked";
        String.format("Now device is %s.", args);
        return locked;
    }

    /**
     * Compares ISO strings lexicographically, which orders them correctly only when both share the
     * same fixed-width format and zone. A null second returns true, and a null first otherwise
     * returns false; e.g. "2024-02-01T..." against "2024-01-31T..." returns true.
     */
    public static boolean isGreaterISOTimestamp(String first, String second) {
        if (second == null) {
            return true;
        }
        return first != null && first.compareTo(second) > 0;
    }

    public static boolean isNetworkAvailable() {
        // A null active network means no connection.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) KyteSDK.appContext.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Accepts whatever Double.parseDouble does, including surrounding spaces, "1e3", "NaN" and
     * "Infinity"; only NumberFormatException is caught.
     */
    public static boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // Reads the date fields at fixed positions and shifts the result by 330 minutes
    public static synchronized Date isoToDateFormat(String isoDate) {
        // Expects "yyyy-MM-ddTHH:mm:ss.SSSZ" (24 characters); null or shorter input returns the
        // current time instead of failing. The fields are read as the default zone and then moved
        // 330 minutes, so "2024-01-05T10:00:00.000Z" becomes 15:30 on that day in the default
        // zone.
        if (isoDate != null) {
            if (isoDate.length() >= 24) {
                int year = getInt(isoDate, 0, 4);
                int month = getInt(isoDate, 5, 7);
                int day = getInt(isoDate, 8, 10);
                int hour = getInt(isoDate, 11, 13);
                int minute = getInt(isoDate, 14, 16);
                int second = getInt(isoDate, 17, 19);
                int millis = getInt(isoDate, 20, 23);
                // Calendar.MONTH is zero-based, hence month - 1. This overload leaves milliseconds
                // unchanged, so they are set on the next line to avoid carrying over a value from
                // an earlier call.
                calendar.set(year, month - 1, day, hour, minute, second);
                calendar.set(Calendar.MILLISECOND, millis);
                calendar.add(Calendar.MINUTE, 330);
                return calendar.getTime();
            }
        }
        return new Date();
    }

    /**
     * Parses the exact ISO pattern as UTC; text that doesn't match returns 0.
     */
    public static long isoToLongDate(String isoDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return simpleDateFormat.parse(isoDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Forwards to the registered logger and silently drops the event when none is set.
     */
    public static void logAmplitude(String event, JSONObject properties, boolean flag) {
        IexeptionLogger iexeptionLogger = KyteSDK.exeptionLogger;
        if (iexeptionLogger != null) {
            iexeptionLogger.amplitudeLogExeption(event, properties, flag);
        }
    }

    /**
     * Message and exception go out independently: an empty message is skipped, but a non-null
     * exception is still logged.
     */
    public static void logMyExeption(String message, Exception exc) {
        IexeptionLogger iexeptionLogger = KyteSDK.exeptionLogger;
        if (iexeptionLogger != null) {
            if (!TextUtils.isEmpty(message)) {
                iexeptionLogger.logExeptionString(message);
            }
            if (exc != null) {
                KyteSDK.exeptionLogger.logExeption(exc);
            }
        }
    }

    /**
     * Same output format as dateToIsoFormatNew, via GMT+0:00; e.g. 0 gives
     * "1970-01-01T00:00:00.000Z".
     */
    public static String longToIsoDateFormat(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
        return simpleDateFormat.format(new Date(timeMillis));
    }

    /**
     * E.g. "3:05 PM, 5 Jan 2024" in GMT+5:30; the AM/PM and month text follow the default locale.
     */
    public static String longToReadableDateFormat(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a, d MMM yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        return simpleDateFormat.format(new Date(timeMillis));
    }

    /**
     * Title-cases words split on single spaces, keeping runs of spaces: "hELLO   wORLD" splits
     * into "hELLO", "", "", "wORLD" and returns "Hello   World". Null and blank input both return
     * null.
     */
    public static String makeFirstLetterCap(String text) {
        if (text != null) {
            if (text.trim().length() == 0) {
                return null;
            }
            String[] split = text.trim().split(" ");
            String result = "";
            for (int i = 0; i < split.length; i++) {
                if (split[i].length() > 1) {
                    result = result + split[i].substring(0, 1).toUpperCase();
                    result = result + split[i].substring(1).toLowerCase();
                } else {
                    result = result + split[i].toUpperCase();
                }
                result = result + " ";
            }
            return result.trim();
        }
        return null;
    }

    /**
     * Queues a download of the full image into Fresco's disk cache without decoding it into
     * memory; Fresco must be initialised first.
     */
    public static void prefetchImage(String url) {
        Uri uri = Uri.parse(url);
        ImageDecodeOptions options = ImageDecodeOptions.newBuilder().build();
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri).setImageDecodeOptions(options);
        builder.setLocalThumbnailPreviewsEnabled(true);
        // FULL_FETCH lets the pipeline go to the network when the image is not already cached.
        builder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
        builder.setProgressiveRenderingEnabled(false);
        Fresco.getImagePipeline().prefetchToDiskCache(builder.build(), null);
    }

    public static String reverse(String text) {
        StringBuilder sb = new StringBuilder();
        for (int length = text.length() - 1; length >= 0; length--) {
            sb.append(text.charAt(length));
        }
        return sb.toString();
    }

    /**
     * Sets the key and value on the logger first, then logs the exception if one is given.
     */
    public static void setCrasString(String key, String value, Exception exc) {
        IexeptionLogger iexeptionLogger = KyteSDK.exeptionLogger;
        if (iexeptionLogger != null) {
            iexeptionLogger.setString(key, value);
            if (exc != null) {
                KyteSDK.exeptionLogger.logExeption(exc);
            }
        }
    }

    /**
     * Forwards only when a logger is registered.
     */
    public static void setInt(String key, int value) {
        IexeptionLogger iexeptionLogger = KyteSDK.exeptionLogger;
        if (iexeptionLogger != null) {
            iexeptionLogger.setInt(key, value);
        }
    }

    /**
     * Zeroes the time in the default zone; HOUR clears only the 12-hour field, so HOUR_OF_DAY is
     * also set to reach midnight.
     */
    public static Date setTimeComponentZero(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTime();
    }

    public static void showToast(String text) {
        Toast.makeText(KyteSDK.appContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastFromAnywhere(String text) {
        StopWatch.appStartupLoadWatch.pause();
        StopWatch.appStartupLoadWatch.getElapsedTimeMillis();
        StopWatch.appStartupLoadWatch.start();
    }

    public static void showToastLong(String text) {
        Toast.makeText(KyteSDK.appContext, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Like the other track methods below, hands its arguments to the logger only when one is
     * registered.
     */
    public static void trackBookingIfAny(Message message) {
        IexeptionLogger iexeptionLogger = KyteSDK.exeptionLogger;
        if (iexeptionLogger != null) {
            iexeptionLogger.trackBookingIfAny(message);
        }
    }

    public static void trackNotificationClick(String source, Intent intent) {
        IexeptionLogger iexeptionLogger = KyteSDK.exeptionLogger;
        if (iexeptionLogger != null) {
            iexeptionLogger.trackNotificationClick(source, intent);
        }
    }

    public static void trackSmsReceived(Message message) {
        IexeptionLogger iexeptionLogger = KyteSDK.exeptionLogger;
        if (iexeptionLogger != null) {
            iexeptionLogger.trackSmsReceived(message);
        }
    }

    public static void trackSmsSent(Message message) {
        IexeptionLogger iexeptionLogger = KyteSDK.exeptionLogger;
        if (iexeptionLogger != null) {
            iexeptionLogger.trackSmsSent(message);
        }
    }

    /**
     * Returns only the padding prefix, not the number: append0(7) + 7 gives "07", and append0(12)
     * + 12 gives "12".
     */
    public static String append0(int value) {
        return value < 10 ? "0" : "";
    }

    /**
     * Memoizes Cursor.getColumnIndex by column name. Cached indexes only fit cursors with the same
     * column layout, so clear() must run before reuse with another projection. A missing column is
     * cached as -1.
     */
    public static class ColumnIndexCache {
        public HashMap<String, Integer> columnIndexMap = new HashMap<>();

        public void clear() {
            this.columnIndexMap.clear();
        }

        public int getColumnIndex(Cursor cursor, String columnName) {
            if (!this.columnIndexMap.containsKey(columnName)) {
                this.columnIndexMap.put(columnName, Integer.valueOf(cursor.getColumnIndex(columnName)));
            }
            return this.columnIndexMap.get(columnName).intValue();
        }
    }
}
