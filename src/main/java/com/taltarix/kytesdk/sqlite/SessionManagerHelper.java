/*
 * Reads and writes app settings and cached state as key-value entries in the preferences object
 * held by SessionManager, mostly as one getter and one setter per key. Getters read their key with
 * a fixed default, so a key that was never written yields that default rather than an error.
 * Setters put the value on SessionManager's editor and then call apply, which updates the
 * in-memory preferences at once and writes to disk in the background. Structured values are stored
 * as strings: Gson JSON for the GoldApi, reprocess and received-SMS-stats objects; org.json arrays
 * and objects for recent searches, drafts, friend offers and pending offer notifications; and
 * string sets for brand and friend lists. The stored gold state gates three other settings, theme,
 * chat theme and app lock, each of which falls back to a fixed value while gold is not enabled.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.SharedPreferences;

import com.taltarix.kytesdk.analytics.ReceivedSmsStatsManager;
import com.taltarix.kytesdk.data_loaders.ReprocessService;
import com.taltarix.kytesdk.sms_models.OfferNotifications;
import com.taltarix.kytesdk.tool.GoldApi;
import com.taltarix.kytesdk.ui.backup.BackupHelper;
import com.taltarix.kytesdk.utils.Utility;
import com.taltarix.kytesdk.utils.Utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionManagerHelper {

    /**
     * Lazily created shared instance. The class declares no instance fields, so all its state
     * lives in SessionManager's preferences and any instance would read and write the same data.
     */
    public static SessionManagerHelper instance = null;

    /**
     * Upper bound on the number of entries addToRecentSearches keeps in the stored list.
     */
    public static final int RECENT_SEARCH_LIMIT = 3;

    /**
     * Returns the cached instance, creating it on the first call.
     */
    public static SessionManagerHelper getInstance() {
        if (instance == null)
            instance = new SessionManagerHelper();
        return instance;
    }

    /**
     * Moves searchText to the front of the stored recent-search list, drops any older entry equal
     * to it ignoring case, and keeps at most RECENT_SEARCH_LIMIT entries. Example: stored [b, a,
     * c] plus A gives [A, b, c], because a is dropped as a case-insensitive match. Stored [b, a,
     * c] plus d gives [d, b, a, c], which has four entries, so index 3 is removed, leaving [d, b,
     * a].
     */
    public void addToRecentSearches(String searchText) {
        // The new entry goes in first so the list stays ordered newest first.
        JSONArray searches = new JSONArray();
        searches.put(searchText);

        JSONArray jsonArray = getRecentSearches();
        // getRecentSearches returns null both when nothing is stored and when the stored text does
        // not parse; in either case the result is just the new entry.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // The case-insensitive match means searching again for an earlier entry, in
                    // any letter case, moves it to the front instead of adding a duplicate.
                    if (!jsonArray.getString(i).equalsIgnoreCase(searchText)) {
                        searches.put(jsonArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Removing one index is enough when the stored list held at most the limit: removing
        // duplicates and adding one new entry leaves at most limit plus one entries.
        if (searches.length() > RECENT_SEARCH_LIMIT)
            searches.remove(RECENT_SEARCH_LIMIT);

        SessionManager.getInstance().editor.putString("recentSearches", searches.toString());
        SessionManager.getInstance().editor.apply();
    }

    /**
     * The notification, sound and vibration toggles all read as on until a setter stores false.
     */
    public boolean getAppNotification() {
        return SessionManager.getInstance().preferences.getBoolean("appNotification", true);
    }
    public boolean getSound() {
        return SessionManager.getInstance().preferences.getBoolean("sound", true);
    }
    public boolean getVibration() {
        return SessionManager.getInstance().preferences.getBoolean("vibration", true);
    }
    /**
     * Reads true until setFirstTimeMiSetupRun stores false; no method here sets it back to true.
     */
    public boolean getFirstTimeMiSetupRun() {
        return SessionManager.getInstance().preferences.getBoolean("firstTimeMiSetupRun", true);
    }
    /**
     * Returns the stored theme only while the stored gold state is enabled. Otherwise it reports
     * Light and, if a different theme was stored, overwrites it with Light. Reading therefore
     * writes as a side effect, and the earlier choice is lost even if gold is enabled again later.
     */
    public String getThemeType() {

        String theme = SessionManager.getInstance().preferences.getString("theme", "Light");

        // getGoldState parses GOLD_STATE from preferences on every call; nothing is cached between
        // calls.
        if (getGoldState().enabled) {
            return theme;
        } else {
            if (!theme.equalsIgnoreCase("Light"))
                setTheme("Light");
            return "Light";
        }
    }
    public String getAppFontSize() {
        return SessionManager.getInstance().preferences.getString("appFontSize", "Medium");
    }
    /**
     * Null when no backup account has been stored.
     */
    public String getBackupAccountName() {
        return SessionManager.getInstance().preferences.getString("BACKUP_ACCOUNT_NAME", null);
    }
    /**
     * The highlight-dot flags all default to off.
     */
    public boolean getHighlightBankDot() {
        return SessionManager.getInstance().preferences.getBoolean("highlightBankDot", false);
    }
    public boolean getHighlightGoldDot() {
        return SessionManager.getInstance().preferences.getBoolean("highlightGoldDot", false);
    }
    public boolean getHighlightOfferDot() {
        return SessionManager.getInstance().preferences.getBoolean("highlightOfferDot", false);
    }
    public boolean getHighlightEventDot() {
        return SessionManager.getInstance().preferences.getBoolean("highlightEventDot", false);
    }
    /**
     * Defaults to false when the key has never been written.
     */
    public boolean getGetGoldShareReminderPending() {
        return SessionManager.getInstance().preferences.getBoolean("gold_share_reminder_pending", false);
    }
    /**
     * Reads 0 until setAppOpenCount stores a value; the count is only changed through that setter.
     */
    public int getAppOpenCount() {
        return SessionManager.getInstance().preferences.getInt("appOpenCount", 0);
    }
    public boolean getGoldPayClicked() {
        return SessionManager.getInstance().preferences.getBoolean("GOLD_PAY_CLICKED", false);
    }
    /**
     * Without enabled gold state this returns TRIANGLES whatever setChatTheme stored. Unlike
     * getThemeType, the stored value is not overwritten, so it comes back once gold is enabled.
     */
    public String getChatTheme() {

        if (getGoldState().enabled) {
            return SessionManager.getInstance().preferences.getString("selectedChatTheme", "TRIANGLES");
        } else {
            return "TRIANGLES";
        }
    }
    public String getQuickReplyOption() {
        return SessionManager.getInstance().preferences.getString("quickReplyOption", "UseDefaultSim");
    }
    /**
     * This default text applies until setAppSignature stores a non-blank value.
     */
    public String getAppSignature() {
        return SessionManager.getInstance().preferences.getString("messageSignatureText", "- Sent via messages.example");
    }
    /**
     * Reads the key messageSignature_v2, the same key setMessageSignature writes; both must be
     * renamed together.
     */
    public boolean isMessageSignatureOn() {
        return SessionManager.getInstance().preferences.getBoolean("messageSignature_v2", false);
    }
    /**
     * Reads Sim1 until setDefaultSmsReplySim stores another value.
     */
    public String getDefaultSmsReplySim() {
        return SessionManager.getInstance().preferences.getString("defaultSmsReplySim", "Sim1");
    }
    /**
     * Reads true when the key is absent.
     */
    public boolean getTrackedInitReceivedSmsStats() {
        return SessionManager.getInstance().preferences.getBoolean("TRACKED_INIT_RECEIVED_SMS_STATS", true);
    }
    public boolean getMessageReport() {
        return SessionManager.getInstance().preferences.getBoolean("messageReport", false);
    }
    /**
     * Reads manually until setBackupFrequency stores another value.
     */
    public String getBackupFrequency() {
        return SessionManager.getInstance().preferences.getString("backupFrequency", "manually");
    }
    /**
     * Epoch milliseconds written by setLastBackupTime; 0 when no backup time has been stored.
     */
    public long getLastBackupTime() {
        return SessionManager.getInstance().preferences.getLong("lastBackupTime", 0);
    }
    public boolean getMoveToImportantTutorial() {
        return SessionManager.getInstance().preferences.getBoolean("moveToImportantTutorial", false);
    }
    public boolean getMoveToSpamTutorial() {
        return SessionManager.getInstance().preferences.getBoolean("moveToSpamTutorial", false);
    }
    /**
     * Reads true when the key is absent; only setIsOldUser changes it.
     */
    public boolean getIsOldUser() {
        return SessionManager.getInstance().preferences.getBoolean("IS_OLD_USER", true);
    }
    /**
     * Null until setSessionToken stores a value.
     */
    public String getSessionToken() {
        return SessionManager.getInstance().preferences.getString("sessionToken", null);
    }
    public String getUserPhoneNo() {
        return SessionManager.getInstance().preferences.getString("myPhoneNo", null);
    }
    /**
     * Reads true until setFetchFirstTime stores false.
     */
    public boolean getFetchFirstTime() {
        return SessionManager.getInstance().preferences.getBoolean("FETCH_FIRST_TIME", true);
    }
    /**
     * Both reprocess states read 2 when never set, and their setters store any int without a range
     * check.
     */
    public int getBankReprocessState() {
        return SessionManager.getInstance().preferences.getInt("BANK_REPROCESS_STATE", 2);
    }
    public int getReprocessState() {
        return SessionManager.getInstance().preferences.getInt("REPROCESS_STATE", 2);
    }
    /**
     * Reads -1 when no timestamp has been stored.
     */
    public long getReprocessTimestamp() {
        return SessionManager.getInstance().preferences.getLong("REPROCESS_TIMESTAMP", -1L);
    }
    /**
     * Builds the config from the stored JSON text, starting from the empty object when the key is
     * absent. Any exception from reading or from the constructor falls back to the no-argument
     * config, so this method never throws.
     */
    public ReprocessService.MsgReprocessConfig getMsgReprocessConfig() {
        try {
            String reprocessConfigStr = SessionManager.getInstance().preferences.getString("REPROCESS_CONFIG", "{}");
            return new ReprocessService.MsgReprocessConfig(reprocessConfigStr);
        } catch (Exception ignored) {
            return new ReprocessService.MsgReprocessConfig();
        }
    }
    public String getEmailId() {
        return SessionManager.getInstance().preferences.getString("EMAIL_ID", null);
    }
    public boolean isEmailIdSentToServer() {
        return SessionManager.getInstance().preferences.getBoolean("isEmailIdSent", false);
    }
    public boolean isWebCouponActive() {
        return SessionManager.getInstance().preferences.getBoolean("webCoupons", false);
    }
    public boolean isAppSignatureDialogShown() {
        return SessionManager.getInstance().preferences.getBoolean("appSignatureDialogShown", false);
    }
    /**
     * Reads 0 when no restore state has been stored.
     */
    public int getRestoreState() {
        return SessionManager.getInstance().preferences.getInt("RESTORE_STATE", 0);
    }
    /**
     * The key text matches the support-email constant declared at the end of the class.
     */
    public String getZendeskSupportEmail() {
        return SessionManager.getInstance().preferences.getString("ZENDESK_SUPPORT_EMAIL", null);
    }
    /**
     * Returns the stored array, or null when the key is absent or its text is not a JSON array, so
     * callers see the same null in both cases.
     */
    public JSONArray getRecentSearches() {
        String recentSearchesStr = SessionManager.getInstance().preferences.getString("recentSearches", null);
        if (recentSearchesStr != null) {
            try {
                return new JSONArray(recentSearchesStr);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
    /**
     * Deserializes the stored Gson JSON. With the key absent, the empty object gives a config with
     * Gson defaults. Any exception during parsing returns a new default instance, so the method
     * never throws.
     */
    public GoldApi.GoldShareConfig getGoldShareConfig() {
        try {
            String goldShareConfigStr = SessionManager.getInstance().preferences.getString("GOLD_SHARE_CONFIG", "{}");
            Gson gson = new Gson();

            return gson.fromJson(goldShareConfigStr, GoldApi.GoldShareConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new GoldApi.GoldShareConfig();
        }
    }
    /**
     * Same pattern for the gold state. getThemeType, getChatTheme and getLockEnabled each call
     * this, so every call re-parses the stored JSON.
     */
    public GoldApi.GoldInfo getGoldState() {
        try {
            String goldInfoStr = SessionManager.getInstance().preferences.getString("GOLD_STATE", "{}");
            Gson gson = new Gson();

            return gson.fromJson(goldInfoStr, GoldApi.GoldInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new GoldApi.GoldInfo();
        }
    }
    /**
     * Uses the custom Gson instance from Utility, the same instance setReceivedSmsStats writes
     * with, so reading and writing share one serialization.
     */
    public ReceivedSmsStatsManager.ReceivedSmsStats getReceivedSmsStats() {
        try {
            String receivedSmsStatsStr = SessionManager.getInstance().preferences.getString("RECEIVED_SMS_STATS", "{}");
            Gson gson = Utility.getCustomGsonInstance();

            return gson.fromJson(receivedSmsStatsStr, ReceivedSmsStatsManager.ReceivedSmsStats.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReceivedSmsStatsManager.ReceivedSmsStats();
        }
    }
    /**
     * When the key is absent the default is the current time, so repeated reads before the first
     * write each return a different value.
     */
    public long getReceivedSmsStatsLastTs() {
        return SessionManager.getInstance().preferences.getLong("RECEIVED_SMS_STATS_LAST_TS", new Date().getTime());
    }
    /**
     * Returns the draft saved for this number, or null for a null number, a number with no draft,
     * or unreadable stored JSON. JSONObject.getString throws on a missing key, and catching that
     * exception is what returns null for numbers without a draft.
     */
    public String getDraftMessage(String contactPhoneNo) {
        if (contactPhoneNo == null)
            return null;

        try {
            // Entries are keyed by the phone number exactly as passed, so saving and loading must
            // use the same formatting of the number to find the same draft.
            JSONObject draftMessagesMap = new JSONObject(SessionManager.getInstance().preferences.getString("DRAFT_MAP", "{}"));
            return draftMessagesMap.getString(contactPhoneNo);
        } catch (JSONException e) {
            return null;
        }
    }
    /**
     * Passes the stored text, or null when absent, to BackupDetails.createFromJson. When that
     * gives null, the key is cleared, because putString with null removes the entry in
     * SharedPreferences. Later reads then start from an absent key.
     */
    public BackupHelper.BackupDetails getLastLocalBackupDetails() {
        BackupHelper.BackupDetails backupDetails = BackupHelper.BackupDetails.createFromJson(SessionManager.getInstance().preferences.getString("LAST_LOCAL_BACKUP_DETAILS", null));
        if (backupDetails == null) {
            SessionManager.getInstance().editor.putString("LAST_LOCAL_BACKUP_DETAILS", null);
            SessionManager.getInstance().editor.apply();
        }

        String message = "getLastLocalBackupDetails : " + backupDetails;
        return backupDetails;
    }
    /**
     * The timestamp is kept as a string under FETCH_GROUPS_TS; null when never set.
     */
    public String getFetchGroupsTs() {
        return SessionManager.getInstance().preferences.getString(FETCH_GROUPS_TS, null);
    }
    /**
     * Returns null both for an absent key and for text that does not parse as a JSON object.
     */
    public JSONObject getFriendOffers() {

        String friendOfferStr = SessionManager.getInstance().preferences.getString("friendOffers", null);
        if (friendOfferStr != null) {
            try {
                return new JSONObject(friendOfferStr);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }
    /**
     * Returns a copy, so callers may modify the result without touching the set owned by
     * SharedPreferences, which must not be modified. An absent key gives an empty set, never null.
     */
    public Set<String> getStarredBrandSet() {
        Set<String> starredBrandSet = SessionManager.getInstance().preferences.getStringSet("starredBrandSet", null);
        if (starredBrandSet != null)
            return new HashSet<>(starredBrandSet);

        return new HashSet<>();
    }
    /**
     * Returns null, not an empty list, when the stored text is absent or blank or does not parse
     * as a JSON array.
     */
    public ArrayList<String> getRecentBrandList() {
        String recentBrandSetStr = SessionManager.getInstance().preferences.getString("recentBrandSet", null);
        if (!Utility.isBlank(recentBrandSetStr)) {
            try {
                return Utils.jsonToList(new JSONArray(recentBrandSetStr));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Unlike getStarredBrandSet, this returns the preferences' own set, or null, with no copy.
     * Callers must check for null and must not modify the set.
     */
    public Set<String> getOfferBrandIdList() {
        return SessionManager.getInstance().preferences.getStringSet("offerBrandsList", null);
    }
    /**
     * Reads 0 until setOfferEngNotificationShowCount stores a count.
     */
    public int getOfferEngNotificationShowCount() {
        return SessionManager.getInstance().preferences.getInt("offerEngNotificationShowCount", 0);
    }
    /**
     * Reads 1 when never set.
     */
    public int getCouponsNotificationPreference() {
        return SessionManager.getInstance().preferences.getInt("couponsNotificationPreference", 1);
    }
    /**
     * The offer-page and fetch timestamps read 0 when never stored.
     */
    public long getOfferPageLastVisited() {
        return SessionManager.getInstance().preferences.getLong("offerPageLastVisited", 0);
    }
    public long getLastBrandFetchedAt() {
        return SessionManager.getInstance().preferences.getLong("lastBrandFetchedAt", 0);
    }
    public long getLastOfferFetchedAt() {
        return SessionManager.getInstance().preferences.getLong("lastOfferFetchedAt", 0);
    }
    /**
     * Null when never written; returned without copying, like getOfferBrandIdList.
     */
    public Set<String> getOfferSharingFriendList() {
        return SessionManager.getInstance().preferences.getStringSet("offerSharingFriendList", null);
    }
    public long getGoldShareStatusTimestamp() {
        return SessionManager.getInstance().preferences.getLong("gold_share_status_timestamp", 0);
    }
    /**
     * Same Gson pattern as getGoldShareConfig, reading the referral-link key and falling back to a
     * new default instance on any exception.
     */
    public GoldApi.ReferralLinkInfo getWhatsAppReferralLink() {
        try {
            String infoStr = SessionManager.getInstance().preferences.getString("WHATSAPP_REFERRAL_LINK", "{}");
            Gson gson = new Gson();

            return gson.fromJson(infoStr, GoldApi.ReferralLinkInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new GoldApi.ReferralLinkInfo();
        }
    }
    /**
     * Rebuilds the pending notification list from the stored JSON array. Each element must carry
     * address, body, coupon and expiryTime. A missing field throws and ends the loop: entries
     * already added are kept, and that entry and all later ones are dropped. Entries with a blank
     * address, body or coupon are skipped one at a time and the loop goes on.
     */
    public List<OfferNotifications.DummyOfferNotification> getPendingOfferNotifications() {
        // The empty-array default gives an empty list rather than null when nothing is stored.
        String pendingOfferNotificationStr = SessionManager.getInstance().preferences.getString(PENDING_OFFER_NOTIFICATIONS, "[]");
        List<OfferNotifications.DummyOfferNotification> dummyOfferNotificationList = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(pendingOfferNotificationStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject offerDataJson = jsonArray.getJSONObject(i);
                String address = offerDataJson.getString("address");
                String body = offerDataJson.getString("body");
                String coupon = offerDataJson.getString("coupon");
                long expiryTime = offerDataJson.getLong("expiryTime");

                // For example, an element whose coupon is the empty string is skipped while the
                // elements after it are still read.
                if (!Utility.isBlank(address) && !Utility.isBlank(body) && !Utility.isBlank(coupon)) {
                    dummyOfferNotificationList.add(new OfferNotifications.DummyOfferNotification(address, body, coupon, expiryTime));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dummyOfferNotificationList;
    }
    /**
     * Reads 0 until setReadCallHistoryDialogShownCount has run at least once.
     */
    public int getReadCallHistoryDialogShownCount() {
        return SessionManager.getInstance().preferences.getInt("readCallHistoryDialogShownCount", 0);
    }
    /**
     * Returns the stored lock flag only while the gold state is enabled, otherwise false. The
     * stored flag is left unchanged either way.
     */
    public boolean getLockEnabled() {
        boolean lockEnabled = SessionManager.getInstance().preferences.getBoolean("LOCK_ENABLED", false);

        if (getGoldState().enabled)
            return lockEnabled;
        return false;
    }
    public boolean isGoldChatThemeSetupDone() {
        return SessionManager.getInstance().preferences.getBoolean("goldChatThemeSetupDone", false);
    }
    public boolean isGoldCouponSetupDone() {
        return SessionManager.getInstance().preferences.getBoolean("goldCouponSetupDone", false);
    }
    public boolean isGoldPassbookSetupDone() {
        return SessionManager.getInstance().preferences.getBoolean("goldPassbookSetupDone", false);
    }
    public boolean isOfferSharingOn() {
        return SessionManager.getInstance().preferences.getBoolean("offerSharingOn", false);
    }
    public boolean isOfferSharingOnServer() {
        return SessionManager.getInstance().preferences.getBoolean("offerSharingOnServer", false);
    }
    /**
     * A null list stores null, which removes the key, so getRecentBrandList then returns null.
     */
    public void setRecentBrandSet(ArrayList<String> recentBrandSet) {
        String recentBrandSetStr = recentBrandSet != null ? Utils.listToJSON(recentBrandSet).toString() : null;

        SessionManager.getInstance().editor.putString("recentBrandSet", recentBrandSetStr);
        SessionManager.getInstance().editor.apply();
    }
    public void setAppNotification(boolean appNotification) {
        SessionManager.getInstance().editor.putBoolean("appNotification", appNotification);
        SessionManager.getInstance().editor.apply();
    }
    public void setSound(boolean sound) {
        SessionManager.getInstance().editor.putBoolean("sound", sound);
        SessionManager.getInstance().editor.apply();
    }
    public void setVibration(boolean vibration) {
        SessionManager.getInstance().editor.putBoolean("vibration", vibration);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Only ever writes false; getFirstTimeMiSetupRun stays false from then on.
     */
    public void setFirstTimeMiSetupRun() {
        SessionManager.getInstance().editor.putBoolean("firstTimeMiSetupRun", false);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Stores the theme without checking gold state; getThemeType resets it to Light on its next
     * read if gold is not enabled.
     */
    public void setTheme(String theme) {
        SessionManager.getInstance().editor.putString("theme", theme);
        SessionManager.getInstance().editor.apply();
    }
    public void setAppFontSize(String fontSize) {
        SessionManager.getInstance().editor.putString("appFontSize", fontSize);
        SessionManager.getInstance().editor.apply();
    }
    public void setBackupAccountName(String name) {
        SessionManager.getInstance().editor.putString("BACKUP_ACCOUNT_NAME", name);
        SessionManager.getInstance().editor.apply();
    }
    public void setHighlightBankDot(boolean highlightBankDot) {
        SessionManager.getInstance().editor.putBoolean("highlightBankDot", highlightBankDot);
        SessionManager.getInstance().editor.apply();
    }
    public void setHighlightGoldDot(boolean highlightGoldDot) {
        SessionManager.getInstance().editor.putBoolean("highlightGoldDot", highlightGoldDot);
        SessionManager.getInstance().editor.apply();
    }
    public void setHighlightOfferDot(boolean highlightOfferDot) {
        SessionManager.getInstance().editor.putBoolean("highlightOfferDot", highlightOfferDot);
        SessionManager.getInstance().editor.apply();
    }
    public void setHighlightEventDot(boolean highlightEventDot) {
        SessionManager.getInstance().editor.putBoolean("highlightEventDot", highlightEventDot);
        SessionManager.getInstance().editor.apply();
    }
    public void setGetGoldShareReminderPending(boolean getGoldShareReminderPending) {
        SessionManager.getInstance().editor.putBoolean("gold_share_reminder_pending", getGoldShareReminderPending);
        SessionManager.getInstance().editor.apply();
    }
    public void setAppOpenCount(int appOpenCount) {
        SessionManager.getInstance().editor.putInt("appOpenCount", appOpenCount);
        SessionManager.getInstance().editor.apply();
    }
    public void setGoldPayClicked(boolean goldPayClicked) {
        SessionManager.getInstance().editor.putBoolean("GOLD_PAY_CLICKED", goldPayClicked);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Stored regardless of gold state; getChatTheme ignores the stored value while gold is
     * disabled.
     */
    public void setChatTheme(String chatTheme) {
        SessionManager.getInstance().editor.putString("selectedChatTheme", chatTheme);
        SessionManager.getInstance().editor.apply();
    }
    public void setQuickReplyOption(String quickReplyOption) {
        SessionManager.getInstance().editor.putString("quickReplyOption", quickReplyOption);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Blank text is ignored, so the previous signature or the default stays; the stored signature
     * never becomes blank through this method.
     */
    public void setAppSignature(String appSignature) {
        if (Utility.isBlank(appSignature))
            return;

        SessionManager.getInstance().editor.putString("messageSignatureText", appSignature);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Writes messageSignature_v2, the key that isMessageSignatureOn reads.
     */
    public void setMessageSignature(boolean messageSignature) {
        SessionManager.getInstance().editor.putBoolean("messageSignature_v2", messageSignature);
        SessionManager.getInstance().editor.apply();
    }
    public void setDefaultSmsReplySim(String defaultSmsReplySim) {
        SessionManager.getInstance().editor.putString("defaultSmsReplySim", defaultSmsReplySim);
        SessionManager.getInstance().editor.apply();
    }
    public void setTrackedInitReceivedSmsStats(boolean tracked) {
        SessionManager.getInstance().editor.putBoolean("TRACKED_INIT_RECEIVED_SMS_STATS", tracked);
        SessionManager.getInstance().editor.apply();
    }
    public void setMessageReport(boolean messageReport) {
        SessionManager.getInstance().editor.putBoolean("messageReport", messageReport);
        SessionManager.getInstance().editor.apply();
    }
    public void setBackupFrequency(String backupFrequency) {
        SessionManager.getInstance().editor.putString("backupFrequency", backupFrequency);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Records the current time in epoch milliseconds, which is what getLastBackupTime returns;
     * callers cannot pass a time of their own.
     */
    public void setLastBackupTime() {
        SharedPreferences.Editor editor = SessionManager.getInstance().editor;
        editor.putLong("lastBackupTime", new Date().getTime());
        editor.apply();
    }
    /**
     * Both tutorial setters only ever write true.
     */
    public void setMoveToImportantTutorial() {
        SessionManager.getInstance().editor.putBoolean("moveToImportantTutorial", true);
        SessionManager.getInstance().editor.apply();
    }
    public void setMoveToSpamTutorial() {
        SessionManager.getInstance().editor.putBoolean("moveToSpamTutorial", true);
        SessionManager.getInstance().editor.apply();
    }
    public void setIsOldUser(boolean isOldUser) {
        SessionManager.getInstance().editor.putBoolean("IS_OLD_USER", isOldUser);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Passing null removes the stored token, so getSessionToken returns null again.
     */
    public void setSessionToken(String sessionToken) {
        SessionManager.getInstance().editor.putString("sessionToken", sessionToken);
        SessionManager.getInstance().editor.apply();
    }
    public void setFetchFirstTime(boolean firstTime) {
        SessionManager.getInstance().editor.putBoolean("FETCH_FIRST_TIME", firstTime);
        SessionManager.getInstance().editor.apply();
    }
    public void setUserPhoneNo(String phoneNo) {
        SessionManager.getInstance().editor.putString("myPhoneNo", phoneNo);
        SessionManager.getInstance().editor.apply();
    }
    public void setBankReprocessState(int bankReprocessState) {
        SessionManager.getInstance().editor.putInt("BANK_REPROCESS_STATE", bankReprocessState);
        SessionManager.getInstance().editor.apply();
    }
    public void setReprocessState(int reprocessState) {
        SessionManager.getInstance().editor.putInt("REPROCESS_STATE", reprocessState);
        SessionManager.getInstance().editor.apply();
    }
    public void setReprocessTimestamp(long lastReprocessTimestamp) {
        SessionManager.getInstance().editor.putLong("REPROCESS_TIMESTAMP", lastReprocessTimestamp);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Stores the config as JSON text that getMsgReprocessConfig parses back. A null config or a
     * failing toJSONObject throws inside the try and is ignored, leaving the previously stored
     * config in place.
     */
    public void setMsgReprocessConfig(ReprocessService.MsgReprocessConfig config) {
        try {
            JSONObject configObj = config.toJSONObject();
            SessionManager.getInstance().editor.putString("REPROCESS_CONFIG", configObj.toString());
            SessionManager.getInstance().editor.apply();
        } catch (Exception ignored) {
        }
    }
    public void setEmailId(String emailId) {
        SessionManager.getInstance().editor.putString("EMAIL_ID", emailId);
        SessionManager.getInstance().editor.apply();
    }
    public void setEmailIdSentToServer(boolean isSent) {
        SessionManager.getInstance().editor.putBoolean("isEmailIdSent", isSent);
        SessionManager.getInstance().editor.apply();
    }
    public void setWebCouponActive(boolean isActive) {
        SessionManager.getInstance().editor.putBoolean("webCoupons", isActive);
        SessionManager.getInstance().editor.apply();
    }
    public void setAppSignatureDialogShown(boolean shown) {
        SessionManager.getInstance().editor.putBoolean("appSignatureDialogShown", shown);
        SessionManager.getInstance().editor.apply();
    }
    public void setRestoreState(int state) {
        SessionManager.getInstance().editor.putInt("RESTORE_STATE", state);
        SessionManager.getInstance().editor.apply();
    }
    public void setZendeskSupportEmail(String zendeskSupportEmail) {
        SessionManager.getInstance().editor.putString("ZENDESK_SUPPORT_EMAIL", zendeskSupportEmail);
        SessionManager.getInstance().editor.apply();
    }
    public void setOfferSharingOn(boolean sharing) {
        SessionManager.getInstance().editor.putBoolean("offerSharingOn", sharing);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Stored under the FETCH_GROUPS_TS constant, the key getFetchGroupsTs reads.
     */
    public void setFetchGroupsTs(String fetchGroupsTs) {
        SessionManager.getInstance().editor.putString(FETCH_GROUPS_TS, fetchGroupsTs);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Null is ignored rather than clearing the key, so getFriendOffers keeps returning the
     * previous value.
     */
    public void setFriendOffers(JSONObject friendOffers) {
        if (friendOffers == null)
            return;

        SessionManager.getInstance().editor.putString("friendOffers", friendOffers.toString());
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Null stores the empty object, which getGoldShareConfig reads back as a config with Gson
     * defaults.
     */
    public void setGoldShareConfig(GoldApi.GoldShareConfig goldShareConfig) {
        String configStr = goldShareConfig != null ? new Gson().toJson(goldShareConfig) : "{}";

        SessionManager.getInstance().editor.putString("GOLD_SHARE_CONFIG", configStr);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Null stores the empty object, so the gated getters then use whatever gold state Gson builds
     * from it.
     */
    public void setGoldState(GoldApi.GoldInfo goldInfo) {
        String goldInfoStr = goldInfo != null ? new Gson().toJson(goldInfo) : "{}";

        SessionManager.getInstance().editor.putString("GOLD_STATE", goldInfoStr);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Serializes with the same custom Gson instance that getReceivedSmsStats reads with; null
     * stores the empty object.
     */
    public void setReceivedSmsStats(ReceivedSmsStatsManager.ReceivedSmsStats stats) {
        String statsStr = stats != null ? Utility.getCustomGsonInstance().toJson(stats) : "{}";

        SessionManager.getInstance().editor.putString("RECEIVED_SMS_STATS", statsStr);
        SessionManager.getInstance().editor.apply();
    }
    public void setReceivedSmsStatsLastTs(long ts) {
        SessionManager.getInstance().editor.putLong("RECEIVED_SMS_STATS_LAST_TS", ts);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Saves or clears the draft for one number inside the single DRAFT_MAP JSON object. A blank
     * draft removes the entry and a non-blank draft replaces it. Example: {"123":"hi"} with
     * ("123", "") becomes {}, and then ("456", "ok") gives {"456":"ok"}.
     */
    public void setDraftMessage(String contactPhoneNo, String draftMessage) {
        if (contactPhoneNo == null)
            return;

        JSONObject draftMessagesMap;
        try {
            // Stored text that does not parse is replaced by an empty map, so the next save
            // discards every draft that was saved before.
            draftMessagesMap = new JSONObject(SessionManager.getInstance().preferences.getString("DRAFT_MAP", "{}"));
        } catch (JSONException ignored) {
            draftMessagesMap = new JSONObject();
        }

        try {
            // A blank draft for a number with no entry changes nothing, but the map is still
            // written back below.
            if (Utility.isBlank(draftMessage) && draftMessagesMap.has(contactPhoneNo))
                draftMessagesMap.remove(contactPhoneNo);

            if (!Utility.isBlank(draftMessage))
                draftMessagesMap.put(contactPhoneNo, draftMessage);

            draftMessagesMap.length();

            // The whole map is written back, including the entries for other numbers read above.
            SessionManager.getInstance().editor.putString("DRAFT_MAP", draftMessagesMap.toString());
            SessionManager.getInstance().editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Null clears the key. Otherwise it stores backupDetails.toJsonString(), the text that
     * getLastLocalBackupDetails later passes to createFromJson.
     */
    public void setLastLocalBackupDetails(BackupHelper.BackupDetails backupDetails) {
        String message = "setLastLocalBackupDetails : " + backupDetails;

        if (backupDetails == null) {
            SessionManager.getInstance().editor.putString("LAST_LOCAL_BACKUP_DETAILS", null);
            SessionManager.getInstance().editor.apply();
            return;
        }

        SessionManager.getInstance().editor.putString("LAST_LOCAL_BACKUP_DETAILS", backupDetails.toJsonString());
        SessionManager.getInstance().editor.apply();
    }
    /**
     * A null set removes the key, and getStarredBrandSet then returns an empty set.
     */
    public void setStarredBrandSet(Set<String> starredBrandSet) {
        SessionManager.getInstance().editor.putStringSet("starredBrandSet", starredBrandSet);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * A null set removes the key, and getOfferBrandIdList then returns null.
     */
    public void setOfferBrandIdList(Set<String> brandIdSet) {
        SessionManager.getInstance().editor.putStringSet("offerBrandsList", brandIdSet);
        SessionManager.getInstance().editor.apply();
    }
    public void setOfferEngNotificationShowCount(int count) {
        SessionManager.getInstance().editor.putInt("offerEngNotificationShowCount", count);
        SessionManager.getInstance().editor.apply();
    }
    public void setCouponsNotificationPreference(int preference) {
        SessionManager.getInstance().editor.putInt("couponsNotificationPreference", preference);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Epoch milliseconds, read back by getOfferPageLastVisited.
     */
    public void setOfferPageLastVisited(long lastVisited) {
        String message = "setOfferPageLastVisited " + new Date(lastVisited);

        SessionManager.getInstance().editor.putLong("offerPageLastVisited", lastVisited);
        SessionManager.getInstance().editor.apply();
    }
    public void setLastBrandFetchedAt(long lastFetchedAt) {
        SessionManager.getInstance().editor.putLong("lastBrandFetchedAt", lastFetchedAt);
        SessionManager.getInstance().editor.apply();
    }
    public void setLastOfferFetchedAt(long lastFetchedAt) {
        SessionManager.getInstance().editor.putLong("lastOfferFetchedAt", lastFetchedAt);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Adds one to the stored count on each call: it reads the current value, default 0, and writes
     * it plus one, so the first call stores 1.
     */
    public void setReadCallHistoryDialogShownCount() {
        SessionManager.getInstance().editor.putInt("readCallHistoryDialogShownCount", getReadCallHistoryDialogShownCount() + 1);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * A null set removes the key, and getOfferSharingFriendList then returns null.
     */
    public void setOfferSharingFriendList(Set<String> offerSharingFriendSet) {
        SessionManager.getInstance().editor.putStringSet("offerSharingFriendList", offerSharingFriendSet);
        SessionManager.getInstance().editor.apply();
    }
    public void setOfferSharingOnServer(boolean offerSharingOnServer) {
        SessionManager.getInstance().editor.putBoolean("offerSharingOnServer", offerSharingOnServer);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Stores the flag even while gold is disabled. getLockEnabled reports false until gold is
     * enabled, and then this stored value takes effect.
     */
    public void setLockEnabled(boolean lockEnabled) {
        SessionManager.getInstance().editor.putBoolean("LOCK_ENABLED", lockEnabled);
        SessionManager.getInstance().editor.apply();
    }
    public void setGoldCouponSetupDone(boolean done) {
        SessionManager.getInstance().editor.putBoolean("goldCouponSetupDone", done);
        SessionManager.getInstance().editor.apply();
    }
    public void setGoldPassbookSetupDone(boolean done) {
        SessionManager.getInstance().editor.putBoolean("goldPassbookSetupDone", done);
        SessionManager.getInstance().editor.apply();
    }
    public void setGoldChatThemeSetupDone(boolean done) {
        SessionManager.getInstance().editor.putBoolean("goldChatThemeSetupDone", done);
        SessionManager.getInstance().editor.apply();
    }
    public void setGoldShareStatusTimestamp(long timestamp) {
        SessionManager.getInstance().editor.putLong("gold_share_status_timestamp", timestamp);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Null stores the empty object, which getWhatsAppReferralLink reads back as a default
     * instance.
     */
    public void setWhatsappReferralLink(GoldApi.ReferralLinkInfo referralLinkInfo) {
        String configStr = referralLinkInfo != null ? new Gson().toJson(referralLinkInfo) : "{}";

        SessionManager.getInstance().editor.putString("WHATSAPP_REFERRAL_LINK", configStr);
        SessionManager.getInstance().editor.apply();
    }
    /**
     * Serializes the list into the JSON array that getPendingOfferNotifications reads, with the
     * same four field names; the list must be non-null. JSONObject.put with a null value removes
     * that name, so a null address, body or coupon leaves the field out, and the reader stops at
     * that entry. A JSONException while building stops the loop, and the entries built so far are
     * still written.
     */
    public void setPendingOfferNotifications(List<OfferNotifications.DummyOfferNotification> NEW_pendingOfferNotifications) {
        NEW_pendingOfferNotifications.size();

        JSONArray jsonArray = new JSONArray();
        try {

            for (OfferNotifications.DummyOfferNotification NEW_pendingOfferNotification : NEW_pendingOfferNotifications) {
                JSONObject json = new JSONObject();

                json.put("address", NEW_pendingOfferNotification.address);
                json.put("body", NEW_pendingOfferNotification.body);
                json.put("coupon", NEW_pendingOfferNotification.coupon);
                json.put("expiryTime", NEW_pendingOfferNotification.expiryTime);

                jsonArray.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SessionManager.getInstance().editor.putString(PENDING_OFFER_NOTIFICATIONS, jsonArray.toString());
        SessionManager.getInstance().editor.apply();
    }

    /**
     * Key names that other classes can use. DRAFT_MESSAGE_MAP and the support-email constant hold
     * the same strings that the methods above use as literals, so a key must be changed in both
     * places or reads and writes will use different entries.
     */
    public static final String FETCH_GROUPS_TS = "FETCH_GROUPS_TS";
    public static final String ZENDESK_SUPPORT_EMAIL = "ZENDESK_SUPPORT_EMAIL";
    public static final String DRAFT_MESSAGE_MAP = "DRAFT_MAP";
    public static final String OFFFERS_UPDATED_AT = "offersUpdatedAt";
    /**
     * Key for the array that setPendingOfferNotifications writes and getPendingOfferNotifications
     * reads.
     */
    public static final String PENDING_OFFER_NOTIFICATIONS = "pendingOfferNotifications";
}
