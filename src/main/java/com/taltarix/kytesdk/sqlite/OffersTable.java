/*
 * Stores offer messages in one SQLite table keyed by message time and turns its rows into
 * in-memory offer and brand lists. The write methods (insert, insertAll, updateAll, deleteAll)
 * each run inside a single transaction. The read paths rebuild an Offer from every row, then keep
 * only rows whose address yields a non-blank group id and that pass the Utils expiry checks.
 * addOffersToGlobals and addToGlobals post the filtered lists to the main looper, append them to
 * the shared Globals lists, and then fire the coupon notification. deleteFriendsOldCoupons chains
 * a background read into a UI-thread continuation, which then starts a worker thread for the
 * delete.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sms_models.Offer;
import com.taltarix.kytesdk.sms_models.OfferCompanyItem;
import com.taltarix.kytesdk.tool.PublicOfferApi;
import com.taltarix.kytesdk.ui.coupon.CouponManager;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.Utility;
import com.taltarix.kytesdk.utils.Utils;


import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import bolts.Continuation;
import bolts.Task;

/**
 * One table per database; all access goes through DatabaseHelper.getInstance() except count, which
 * takes the helper as an argument.
 */
public class OffersTable {
    public static final String NAME = "offers";

    /**
     * messageTime is the primary key, so two offers with the same millisecond timestamp cannot
     * both be stored; the second insert is rejected.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + NAME + " ("
            + "messageTime LONG PRIMARY KEY, "
            + "address TEXT, "
            + "body TEXT, "
            + "coupon TEXT, "
            + "expiryTime LONG, "
            + "isSent INTEGER, "
            + "phone TEXT"
            + ")";

    /**
     * Same layout without the phone and isSent columns that every insert and read in this class
     * uses.
     */
    public static final String CREATE_UPGRADE_TABLE = "CREATE TABLE " + NAME + " ("
            + "messageTime LONG PRIMARY KEY, "
            + "address TEXT, "
            + "body TEXT, "
            + "coupon TEXT, "
            + "expiryTime LONG "
            + ")";

    public static final String ADDRESS = "address";
    public static final String MESSAGE_TIME = "messageTime";
    public static final String BODY = "body";
    public static final String COUPON = "coupon";
    public static final String EXPIRY_TIME = "expiryTime";
    public static final String PHONE = "phone";
    public static final String IS_SENT = "isSent";

    public static OffersTable instance;

    /**
     * Lazily creates the shared instance on first call and returns the same object afterwards.
     */
    public static OffersTable getInstance() {
        if (instance == null) {
            instance = new OffersTable();
        }

        return instance;
    }

    /**
     * COUNT(*) always yields exactly one row, so an empty table returns 0; the -1 default is only
     * returned if the cursor has no first row.
     */
    public int count(DatabaseHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  COUNT(*) FROM " + NAME, null);
        int result = -1;
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0);
        }
        cursor.close();

        return result;
    }

    /**
     * Writes one offer and returns the new row id; returns -1 for a null offer or when the insert
     * fails.
     */
    public long insert(Offer payment) {
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        if (payment == null) {
            return -1;
        }
        long result = -1;
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MESSAGE_TIME, payment.getMessageTime());
            contentValues.put(ADDRESS, payment.getAddress());
            contentValues.put(BODY, payment.getBody());
            contentValues.put(EXPIRY_TIME, payment.getExpiryTime());
            contentValues.put(COUPON, payment.getCoupon());
            contentValues.put(PHONE, payment.getPhone());
            contentValues.put(IS_SENT, payment.getIsSent());

            // SQLiteDatabase.insert returns -1 instead of throwing on a constraint failure, so a
            // duplicate messageTime gives -1 while the transaction is still marked successful.
            result = db.insert(NAME, null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Inserts every offer in one transaction, so the rows become visible together. A duplicate
     * messageTime makes only that insert return -1 and the loop continues. A thrown exception
     * skips setTransactionSuccessful, and endTransaction then rolls back all rows of this batch.
     */
    public void insertAll(List<Offer> payList) {
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        if (payList == null) {
            return;
        }
        db.beginTransaction();
        try {
            for (int i = 0; i < payList.size(); i++) {
                Offer offer = payList.get(i);
                ContentValues contentValues = new ContentValues();
                contentValues.put(MESSAGE_TIME, offer.getMessageTime());
                contentValues.put(ADDRESS, offer.getAddress());
                contentValues.put(BODY, offer.getBody());
                contentValues.put(EXPIRY_TIME, offer.getExpiryTime());
                contentValues.put(COUPON, offer.getCoupon());
                contentValues.put(PHONE, offer.getPhone());
                contentValues.put(IS_SENT, offer.getIsSent());

                db.insert(NAME, null, contentValues);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Rewrites every column of existing rows, matching each offer by messageTime. An offer with no
     * matching row changes nothing and is not inserted.
     */
    public void updateAll(List<Offer> offerList) {

        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        if (offerList == null) {
            return;
        }
        db.beginTransaction();
        try {
            for (int i = 0; i < offerList.size(); i++) {
                Offer offer = offerList.get(i);
                ContentValues contentValues = new ContentValues();
                contentValues.put(MESSAGE_TIME, offer.getMessageTime());
                contentValues.put(ADDRESS, offer.getAddress());
                contentValues.put(BODY, offer.getBody());
                contentValues.put(EXPIRY_TIME, offer.getExpiryTime());
                contentValues.put(COUPON, offer.getCoupon());
                contentValues.put(PHONE, offer.getPhone());
                contentValues.put(IS_SENT, offer.getIsSent());

                // The where clause embeds the long value directly, so it matches only a row whose
                // key equals this offer's timestamp.
                db.update(NAME, contentValues, MESSAGE_TIME + "=" + offer.getMessageTime(), null);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Result of a background load; on a database error success is false, the message is "db error"
     * and both lists are null.
     */
    public static class LoadFromDiskResult {
        public boolean success;
        public String message;
        public CopyOnWriteArrayList<Offer> offerList;
        public CopyOnWriteArrayList<OfferCompanyItem> companyList;


        public LoadFromDiskResult(boolean success,
                                  String message,
                                  CopyOnWriteArrayList<Offer> offerList,
                                  CopyOnWriteArrayList<OfferCompanyItem> companyList) {
            this.success = success;
            this.message = message;
            this.offerList = offerList;
            this.companyList = companyList;
        }
    }

    /**
     * Runs loadOffersWithBrands on the Bolts background executor and wraps its pair of lists. Only
     * offers that passed the active filters are included, and the message records their count, for
     * example "Offers count : 3".
     */
    public static Task<LoadFromDiskResult> readAllOffersFromDb() {

        return Task.callInBackground(new Callable<LoadFromDiskResult>() {
            @Override
            public LoadFromDiskResult call() throws Exception {
                LoadFromDiskResult result = null;
                try {
                    Pair pair = loadOffersWithBrands();
                    CopyOnWriteArrayList<Offer> offerList = (CopyOnWriteArrayList<Offer>) pair.first;
                    CopyOnWriteArrayList<OfferCompanyItem> companyList = (CopyOnWriteArrayList<OfferCompanyItem>) pair.second;
                    String desc = "Offers count : " + (offerList != null ? offerList.size() : 0);
                    // loadOffersWithBrands as shown always returns non-null lists, so this branch
                    // is taken unless the call or the casts throw.
                    if (offerList != null) {
                        result = new LoadFromDiskResult(true, desc, offerList, companyList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result = new LoadFromDiskResult(false,
                            "db error",
                            null, null);
                }
                return result;
            }
        });
    }

    /**
     * Loads public offers and local offers in parallel, then merges both into Globals on the UI
     * thread. If either load fails, its list stays null and addToGlobals skips it.
     */
    public void addOffersToGlobals() {

        Task<PublicOfferApi.LoadFromDiskResult> task1 = PublicOfferApi.readAllFromDb();

        Task<LoadFromDiskResult> task2 = readAllOffersFromDb();

        List<Task<?>> taskList = new ArrayList<>();
        taskList.add(task1);
        taskList.add(task2);

        final OffersTable table = this;
        // whenAll completes once both tasks finish, even when one of them faulted; continueWith
        // still runs, so this is reached on success and on failure.
        Task.whenAll(taskList).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                if (task.isCompleted()) {
                    // One-element arrays let the inner anonymous continuations assign values that
                    // the outer code reads afterwards.
                    final CopyOnWriteArrayList<Offer>[] offerList = new CopyOnWriteArrayList[]{null};
                    final CopyOnWriteArrayList<OfferCompanyItem>[] companyList = new CopyOnWriteArrayList[]{null};
                    final List[] publicOfferList = new ArrayList[1];

                    // onSuccess only runs the continuation for a task that did not fault or
                    // cancel, so a failed load leaves its slot null.
                    task1.onSuccess(new Continuation<PublicOfferApi.LoadFromDiskResult, Object>() {
                        @Override
                        public Object then(Task<PublicOfferApi.LoadFromDiskResult> task) throws Exception {
                            if (task.isCompleted()) {
                                PublicOfferApi.LoadFromDiskResult result = task.getResult();
                                if (result != null) {
                                    if (result.success) {
                                        if (result.publicOfferList != null) {
                                            publicOfferList[0] = result.publicOfferList;
                                        }
                                    }
                                }
                            }
                            return null;
                        }
                    });

                    task2.onSuccess(new Continuation<LoadFromDiskResult, Object>() {
                        @Override
                        public Object then(Task<LoadFromDiskResult> task) throws Exception {
                            if (task.isCompleted()) {
                                LoadFromDiskResult result = task.getResult();
                                if (result != null) {
                                    if (result.success) {
                                        if (result.offerList != null) {
                                            offerList[0] = result.offerList;
                                            companyList[0] = result.companyList;
                                        }
                                    }
                                }
                            }
                            return null;
                        }
                    });

                    // Any slot still null is skipped inside addToGlobals, so the globals only
                    // receive the lists that loaded successfully.
                    table.addToGlobals(offerList[0], companyList[0], publicOfferList[0]);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns a Pair of (active offers newest first, company items). The company list is seeded
     * with brands from CouponManager and then extended with the group id of each active offer.
     * Database errors are caught and printed, so the caller receives whatever was collected before
     * the failure.
     */
    public static Pair loadOffersWithBrands() {
        CopyOnWriteArrayList<Offer> offersList = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<OfferCompanyItem> offersCompanyList = new CopyOnWriteArrayList<>();

        CouponManager.addBrandsToLocalList(offersCompanyList);

        long currentTime = new Date().getTime();

        // Descending messageTime puts the newest offers first, and both returned lists keep that
        // order.
        String SelectQuery = "SELECT  * FROM " + NAME + " ORDER BY " + MESSAGE_TIME + " DESC";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
            cursor = db.rawQuery(SelectQuery, null);

            Offer offerrequest = null;
            if (cursor.moveToFirst()) {
                do {
                    String phoneNo = "000000";

                    // A NULL phone column becomes the string "000000" in the Offer, so rows
                    // written without a phone read back with that value.
                    if (cursor.getString(cursor.getColumnIndex(PHONE)) != null)
                        phoneNo = cursor.getString(cursor.getColumnIndex(PHONE));

                    offerrequest = new Offer(cursor.getString(cursor.getColumnIndex(ADDRESS)),
                            cursor.getString(cursor.getColumnIndex(BODY)),
                            cursor.getLong(cursor.getColumnIndex(MESSAGE_TIME)),
                            cursor.getString(cursor.getColumnIndex(COUPON)),
                            cursor.getLong(cursor.getColumnIndex(EXPIRY_TIME)),
                            phoneNo,
                            cursor.getInt(cursor.getColumnIndex(IS_SENT)));


                    // Rows whose address yields a blank group id are dropped entirely and never
                    // reach either list.
                    String companyName = com.taltarix.kytesdk.utils.Utils.getGroupIdOnly(offerrequest.getAddress());

                    if (!Utility.isBlank(companyName)) {
                        // canBeAdded decides whether the row is considered at all; isCouponActive
                        // then splits it into active and expired.
                        if (com.taltarix.kytesdk.utils.Utils.canBeAdded(offerrequest.getExpiryTime(), offerrequest.getMessageTime())) {
                            if (Logtag.isOffer) {
                                offerrequest.toString();
                            }

                            if (com.taltarix.kytesdk.utils.Utils.isCouponActive(offerrequest.getExpiryTime(), offerrequest.getMessageTime())) {
                                offerrequest.setExpired(false);
                                offersList.add(offerrequest);

                                EventNotifierUtil.addToOffersCompanyList(offersCompanyList, companyName);
                            } else {
                                // An expired offer is flagged but not added to any list, so
                                // callers never receive it from this method.
                                offerrequest.setExpired(true);
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // A raw Pair is returned, and readAllOffersFromDb casts the first element to the offer
        // list and the second to the company list.
        return new Pair(offersList, offersCompanyList);
    }

    /**
     * Merges already-loaded lists into Globals on the main looper. Global lists are created on
     * first use, and each non-null argument is appended to what they already hold. Nothing here
     * clears them first, so calling it twice adds the entries twice.
     */
    private void addToGlobals(CopyOnWriteArrayList<Offer> offersList,
                              CopyOnWriteArrayList<OfferCompanyItem> offersCompanyList,
                              List publicOfferList) {

        // Posting to the main looper runs the mutation and the notification on the main thread,
        // even though this continuation already runs on the UI executor.
        Globals.getMainLooperHandler().post(new Runnable() {
            @Override
            public void run() {
                // add offers to globals
                if (Globals.offersList == null) Globals.offersList = new CopyOnWriteArrayList<>();
                if (Globals.offersCompanyList == null) Globals.offersCompanyList = new CopyOnWriteArrayList<>();
                if (Globals.publicOfferList == null) Globals.publicOfferList = new CopyOnWriteArrayList<>();

                if (offersList != null) {
                    Globals.offersList.addAll(offersList);
                }

                if (offersCompanyList != null) {
                    Globals.offersCompanyList.addAll(offersCompanyList);
                }

                if (publicOfferList != null) {
                    Globals.publicOfferList.addAll(publicOfferList);
                }

                // The notification fires after all three lists are updated, so listeners see the
                // merged state.
                EventNotifierUtil.couponActivityApiNotify();
            }
        });
    }

    /**
     * Synchronous variant of the load: it queries on the caller's thread with the same filters as
     * loadOffersWithBrands and posts only offers and companies to Globals, leaving the public
     * offer list untouched.
     */
    public void addToGlobals() {
        CopyOnWriteArrayList<Offer> offersList = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<OfferCompanyItem> offersCompanyList = new CopyOnWriteArrayList<>();

        CouponManager.addBrandsToLocalList(offersCompanyList);

        long currentTime = new Date().getTime();

        String SelectQuery = "SELECT  * FROM " + NAME + " ORDER BY " + MESSAGE_TIME + " DESC";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
            cursor = db.rawQuery(SelectQuery, null);

            Offer offerrequest = null;
            if (cursor.moveToFirst()) {
                do {
                    String phoneNo = "000000";

                    if (cursor.getString(cursor.getColumnIndex(PHONE)) != null)
                        phoneNo = cursor.getString(cursor.getColumnIndex(PHONE));

                    offerrequest = new Offer(cursor.getString(cursor.getColumnIndex(ADDRESS)),
                            cursor.getString(cursor.getColumnIndex(BODY)),
                            cursor.getLong(cursor.getColumnIndex(MESSAGE_TIME)),
                            cursor.getString(cursor.getColumnIndex(COUPON)),
                            cursor.getLong(cursor.getColumnIndex(EXPIRY_TIME)),
                            phoneNo,
                            cursor.getInt(cursor.getColumnIndex(IS_SENT)));


                    String companyName = com.taltarix.kytesdk.utils.Utils.getGroupIdOnly(offerrequest.getAddress());

                    if (!Utility.isBlank(companyName)) {
                        if (com.taltarix.kytesdk.utils.Utils.canBeAdded(offerrequest.getExpiryTime(), offerrequest.getMessageTime())) {
                            if (Logtag.isOffer) {
                                offerrequest.toString();
                            }

                            if (com.taltarix.kytesdk.utils.Utils.isCouponActive(offerrequest.getExpiryTime(), offerrequest.getMessageTime())) {
                                offerrequest.setExpired(false);
                                offersList.add(offerrequest);

                                EventNotifierUtil.addToOffersCompanyList(offersCompanyList, companyName);
                            } else {
                                offerrequest.setExpired(true);
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // offersList and offersCompanyList are never null here because they are created at the top
        // of the method, so no null checks are needed before addAll.
        Globals.getMainLooperHandler().post(new Runnable() {
            @Override
            public void run() {
                // add offers to globals
                if (Globals.offersList == null) Globals.offersList = new CopyOnWriteArrayList<>();
                Globals.offersList.addAll(offersList);

                if (Globals.offersCompanyList == null) Globals.offersCompanyList = new CopyOnWriteArrayList<>();
                Globals.offersCompanyList.addAll(offersCompanyList);

                EventNotifierUtil.couponActivityApiNotify();
            }
        });
    }


    /**
     * Returns the active offers whose isSent is 0, newest first, using the same group-id and
     * expiry filters as the load path. Expired rows are skipped without being flagged.
     */
    public List<Offer> getAllActiveOffers() {
        List<Offer> sentOffersList = new ArrayList<Offer>();

        // The literal 0 is appended as text, giving the clause isSent = 0.
        String SelectQuery = "SELECT  * FROM " + NAME + " WHERE " + IS_SENT + " = " + 0 + " ORDER BY " + MESSAGE_TIME + " DESC";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
            cursor = db.rawQuery(SelectQuery, null);

            Offer offerrequest = null;
            if (cursor.moveToFirst()) {
                do {
                    String phoneNo = "000000";
                    if (cursor.getString(cursor.getColumnIndex(PHONE)) != null)
                        phoneNo = cursor.getString(cursor.getColumnIndex(PHONE));

                    offerrequest = new Offer(cursor.getString(cursor.getColumnIndex(ADDRESS)),
                            cursor.getString(cursor.getColumnIndex(BODY)),
                            cursor.getLong(cursor.getColumnIndex(MESSAGE_TIME)),
                            cursor.getString(cursor.getColumnIndex(COUPON)),
                            cursor.getLong(cursor.getColumnIndex(EXPIRY_TIME)),
                            phoneNo,
                            cursor.getInt(cursor.getColumnIndex(IS_SENT)));

                    String companyName = com.taltarix.kytesdk.utils.Utils.getGroupIdOnly(offerrequest.getAddress());
                    if (!Utility.isBlank(companyName)) {
                        if (com.taltarix.kytesdk.utils.Utils.canBeAdded(offerrequest.getExpiryTime(), offerrequest.getMessageTime())) {
                            if (com.taltarix.kytesdk.utils.Utils.isCouponActive(offerrequest.getExpiryTime(), offerrequest.getMessageTime())) {
                                sentOffersList.add(offerrequest);
                            }
                        }
                    }

                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return sentOffersList;
    }

    /**
     * Like getAllActiveOffers, but it also requires the phone column to equal "000000".
     */
    public List<Offer> getUsersActiveOffers() {
        List<Offer> sentOffersList = new ArrayList<Offer>();

        // SQL equality with NULL is never true, so rows with a NULL phone are excluded here even
        // though the read code would turn their phone into "000000".
        String SelectQuery = "SELECT  * FROM "
                + NAME + " WHERE " +
                PHONE + " = '" + "000000" + "' AND "
                + IS_SENT + " = " + 0 + " ORDER BY " + MESSAGE_TIME + " DESC";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
            cursor = db.rawQuery(SelectQuery, null);

            Offer offerrequest = null;
            if (cursor.moveToFirst()) {
                do {

                    String phoneNo = "000000";
                    if (cursor.getString(cursor.getColumnIndex(PHONE)) != null)
                        phoneNo = cursor.getString(cursor.getColumnIndex(PHONE));

                    offerrequest = new Offer(cursor.getString(cursor.getColumnIndex(ADDRESS)),
                            cursor.getString(cursor.getColumnIndex(BODY)),
                            cursor.getLong(cursor.getColumnIndex(MESSAGE_TIME)),
                            cursor.getString(cursor.getColumnIndex(COUPON)),
                            cursor.getLong(cursor.getColumnIndex(EXPIRY_TIME)),
                            phoneNo,
                            cursor.getInt(cursor.getColumnIndex(IS_SENT)));

                    String companyName = com.taltarix.kytesdk.utils.Utils.getGroupIdOnly(offerrequest.getAddress());
                    if (!Utility.isBlank(companyName)) {
                        if (com.taltarix.kytesdk.utils.Utils.canBeAdded(offerrequest.getExpiryTime(), offerrequest.getMessageTime())) {
                            if (com.taltarix.kytesdk.utils.Utils.isCouponActive(offerrequest.getExpiryTime(), offerrequest.getMessageTime())) {
                                sentOffersList.add(offerrequest);
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return sentOffersList;
    }

    /**
     * Sets the flag only on the in-memory Offer objects. To store it, pass the same list to
     * updateAll, which writes isSent by messageTime.
     */
    public void markSent(List<Offer> mnotSentOffersDbList) {
        if (mnotSentOffersDbList == null) return;
        for (Offer offer : mnotSentOffersDbList) {
            offer.setIsSent(1);
        }
    }

    /**
     * Inserts a fixed sample offer stamped with the current time and expiring 24*60*60*1000 =
     * 86,400,000 ms later. The address argument is passed in the constructor slot that the read
     * paths map to the coupon column.
     */
    public void dummyFriendsCouponInsert(String address) {
        insert(new Offer("AM-OLACBS",
                "Get 50% off up to Rs.50 on 5 Micro/Mini/Prime rides in Bengaluru with code OLA251. Valid till 19th November. Know more: http://bit.ly/2x4NVTo",
                new Date().getTime(),
                address,
                new Date().getTime() + 24 * 60 * 60 * 1000L,
                "9999900000",
                (int) 0));
    }

    /**
     * Reads the active offers in the background, then hands them to deleteFriendsCoupons on the UI
     * thread. Because readAllOffersFromDb returns only offers that passed the filters, expired or
     * blank-group rows are never candidates for deletion.
     */
    public void deleteFriendsOldCoupons() {
        Task<LoadFromDiskResult> task = readAllOffersFromDb();

        final OffersTable table = this;
        task.onSuccess(new Continuation<LoadFromDiskResult, Object>() {
            @Override
            public Object then(Task<LoadFromDiskResult> task) throws Exception {
                if (task.isCompleted()) {
                    LoadFromDiskResult result = task.getResult();
                    if (result != null) {
                        if (result.success) {
                            if (result.offerList != null) {
                                table.deleteFriendsCoupons(result.offerList);
                            }
                        }
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Starts a plain thread so the delete transaction runs off the UI thread. Any failure,
     * including one thrown out of deleteAll, is caught, printed and passed to
     * Utility.logMyExeption.
     */
    private void deleteFriendsCoupons(CopyOnWriteArrayList<Offer> offerList) {
        if (offerList == null) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OffersTable table = OffersTable.this;
                    ArrayList<Offer> friendsOfferList = new ArrayList<>();
                    for (Offer offer : offerList) {
                        // Offers whose phone is anything other than "000000" are collected for
                        // deletion; those with "000000" are kept.
                        if (!offer.getPhone().equalsIgnoreCase("000000")) {
                            friendsOfferList.add(offer);
                        }
                    }

                    table.deleteAll(friendsOfferList);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Utility.logMyExeption("", exception);
                }
            }
        }).start();
    }

    /**
     * Deletes by messageTime in one transaction. There is no catch here, so an exception
     * propagates to the caller after endTransaction rolls back every delete of this batch.
     */
    public void deleteAll(List<Offer> list) {
        if (list == null) return;

        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < list.size(); i++) {
                Offer offer = list.get(i);
                // The quoted value still matches because the declared type LONG gives the column
                // numeric affinity, so SQLite converts the text literal to a number before
                // comparing.
                db.delete(NAME, MESSAGE_TIME + "='" + offer.getMessageTime() + "'", null);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Collects group ids for every stored row, with no expiry or sent filter. Each address is
     * normalised with Message.modifyAddress and looked up in Globals.senderSubIdToGroupMap.
     */
    public Set<String> getLocalBrands() {
        Set<String> brandSet = new HashSet<>();

        String SelectQuery = "SELECT  * FROM " + NAME + " ORDER BY " + MESSAGE_TIME + " DESC";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
            cursor = db.rawQuery(SelectQuery, null);

            Offer offerrequest = null;
            if (cursor.moveToFirst()) {
                do {
                    String phoneNo = "000000";

                    if (cursor.getString(cursor.getColumnIndex(PHONE)) != null)
                        phoneNo = cursor.getString(cursor.getColumnIndex(PHONE));

                    offerrequest = new Offer(cursor.getString(cursor.getColumnIndex(ADDRESS)),
                            cursor.getString(cursor.getColumnIndex(BODY)),
                            cursor.getLong(cursor.getColumnIndex(MESSAGE_TIME)),
                            cursor.getString(cursor.getColumnIndex(COUPON)),
                            cursor.getLong(cursor.getColumnIndex(EXPIRY_TIME)),
                            phoneNo,
                            cursor.getInt(cursor.getColumnIndex(IS_SENT)));


                    // If the global map is still null, no ids are added for that row, so a call
                    // made before the map is set returns an empty set.
                    ConcurrentHashMap<String, String> senderSubIdToGroupMap = Globals.senderSubIdToGroupMap;
                    if (senderSubIdToGroupMap != null) {
                        String address = Message.modifyAddress(offerrequest.getAddress());
                        String groupId = senderSubIdToGroupMap.get(address);
                        // Blank or missing group ids are skipped, and the HashSet keeps each id
                        // once even when many rows share a sender.
                        if (!Utility.isBlank(groupId)) {
                            brandSet.add(groupId);
                        }
                    }

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return brandSet;
    }
}
