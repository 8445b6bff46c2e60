/*
 * Stores sender groups in the senders table. Each row holds an id, a name, logo and timestamp
 * text, a deleted flag and a JSON list of sender ids. Writes come from SqliteGroup.toMap, whose
 * keys are used directly as column names. insertAll acts as an upsert: it tries an insert first
 * and falls back to update. The read methods return every group, find the group whose sender-id
 * list contains a sub-address, or look up a group's name by its id.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltarix.kytesdk.sms_models.SqliteGroup;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class SendersTable {

    public static final String TABLE_NAME = "senders";

    /**
     * get reads columns by literal names equal to these values, so the two must stay the same.
     */
    public static final String ID = "_id";
    public static final String NAME = "name";
    public static final String SENDER_ID_LIST = "senderIdList";
    public static final String TEMPLATE_UPDATED_AT = "templateUpdatedAt";
    public static final String UPDATED_AT = "updatedAt";
    public static final String DELETED = "deleted";
    public static final String LOGO = "app_logo";
    public static final String EXTRAS = "extras";
    public static final String PUBLIC_OFFER_STATUS = "publicOfferStatus";
    public static final String PUBLIC_OFFER_CONFIG = "publicOfferConfig";

    /**
     * These two ALTER statements add nullable TEXT columns. Rows that existed before get NULL in
     * the new columns.
     */
    public static final String ADD_PUBLIC_OFFER_STATUS_COLUMN = "ALTER TABLE "+
            TABLE_NAME + " ADD COLUMN "+ PUBLIC_OFFER_STATUS + " TEXT DEFAULT NULL";

    public static final String ADD_PUBLIC_OFFER_CONFIG_COLUMN = "ALTER TABLE "+
            TABLE_NAME + " ADD COLUMN "+ PUBLIC_OFFER_CONFIG + " TEXT DEFAULT NULL";

    public static SendersTable instance;

    public static SendersTable getInstance() {
        if (instance == null) {
            instance = new SendersTable();
        }
        return instance;
    }

    /**
     * Copies only Integer, String and Long values from the map. Null values and values of any
     * other type are dropped, so those columns take their default. Returns the new row id, or -1
     * when toMap gives null or the insert fails.
     */
    public final long insertSender(SQLiteDatabase db, SqliteGroup senderDetails) {
        long ret = -1;

        HashMap<String, Object> senderMap = senderDetails.toMap();
        if (senderMap == null) {
            return ret;
        }

        ContentValues values = new ContentValues();
        for (String key : senderMap.keySet()) {
            if (senderMap.get(key) instanceof Integer) {
                values.put(key, (int) senderMap.get(key));
            } else if (senderMap.get(key) instanceof String) {
                values.put(key, (String) senderMap.get(key));
            } else if (senderMap.get(key) instanceof Long) {
                values.put(key, (long) senderMap.get(key));
            }
        }

        try {
            ret = db.insert(TABLE_NAME, null, values);
        } catch (Exception ignored) {
        }

        return ret;
    }

    /**
     * Builds one SqliteGroup per row, in the constructor's argument order, with deleted read as an
     * int. If anything fails, for example a missing column, it returns the groups read so far.
     */
    public List<SqliteGroup> get(DatabaseHelper dbHelper) {
        List<SqliteGroup> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String SELECT_GOJEK_QUERY = "SELECT  * FROM " + TABLE_NAME;

            cursor = db.rawQuery(SELECT_GOJEK_QUERY, null);

            if (cursor.moveToFirst()) {
                do {

                    SqliteGroup bean = new SqliteGroup(
                            cursor.getString(cursor.getColumnIndex("_id")),
                            cursor.getString(cursor.getColumnIndex("name")),
                            cursor.getString(cursor.getColumnIndex("app_logo")),
                            cursor.getString(cursor.getColumnIndex("updatedAt")),
                            cursor.getString(cursor.getColumnIndex("templateUpdatedAt")),
                            cursor.getString(cursor.getColumnIndex("senderIdList")),
                            cursor.getInt(cursor.getColumnIndex("deleted")),
                            cursor.getString(cursor.getColumnIndex("extras")),
                            cursor.getString(cursor.getColumnIndex("publicOfferStatus")),
                            cursor.getString(cursor.getColumnIndex("publicOfferConfig"))
                    );

                    list.add(bean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Returns the _id of a group whose senderIdList contains the sub-address, or "" when the
     * argument is blank or nothing matches.
     */
    public String getGroupID(String subAddress){
        String ret = "";

        if (Utility.isBlank(subAddress)) {
            return ret;
        }
        SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
        Cursor cursor = db.query(SendersTable.TABLE_NAME,
                new String[]{SendersTable.ID,SendersTable.SENDER_ID_LIST},
                null, null, null, null, null);
        try {
        if (cursor.moveToFirst()) {
            Utility.ColumnIndexCache cache = new Utility.ColumnIndexCache();
            do{
                String senderId = cursor.getString(cache.getColumnIndex(cursor, SendersTable.ID));
                String senderIdList = cursor.getString(cache.getColumnIndex(cursor, SendersTable.SENDER_ID_LIST));

                if (senderIdList != null && !senderIdList.isEmpty()) {

                   try{
                       // A row whose list is not a valid JSON array is logged and skipped, and the
                       // search continues with the next row.
                       JSONArray idList = new JSONArray(senderIdList);
                       for (int i =0; i< idList.length(); i++){
                            // This is a case-insensitive substring test. For example, "abc"
                            // matches the entry "XABCY".
                            if(idList.getString(i).toUpperCase().contains(subAddress.toUpperCase())) {
                                ret = senderId;
                                // break leaves only the inner loop, so later rows are still
                                // checked. A later matching row overwrites ret, which means the
                                // last match wins.
                                break;
                            }
                       }
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                }
            }while (cursor.moveToNext());

            cache.clear();
        }
        } finally {
            // The cursor is closed even when iteration throws.
            cursor.close();
        }
        return ret;
    }

    /**
     * Looks up a row by _id using a bound parameter and returns its name column. If several rows
     * match, the last one read wins. Returns "" for a blank id or no match.
     */
    public String getGroupName(String GROUP_ID){
        String name = "";
        if(Utility.isBlank(GROUP_ID))
            return name;

        SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();

        String SELECT_GROUP_QUERY = "select * from " + SendersTable.TABLE_NAME + " where " + SendersTable.ID + "=?";

        Cursor c = db.rawQuery(SELECT_GROUP_QUERY, new String[]{GROUP_ID});

        if (c.getCount() == 0) {
            c.close();
            return name;
        }
        if (c.moveToFirst()) {
            do {
                try{
                    name = c.getString(c.getColumnIndex(SendersTable.NAME));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            } while (c.moveToNext());
        }
        c.close();

        return name;
    }

    /**
     * Wraps a single insert in a transaction. insertSender swallows its own insert errors, so a
     * failed insert still commits, with nothing written.
     */
    public void insert(DatabaseHelper dbHelper, SqliteGroup sqliteGroup) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            insertSender(db, sqliteGroup);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * An insert that returns a negative result is retried as an update of the row with the same
     * id. All of this runs in one transaction, so an exception rolls back the whole batch.
     */
    public void insertAll(DatabaseHelper dbHelper, List<SqliteGroup> senderDetails) {
        if (senderDetails == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < senderDetails.size(); i++) {
                long result = insertSender(db, senderDetails.get(i));
                if (result < 0) {
                    update(db, senderDetails.get(i));
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Applies the same type filtering as insertSender. Returns the number of rows changed, which
     * is 0 when no row has that id, or -1 when toMap gives null.
     */
    public long update(SQLiteDatabase db, SqliteGroup sqliteGroup) {
        long ret;

        HashMap<String, Object> senderMap = sqliteGroup.toMap();

        if (senderMap == null) {
            return -1;
        }

        ContentValues values = new ContentValues();
        for (String key : senderMap.keySet()) {
            if (senderMap.get(key) instanceof Integer) {
                values.put(key, (int) senderMap.get(key));
            } else if (senderMap.get(key) instanceof String) {
                values.put(key, (String) senderMap.get(key));
            } else if (senderMap.get(key) instanceof Long) {
                values.put(key, (long) senderMap.get(key));
            } else {
                if (Logtag.isSqlite) {
                    String notUpdatedMessage = "NOT UPDATED KEY : " + key + " - " + senderMap.get(key);
                }
            }
        }

        // The id is removed so that the update never rewrites the primary key. It is only used in
        // the WHERE clause.
        values.remove(SendersTable.ID);

        ret = db.update(TABLE_NAME, values, SendersTable.ID + "=?", new String[]{String.valueOf(sqliteGroup.get_id())});

        return ret;
    }
}
