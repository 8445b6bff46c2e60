// Stand-in for Firebase Performance's OkHttp wrapper (no registry serves Firebase here): runs the
// call and writes its duration to logcat; it sends nothing.
package com.google.firebase.perf.network;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        long start = SystemClock.elapsedRealtime();
        try {
            return call.execute();
        } finally {
            Log.d("FirebasePerf", call.request().url() + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
