/*
 * Stores the SDK's settings, counters, sync cursors and small JSON blobs in one private
 * SharedPreferences file, reached through a lazily created shared instance. Each setter writes
 * through the shared editor and calls apply. A getter on the same instance sees the new value at
 * once, while the disk write happens in the background. Some state is also cached in memory. The
 * blacklist map lives in the inner BlackListManager, built once in the constructor, and the PAN
 * mapping object is loaded on first use by loadPanMapping and then reused along with a cached
 * maximum. The date helpers cut a timestamp down to a calendar day in a fixed UTC+5:30 zone by
 * formatting it and parsing it back.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.sms_models.Notifications;
import com.taltarix.kytesdk.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {

    /**
     * Holds the object that getInstance creates; later getInstance calls return whatever it holds.
     */
    public static SessionManager instance;
    public SharedPreferences preferences;
    /**
     * One editor is shared by every setter and by BlackListManager; each change is applied right
     * away, so no call order needs a separate commit.
     */
    public SharedPreferences.Editor editor;
    public static TimeZone timeZone;
    /**
     * Shared formatter whose day-only pattern drops the time of day; SimpleDateFormat keeps
     * mutable state, and getDateOnly, the method here that uses it, is synchronized for that
     * reason.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Filled from the banking.panMapping preference by loadPanMapping; null means it has not been
     * loaded yet on this instance.
     */
    public JSONObject panMapping = null;
    // -123 means the maximum has not been computed yet
    public int maxMappingCache = -123;

    static{
        // Day boundaries in this class use this fixed UTC+5:30 offset, not the device's zone.
        timeZone = TimeZone.getTimeZone("GMT+5:30");
        dateFormat.setTimeZone(timeZone);
    }
    /**
     * Keeps an address-to-status map in memory as a JSONObject and writes it back to the blacklist
     * preference after every change. As an inner class it uses the enclosing instance's
     * preferences and editor, so it can only be built after those are set.
     */
    public class BlackListManager {
        public JSONObject blackList = null;

        public BlackListManager() {
            try {
                // A missing preference yields "{}", so a fresh install gets an empty map; stored
                // text that is not valid JSON throws and is handled by the null check below.
                String blackListStr = preferences.getString("blacklist","{}");
                this.blackList = new JSONObject(blackListStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Covers the parse-failure case, so blackList is never null once construction
            // finishes.
            if(blackList == null) {
                this.blackList = new JSONObject();

            }
        }

        /**
         * Writes the whole map as one JSON string; every mutator below calls this, so the memory
         * copy and the stored copy stay in step.
         */
        public final void saveBlackList() {
            editor.putString("blacklist",this.blackList.toString());
            editor.apply();
        }

        /**
         * Returns the stored int, normally one of the BlackListEnum codes; an address with no
         * entry, or a value that cannot be read as an int, makes getInt throw and yields NONE.
         */
        public int getBlackListStatus(String address) {
            try{
                return blackList.getInt(address);
            } catch (JSONException e) {
                return BlackListEnum.NONE;
            }
        }

        /**
         * Drops every entry and immediately stores the empty map.
         */
        public void resetBlackListMap(){
            this.blackList = new JSONObject();
            saveBlackList();
        }

        /**
         * Removing an address that has no entry leaves the map unchanged but still rewrites the
         * preference.
         */
        public void popBlackListStatus(String address) {
            blackList.remove(address);
            this.saveBlackList();
        }

        /**
         * put replaces any earlier status for the same address, so each address holds one value; a
         * null address makes put throw, and then nothing is saved.
         */
        public void setBlackListStatus(String address, int value) {
            try {
                this.blackList.put(address, value);
                this.saveBlackList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created in the constructor after preferences and editor exist, since its constructor reads
     * them.
     */
    public BlackListManager bwListManager;

    public SessionManager(Context context) {
        // All keys below live in this one private preference file, so every instance sees the same
        // stored data, even though the in-memory caches belong to each instance.
        preferences = context.getSharedPreferences("MessangerPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
        bwListManager = new BlackListManager();
    }
    /**
     * On the first call, creates the instance from the application context held by the SDK class,
     * which must already be set; later calls return that same object.
     */
    public static SessionManager getInstance() {
        if (instance == null)
            instance = new SessionManager(KyteSDK.appContext);
        return instance;
    }

    /**
     * Formats the timestamp as yyyy.MM.dd in UTC+5:30 and parses it back, which gives the start of
     * that day in that zone. For example, a timestamp at 20:00 UTC is 01:30 of the next day in
     * UTC+5:30, so the result is that next day's midnight there, which is 18:30 UTC on the input's
     * own UTC day. Returns null if parsing fails.
     */
    public static synchronized Date getDateOnly(Date timeStamp) {
        String dtStart = dateFormat.format(timeStamp);
        Date date = null;
        try {
            date = dateFormat.parse(dtStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Applies the same truncation as getDateOnly to the current time, but with its own local
     * formatter, so it needs no lock and leaves the shared formatter alone.
     */
    public static Date getTodayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));

        String dtStart = dateFormat.format(new Date());
        Date date = null;
        try {
            date = dateFormat.parse(dtStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //App stuff

    public boolean getAutostartDone() {
        return preferences.getBoolean("isAutostartDone", false);
    }

    /**
     * Only ever writes true; no method in this class clears the flag.
     */
    public void setAutostartDone() {
        editor.putBoolean("isAutostartDone", true);
        editor.apply();
    }

    public boolean getIsOfflineSetupDone() {
        return preferences.getBoolean("offlineSetupDone",false);
    }

    public void setIsOfflineSetupDone(boolean isOfflineSetupDone) {
        editor.putBoolean("offlineSetupDone", isOfflineSetupDone);
        editor.apply();
    }

    public int getClassifierVersion() { return preferences.getInt("classifierVersion", 0); }

    public void setClassifierVersion(int totalModels) {
        editor.putInt("classifierVersion", totalModels);
        editor.apply();
    }

    /**
     * With nothing stored, returns AppUpgradeHelper.getCurrentAppVersion() instead of 0, so until
     * setAppVersion is called the getter matches the running version.
     */
    public int getAppVersion() { return preferences.getInt("appVersion", AppUpgradeHelper.getCurrentAppVersion()); }

    public void setAppVersion(int version) {
        editor.putInt("appVersion", version);
        editor.apply();
    }

    public long getAppInstallTime() {
        // 0 means no install time has been recorded.
        return preferences.getLong("appInstallTime",0);
    }

    public void setAppInstallTime(long appInstallTime) {
        editor.putLong("appInstallTime", appInstallTime);
        editor.apply();
    }

    public long getRateAppPopupShowingTime() {
        // When unset, the default is install time plus 172,800,000 ms (48 hours); if install time
        // is also unset, this is 172,800,000 counted from the epoch.
        return preferences.getLong("rateAppPopupShowingTime", getAppInstallTime() + (1000 * 60 * 60 * 48)); // 48 hour after app install
    }

    public void setRateAppPopupShowingTime(long timestamp) {
        editor.putLong("rateAppPopupShowingTime", timestamp);
        editor.apply();
    }

    public boolean getIsMarkReadAllDialogShown() {
        return preferences.getBoolean("isMarkReadAllDialogShown", false);
    }

    public void setIsMarkReadAllDialogShown(boolean isMarkReadAllDialogShown) {
        editor.putBoolean("isMarkReadAllDialogShown", isMarkReadAllDialogShown);
        editor.apply();
    }

    public boolean getIsCouponsTutorialDone() {
        return preferences.getBoolean("isCouponsTutorialDone", false);
    }

    /**
     * The regular and sharing coupon tutorials use separate keys, so each must be set on its own.
     */
    public boolean getSharingIsCouponsTutorialDone() {
        return preferences.getBoolean("isSharingCouponsTutorialDone", false);
    }

    public void setIsCouponsTutorialDone(boolean isCouponsTutorialDone) {
        editor.putBoolean("isCouponsTutorialDone", isCouponsTutorialDone);
        editor.apply();
    }

    public void setIsSharingCouponsTutorialDone(boolean isCouponsTutorialDone) {
        editor.putBoolean("isSharingCouponsTutorialDone", isCouponsTutorialDone);
        editor.apply();
    }

    public boolean getIsRateAppPopupShown() {
        return preferences.getBoolean("isRateAppPopupShown", false);
    }

    public void setIsRateAppPopupShown(boolean isRateAppPopupShown) {
        editor.putBoolean("isRateAppPopupShown", isRateAppPopupShown);
        editor.apply();
    }

    public boolean getIsShareAppPopupShown() {
        return preferences.getBoolean("isShareAppPopupShown", false);
    }

    public void setIsShareAppPopupShown(boolean isShareAppPopupShown) {
        editor.putBoolean("isShareAppPopupShown", isShareAppPopupShown);
        editor.apply();
    }

    public boolean getInitialDataLoaded() {
        return preferences.getBoolean("initialDataLoaded", false);
    }

    public void setInitialDataLoaded(boolean isInitialDataLoaded) {
        editor.putBoolean("initialDataLoaded", isInitialDataLoaded);
        editor.apply();
    }

    public boolean getIsOnlineSetupDone() {
        // The key is onlineSetupDone1; anything that reads the raw preferences must use that exact
        // name.
        return preferences.getBoolean("onlineSetupDone1",false);
    }

    public void setIsOnlineSetupDone(boolean isOnlineSetupDone) {
        editor.putBoolean("onlineSetupDone1", isOnlineSetupDone);
        editor.apply();
    }

    public long getLastMessagesSyncTimeStamp() {
        // 0 means no message sync has been recorded.
        return preferences.getLong("lastMessagesSyncTimeStamp", 0);
    }

    public void setLastMessagesSyncTimeStamp(long timeStamp) {
        editor.putLong("lastMessagesSyncTimeStamp", timeStamp);
        editor.apply();
    }


    /**
     * null until a token is set; isLoggedIn depends on this value.
     */
    public String getSuperToken() { return preferences.getString("superToken", null); }

    public void setSuperToken(String superToken) {
        editor.putString("superToken", superToken);
        editor.apply();
    }

    //stats
    public String getInitPersonalTimestamp() {
        // The stats timestamps are kept as strings and returned exactly as stored; null means the
        // value was never set.
        return preferences.getString("stats.initPersonalTimestamp", null);
    }
    public String getInitOfferTimestamp() {
        return preferences.getString("stats.initOfferTimestamp", null);
    }
    public String getInitSpamTimestamp() {
        return preferences.getString("stats.initSpamTimestamp", null);
    }

    public boolean getPrivacyPolicyAccepted() {
        return preferences.getBoolean("privacyPolicyAccepted", false);
    }
    public void setInitPersonalTimestamp(String timeStamp) {
        editor.putString("stats.initPersonalTimestamp", timeStamp);
        editor.apply();
    }
    public void setInitOfferTimestamp(String timeStamp) {
        editor.putString("stats.initOfferTimestamp", timeStamp);
        editor.apply();
    }
    public void setInitSpamTimestamp(String timeStamp) {
        editor.putString("stats.initSpamTimestamp", timeStamp);
        editor.apply();
    }

    public void setPrivacyPolicyAccepted(boolean privacyPolicyAccepted) {
        editor.putBoolean("privacyPolicyAccepted", privacyPolicyAccepted);
        editor.apply();
    }

    public boolean getIsOnUpgradeTemplatesLoaded() {
        // Defaults to true, unlike the other flags here, so the getter reports loaded until false
        // is written.
        return preferences.getBoolean("isOnUpgradeTemplatesLoaded",true);
    }

    public void setIsOnUpgradeTemplatesLoaded(boolean isOnUpgradeTemplatesLoaded) {
        editor.putBoolean("isOnUpgradeTemplatesLoaded", isOnUpgradeTemplatesLoaded);
        editor.apply();
    }

    /**
     * Int codes kept in the blacklist map; NONE is what getBlackListStatus returns for an address
     * with no entry.
     */
    public static class BlackListEnum {
        public static final int NONE = -1;
        public static final int NO = 0;
        public static final int YES = 1;

    }

    /**
     * The preference holds a count, not a flag; it reads as shown after two setDoubleTapTutorial
     * calls. The catch covers a key stored with another type, which is treated as zero.
     */
    public boolean isDoubleTapTutorialShown() {
        int timesTutorialShown = 0;
        try {
            timesTutorialShown = preferences.getInt("tutorial.double_tap",0);
        } catch (ClassCastException e) {
            e.printStackTrace();
            timesTutorialShown = 0;
        }
        return timesTutorialShown >= 2;
    }

    /**
     * Adds one to the stored count; if the existing value has another type, the count restarts
     * from 0 and this write replaces it with the int 1.
     */
    public void setDoubleTapTutorial() {
        int timesTutorialShown = 0;
        try {
            timesTutorialShown = preferences.getInt("tutorial.double_tap",0);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        editor.putInt("tutorial.double_tap",timesTutorialShown + 1);
        editor.apply();
    }

    public boolean isMsgCopyDeleteTutorialShown() {
        return preferences.getBoolean("tutorial.msg_copy_delete", false);
    }

    public void setMsgCopyDeleteTutorial() {
        editor.putBoolean("tutorial.msg_copy_delete", true);
        editor.apply();
    }

    public boolean isSpamFolderTutorialShown() {
        return preferences.getBoolean("tutorial.spam_folder", false);
    }

    public void setSpamFolderTutorial() {
        editor.putBoolean("tutorial.spam_folder", true);
        editor.apply();
    }

    public boolean isLoggedIn() {
        // Logged in means a super token is stored and Utility.isBlank does not consider it blank.
        return !Utility.isBlank(getSuperToken());
    }

    public int getNewPersonalCount() {
        return preferences.getInt("stats.newPersonalCount", 0);
    }
    public void setNewPersonalCount(int newPersonalCount) {
        editor.putInt("stats.newPersonalCount", newPersonalCount);
        editor.apply();
    }

    public int getNewOfferCount() {
        return preferences.getInt("stats.newOfferCount", 0);
    }

    public void setNewOfferCount(int newOfferCount) {
        editor.putInt("stats.newOfferCount", newOfferCount);
        editor.apply();
    }

    public int getNewSpamCount() {
        return preferences.getInt("stats.newSpamCount", 0);
    }

    public void setNewSpamCount(int newSpamCount) {
        editor.putInt("stats.newSpamCount", newSpamCount);
        editor.apply();
    }

    public long getContactsCollectionLastDate() {
        // -1 marks that no collection run has been recorded; the sms and app-events dates use the
        // same marker.
        return preferences.getLong("contactsCollection.lastDate", -1);
    }

    public void setContactsCollectionLastDate(long lastContactsDate) {
        editor.putLong("contactsCollection.lastDate", lastContactsDate);
        editor.apply();
    }
    public boolean getContactsCollectionSyncOnce() {
        // Defaults to true until false is set.
        return preferences.getBoolean("contactsCollection.syncOnce", true);
    }

    public void setContactsCollectionSyncOnce(boolean syncOnce) {
        editor.putBoolean("contactsCollection.syncOnce", syncOnce);
        editor.apply();
    }

    public int getContactsCollectionNextPage() {
        // Page cursor that starts at 0 when unset; the sms cursor works the same way.
        return preferences.getInt("contactsCollection.nextPage", 0);
    }

    public void setContactsCollectionNextPage(int nextPage) {
        editor.putInt("contactsCollection.nextPage", nextPage);
        editor.apply();
    }

    public long getSmsCollectionLastDate() {
        return preferences.getLong("smsCollection.lastDate", -1);
    }

    public void setSmsCollectionLastDate(long lastSmsDate) {
        editor.putLong("smsCollection.lastDate", lastSmsDate);
        editor.apply();
    }

    public int getSmsCollectionNextPage() {
        return preferences.getInt("smsCollection.nextPage", 0);
    }

    public void setSmsCollectionNextPage(int nextPage) {
        editor.putInt("smsCollection.nextPage", nextPage);
        editor.apply();
    }

    public long getAppEventsLastDate() {
        return preferences.getLong("appEvents.lastDate", -1);
    }

    public void setAppEventsLastDate(long lastEventsDate) {
        editor.putLong("appEvents.lastDate", lastEventsDate);
        editor.apply();
    }

    public String getAppEvents() {
        // Returns the raw JSON array string, or "[]" when nothing is stored; storeAppEvents
        // overwrites it as a whole, so any merging must happen before storing.
        return preferences.getString("appEvents.list", "[]");
    }

    public void storeAppEvents(String listStr) {
        editor.putString("appEvents.list", listStr);
        editor.apply();
    }

    public int getNotificationSetting(String key) {
        // A null key and a key never set both give 2; getNotificationSettingKey can return null,
        // and that case lands here.
        if(key == null) return 2;
        return preferences.getInt(key,2);
    }

    public void setNotificationSetting(String key, int setting) {
        // A null key is ignored, matching how the getter handles null.
        if(key == null) return;
        editor.putInt(key, setting);
        editor.apply();
    }

    public int getMaxMappingValue() {
        // Runs first so panMapping is non-null even when the cache is already filled. On a cache
        // miss, the scan keeps the largest int value and skips entries that cannot be read as
        // ints. For example, {a:3, b:7} gives 7, and an empty map gives -1, which is then cached.
        loadPanMapping();

        if(maxMappingCache != -123) return maxMappingCache;
        Iterator<String> keys = panMapping.keys();
        int maxIdx = -1;
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                int idx = panMapping.getInt(key);
                if(idx > maxIdx) maxIdx = idx;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        maxMappingCache = maxIdx;
        return maxIdx;
    }

    public int getPanMapping(String pan) {
        // Returns -1 when the PAN has no entry or its value is not an int; the exception is only
        // printed.
        loadPanMapping();
        try {
            return panMapping.getInt(pan);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Updates the in-memory map, raises the cached maximum only if it has already been computed,
     * and then writes the whole map back. If the cache is still unset, the next getMaxMappingValue
     * scan will include the new id.
     */
    public void setPanMapping(String pan, int id) {
        loadPanMapping();
        try {
            panMapping.put(pan,id);
            if(maxMappingCache != -123 && id > maxMappingCache) maxMappingCache = id;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editor.putString("banking.panMapping",panMapping.toString());
        editor.apply();
    }

    public String getAnonymousId() {
        // On the first call, creates an id with Utility.getRandomId and stores it, so later calls,
        // on any instance, return the same value.
        String ANONYMOUS_ID = preferences.getString("ANONYMOUS_ID", null);
        if(ANONYMOUS_ID == null) {
            ANONYMOUS_ID = Utility.getRandomId();
            editor.putString("ANONYMOUS_ID", ANONYMOUS_ID);
            editor.apply();
        }
        return ANONYMOUS_ID;
    }


    /**
     * Parses only while panMapping is null, so the preference is read once per instance; after
     * that, setPanMapping keeps memory and storage matched. Invalid stored JSON becomes an empty
     * map in memory, and the preference is not rewritten.
     */
    public final void loadPanMapping() {
        if(panMapping == null) {
            String pm = preferences.getString("banking.panMapping", "{}");
            try {
                panMapping = new JSONObject(pm);
            } catch (JSONException e) {
                panMapping  = new JSONObject();
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores today's day in UTC+5:30 as a yyyy.MM.dd string rather than a timestamp, so
     * getCurrentDate returns midnight of that day.
     */
    public void setCurrentDate(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));

        String dtStart = dateFormat.format(new Date());
        editor.putString("currentDate",dtStart);
        editor.apply();
    }

    public Date getCurrentDate() {
        // Returns null when setCurrentDate was never called or when the stored string cannot be
        // parsed.
        String dateStr = preferences.getString("currentDate",null);
        if(dateStr == null) return null;
        Date date = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public List<Notifications.DummyNotification> getPendingNotifications(int persona) {
        // Reads the array stored under "notifications-" plus the persona number, for example
        // notifications-2. Items with a blank title or body are skipped and a missing date becomes
        // 0. A missing title, body or category throws and ends the loop, and the method then
        // returns only the items read before that point.
        String notificationArrayStr = preferences.getString("notifications-"+persona, "[]");
        List<Notifications.DummyNotification> dummyNotifications = new ArrayList<>();
        try {
            JSONArray notififications = new JSONArray(notificationArrayStr);
            for (int i = 0; i < notififications.length(); i++) {
                JSONObject notification = notififications.getJSONObject(i);
                String title = notification.getString("title");
                String body = notification.getString("body");
                String category = notification.getString("category");
                long ts = notification.optLong("date", 0);
                if(!Utility.isBlank(title) && !Utility.isBlank(body))
                    dummyNotifications.add(new Notifications.DummyNotification(title,body,category, ts));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dummyNotifications;
    }

    /**
     * Replaces the persona's whole stored list; an empty list stores "[]". If a put throws, the
     * items already added are still saved.
     */
    public void setPendingNotifications(int persona, List<Notifications.DummyNotification> notifs) {
        JSONArray notificationArray = new JSONArray();
        try {
            for (Notifications.DummyNotification n : notifs) {
                JSONObject no = new JSONObject();
                no.put("title", n.title);
                no.put("body", n.body);
                no.put("category", n.category);
                no.put("date", n.date);
                notificationArray.put(no);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editor.putString("notifications-"+persona,notificationArray.toString());
        editor.apply();
    }

    /**
     * Chooses one key by priority: the promotional category first, then the sender name, then the
     * address. For example, category promotional gives ns-category-promotional whatever the
     * sender, and a different category with a null sender and address A gives ns-address-A. If
     * none of the three applies, the key is null.
     */
    public String getNotificationSettingKey(String category, String senderName, String address) {
        String key = null;
        if ("promotional".equals(category)) key = "ns-category-promotional";
        else if (senderName != null) key = "ns-group-" + senderName;
        else if (address != null) key = "ns-address-" + address;
        return key;
    }

    public void printAllNsValues() {
        Map<String,?> keys = preferences.getAll();

        for(String key : keys.keySet()) {
            // The ns prefix matches every key built by getNotificationSettingKey.
            if(key.startsWith("ns")) {
                String entry = "printAllNsValues : " + "key=" + key + ", value=" + keys.get(key);
            }
        }
    }

    public void printAllSmsCollectionValues() {
        Map<String,?> keys = preferences.getAll();

        for(String key : keys.keySet()) {
            if(key.contains("smsCollection")) {
                String entry = "printAllSmsCollectionValues : " + "key=" + key + ", value=" + keys.get(key);
            }
        }
    }

    public void printAllContactsCollectionValues() {
        Map<String,?> keys = preferences.getAll();

        for(String key : keys.keySet()) {
            if(key.contains("contactsCollection")) {
                String entry = "printAllContactsCollectionValues : " + "key=" + key + ", value=" + keys.get(key);
            }
        }
    }

    public void printAppEventValues() {
        Map<String,?> keys = preferences.getAll();

        for(String key : keys.keySet()) {
            if(key.contains("appEvents")) {
                String entry = "printAppEventValues : " + "key=" + key + ", value=" + keys.get(key);
            }
        }
    }

    public JSONArray getBankAccountsArray() {
        // Returns null when nothing is stored or when the stored text is not a JSON array, so
        // callers see both cases the same way.
        String bankAccounts = preferences.getString("bankingAccounts", null);
        if(bankAccounts != null) {
            try {
                return new JSONArray(bankAccounts);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setBankAccountsArray(JSONArray bankAccounts) {
        // bankAccounts must be non-null, since toString is called on it directly.
        editor.putString("bankingAccounts", bankAccounts.toString());
        editor.apply();
    }

    public JSONArray getBankingMap() {
        // Reads bankingItemList, the key that setBankingItemMap writes; null is returned in the
        // same cases as getBankAccountsArray.
        String bankAccounts = preferences.getString("bankingItemList", null);
        if(bankAccounts != null) {
            try {
                return new JSONArray(bankAccounts);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    public void setBankingItemMap(JSONArray bankItemsMap){
        editor.putString("bankingItemList", bankItemsMap.toString());
        editor.apply();
    }

    public boolean getNewAppInstall() {
        return preferences.getBoolean("newAppInstall", false);
    }

    public void setNewAppInstall(boolean newAppInstall) {
        editor.putBoolean("newAppInstall", newAppInstall);
        editor.apply();
    }

    public boolean getLatestUserInfoSent() {
        // Stored as an int, not a boolean; the -1 default reads as not sent, and the setter only
        // ever writes 1.
        return preferences.getInt("latestUserInfoSent", -1) >= 1;
    }

    public void setLatestUserInfoSent() {
        editor.putInt("latestUserInfoSent", 1);
        editor.apply();
    }

    public int getDoubleTapCardDismissCount() {
        // The double-tap count starts at 0 when unset, while the two long-press counts start at 5.
        return preferences.getInt("doubleTapCardDismissCount", 0);
    }

    public int getLongPressSpamCardDismissCount() {
        return preferences.getInt("longPressSpamCardDismissCount", 5);
    }

    public int getLongPressNonSpamCardDismissCount() {
        return preferences.getInt("longPressNonSpamCardDismissCount", 5);
    }

    public void setDoubleTapCardDismissCount(){
        // Reads, increments and writes back, so the first call on an unset key stores 1.
        int count = getDoubleTapCardDismissCount();
        editor.putInt("doubleTapCardDismissCount", ++count);
        editor.apply();
    }

    public void setLongPressSpamCardDismissCount() {
        // The default is 5, so the first call on an unset key stores 6; the non-spam counter below
        // behaves the same way.
        int count = getLongPressSpamCardDismissCount();
        editor.putInt("longPressSpamCardDismissCount", ++count);
        editor.apply();
    }

    public void setLongPressNonSpamCardDismissCount() {
        int count = getLongPressNonSpamCardDismissCount();
        editor.putInt("longPressNonSpamCardDismissCount", ++count);
        editor.apply();
    }
}
