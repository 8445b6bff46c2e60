/*
 * Runs the database migrations that add offer storage and extra message and event columns, plus a
 * one-off scan that turns recent messages into offers. The scan chains work through callbacks. A
 * background thread submits a global-data load, and that load's callback submits a templates load.
 * The templates callback reads the messages, matches each against offer templates, stores the
 * matches, and publishes them to Globals on the main thread. The column migrations run their ALTER
 * statements on the caller's thread, then backfill existing rows on a new thread that keeps using
 * the same database handle.
 */
package com.taltarix.kytesdk.sms_models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltarix.kytesdk.data_loaders.BaseLoader;
import com.taltarix.kytesdk.data_loaders.LoadGlobalData;
import com.taltarix.kytesdk.data_loaders.TemplatesLoader;
import com.taltarix.kytesdk.sqlite.EventTable;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.OffersTable;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;
import com.taltarix.kytesdk.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SmsHelper {

    public static void addOffersOnUpgrade() {
        // Loads global data and templates, then parses offers out of the messages of the last 30 days.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CallbackInterface templateLoader = new CallbackInterface() {
                    @Override
                    public void callback() {
                        // The 30L forces long arithmetic. Thirty days is 2,592,000,000 ms, which
                        // is above the int maximum of 2,147,483,647 and would overflow in int
                        // math.
                        long oneMonthAgo = new Date().getTime() - 30L * 24 * 60 * 60 * 1000;
                        ArrayList<Message> topMessages = MessagesTable.getInstance().getTopMessages(oneMonthAgo);
                        // A null result ends the scan with nothing stored or published.
                        if (topMessages == null) {
                            return;
                        }

                        ArrayList<Offer> offers = new ArrayList<>();
                        for (int i = 0; i < topMessages.size(); i++) {
                            Offer offer = findOfferTemplate(topMessages.get(i));
                            if (offer != null) {
                                offers.add(offer);
                            }
                        }
                        if (offers.size() > 0) {
                            // All matched offers are stored. Only those whose address gives a
                            // non-blank group id from Utils.getGroupIdOnly are published below,
                            // and each such id is added to the company list through
                            // EventNotifierUtil.addToOffersCompanyList.
                            OffersTable.getInstance().insertAll(offers);
                            final CopyOnWriteArrayList<Offer> offersList = new CopyOnWriteArrayList<>();
                            final CopyOnWriteArrayList<OfferCompanyItem> offersCompanyList = new CopyOnWriteArrayList<>();
                            for (int i = 0; i < offers.size(); i++) {
                                Offer offer = offers.get(i);
                                String companyId = Utils.getGroupIdOnly(offer.getAddress());
                                if (!Utility.isBlank(companyId)) {
                                    offersList.add(offer);
                                    EventNotifierUtil.addToOffersCompanyList(offersCompanyList, companyId);
                                }
                            }
                            if (offersList.size() > 0) {
                                // Both Globals lists are replaced on the main looper before
                                // couponActivityApiNotify runs, so the notification comes after
                                // the new lists are assigned. Nothing is posted when no offer has
                                // a group id.
                                Globals.getMainLooperHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Globals.offersList = offersList;
                                        Globals.offersCompanyList = offersCompanyList;
                                        EventNotifierUtil.couponActivityApiNotify();
                                    }
                                });
                            }
                        }
                    }
                };

                // Templates load only after global data finishes, because this request's callback
                // submits the template request, and that request's callback is templateLoader.
                BaseLoader.LoadRequest request = new BaseLoader.LoadRequest(false, new HashMap<String, Object>(), "loadDataSqlGlobal");
                request.setCallback(new CallbackInterface() {
                    @Override
                    public void callback() {
                        BaseLoader.LoadRequest request = new BaseLoader.LoadRequest(false, null);
                        request.setCallback(templateLoader);
                        TemplatesLoader.getInstance().submitRequest(request);
                    }
                });
                LoadGlobalData.getInstance().submitRequest(request);
            }
        }).start();
    }

    public void addOffersTable(SQLiteDatabase db) {
        // messageTime is the primary key, so the table holds at most one offer row per message
        // time.
        db.execSQL("CREATE TABLE offers (messageTime LONG PRIMARY KEY, address TEXT, body TEXT, coupon TEXT, expiryTime LONG )");
    }

    public int getColumnCount(SQLiteDatabase db, String table) {
        try {
            Cursor dbCursor = db.rawQuery("pragma table_info(" + table + ")", new String[0]);
            if (dbCursor != null) {
                int column = dbCursor.getCount();
                dbCursor.close();
                return column;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * The three new columns default to '', '' and 0, so existing event rows have values until the
     * background pass copies in the real ones.
     */
    public void upgradeEventTableToStoreMessages(final SQLiteDatabase db) {
        getColumnCount(db, "events");
        db.execSQL("ALTER TABLE events ADD COLUMN address TEXT DEFAULT '' ");
        db.execSQL("ALTER TABLE events ADD COLUMN body TEXT DEFAULT '' ");
        db.execSQL("ALTER TABLE events ADD COLUMN date LONG DEFAULT 0 ");

        getColumnCount(db, "events");

        // Runs after this method has returned and uses db from this thread, so the database must
        // still be open when it runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Message> messagesWithEvents = MessagesTable.getInstance().getMessageWithEvents(db);
                // Copy address, body and date of each message onto its event.
                ArrayList<Event> eventList = new ArrayList<>();

                EventTable eventTable = EventTable.getInstance();
                if (messagesWithEvents != null && messagesWithEvents.size() > 0) {
                    for (int i = 0; i < messagesWithEvents.size(); i++) {
                        Message message = messagesWithEvents.get(i);
                        if (!Utility.isBlank(message.getEventId())) {
                            Event event = null;
                            // An event found in Globals.eventMap is changed in place on that
                            // cached object; otherwise it is read from the table through db.
                            // Messages with a blank event id or no matching event are skipped.
                            if (Globals.eventMap != null && Globals.eventMap.get(message.getEventId()) != null) {
                                event = Globals.eventMap.get(message.getEventId());
                            } else {
                                 event = eventTable.get(db, message.getEventId());
                            }
                            if (event != null) {
                                event.setAddress(message.getAddress());
                                event.setBody(message.getBody());
                                event.setDate(message.getDate());
                                eventList.add(event);
                            }
                        }
                    }
                }
                eventTable.updateAll(db, eventList);
            }
        }).start();
    }

    public void upgradeMessageTableToKeepSubAddress(final SQLiteDatabase db){
        // Existing rows get subAddress '' at once; the background thread then fills them in
        // through MessagesTable on the same db handle.
        db.execSQL("ALTER TABLE messages ADD COLUMN subAddress TEXT DEFAULT '' ");

        // Fill subAddress of already stored messages in the background.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MessagesTable.getInstance().updateSubAddressOfOldMessages(db);
            }
        }).start();

    }

    /**
     * Delegates to EventNotifierUtil.findOfferTemplate. The scan in addOffersOnUpgrade treats a
     * null return as no offer and skips it.
     */
    public static Offer findOfferTemplate(Message message) {
        return EventNotifierUtil.findOfferTemplate(message);
    }

}
