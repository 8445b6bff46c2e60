/*
 * Holds process-wide network settings and the single service created from them. The static block
 * builds one OkHttp client with its timeouts and three interceptors and binds it to a Moshi-backed
 * Retrofit service. The interceptors read authHeader, deviceInfo, locale and environment from this
 * class on every request, so later writes to those fields change the headers of later calls.
 * updateSession and getVisitorId share visitorNumber and visitorUuid, and getVisitorId gives the
 * uuid precedence over the number.
 */
package network.repository;

import android.os.Build;

import com.teldaro.internal.network.TeldaRoService;
import com.teldaro.internal.network.interceptors.TestInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.survey.base.DelayedRequestQueue;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class ApiConfig {

    /**
     * Created once in the static block; every request made through it uses the client configured
     * there.
     */
    public static TeldaRoService service;

    public static DelayedRequestQueue networkState;

    /**
     * Read only once, while the class initialises, so changing it afterwards does not change the
     * timeouts of the client that was already built.
     */
    public static long timeoutSeconds = 20L;

    /**
     * Holds the full header value, including the "Bearer " prefix, or null; when it is null
     * AuthInterceptor adds no Authorization header.
     */
    public static String authHeader;

    /**
     * Passing 15 sets all four default bits, so this instance gets the built-in SDK version, the
     * device's OS version, "Unknown" as the app version, and manufacturer plus model as the device
     * type.
     */
    public static DeviceInfo deviceInfo = new DeviceInfo(null, null, null, null, 15);

    public static String locale;
    public static String environment;

    public static Integer visitorNumber;
    public static String visitorUuid;

    public static final ApiConfig INSTANCE = null;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so authentication is applied
        // first, then the common headers, then TestInterceptor.
        builder.addInterceptor(AuthInterceptor.INSTANCE);
        builder.addInterceptor(HeadersInterceptor.INSTANCE);
        builder.addInterceptor(TestInterceptor.INSTANCE);
        OkHttpClient okHttpClient = builder.build();
        service = new Retrofit.Builder()
                .baseUrl("https://api.surveysdk.example/")
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()))
                .client(okHttpClient)
                .build()
                .create(TeldaRoService.class);
    }

    /**
     * A null token leaves the previous authHeader in place, while the uuid is always overwritten,
     * even with null.
     */
    public static final void updateSession(String token, String uuid) {
        if (token != null) {
            authHeader = "Bearer " + token;
        }
        int number;
        if (uuid != null) {
            try {
                // A numeric uuid such as "42" gives visitorNumber 42, while a non-numeric one such
                // as "abc" fails to parse and gives 0.
                number = Integer.parseInt(uuid);
            } catch (Exception e) {
                number = 0;
            }
        } else {
            number = 0;
        }
        visitorNumber = number;
        visitorUuid = uuid;
    }

    /**
     * Returns a non-empty uuid as it is; otherwise it falls back to visitorNumber, and then to "0"
     * when that is also unset.
     */
    public static final String getVisitorId() {
        String uuid = visitorUuid;
        if (uuid != null && uuid.length() > 0) {
            return uuid;
        }
        Integer number = visitorNumber;
        return String.valueOf(number != null ? number.intValue() : 0);
    }

    /**
     * Immutable description of the client that HeadersInterceptor turns into the user-agent and
     * x-ul-* headers; equals and hashCode cover all four fields.
     */
    public static final class DeviceInfo {
        public final String sdkVersion;
        public final String osVersion;
        public final String appVersion;
        public final String deviceType;

        /**
         * Bits 1, 2, 4 and 8 of {@code defaults} select the default SDK version, OS version,
         * app version and device type; only the app version is otherwise taken from its argument.
         */
        public DeviceInfo(String sdkVersion, String osVersion, String appVersion, String deviceType, int defaults) {
            String resolvedDeviceType = null;
            String resolvedSdkVersion;
            if ((defaults & 1) != 0) {
                resolvedSdkVersion = "2.2.0";
            } else {
                resolvedSdkVersion = null;
            }
            String resolvedOsVersion;
            if ((defaults & 2) != 0) {
                resolvedOsVersion = Build.VERSION.RELEASE;
                if (resolvedOsVersion == null) {
                    resolvedOsVersion = "Unknown";
                }
            } else {
                resolvedOsVersion = null;
            }
            // With this bit clear the appVersion argument is kept, null included.
            if ((defaults & 4) != 0) {
                appVersion = "Unknown";
            }
            if ((defaults & 8) != 0) {
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // A missing manufacturer or model each becomes "Unknown", so a device made by
                // "Acme" with model "X1" yields "Acme - X1".
                resolvedDeviceType = (manufacturer == null ? "Unknown" : manufacturer) + " - "
                        + (model != null ? model : "Unknown");
            }
            this.sdkVersion = resolvedSdkVersion;
            this.osVersion = resolvedOsVersion;
            this.appVersion = appVersion;
            this.deviceType = resolvedDeviceType;
        }

        public DeviceInfo() {
            this(null, null, null, null, 15);
        }

        @Override
        public String toString() {
            // Leaves out deviceType, which is sent separately in its own header.
            return "SurveySdk/android;Version=" + sdkVersion + ";OSVersion=" + osVersion + ";AppVersion=" + appVersion;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeviceInfo) {
                    DeviceInfo other = (DeviceInfo) o;
                    if (Objects.equals(sdkVersion, other.sdkVersion) && Objects.equals(osVersion, other.osVersion)
                            && Objects.equals(appVersion, other.appVersion)
                            && Objects.equals(deviceType, other.deviceType)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the four fields in order with the usual multiply-by-31 scheme and counts
            // null as 0, so objects that are equal by equals always get the same hash.
            int result = (sdkVersion != null ? sdkVersion.hashCode() : 0) * 31;
            result = (result + (osVersion != null ? osVersion.hashCode() : 0)) * 31;
            result = (result + (appVersion != null ? appVersion.hashCode() : 0)) * 31;
            return result + (deviceType != null ? deviceType.hashCode() : 0);
        }
    }
}
