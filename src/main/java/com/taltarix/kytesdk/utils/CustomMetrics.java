/*
 * Gathers a snapshot of usage figures from the message, event, offer and transaction tables and
 * from persisted session settings, then flattens it into a JSON object. getCurrentState calls
 * getCustomInfo. getCustomInfo first makes sure the spam, offer and personal counters each have a
 * start timestamp, then copies their running counts. Each counter's window runs from its stored
 * init timestamp to the moment of the call, which is stamped as its last timestamp. The three init
 * methods must run before those timestamps are read, or a first call would report null start
 * times.
 */
package com.taltarix.kytesdk.utils;

import com.taltarix.kytesdk.sms_models.Event;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.EventTable;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.OffersTable;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.sqlite.TransactionTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomMetrics {

    /**
     * Builds a new snapshot on every call by querying the tables and session afresh; nothing is
     * cached between calls.
     */
    public static CustomInfo getCustomInfo(){
        CustomInfo customInfo = new CustomInfo();
        customInfo.smsTotal = MessagesTable.getInstance().countCategory(DatabaseHelper.getInstance(), null );
        customInfo.smsPersonal = MessagesTable.getInstance().countCategory(DatabaseHelper.getInstance(), "personal");
        customInfo.smsPromotional = MessagesTable.getInstance().countCategory(DatabaseHelper.getInstance(), "promotional");
        customInfo.smsTransactional = MessagesTable.getInstance().countCategory(DatabaseHelper.getInstance(), "transactional");
        // eventsDisplay, isBankDotVisible and isOfferDotVisible are set to fixed values here (-1,
        // false, false) and are not computed from any data.
        customInfo.eventsDisplay = -1;
        customInfo.isBankDotVisible = false;
        customInfo.isOfferDotVisible = false;
        // A null event list is replaced by an empty one, so eventsTotal becomes 0 instead of the
        // next line throwing.
        List<Event> eventsList = EventTable.getInstance().get(DatabaseHelper.getInstance(), false);
        if(eventsList==null) {
            eventsList = new ArrayList<>();
        }
        customInfo.eventsTotal = eventsList.size();
        customInfo.trainEventsTotal = 0;
        customInfo.movieEventsTotal = 0;
        // Labels are matched case-insensitively. Null events and null labels are skipped here but
        // are still counted in eventsTotal. Both movie labels add to movieEventsTotal, e.g. one
        // movie_booking and one MOVIE_BOOKING_LINK give 2; events with other labels count only
        // toward eventsTotal.
        for(Event event1 : eventsList) {
            if(event1!=null) {
                String label = event1.getLabel();
                if(label!=null) {
                    if("train-ticket-booking".equalsIgnoreCase( label )) {
                        customInfo.trainEventsTotal++;
                    }
                    if("movie_booking".equalsIgnoreCase( label ) || "movie_booking_link".equalsIgnoreCase( label )) {
                        customInfo.movieEventsTotal++;
                    }
                }
            }
        }
        customInfo.bankAccountsTotal = 0;
        customInfo.bankTransactionsTotal=0;
        // When the session holds no bank-accounts array, bankAccountsTotal keeps its 0; otherwise
        // it takes the array's length.
        JSONArray joBankAccounts = SessionManager.getInstance().getBankAccountsArray();
        if(joBankAccounts!=null){
            customInfo.bankAccountsTotal = joBankAccounts.length();
        }
        customInfo.bankTransactionsTotal = TransactionTable.getInstance().count(DatabaseHelper.getInstance());
        customInfo.isDefault = Utils.isDefaultApp();

        initSpamStatsIfRequired();
        initOfferStatsIfRequired();
        initPersonalStatsIfRequired();
        // One timestamp is taken once and reused, so the three last timestamps in a snapshot are
        // identical.
        String strNow  = Utility.dateToIsoFormatNew(new Date());
        customInfo.newSpamCount = SessionManager.getInstance().getNewSpamCount();
        customInfo.initSpamTimestamp = SessionManager.getInstance().getInitSpamTimestamp();
        customInfo.lastSpamTimestamp = strNow;
        customInfo.offerTotal = OffersTable.getInstance().count(DatabaseHelper.getInstance());
        customInfo.newOfferCount = SessionManager.getInstance().getNewOfferCount();
        customInfo.initOfferTimestamp = SessionManager.getInstance().getInitOfferTimestamp();
        customInfo.lastOfferTimestamp = strNow;
        customInfo.newPersonalCount = SessionManager.getInstance().getNewPersonalCount();
        customInfo.initPersonalTimestamp = SessionManager.getInstance().getInitPersonalTimestamp();
        customInfo.lastPersonalTimestamp = strNow;

        customInfo.isOfferSharingEnabled = SessionManagerHelper.getInstance().isOfferSharingOn();
        customInfo.starredOfferBrands = SessionManagerHelper.getInstance().getStarredBrandSet();
        customInfo.isLoggedIn = SessionManager.getInstance().isLoggedIn();
        customInfo.isSignatureOn = SessionManagerHelper.getInstance().isMessageSignatureOn();
        // True whenever the stored signature differs from the fixed default literal, including
        // when it is null, because equals(null) returns false.
        customInfo.isSignatureChanged =
                !"- Sent via Messenger.example".equals(SessionManagerHelper.getInstance().getAppSignature());

        return customInfo;
    }


    /**
     * Once the init timestamp is non-null, later calls touch neither it nor the count. Only a null
     * timestamp triggers the reset to 0.
     */
    public static void initSpamStatsIfRequired() {
        if( SessionManager.getInstance().getInitSpamTimestamp()==null ) {
            // first call: start counting from now
            SessionManager.getInstance().setNewSpamCount(0);
            SessionManager.getInstance().setInitSpamTimestamp(Utility.dateToIsoFormatNew(new Date()));
        }
    }

    /**
     * Same rule as initSpamStatsIfRequired, applied to the offer counter and its init timestamp.
     */
    public static void initOfferStatsIfRequired() {
        if( SessionManager.getInstance().getInitOfferTimestamp()==null ) {
            // first call: start counting from now
            SessionManager.getInstance().setNewOfferCount(0);
            SessionManager.getInstance().setInitOfferTimestamp(Utility.dateToIsoFormatNew(new Date()));
        }
    }

    /**
     * Same rule as initSpamStatsIfRequired, applied to the personal counter and its init
     * timestamp.
     */
    public static void initPersonalStatsIfRequired() {
        if( SessionManager.getInstance().getInitPersonalTimestamp()==null) {
            // first call: start counting from now
            SessionManager.getInstance().setNewPersonalCount(0);
            SessionManager.getInstance().setInitPersonalTimestamp(Utility.dateToIsoFormatNew(new Date()));
        }

    }



    /**
     * Serializes a fresh getCustomInfo snapshot under keys named after its fields, and turns the
     * starred-brand set into an array through Utils.setToJSONArray. JSONObject.put with a null
     * value removes the key, so a null field is left out of the result. A JSONException is
     * printed, and the partly filled object is still returned.
     */
    public static JSONObject getCurrentState() {
        CustomInfo customInfo = getCustomInfo();
        JSONObject jo = new JSONObject();
        try {
            jo.put("smsTotal", customInfo.smsTotal);
            jo.put("smsPersonal", customInfo.smsPersonal);
            jo.put("smsPromotional", customInfo.smsPromotional);
            jo.put("smsTransactional", customInfo.smsTransactional);
            jo.put("eventsDisplay", customInfo.eventsDisplay);
            jo.put("isBankDotVisible", customInfo.isBankDotVisible);
            jo.put("eventsTotal", customInfo.eventsTotal);
            jo.put("trainEventsTotal", customInfo.trainEventsTotal);
            jo.put("movieEventsTotal", customInfo.movieEventsTotal);
            jo.put("bankAccountsTotal", customInfo.bankAccountsTotal);
            jo.put("bankTransactionsTotal", customInfo.bankTransactionsTotal);
            jo.put("isDefault", customInfo.isDefault);
            jo.put("initSpamTimestamp", customInfo.initSpamTimestamp);
            jo.put("newSpamCount", customInfo.newSpamCount);
            jo.put("lastSpamTimestamp", customInfo.lastSpamTimestamp);
            jo.put("isOfferDotVisible", customInfo.isOfferDotVisible);
            jo.put("offerTotal", customInfo.offerTotal);
            jo.put("newOfferCount", customInfo.newOfferCount);
            jo.put("initOfferTimestamp", customInfo.initOfferTimestamp);
            jo.put("lastOfferTimestamp", customInfo.lastOfferTimestamp);
            jo.put("initPersonalTimestamp", customInfo.initPersonalTimestamp);
            jo.put("newPersonalCount", customInfo.newPersonalCount);
            jo.put("lastPersonalTimestamp", customInfo.lastPersonalTimestamp);
            jo.put("isOfferSharingEnabled", customInfo.isOfferSharingEnabled);
            jo.put("starredOfferBrands", Utils.setToJSONArray(customInfo.starredOfferBrands));
            jo.put("isLoggedIn", customInfo.isLoggedIn);
            jo.put("isSignatureOn", customInfo.isSignatureOn);
            jo.put("isSignatureChanged", customInfo.isSignatureChanged);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    /**
     * Mutable holder filled by getCustomInfo. The counts come from table queries or session
     * counters, and the last timestamps are strings from Utility.dateToIsoFormatNew.
     */
    public static class CustomInfo {
        public int smsTotal;
        public int smsPersonal;
        public int smsPromotional;
        public int smsTransactional;
        public int eventsDisplay;
        public boolean isBankDotVisible;
        public int eventsTotal;
        public int trainEventsTotal;
        public int movieEventsTotal;
        public int bankAccountsTotal;
        public int bankTransactionsTotal;
        public boolean isDefault;

        /**
         * Each of the spam, offer and personal groups describes one window: the init timestamp
         * marks when counting began, the new count is the persisted counter, and the last
         * timestamp is the moment the snapshot was taken.
         */
        public String initSpamTimestamp;
        public int newSpamCount;
        public String lastSpamTimestamp;
        public boolean isOfferDotVisible;
        public int offerTotal;
        public int newOfferCount;
        public String initOfferTimestamp;
        public String lastOfferTimestamp;
        public String initPersonalTimestamp;
        public int newPersonalCount;
        public String lastPersonalTimestamp;

        public boolean isOfferSharingEnabled;
        public Set<String> starredOfferBrands;

        public boolean isLoggedIn;

        public boolean isSignatureOn;
        public boolean isSignatureChanged;

    }

}
