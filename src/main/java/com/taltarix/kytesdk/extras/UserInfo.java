/*
 * Posts the user's identifiers and current settings to a users endpoint through the SDK's Volley
 * request queue, at most once per process session unless forced. Nothing is sent before the
 * privacy policy is accepted. Device details are attached only while the SessionManager flag says
 * the latest info has not been sent. A successful response sets that flag, so later calls send
 * only the identifiers and current settings.
 */
package com.taltarix.kytesdk.extras;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.tool.ApiRequest;
import com.taltarix.kytesdk.utils.CustomMetrics;
import com.taltarix.kytesdk.utils.Logtag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Send current settings of a user along with the device info
 */

public class UserInfo {


    /**
     * Static, so it lasts for the process lifetime. It is set before the request goes out, so a
     * failed request is not repeated in the same session unless the call is forced.
     */
    public static boolean userInfoSentInSession = false;
    public static void sendUserInfoIfRequired() {
        sendUserInfoIfRequired(false);
    }

    public static void sendUserInfoIfRequired(boolean forceInfoMetric) {

        if (!SessionManager.getInstance().getPrivacyPolicyAccepted()) return;
        // A forced call skips the once-per-session check but still needs the accepted privacy
        // policy above.
        if (!forceInfoMetric & userInfoSentInSession) return;
        userInfoSentInSession = true;

        boolean userInfoNeedSyncing = false;
        if (!SessionManager.getInstance().getLatestUserInfoSent()) {
            userInfoNeedSyncing = true;
        }

        JSONObject device = Device.getInfo();
        JSONObject settings = CustomMetrics.getCurrentState();

        String phone =  SessionManagerHelper.getInstance().getUserPhoneNo();

        // An empty string is sent as cid when no client id provider is registered.
        String gaClientId = "";
        if (KyteSDK.clientIDProvider != null) {
            gaClientId = KyteSDK.clientIDProvider.getGAclientId();
        }
        JSONObject userInfo = new JSONObject();
        // A JSONException here is only printed, so the request still goes out with whatever keys
        // were put before the failure.
        try {
            userInfo.put("userId", phone);
            userInfo.put("imei", SessionManagerHelper.getInstance().getUserPhoneNo());
            userInfo.put("cid", gaClientId);
            if (userInfoNeedSyncing){
                userInfo.put("info", device);
            }
            userInfo.put("current", settings);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postScriptParams = "payload" + " : " + userInfo;

        // 1 is the POST request method
        ApiRequest deviceRequest = new ApiRequest(1, "https://api.sms.example/api/users/", userInfo,
                new Response.Listener<ApiRequest.ApiResponse>() {
                    @Override
                    public void onResponse(ApiRequest.ApiResponse response) {
                        Object payload = response.payload;
                        if (Logtag.isSqlite) {
                            String sendersMessage = "get senders payload=" + payload;
                        }
                        String successMessage = "success + " + payload;
                        // Only this success path marks the info as sent; after an error the flag
                        // stays unset, so the next send includes device info again.
                        SessionManager.getInstance().setLatestUserInfoSent();


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (Logtag.isSqlite) {
                    String errorClassMessage = "error class" + error.getClass();
                }
                if (error instanceof ApiRequest.ApiError) {
                    Object errorPayload = ((ApiRequest.ApiError) error).payload;
                    if (Logtag.isSqlite) {
                        String errorPayloadMessage = "get error payload=" + errorPayload;
                    }
                } else if (Logtag.isSqlite) {
                    error.getMessage();
                }
                String failureMessage = "failure + " + error;
            }
        }
        );

        if (KyteSDK.getRequestQueue() == null) {
            KyteSDK.getRequestQueue();
        }
            KyteSDK.getRequestQueue().add(deviceRequest);
    }
}
