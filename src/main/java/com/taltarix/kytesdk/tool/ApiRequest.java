/*
 * A Volley JSON request that sends an optional JSON body, turns caching off and uses a
 * single-attempt 15-second policy. It parses both success bodies and error bodies as any top-level
 * JSON value. A success becomes an ApiResponse and an error becomes an ApiError; each holds the
 * HTTP status code and the parsed value.
 */
package com.taltarix.kytesdk.tool;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.taltarix.kytesdk.utils.Logtag;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ApiRequest extends JsonRequest<ApiRequest.ApiResponse> {
    public ApiRequest(int method, String url, JSONObject jsonRequest, Response.Listener<ApiResponse> listener, Response.ErrorListener errorListener) {
        // A null jsonRequest sends no body; otherwise its string form is the body.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);

        // modify timeouts
        RetryPolicy p = getRetryPolicy();
        // getRetryPolicy is overridden below, so this stores a freshly built policy; later calls
        // still build their own new one.
        setRetryPolicy(p);

        // modify any cache settings
        setShouldCache(false);
        // The cast holds because the overridden getRetryPolicy always returns a
        // DefaultRetryPolicy.
        DefaultRetryPolicy p2 = (DefaultRetryPolicy)getRetryPolicy();
        final int timeout = p2.getCurrentTimeout();
    }

    public Map<String, String> headers = null;
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError{
        // No headers set means a new empty map on each call.
        if( headers == null ) return new HashMap<String, String>();
        return headers;
    }

    public void setHeaders(final Map<String, String> headers){
        // Stores the caller's map itself, so later changes to that map show up in the request's
        // headers.
        this.headers = headers;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // adjust the policy
        int timeout = 15 * 1000;
        int attempts = 0;
        float backoff = 1.0f;
        // 15000 ms timeout with 0 retries, so a request gets exactly one attempt.
        RetryPolicy policy = new DefaultRetryPolicy(timeout, attempts, backoff);
        return policy;
    }

    /**
     * Parses the response body as JSON into an {@link ApiResponse}.
     * @param response from network
     */
    @Override
    public Response<ApiResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            boolean isLog = Logtag.isSqlite;
            // The charset comes from the Content-Type header, with utf-8 when none is given.
            String result = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // nextValue returns whatever the top-level value is (object, array, string, number,
            // boolean or JSON null), so payload's type varies.
            Object json = new JSONTokener(result).nextValue();
            final int statusCode = response.statusCode;

            ApiResponse apiResponse = new ApiResponse(statusCode, json);
            return Response.success(apiResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    /**
     * Parses the error body as JSON into an {@link ApiError}.
     * @param error
     * @return
     */
    @Override
    public VolleyError parseNetworkError(final VolleyError error) {
        final NetworkResponse response = error.networkResponse;
        // Errors without a response, such as a timeout or no connection, are returned unchanged.
        // An error body that is not JSON is replaced by a ParseError, and its status code is lost.
        if( response != null ){
            try {
                String result = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                Object json = new JSONTokener(result).nextValue();
                final int statusCode = response.statusCode;
                final VolleyError apiError = new ApiError(statusCode, json);
                return apiError;

            } catch (UnsupportedEncodingException e) {
                return new ParseError(e);
            }
            catch (JSONException je) {
                return new ParseError(je);
            }
        }

        return error;
    }

    /**
     * Successful result: the HTTP status code and the parsed top-level JSON value.
     */
    public static class ApiResponse{
        public ApiResponse(int statusCode, Object payload){
            this.statusCode = statusCode;
            this.payload = payload;
        }
        public int statusCode;
        public Object payload;
    }

    /**
     * Error carrying the HTTP status code and the parsed JSON error body.
     */
    public static class ApiError extends VolleyError{
        public ApiError(int statusCode, Object payload){
            this.statusCode = statusCode;
            this.payload = payload;
        }

        public int statusCode;
        public Object payload;
    }
}
