/*
 * Fetches the list of offer brand ids from the server and turns it into the shared offers company
 * list. The Volley response callback reads the "brands" array, and a new thread saves it as a set
 * in SessionManagerHelper. That thread rebuilds a fresh OfferCompanyItem list from the starred and
 * offer brand sets. The result replaces Globals.offersCompanyList on the main looper, and the
 * coupon screen is then notified. The fetch time is saved after every successful response.
 */
package com.taltarix.kytesdk.ui.coupon;

import com.android.volley.VolleyError;
import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.sms_models.OfferCompanyItem;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.tool.ApiRequest;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Logtag;

import com.android.volley.Response;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static CouponManager instance;

    /**
     * Starred ids are added first through the boolean variant, then offer brand ids. Any id that
     * appears in both sets is therefore first added marked true, and EventNotifierUtil decides
     * what a repeat does. A null set is skipped.
     */
    public static void addBrandsToLocalList(CopyOnWriteArrayList<OfferCompanyItem> list){
        Set<String> offerBrandIdSet = SessionManagerHelper.getInstance().getOfferBrandIdList();
        Set<String> starredBrandSet = SessionManagerHelper.getInstance().getStarredBrandSet();

        if (starredBrandSet!=null){
            for (String id: starredBrandSet){
                EventNotifierUtil.addToOffersCompanyListBoolean(list,id,true);
            }
        }
        if (offerBrandIdSet!=null){
            for (String id: offerBrandIdSet){
                EventNotifierUtil.addToOffersCompanyList(list,id);
            }
        }
    }

    public static CouponManager getInstance(){
        if(instance==null){
            instance=new CouponManager();
        }
        return instance;
    }

    public void fetchBrandsFromServer() {

        long lastBrandFetchedAt = SessionManagerHelper.getInstance().getLastBrandFetchedAt();
        long now = new Date().getTime();
        // Two minutes after the last fetch: a last fetch at 1,000,000 ms gives 1,120,000. None of
        // the comparison branches acts, so the request below is sent in every case.
        long stipulatedTime = lastBrandFetchedAt + 2 * 60 * 1000L;

        if(now == stipulatedTime) {

        } else if (now < stipulatedTime) {

        } else {

        }

        // Method 0 is Volley's GET, and no body is sent.
        ApiRequest request = new ApiRequest(0, "https://api.offers.example/api/offers/brands/", null, new Response.Listener<ApiRequest.ApiResponse>() {
            @Override
            public void onResponse(ApiRequest.ApiResponse response) {
                Object payload = response.payload;
                if (Logtag.isSqlite) {
                    String message = "get senders payload=" + payload;
                }
                // A payload that is not a JSONObject skips parsing, but the fetch time at the end
                // is still recorded.
                if (payload != null & payload instanceof JSONObject) {
                    JSONObject payloadObject = (JSONObject) payload;
                    if (payloadObject != null) {
                        try {
                            // getJSONArray throws when "brands" is missing or is not an array.
                            // That is caught below, so the stored set and the global list stay as
                            // they were.
                            JSONArray brandsArray = payloadObject.getJSONArray("brands");
                            if (brandsArray != null) {
                                // Parsing and preference writes move off the Volley delivery
                                // thread, which by default is the main thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty array leaves the stored brand set and the
                                        // global list untouched.
                                        if (brandsArray!=null && brandsArray.length()!=0){
                                            if (Logtag.isSqlite) {
                                                String message = "brand list="+brandsArray;
                                            }
                                            HashSet<String> brandList = new HashSet<>();
                                            for(int i=0; i < brandsArray.length(); i++){
                                                try {
                                                    // An element that fails to read is skipped, and the
                                                    // remaining ids are kept. Being a set, it drops
                                                    // repeated ids.
                                                    brandList.add(brandsArray.getString(i));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Must be saved before addBrandsToLocalList, which
                                            // reads the offer brand ids back from
                                            // SessionManagerHelper.
                                            SessionManagerHelper.getInstance().setOfferBrandIdList(brandList);
                                            final CopyOnWriteArrayList<OfferCompanyItem> list = new CopyOnWriteArrayList<>();
                                            addBrandsToLocalList(list);
                                            // The list is built completely off the main thread.
                                            // The shared global is then cleared and refilled only
                                            // on the main looper, just before the notify.
                                            Globals.getMainLooperHandler().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (Globals.offersCompanyList == null) {
                                                        Globals.offersCompanyList = new CopyOnWriteArrayList<OfferCompanyItem>();
                                                    }
                                                    Globals.offersCompanyList.clear();
                                                    Globals.offersCompanyList.addAll(list);
                                                    EventNotifierUtil.couponActivityApiNotify();
                                                }
                                            });
                                        }
                                    }
                                }).start();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs for any successful response, even an unusable one. The error listener never
                // records a fetch time.
                SessionManagerHelper.getInstance().setLastBrandFetchedAt(new Date().getTime());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                  if(Logtag.isSqlite){
                  String message = "error class"+error.getClass();
                  }
                // Errors are only inspected for logging, and the stored brands and global list are
                // unchanged.
                if (error instanceof ApiRequest.ApiError) {
                    Object payload = ((ApiRequest.ApiError) error).payload;
                    if (Logtag.isSqlite) {
                        String message = "get error payload=" + payload;
                    }
                } else {
                    if (Logtag.isSqlite) {
                        error.getMessage();
                    }
                }
            }
        });
        if(KyteSDK.getRequestQueue()==null){
            KyteSDK.getRequestQueue();
        }
        KyteSDK.getRequestQueue().add(request);
    }

}
