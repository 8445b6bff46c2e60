// Stand-in for Firebase Authentication's signed-in user (no registry serves Firebase here). Its ID
// token is a JWT (HS256) made on the device with a key of this process: claims sub, phone_number,
// iat and exp (one hour).
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;
    private final byte[] tokenKey;

    FirebaseUser(String uid, String phoneNumber, byte[] tokenKey) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.tokenKey = tokenKey;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject claims = new JSONObject()
                    .put("sub", uid)
                    .put("phone_number", phoneNumber)
                    .put("iat", now)
                    .put("exp", now + 3600);
            String body = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
            String token = body + "." + encode(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
            return Tasks.forResult(new GetTokenResult(token));
        } catch (JSONException | GeneralSecurityException e) {
            return Tasks.forException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
