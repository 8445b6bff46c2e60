/*
 * Adds the stored bearer value as an Authorization header to each outgoing request unless the
 * request carries either of two opt-out marker headers.
 */
package network.repository;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        // A request that has either "No-Authentication" or "Delayed-Authentication" set is sent
        // without Authorization, whatever the header's value; the markers themselves are left on
        // the request.
        if (request.header("No-Authentication") == null && request.header("Delayed-Authentication") == null) {
            String authHeader = ApiConfig.authHeader;
            if (authHeader != null) {
                requestBuilder.addHeader("Authorization", authHeader);
            }
        }

        return chain.proceed(requestBuilder.build());
    }
}
