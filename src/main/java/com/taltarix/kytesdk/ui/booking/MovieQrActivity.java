/*
 * Pre-loads the QR link of a movie event, either as an image or as a web page, so it can be shown
 * later. When the event's content type is neither 1 nor 2, a background thread reads the link's
 * Content-Type header. It writes 1 or 2 into the event details, updates the global copy and
 * EventTable, then posts the prefetch to the main thread. loadWebPage builds a WebView that is
 * never attached to a layout and loads the URL with cache-first settings.
 */
package com.taltarix.kytesdk.ui.booking;

import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.event_models.Movie;
import com.taltarix.kytesdk.sms_models.Event;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.EventTable;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.Utility;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class MovieQrActivity {
    /**
     * Only http or https URLs go further. The WebView is created and used here, so callers must be
     * on the main thread.
     */
    public static void loadWebPage(String htmlFileName) {
        if (!URLUtil.isNetworkUrl(htmlFileName)) {
            return;
        }
        WebView wv = new WebView(KyteSDK.appContext);
        wv.getSettings().setAppCachePath(KyteSDK.appContext.getCacheDir().getAbsolutePath());
        wv.getSettings().setAllowFileAccess(false);
        wv.getSettings().setAppCacheEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.getSettings().setJavaScriptEnabled(true);
        // A cached copy is used even when expired, and the network only when no copy exists.
        wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv.loadUrl(htmlFileName);
    }

    /**
     * A null event or a blank QR link returns without doing anything.
     */
    public static void saveMovie(Event event) {

        if (event==null){
            return;
        }
        if (Logtag.isEvent) {
            String message = "Saving offline movie link Event Details : " + event.getDetails();
        }
        Movie movie = new Movie(event.getDetails(),event.getLabel(),event.getLabelCategory());
        if (Utility.isBlank(movie.getQrLink())){
            return;
        }
        String qrLink = movie.getQrLink();
        int contentType = movie.getContentType();
        // 1 = image, 2 = web page, otherwise detect from the Content-Type header
        if (contentType==1){
            Utility.prefetchImage(qrLink);
        }else if (contentType==2){
            MovieQrActivity.loadWebPage(qrLink);
        }else {
            // Without a network nothing is detected or stored, so the event keeps its undetected
            // type.
            if (Utility.isNetworkAvailable()){
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(qrLink);
                            // Only the header is read and the connection is closed right after;
                            // the body is never fetched here.
                            URLConnection connection = url.openConnection();
                            String contentType = connection.getHeaderField("Content-Type");
                            if (connection instanceof HttpURLConnection) {
                                ((HttpURLConnection) connection).disconnect();
                            }
                            if (Utility.isBlank(contentType)){
                                return;
                            }
                            // For example "image/png" gives 1 and "text/html; charset=utf-8" gives
                            // 2; any type not starting with "image/" is treated as a web page.
                            boolean isImage = contentType.startsWith("image/");
                            if (event!=null){
                                JSONObject details = event.getDetails();
                                try {
                                    if (isImage) {
                                        details.put("contentType", 1);
                                    }else {
                                        details.put("contentType", 2);
                                    }
                                    // The detected type is saved into the event details, the
                                    // in-memory global copy and the database, so the stored event
                                    // records the result.
                                    event.setDetails(details);
                                    Event.updateEventToGlobals(event);
                                    EventTable.getInstance().update(DatabaseHelper.getInstance(),event);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                //Update UI
                                Globals.getMainLooperHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isImage){
                                            Utility.prefetchImage(qrLink);
                                        }else {
                                            MovieQrActivity.loadWebPage(qrLink);
                                        }
                                    }
                                });
                            }
                        } catch (MalformedURLException e) {
                            // A malformed link or a failed connection is only printed; nothing is
                            // stored and nothing is prefetched.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
        }

    }

}
