/*
 * Collects build details of the device, fixed app version values and the session's stored phone
 * number into one JSONObject. If put throws a JSONException, it is printed and the object is
 * returned holding only the keys added before the failure.
 */
package com.taltarix.kytesdk.extras;

import android.os.Build;

import com.taltarix.kytesdk.sqlite.SessionManagerHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Device {

    public static JSONObject getInfo() {
        JSONObject jo = new JSONObject();

        try {

            jo.put("MODEL", Build.MODEL);
            jo.put("BRAND", Build.BRAND);

            jo.put("MANUFACTURER", Build.MANUFACTURER);
            jo.put("ANDROID_VERSION", Build.VERSION.RELEASE);
            jo.put("ANDROID_API", Build.VERSION.SDK_INT);

            jo.put("APP_VERSION_NAME", "1.0");
            jo.put("APP_VERSION_CODE", 1);

            String phone = SessionManagerHelper.getInstance().getUserPhoneNo();

            jo.put("IMEI", phone);
            jo.put("FINGERPRINT", Build.FINGERPRINT);

        } catch (JSONException jx) {
            jx.printStackTrace();
        }

        return jo;

    }

}
