/*
 * Keeps two notification settings in a private SharedPreferences file: the chosen tone as a URI
 * string, and the pending notification chats as one JSON string. A single lazily created instance,
 * built from KyteSDK.appContext, shares one Editor for every write, and each write is applied
 * asynchronously. Reads fall back to the system default notification sound, or to an empty list,
 * when nothing is stored or parsing fails.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.common.reflect.TypeToken;
import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.sms_models.GenIncomingNotification;
import com.taltarix.kytesdk.utils.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NotificationSessionStore {

  public static NotificationSessionStore sInstance;

  public SharedPreferences preferences;

  public SharedPreferences.Editor editor;

  public NotificationSessionStore(Context context) {
    preferences =
        context.getSharedPreferences(
            "NotificationSessionStore",
            Context.MODE_PRIVATE);

    editor = preferences.edit();
  }

  /**
   * KyteSDK.appContext must already be set before the first call, since it is used to open the
   * preferences file.
   */
  public static NotificationSessionStore getInstance() {
    if (sInstance == null) {
      sInstance = new NotificationSessionStore(KyteSDK.appContext);
    }

    return sInstance;
  }

  public String getNotificationTone() {
    return preferences.getString("NOTIFICATION_TONE", null);
  }

  /**
   * Any exception while parsing the stored string is printed and falls through to the default
   * notification URI.
   */
  public Uri getNotificationToneOrDefaultUri() {

    try{
      String notificationTone = getNotificationTone();
      if (notificationTone != null) {
        return Uri.parse(notificationTone);
      }
    }catch (Exception e){
      e.printStackTrace();
    }

    return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
  }

  /**
   * A missing key defaults to "[]", which parses to an empty list. The anonymous TypeToken
   * subclass keeps the generic element type so Gson can build NotificationChat objects.
   */
  public List<GenIncomingNotification.NotificationChat> getPendingNotificationChats() {
    try {
      String pendingNotchatJsonString = preferences.getString("PENDING_NOTIFICATION_CHATS", "[]");
      Type type = new TypeToken<List<GenIncomingNotification.NotificationChat>>(){}.getType();
      return Utility.getCustomGsonInstance().fromJson(pendingNotchatJsonString, type);
    }catch (Exception e){
      e.printStackTrace();
    }

    return new ArrayList<>();
  }

  public void setNotificationTone(String notificationTone) {
    editor.putString("NOTIFICATION_TONE", notificationTone);
    editor.apply();
  }

  /**
   * The whole list replaces the previously stored value; if serialising fails, the old value stays
   * as it was.
   */
  public void storePendingNotificationChats(List<GenIncomingNotification.NotificationChat> notificationChats) {
    try {
      String pendingNotchatJsonString = Utility.getCustomGsonInstance().toJson(notificationChats);
      editor.putString("PENDING_NOTIFICATION_CHATS", pendingNotchatJsonString);
      editor.apply();
    }catch (Exception e ){
      e.printStackTrace();
    }
  }
}
