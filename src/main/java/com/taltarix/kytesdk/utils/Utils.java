/*
 * Static helpers for the SDK's UI and data code: default-SMS-app checks, date-window rules for
 * offers and coupons, cursor reads with sentinel defaults, JSON and list conversions, and picking
 * a Google account for support. It leans on Utility for logging, toasts and day truncation, on
 * SessionManagerHelper for stored settings, and on EventNotifierUtil for dialogs and sharing.
 * pickAccountAndShowSupport calls pick, which checks isGooglePlayServicesAvailable, and the chain
 * ends in either an account chooser or an error toast.
 */
package com.taltarix.kytesdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Telephony;
import android.widget.Toast;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.hacks.Xiaomi;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.tool.GoldApi;

import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class Utils {
    /**
     * Matches the literal request code that pickAccountAndShowSupport passes to pick, so
     * onActivityResult can recognise the chooser's result.
     */
    public static final int PICK_ACCOUNT_REQUEST_CODE = 29391;
    /**
     * Evaluated once at class load from the running device's API level.
     */
    public static final boolean isApi22OrAbove = Build.VERSION.SDK_INT >= 22;

    public static boolean isNiceVersion() {
        return isApi22OrAbove;
    }

    /**
     * Defaults cancelable to true.
     */
    public static Dialog MakeMeDefaultDialog(Activity activity) {
        return MakeMeDefaultDialog(activity, true);
    }

    public static Dialog MakeMeDefaultDialog(Activity activity, boolean cancelable) {
        return EventNotifierUtil.MakeMeDefaultDialog(activity, cancelable);
    }

    public static boolean isDefaultApp() {
        return isDefaultApp(KyteSDK.appContext);
    }

    /**
     * Compares this package with the system's default SMS package. When none is reported, the
     * result is true only where the vendor check accepts the device, and any exception is logged
     * and gives false.
     */
    public static boolean isDefaultApp(Context context) {
        String packageName = context.getPackageName();
        try {
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            if (defaultSmsPackage != null) {
                return packageName.equals(defaultSmsPackage);
            }
            if (Xiaomi.isXiaomi()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utility.logMyExeption("", e);
        }
        return false;
    }

    /**
     * Looks up the normalised sender address in the shared global map; null when the map is unset
     * or has no entry.
     */
    public static String getGroupIdOnly(String address) {
        String modifyAddress = Message.modifyAddress(address);
        ConcurrentHashMap<String, String> senderSubIdToGroupMap = Globals.senderSubIdToGroupMap;
        if (senderSubIdToGroupMap != null) {
            return senderSubIdToGroupMap.get(modifyAddress);
        }
        return null;
    }

    /**
     * True while today, truncated to its GMT+5:30 day, is on or before tillTime's day. Otherwise
     * it is true only when addedTime's day is at most 2592000000 ms (30 days) before today, so on
     * that path addedTime must be a real timestamp above 100000. E.g. a deadline of yesterday with
     * an add ten days ago gives true.
     */
    public static boolean canBeAdded(long tillTime, long addedTime) {
        Date tillDate = Utility.getDateYearOnly(tillTime);
        Date addedDate = Utility.getDateYearOnly(addedTime);
        Date today = Utility.getDateYearOnly(new Date().getTime());
        if (tillDate != null && !today.after(tillDate)) {
            return true;
        }
        return today.getTime() - addedDate.getTime() <= 2592000000L;
    }

    /**
     * -1 marks a missing operand; otherwise the absolute gap is returned, so argument order
     * doesn't matter.
     */
    public static long diff(Long first, Long second) {
        if (first == null || second == null) {
            return -1;
        }
        return Math.abs(first.longValue() - second.longValue());
    }

    /**
     * Any failure, including a missing column whose index is -1, gives the sentinel -999.
     */
    public static long extractIntValue(Cursor cursor, String column) {
        Long value;
        try {
            value = Long.valueOf(cursor.getLong(cursor.getColumnIndex(column)));
        } catch (Exception e) {
            value = null;
        }
        return value == null ? -999 : value.longValue();
    }

    /**
     * Returns the text "-999" when the column can't be read or holds null, so callers test for
     * that text rather than for null.
     */
    public static String extractStringValue(Cursor cursor, String column) {
        String value;
        try {
            value = cursor.getString(cursor.getColumnIndex(column));
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value == null ? "-999" : value;
    }

    /**
     * Takes the first message's category as the conversation's; null for a missing chat or an
     * empty message list.
     */
    public static String getCategoryFromConversation(Chat chat) {
        if (chat == null || chat.getMessages() == null || chat.getMessages().size() < 1) {
            return null;
        }
        return chat.getMessages().get(0).getCategory();
    }

    /**
     * With an expiry, the coupon is active through the end of that GMT+5:30 day. Without one
     * (expiryTime <= 100000), it is active for under 259200000 ms (3 days) from the created day:
     * created two days ago is active, created exactly three days ago is not.
     */
    public static boolean isCouponActive(long expiryTime, long createdTime) {
        Date expiryDate = Utility.getDateYearOnly(expiryTime);
        Date createdDate = Utility.getDateYearOnly(createdTime);
        Date today = Utility.getDateYearOnly(new Date().getTime());
        if (expiryDate != null) {
            return !today.after(expiryDate);
        }
        return today.getTime() - createdDate.getTime() < 259200000L;
    }

    /**
     * A non-zero result code means unavailable; recoverable errors show the Play Services dialog
     * with request code 2404 before returning false.
     */
    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (resultCode != 0) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                availability.getErrorDialog(activity, resultCode, 2404, null).show();
            }
            return false;
        }
        return true;
    }

    /**
     * True when the given manager reports an active network that is connected.
     */
    public static boolean isNetworkConnected(ConnectivityManager connectivityManager) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isWithinBounds(List<?> list, int i) {
        // Rejects null and empty lists first, then requires i in [0, size).
        return list != null && list.size() > 0 && i >= 0 && i < list.size();
    }

    /**
     * Opens the account chooser limited to "com.google" accounts. If services are unavailable or
     * anything throws, the failure is logged and control falls through to the error toast.
     */
    public static void pick(Activity activity, int requestCode) {
        try {
            if (isGooglePlayServicesAvailable(activity)) {
                activity.startActivityForResult(AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null), requestCode);
                return;
            }
            Utility.logMyExeption("isGooglePlayServicesAvailable returns false", null);
        } catch (Exception e) {
            e.printStackTrace();
            Utility.logMyExeption("", e);
        }
        Utility.showToast("Error selecting account : Google Play Services not setup");
    }

    /**
     * A stored support email skips the picker; otherwise the user is told and the chooser opens,
     * and its result arrives in the activity's onActivityResult.
     */
    public static void pickAccountAndShowSupport(Activity activity) {
        String zendeskSupportEmail = SessionManagerHelper.getInstance().getZendeskSupportEmail();
        if (zendeskSupportEmail != null) {
            showSupportActivity(activity, zendeskSupportEmail);
        } else {
            Utility.showToastLong("We will reply to you on this email");
            pick(activity, 29391);
        }
    }

    public static void showSupportActivity(Activity activity, String email) {
    }

    public static void shareUrlOnFacebook(Activity activity, String url) {
        EventNotifierUtil.shareUrlOnFacebook(activity, url);
    }

    /**
     * A fetch is requested only when the stored share config lacks any of campaign, shareText,
     * link or fb.link, and gold is not both enabled and approved.
     */
    public static void startGoldShareConfigWork() {
        GoldApi.GoldShareConfig goldShareConfig = SessionManagerHelper.getInstance().getGoldShareConfig();
        Utility.getCustomGsonInstance().toJson(goldShareConfig);
        if (goldShareConfig == null || Utility.isBlank(goldShareConfig.campaign) || Utility.isBlank(goldShareConfig.shareText) || Utility.isBlank(goldShareConfig.link) || goldShareConfig.fb == null || Utility.isBlank(goldShareConfig.fb.link)) {
            GoldApi.GoldInfo goldState = SessionManagerHelper.getInstance().getGoldState();
            if (goldState == null || !goldState.enabled || !"approved".equals(goldState.refStatus)) {
                EventNotifierUtil.fetchGoldShareConfigIfRequired();
            }
        }
    }

    /**
     * Elements that can't be read as strings are skipped, so the list may come back shorter; null
     * in gives null out.
     */
    public static ArrayList<String> jsonToList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                arrayList.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * Null in gives null out; elements keep the list's order.
     */
    public static JSONArray listToJSON(ArrayList<String> arrayList) {
        if (arrayList == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            jsonArray.put(it.next());
        }
        return jsonArray;
    }

    /**
     * Blank or unparseable text returns defaultValue. Only the blank check trims, so " 5" fails
     * Integer.parseInt and also returns the default.
     */
    public static int parseInt(String text, int defaultValue) {
        if (text != null && !text.trim().equals("")) {
            try {
                defaultValue = Integer.parseInt(text);
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * Null in gives null out; element order follows the set's iteration order.
     */
    public static JSONArray setToJSONArray(Set<String> set) {
        if (set == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            jsonArray.put(it.next());
        }
        return jsonArray;
    }

    /**
     * Exercises null, empty, first, middle, last and past-end cases; by the bounds rule these
     * evaluate to false, false, true, true, true and false.
     */
    public static void testIsWithinBounds() {
        ArrayList emptyList = new ArrayList();
        List letters = Arrays.asList("A", "B", "C");
        isWithinBounds(null, 0);
        isWithinBounds(emptyList, 0);
        isWithinBounds(letters, 0);
        isWithinBounds(letters, 1);
        isWithinBounds(letters, 2);
        isWithinBounds(letters, 4);
    }

    /**
     * Short toast on the application context, the same as Utility.showToast.
     */
    public static void toast(String text) {
        Toast.makeText(KyteSDK.appContext, text, Toast.LENGTH_SHORT).show();
    }
}
