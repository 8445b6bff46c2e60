/*
 * Keeps the set of message sender sub-addresses, both in a senderSubIds table and in the shared
 * Globals.senderSubIdMap. Rows are written with insert or insertAll, and createSenderSubIdMap
 * loads them into memory as lowercase keys. Every map value is true, so the map works as a set.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.utils.Globals;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SenderSubIdTable {
    public static final String NAME = "senderSubIds";
    public static SenderSubIdTable instance;

    public static SenderSubIdTable getInstance() {
        if (instance == null) {
            instance = new SenderSubIdTable();
        }
        return instance;
    }

    /**
     * Only adds to the existing map and never removes entries. A row whose senderSubId is null
     * throws on toLowerCase; the exception is caught, so the remaining rows are not loaded.
     */
    public void createSenderSubIdMap(DatabaseHelper dbHelper) {
        if (Globals.senderSubIdMap == null) {
            Globals.senderSubIdMap = new ConcurrentHashMap<>();
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String SELECT_SUBID_MAP_QUERY = "SELECT  * FROM " + NAME;
            cursor = db.rawQuery(SELECT_SUBID_MAP_QUERY, null);
            if (cursor.moveToFirst()) {
                do {
                    String senderSubId = cursor.getString(cursor.getColumnIndex("senderSubId"));
                    Globals.senderSubIdMap.put(senderSubId.toLowerCase(), true);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the new row id, or -1 if the insert fails.
     */
    public long insert(DatabaseHelper dbHelper, String senderSubId) {
        long ret = -1;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("senderSubId", senderSubId);
        try {
            ret = db.insert(NAME, null, values);
        } catch (SQLiteConstraintException ignored) {}
        return ret;
    }

    /**
     * Writes each distinct sub-address once per call. For example, messages with "AB", "AB" and
     * "CD" produce two inserts. Case is kept as given here and lowered only when loaded into the
     * map. Any exception is swallowed, and the whole batch is rolled back.
     */
    public void insertAll(DatabaseHelper dbHelper, List<Message> messages) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (messages == null) {
            return;
        }
        db.beginTransaction();
        try {
            HashMap<String, Boolean> subIdMap = new HashMap<>(); // Filtered sender subIds
            for (Message message : messages) {
                subIdMap.put(message.getSubAddress(), true);
            }
            for (String senderSubId : subIdMap.keySet()) {
                ContentValues values = new ContentValues();
                values.put("senderSubId", senderSubId);
                db.insert(NAME, null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception ignored) {
        } finally {
            db.endTransaction();
        }
    }
}
