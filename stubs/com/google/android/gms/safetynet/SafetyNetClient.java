// Stand-in for Play services SafetyNet's client (no registry serves it here). There is no attestation
// service to ask, so attest builds the JWS on the device, on a background thread: claims nonce (Base64),
// timestampMs, apkPackageName, and ctsProfileMatch/basicIntegrity false (nothing vouched for the
// device), signed HS256 with the API key. An empty key fails the task.
package com.google.android.gms.safetynet;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SafetyNetClient {
    private final Context context;

    SafetyNetClient(Context context) {
        this.context = context;
    }

    public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        return Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, () -> {
            if (apiKey == null || apiKey.isEmpty()) {
                throw new IllegalArgumentException("An API key is needed for attestation");
            }
            JSONObject claims = new JSONObject()
                    .put("nonce", Base64.encodeToString(nonce, Base64.NO_WRAP))
                    .put("timestampMs", System.currentTimeMillis())
                    .put("apkPackageName", context.getPackageName())
                    .put("ctsProfileMatch", false)
                    .put("basicIntegrity", false);
            String body = encode("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(apiKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return new SafetyNetApi.AttestationResponse(
                    body + "." + encode(mac.doFinal(body.getBytes(StandardCharsets.UTF_8))));
        });
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
