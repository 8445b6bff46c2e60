/*
 * Reads and writes a few user settings in the SharedPreferences held by SessionManager. Each
 * setter writes through SessionManager's editor and calls apply. Each getter reads from its
 * preferences with a fixed default.
 */
package com.taltarix.kytesdk.sqlite;

public class SessionHandler {

    public static SessionHandler instance;

    public static SessionHandler getInstance() {
        if (instance == null)
            instance = new SessionHandler();
        return instance;
    }

    public void setGoldSharingMethod(String sharingMethod) {
        SessionManager instance = SessionManager.getInstance();
        instance.editor.putString("goldSharingMethod", sharingMethod);
        instance.editor.apply();
    }

    public String getGoldSharingMethod() {
        SessionManager instance = SessionManager.getInstance();
        // Returns WHATSAPP when the setting has never been saved.
        return instance.preferences.getString("goldSharingMethod", SharingMethod.WHATSAPP);
    }

    public static class SharingMethod {
        public static final String FACEBOOK = "Facebook";
        public static final String WHATSAPP = "Whatsapp";
    }

    public int getNonGoldUserAppOpeningCount() {
        SessionManager instance = SessionManager.getInstance();
        return instance.preferences.getInt("nonGoldUserAppOpeningCount", 0);
    }

    /**
     * Takes no argument: it adds one to the stored count, so the first call stores 1.
     */
    public void setNonGoldUserAppOpeningCount() {
        SessionManager instance = SessionManager.getInstance();
        int nonGoldUserAppOpeningCount = getNonGoldUserAppOpeningCount() + 1;
        instance.editor.putInt("nonGoldUserAppOpeningCount", nonGoldUserAppOpeningCount);
        instance.editor.apply();
    }

    public void setHighlightSpamTab(boolean status) {
        SessionManager instance = SessionManager.getInstance();
        instance.editor.putBoolean("highlightSpamTab", status);
        instance.editor.apply();
    }

    public boolean getHighlightSpamTab() {
        SessionManager instance = SessionManager.getInstance();
        return instance.preferences.getBoolean("highlightSpamTab", false);
    }

    /**
     * Synchronized so that concurrent callers each get a distinct id. The stored value starts at
     * 1000, so the first call returns 1001. apply updates the in-memory preferences at once, so
     * the next call sees the new value.
     */
    public synchronized int getNextNotificationId() {
        SessionManager instance = SessionManager.getInstance();
        int id = instance.preferences.getInt("LAST_NOTIFICATION_ID", 1000);
        id++;
        instance.editor.putInt("LAST_NOTIFICATION_ID", id);
        instance.editor.apply();
        return id;
    }
}
