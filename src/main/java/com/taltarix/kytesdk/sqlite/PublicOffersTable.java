/*
 * Stores public offers in a local SQLite table and reads them back as PublicOffer objects.
 * insertAll writes a list inside one transaction, encoding each offer's bullet list as JSON text.
 * getAll decodes that text with the same Gson instance from Utility. clear empties the table
 * through DatabaseHelper. One lazily created instance is shared through getInstance.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.taltarix.kytesdk.sms_models.PublicOffer;
import com.taltarix.kytesdk.utils.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PublicOffersTable {
    public static final String TABLE_NAME = "public_offers";
    /**
     * Every column is TEXT and _id is the primary key. bulletedDescription holds a JSON array
     * string, not a list.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
            Fields._ID + " TEXT PRIMARY KEY, " +
            Fields.GROUP_ID + " TEXT, " +
            Fields.NAME + " TEXT, " +
            Fields.BULLETED_DESCRIPTION + " TEXT, " +
            Fields.DESCRIPTION + " TEXT, " +
            Fields.COUPON + " TEXT, " +
            Fields.SHORT_TITLE + " TEXT, " +
            Fields.TITLE + " TEXT, " +
            Fields.EXPIRY + " TEXT, " +
            Fields.STATUS + " TEXT )";
    public static PublicOffersTable instance;

    /**
     * Creates the instance on the first call, then returns that same object.
     */
    public static PublicOffersTable getInstance() {
        if (instance == null) {
            instance = new PublicOffersTable();
        }
        return instance;
    }
    public void clear() {
        DatabaseHelper.getInstance().clearAllData(TABLE_NAME);
    }
    /**
     * Walks every row with a cursor and builds one PublicOffer per row whose _id is not null. Rows
     * with a null _id are skipped silently. The result can be empty but is never null.
     */
    public List<PublicOffer> getAll() {
        List<PublicOffer> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
            String SELECT_GOJEK_QUERY = "SELECT  * FROM " + TABLE_NAME;
            cursor = db.rawQuery(SELECT_GOJEK_QUERY, null);
            Gson sGson = Utility.getCustomGsonInstance();
            Type listType;
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(cursor.getColumnIndex(Fields._ID)) != null) {
                        String _id = cursor.getString(cursor.getColumnIndex(Fields._ID));
                        String groupId = cursor.getString(cursor.getColumnIndex(Fields.GROUP_ID));
                        String name = cursor.getString(cursor.getColumnIndex(Fields.NAME));
                        String bulletedDescription = cursor.getString(cursor.getColumnIndex(Fields.BULLETED_DESCRIPTION));
                        List<String> stringList = null;
                        // A null column leaves stringList null. Text that is not a valid JSON
                        // string array is logged and also gives null, and the offer is still added
                        // without bullets.
                        if (bulletedDescription != null) {
                            try {
                                listType = new TypeToken<List<String>>() {
                                }.getType();
                                stringList = sGson.fromJson(bulletedDescription, listType);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        String description = cursor.getString(cursor.getColumnIndex(Fields.DESCRIPTION));
                        String coupon = cursor.getString(cursor.getColumnIndex(Fields.COUPON));
                        String shortTitle = cursor.getString(cursor.getColumnIndex(Fields.SHORT_TITLE));
                        String title = cursor.getString(cursor.getColumnIndex(Fields.TITLE));
                        String expiry = cursor.getString(cursor.getColumnIndex(Fields.EXPIRY));
                        String bStatus = cursor.getString(cursor.getColumnIndex(Fields.STATUS));
                        PublicOffer bModel = new PublicOffer(_id, groupId, name, stringList, description, coupon, shortTitle, title, expiry, bStatus);
                        list.add(bModel);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
    /**
     * Inserts each offer as a new row. A null list returns at once without starting a transaction,
     * though the writable database is still opened first.
     */
    public void insertAll(List<PublicOffer> publicOffersList) {
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        if (publicOffersList == null) {
            return;
        }
        db.beginTransaction();
        Gson sGson = Utility.getCustomGsonInstance();
        try {
            for (int i = 0; i < publicOffersList.size(); i++) {
                PublicOffer publicOffer = publicOffersList.get(i);
                ContentValues values = new ContentValues();
                values.put(Fields._ID, publicOffer._id);
                values.put(Fields.GROUP_ID, publicOffer.groupId);
                values.put(Fields.NAME, publicOffer.name);
                // Gson writes a null list as the text "null", and getAll parses that text back to
                // a null list.
                String bulletedDescription = sGson.toJson(publicOffer.bulletedDescription);
                values.put(Fields.BULLETED_DESCRIPTION, bulletedDescription);
                values.put(Fields.DESCRIPTION, publicOffer.description);
                values.put(Fields.COUPON, publicOffer.coupon);
                values.put(Fields.SHORT_TITLE, publicOffer.shortTitle);
                values.put(Fields.TITLE, publicOffer.title);
                values.put(Fields.EXPIRY, publicOffer.expiry);
                values.put(Fields.STATUS, publicOffer.status);
                // SQLiteDatabase.insert reports a failed insert by returning -1 rather than
                // throwing. A duplicate _id therefore leaves the existing row unchanged, and the
                // loop moves on to the next offer.
                db.insert(TABLE_NAME, null, values);
            }
            // This is reached only if the loop finishes. If an exception skips it, endTransaction
            // rolls back every insert made in this call.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
    /**
     * These column names are used by CREATE_TABLE, getAll and insertAll alike. Renaming one
     * changes all three, but tables already created keep their old column names.
     */
    public static class Fields {
        public static final String _ID = "_id";
        public static final String GROUP_ID = "groupId";
        public static final String NAME = "name";
        public static final String BULLETED_DESCRIPTION = "bulletedDescription";
        public static final String DESCRIPTION = "description";
        public static final String COUPON = "coupon";
        public static final String SHORT_TITLE = "shortTitle";
        public static final String TITLE = "title";
        public static final String EXPIRY = "expiry";
        public static final String STATUS = "status";
    }
}
