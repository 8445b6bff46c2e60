// Stand-in for Chuck's HTTP inspector interceptor (served only with the pre-AndroidX support library):
// passes every request through unchanged and records nothing.
package com.readystatesoftware.chuck;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ChuckInterceptor implements Interceptor {
    public ChuckInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
