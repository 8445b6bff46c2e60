/*
 * Adds the platform, user-agent, SDK, app, device, OS, locale and environment headers to every
 * outgoing request. Most values come from ApiConfig at the moment of the call, so updating those
 * fields affects later requests. The locale falls back to the device's locales when none is
 * configured.
 */
package network.repository;

import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {
    public static final HeadersInterceptor INSTANCE = new HeadersInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already has one of these names
        // ends up with both values.
        requestBuilder.addHeader("teldaro-platform", "android");
        requestBuilder.addHeader("user-agent", ApiConfig.deviceInfo.toString());
        requestBuilder.addHeader("x-ul-sdk-version", ApiConfig.deviceInfo.sdkVersion);
        requestBuilder.addHeader("x-ul-app-version", ApiConfig.deviceInfo.appVersion);
        requestBuilder.addHeader("x-ul-device-type", ApiConfig.deviceInfo.deviceType);
        requestBuilder.addHeader("x-ul-os-version", ApiConfig.deviceInfo.osVersion);
        int sdkInt = Build.VERSION.SDK_INT;
        requestBuilder.addHeader("x-ul-os-api-level", String.valueOf(sdkInt));
        String locale = ApiConfig.locale;
        if (locale == null) {
            // Fall back to the device's default locales
            LocaleListCompat locales;
            // From API 24 on, the whole user-preferred locale list is used, giving a value such as
            // "en-US,de-DE"; older devices offer only the single default locale.
            if (sdkInt >= 24) {
                locales = LocaleListCompat.wrap(LocaleList.getDefault());
            } else {
                locales = LocaleListCompat.create(Locale.getDefault());
            }
            locale = locales.toLanguageTags();
        }
        requestBuilder.addHeader("accept-language", locale);
        String environment = ApiConfig.environment;
        // An unset environment is still sent, as an empty header value.
        requestBuilder.addHeader("x-ul-environment", environment == null ? "" : environment);
        return chain.proceed(requestBuilder.build());
    }
}
