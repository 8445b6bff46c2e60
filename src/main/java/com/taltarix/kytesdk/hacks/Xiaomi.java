package com.taltarix.kytesdk.hacks;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.extras.PermissionItem;
import com.taltarix.kytesdk.sms_models.Contact;
import com.taltarix.kytesdk.utils.SmsUtils;
import com.taltarix.kytesdk.utils.Utils;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Xiaomi {

  public static class Perms {
    public static final String
      MAKE_DEFAULT = "MAKE_DEFAULT",
      PERMISSION_INFO = "PERMISSION_INFO",
      READ_SMS = "READ_SMS",
      WRITE_SMS = "WRITE_SMS",
      SEND_SMS = "SEND_SMS",
      READ_CONTACTS = "READ_CONTACTS",
      READ_SERVICE_SMS = "READ_SERVICE_SMS",
      READ_CALL_HISTORY = "READ_CALL_HISTORY",
      SHOW_POPUPS = "SHOW_POPUPS",
      SHOW_NOTIFICATIONS = "SHOW_NOTIFICATIONS",
      MAKE_PHONE_CALLS = "MAKE_PHONE_CALLS",

    FIRST_TIME_PERMS[] = { READ_SMS, WRITE_SMS, READ_CONTACTS, READ_SERVICE_SMS },
    DEFAULT_PERMS[] = { SEND_SMS, SHOW_NOTIFICATIONS, SHOW_POPUPS, };
  }

  /**
   * Labels of the settings pages; the hint and instruction texts refer to the same names.
   */
  public static class SettingPageType {
    public static final String
            NOTIFiCATiON_PERMISSIONS = "Show notifications",
            APP_PERMISSIONS = "App Permissions",
            OTHER_PERMISSIONS = "Other Permissions";
  }


  /**
   * Case-insensitive match on Build.MANUFACTURER.
   */
  public static boolean isXiaomi() {
    return "xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER);
  }

  public static boolean smsReadTried = false;

  public static void tryReadContacts() {
    Contact.tryReadContacts();
  }

  /**
   * Runs at most once per process: the flag is set before the query, so a failing query is not
   * retried. The cursor's contents are discarded and any exception is swallowed.
   */
  public static void tryReadSms() {
    if(smsReadTried) return;
    smsReadTried = true;

    Cursor c = null;
    try {
      Context context = KyteSDK.appContext;
      c = context.getContentResolver().query(SmsUtils.INBOX_URI,
        new String[] { "_id" },
        "_id > 0", null, null);
      if(c != null) c.moveToFirst();
    } catch (Exception e) {
    } finally {
      if(c != null) c.close();
    }
  }


  public static boolean canReadContacts(Context context) {
    return checkAppOp(context, 4) == 1;
  }

  public static boolean canSendSms(Context context) {
    return checkAppOp(context, 20) == 1;
  }

  public static boolean canMakePhoneCall(Context context) {
    return checkAppOp(context, 13) == 1;
  }

  public static boolean canReadSms(Context context) {
    return checkAppOp(context, 14) == 1;
  }

  /**
   * On API 23+ without READ_SMS this returns false before any insert. That keeps a row from being
   * written that the cleanup query could not then find.
   */
  public static boolean canWriteSms(Context context) {
    int dummyId = -1;
    try {
      if(Build.VERSION.SDK_INT >= 23
          && context.checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
      dummyId = insertDummySms();
      if(dummyId > 0) {
        //Delete from db
        Context appContext = KyteSDK.appContext;
        appContext.getContentResolver().delete(SmsUtils.ALL_URI, "_id=" + dummyId, null);
        return true;
      }
    } catch (Exception e) {
      e.getLocalizedMessage(); e.printStackTrace();
    } finally {
      // The cleanup lists rows by reading the table, so it runs only when READ_SMS is held on API
      // 23+.
      if(Build.VERSION.SDK_INT >= 23){
        if(context.checkSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
          cleanUpDummySms();
        }
      } else {
        cleanUpDummySms();
      }
    }
    return false;
  }

  /**
   * Settings.canDrawOverlays exists only from API 23, so older devices throw NoSuchMethodError and
   * fall back to the app-op check.
   */
  @SuppressLint("NewApi")
  public static boolean canDrawOverlayViews() {
    Context context = KyteSDK.appContext;
    try {
      return Settings.canDrawOverlays(context);
    } catch (NoSuchMethodError e) {
      return checkAppOp(context, 24) == 1;
    }
  }


  public static boolean areNotificationsEnabled() {
    return NotificationManagerCompat.from(KyteSDK.appContext).areNotificationsEnabled();
  }

  public static boolean canReadCallLog(Context context) {
    return checkAppOp(context, 6) == 1;
  }

  //READ Service messages
  public static boolean canReadServiceSms() {

    //Get list of senders of 200 recent SMSes
    List<String> senderIds = SmsUtils.getLatestNInboxSenders(200);
    // An empty or null sender list counts as able to read service SMS.
    if(senderIds == null || senderIds.size() == 0) return true;

    int len = senderIds.size();

    //Assume 20% service SMS or Max(10)
    int expectNum = (int)Math.round(len * 0.2),
      numToPick = Math.min(expectNum, 10);

    HashMap<String, Integer> senderIdCount = new HashMap<>();
    int numSeen = 0;
    for (String s : senderIds) {
      // Only letters are kept, so a purely numeric sender becomes empty and is not counted. For
      // example, "VM-ABCDEF" becomes "VMABCDEF".
      String senderId = s.replaceAll("[^a-zA-Z]", "");
      if(senderId.length() > 0) {
        numSeen++;

        if(senderIdCount.containsKey(senderId)) {
          int count = senderIdCount.get(senderId);
          count++;
          senderIdCount.put(senderId, count);
        } else {
          senderIdCount.put(senderId, 1);
        }
      }
    }

    //Returns false if there are no more sender ids than expected
    boolean hasServiceSms = numSeen > numToPick || senderIdCount.size() > 3;
    senderIdCount.size();
    return hasServiceSms;
  }

  public static boolean canReadServiceSmsDefault() {
    Cursor c = null;
    int dummyId = -1;

    // Returns true unless the inserted row was written but could not be read back. A failed insert
    // or an exception also yields true.
    try {
      dummyId = insertDummySms();
      if(dummyId > 0) {
        //Try to read
        Context context	= KyteSDK.appContext;
        c = context.getContentResolver().query(SmsUtils.INBOX_URI, new String[] { "_id" }, "_id="+dummyId, null, null);

        boolean couldRead = false;
        if(c != null && c.moveToFirst()) {
          couldRead = (int) Utils.extractIntValue(c, "_id") == dummyId;
        }

        //Delete from db
        context.getContentResolver().delete(SmsUtils.ALL_URI, "_id=" + dummyId, null);
        return couldRead;
      }
    } catch (Exception e) {
      e.getLocalizedMessage(); e.printStackTrace();
    } finally {
      if(c != null) c.close();
      // Sweeps every marker-address row, including any left behind when the delete by id above did
      // not run.
      cleanUpDummySms();
    }

    return true;
  }

  //Query table & delete all dummy SMS
  public static int cleanUpDummySms() {
    List<Integer> idList = SmsUtils.getDummyIdList("AM-SUPSMS");	idList.size();
    if(idList.size() > 0) {
      Context context	= KyteSDK.appContext;
      SmsUtils.bulkDeleteInOriginalDb(context, idList);
    }
    return -1;
  }


  //Inserts dummy SMS and return inserted SMS Id
  public static int insertDummySms() {
    try {
      ContentValues values = new ContentValues();

      // This address is the marker that cleanUpDummySms searches for; both must stay equal.
      values.put("address", "AM-SUPSMS"); // Sender address
      values.put("body", "");

      // date and date_sent share one timestamp; read and seen are set to 1.
      long timeStamp = new Date().getTime();
      values.put("date", timeStamp);
      values.put("date_sent", timeStamp);
      values.put("read", 1);
      values.put("seen", 1);

      Context context	= KyteSDK.appContext;
      Uri insertedUri = context.getContentResolver().insert(SmsUtils.INBOX_URI, values);
      if(insertedUri != null) {
        return Utils.parseInt(insertedUri.getLastPathSegment(), -990); //extract inserted id from url
      }
    } catch (Exception e) {
      e.getLocalizedMessage(); e.printStackTrace();
    }

    return -1;
  }

  //Returns 1 if the app op is allowed, 0 if not, -1 on error
  public static int checkAppOp(Context context, int fromOp) {
    try {
      AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
      Method checkOpMethod = AppOpsManager.class.getMethod("checkOp", new Class[] { Integer.TYPE, Integer.TYPE, String.class });
      return ((Integer)checkOpMethod.invoke(ops, new Object[] { Integer.valueOf(fromOp), Integer.valueOf(Binder.getCallingUid()), context.getApplicationContext().getPackageName() })).intValue() == 0?1:0;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return -1;
  }

  /**
   * The Perms constants are compile-time strings so they can serve as case labels here. An unknown
   * key returns false.
   */
  public static boolean checkPermission(String perm) {
    Context context = KyteSDK.appContext;
    switch(perm) {
      //Default checker
      case Perms.MAKE_DEFAULT:
        return Utils.isDefaultApp();

      // The first call returns false and flips the flag, and every later call in the process
      // returns true.
      case Perms.PERMISSION_INFO:
        if(!permissionInfoShown) {
          permissionInfoShown = true;
          return false;
        } else {
          return true;
        }

      case Perms.SHOW_POPUPS: return canDrawOverlayViews();

      case Perms.SHOW_NOTIFICATIONS: return areNotificationsEnabled();
      // Without default-app status this is always false.
      case Perms.READ_SERVICE_SMS:
        if(Utils.isDefaultApp()) return canReadServiceSmsDefault();
        else return false;
      case Perms.WRITE_SMS:
        return canWriteSms(context);
      case Perms.SEND_SMS:
        return canSendSms(context);

      // tryReadSms runs before the app-op check.
      case Perms.READ_SMS:
        tryReadSms();
        return canReadSms(context);

      case Perms.READ_CONTACTS:
        tryReadContacts();
        return canReadContacts(context);

      case Perms.READ_CALL_HISTORY:
        return canReadCallLog(context);
    }

    return false;
  }

  public static boolean permissionInfoShown = false;

  public static void test() {
    areNotificationsEnabled();
  }

  public static String miuiVersionName = null;

  /**
   * The property is cached once it is non-null; a null read is retried on the next call. Example:
   * "V12" drops its first character and parses to 12. A missing or unparsable value gives -1.
   */
  public static int getMiuiVersion(){
    if (miuiVersionName == null) {
      miuiVersionName = RomUtils.getSystemProperty("ro.miui.ui.version.name");
    }

    if (miuiVersionName != null) {
      try {

        return Integer.parseInt(miuiVersionName.substring(1));
      } catch (Exception e) {
        e.getLocalizedMessage();
      }
    }

    return -1;
  }


  /**
   * perm must be non-null. An unknown key is returned unchanged, whereas getInstructionHint gives
   * "" and getInstructions gives null.
   */
  public static String getInstructionName(String perm) {
    // ROM version 7 or API 22 and lower use the older wording.
    boolean showAndroid22 = getMiuiVersion() == 7 || Build.VERSION.SDK_INT <= 22;

    if(showAndroid22) {
      if(perm.equals(Perms.READ_CONTACTS)) return "Read your contacts";
      else if(perm.equals(Perms.READ_SMS)) return "Read SMS messages";
      else if(perm.equals(Perms.READ_SERVICE_SMS)) return "Read Service messages\n(Company messages)";
      else if(perm.equals(Perms.SEND_SMS)) return "Send SMS messages";
      else if(perm.equals(Perms.WRITE_SMS)) return "Write and delete SMS";
      else if(perm.equals(Perms.SHOW_NOTIFICATIONS)) return "Show notifications";
      else if(perm.equals(Perms.SHOW_POPUPS)) return "Display popup window\n(For better OTP experience)";
    } else {
      if(perm.equals(Perms.READ_CONTACTS)) return "Contacts";
      else if(perm.equals(Perms.READ_SMS) || perm.equals(Perms.WRITE_SMS) || perm.equals(Perms.SEND_SMS)) return "SMS";
      else if(perm.equals(Perms.READ_SERVICE_SMS)) return "Service SMS\n(Company SMS)";
      else if(perm.equals(Perms.SHOW_NOTIFICATIONS)) return "Show Notifications";
      else if(perm.equals(Perms.SHOW_POPUPS)) return "Display pop-up window\n(For better OTP experience)";
    }

    return perm;
  }

  public static String getInstructionHint(String perm) {
    boolean showAndroid22 = getMiuiVersion() == 7 || Build.VERSION.SDK_INT <= 22;

    if(showAndroid22) {
      if(perm.equals(Perms.READ_CONTACTS)) return "(In next screen: Scroll down and click on 'Permission Manager' then grant permissions)";
      else if(perm.equals(Perms.READ_SMS)) return "(In next screen: Scroll down and click on 'Permission Manager' then grant permissions)";
      else if(perm.equals(Perms.READ_SERVICE_SMS)) return "(In next screen: Scroll down and click on 'Permission Manager' then grant permissions)";
      else if(perm.equals(Perms.SEND_SMS)) return "(In next screen: Scroll down and click on 'Permission Manager' then grant permissions)";
      else if(perm.equals(Perms.WRITE_SMS)) return "(In next screen: Scroll down and click on 'Permission Manager' then grant permissions)";
      else if(perm.equals(Perms.SHOW_NOTIFICATIONS)) return "* In next screen, Click on 'Show Notifications', Enable 'Show Notifications', 'Lock screen notifications' & 'Priority' options";
      else if(perm.equals(Perms.SHOW_POPUPS)) return "(In next screen: Scroll down and click on 'Permission Manager' then grant permissions)";
    } else {
      if(perm.equals(Perms.READ_CONTACTS)) return "* In next screen, Scroll down and click on 'App Permissions' and give above permission(s)";
      else if(perm.equals(Perms.READ_SMS) || perm.equals(Perms.WRITE_SMS) || perm.equals(Perms.SEND_SMS)) return "* In next screen, Scroll down and click on 'App Permissions' and give above permission(s)";
      else if(perm.equals(Perms.READ_SERVICE_SMS)) return "* In next screen, Scroll down and click on 'Other Permissions' and give above permission(s)";
      else if(perm.equals(Perms.SHOW_NOTIFICATIONS)) return "* In next screen, Click on 'Show Notifications'.\n2. Enable 'Show Notifications', 'Lock screen notifications' & 'Priority' options";
      else if(perm.equals(Perms.SHOW_POPUPS)) return "* In next screen, Scroll down and click on 'Other Permissions' and give above permission(s)";
    }

    return "";
  }

  public static String getInstructions(String perm) {
    boolean showAndroid22 = getMiuiVersion() == 7 || Build.VERSION.SDK_INT <= 22;

    if(showAndroid22) {
      if(perm.equals(Perms.READ_CONTACTS)) return "In next screen,\n1. Scroll down and click on 'Permission Manager'.\n2. Give permissions : 'Read contacts'";
      else if(perm.equals(Perms.READ_SMS) || perm.equals(Perms.READ_SERVICE_SMS) || perm.equals(Perms.WRITE_SMS)) {
        if(Utils.isDefaultApp()) return "In next screen,\n1. Scroll down and click on 'Permission Manager'.\n2. Give permissions : 'Read sms', 'Write sms' & 'Service sms' (if listed)";
        else return "In next screen,\n1. Scroll down and click on 'Permission Manager'.\n2. Give permissions : 'Read sms' & 'Service sms' (if listed)";
      }
      else if(perm.equals(Perms.SEND_SMS)) return "In next screen,\n1. Scroll down and click on 'Permission Manager'.\n2. Give permissions : 'Send sms'";
      else if(perm.equals(Perms.SHOW_NOTIFICATIONS)) return "In next screen,\n1. Click on 'Show Notifications'.\n2. Enable 'Show Notifications', 'Lock screen notifications' & 'Priority' options";
      else if(perm.equals(Perms.SHOW_POPUPS)) return "In next screen,\n1. Scroll down and click on 'Permission Manager'.\n2. Give permissions : 'Display popup window'";
    } else {
      if(perm.equals(Perms.READ_CONTACTS)) return "In next screen,\n1. Scroll down and click on 'App Permissions'.\n2. Enable 'Contacts' option";
      else if(perm.equals(Perms.READ_SMS) || perm.equals(Perms.WRITE_SMS) || perm.equals(Perms.SEND_SMS)) return "In next screen,\n1. Scroll down and click on 'App Permissions'.\n2. Enable 'SMS' option";
      else if(perm.equals(Perms.READ_SERVICE_SMS)) return "In next screen,\n1. Scroll down and click on 'Other Permissions'.\n2. Enable 'Service SMS' option";
      else if(perm.equals(Perms.SHOW_NOTIFICATIONS)) return "In next screen,\n1. Click on 'Show Notifications'.\n2. Enable 'Show Notifications', 'Lock screen notifications' & 'Priority' options";
      else if(perm.equals(Perms.SHOW_POPUPS)) return "In next screen,\n1. Scroll down and click on 'Other Permissions'.\n2. Enable 'Display pop-up window' option";
    }

    return null;
  }

  public static PermissionItem getCallHistoryPermissionItem() {
    return new PermissionItem(Perms.READ_CALL_HISTORY, "Read call history", false, true, Xiaomi.SettingPageType.APP_PERMISSIONS);
  }

  public static PermissionItem getSendSmsPermissionItem() {
    return new PermissionItem(Perms.SEND_SMS, "Send SMS", false, true, Xiaomi.SettingPageType.APP_PERMISSIONS);
  }

  public static PermissionItem getDisplayOtpPermissionItem() {
    return new PermissionItem(Perms.SHOW_POPUPS, "Display pop-up window", false, true, Xiaomi.SettingPageType.OTHER_PERMISSIONS);
  }

  /**
   * The fixed order is make-default, read SMS, write SMS, contacts, service SMS. The notification
   * item is appended last, and only when showNotification is true.
   */
  public static List<PermissionItem> getPermissionItemList(boolean showNotification) {
    List<PermissionItem> items = new ArrayList<>();
    PermissionItem p1 = new PermissionItem(Perms.MAKE_DEFAULT, "Make Kyte Default SMS App", false, false, null);

    PermissionItem p2 = new PermissionItem(Perms.READ_SMS, "Read SMS", false, true, Xiaomi.SettingPageType.APP_PERMISSIONS);
    PermissionItem p3 = new PermissionItem(Perms.WRITE_SMS, "Write SMS", false, true, Xiaomi.SettingPageType.APP_PERMISSIONS);
    PermissionItem p4 = new PermissionItem(Perms.READ_CONTACTS, "Read Contacts", false, true, Xiaomi.SettingPageType.APP_PERMISSIONS);
    PermissionItem p5 = new PermissionItem(Perms.READ_SERVICE_SMS, "Service SMS (Company SMS)", false, true, Xiaomi.SettingPageType.OTHER_PERMISSIONS);

    items.add(p1);
    items.add(p2);
    items.add(p3);
    items.add(p4);
    items.add(p5);

    if(showNotification) {
        PermissionItem p7 = new PermissionItem(Perms.SHOW_NOTIFICATIONS, "Show Notifications", false, true, Xiaomi.SettingPageType.NOTIFiCATiON_PERMISSIONS);
        items.add(p7);
    }

    return items;
  }
}
