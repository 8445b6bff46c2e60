/*
 * Stores message templates in the "templates" table, with one row per template holding an _id, a
 * _group and a JSON text blob; checkTemplate and getBlobList match _group against a sender id.
 * Writes go through insertTemplate and update, which take the database as a parameter, so insert
 * and insertAll can run them inside their own transaction. insertAll falls back to update when an
 * insert returns -1. Reads either load all rows as SqliteTemplate objects, check whether a sender
 * has any template, or parse a sender's blobs and keep those passing a fixed status, category and
 * label filter.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltarix.kytesdk.sms_models.SqliteTemplate;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TemplateTable {
    public static final String NAME = "templates";
    public static TemplateTable instance;

    public static TemplateTable getInstance() {
        if (instance == null)
            instance = new TemplateTable();
        return instance;
    }

    /**
     * The database is passed in so the insert joins the caller's transaction. Returns the new row
     * id, or -1 for a null map or a rejected insert; insertAll treats -1 as a template that
     * already exists.
     */
    public final long insertTemplate(SQLiteDatabase db, SqliteTemplate template) {
        final HashMap<String, Object> map = template.toMap();
        if (map == null)
            return -1;

        long index = -1;
        ContentValues values = new ContentValues();
        // Only Integer, String and Long values are copied; other types and null values are
        // skipped, so those columns keep their table default.
        for (final String key : map.keySet()) {
            if (map.get(key) instanceof Integer)
                values.put(key, (Integer) map.get(key));
            else if (map.get(key) instanceof String)
                values.put(key, (String) map.get(key));
            else if (map.get(key) instanceof Long)
                values.put(key, (Long) map.get(key));
        }

        try {
            index = db.insert(NAME, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * Reads all rows in table order. An empty table gives an empty list, never null, and on a read
     * error the rows gathered so far are returned.
     */
    public List<SqliteTemplate> get(DatabaseHelper dbHelper) {
        List<SqliteTemplate> templateList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + NAME;

        Cursor c = null;
        try {
            c = dbHelper.getReadableDatabase().rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    SqliteTemplate template = new SqliteTemplate(c.getString(c.getColumnIndex("_id")),
                            c.getString(c.getColumnIndex("_group")),
                            c.getString(c.getColumnIndex("blob")));
                    templateList.add(template);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return templateList;
    }

    /**
     * Exceptions are caught here; when one is thrown, setTransactionSuccessful is skipped, so
     * endTransaction rolls the insert back.
     */
    public void insert(DatabaseHelper dbHelper, SqliteTemplate template) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            insertTemplate(database, template);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * A null list returns before any transaction is opened; all inserts and fallback updates are
     * committed together.
     */
    public void  insertAll(DatabaseHelper dbHelper, List<SqliteTemplate> templateList) {
        if (templateList == null)
            return;

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            for (int i = 0; i < templateList.size(); i++) {
                long index = insertTemplate(database, templateList.get(i));
                // an already existing template is updated instead
                if (index < 0) {
                    // update rebuilds the same map, so every mapped column of the row with this
                    // _id is rewritten. If update throws, the catch skips setTransactionSuccessful
                    // and the whole batch rolls back.
                    update(database, templateList.get(i));
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has this template's _id, or -1
     * for a null map.
     */
    public long update(SQLiteDatabase database, SqliteTemplate template) {
        HashMap<String, Object> map = template.toMap();
        if (map == null)
            return -1;

        ContentValues values = new ContentValues();

        for (final String key : map.keySet()) {
            if (map.get(key) instanceof Integer)
                values.put(key, (Integer) map.get(key));
            else if (map.get(key) instanceof String)
                values.put(key, (String) map.get(key));
            else if (map.get(key) instanceof Long)
                values.put(key, (Long) map.get(key));
        }

        long index = database.update(NAME, values, "_id=?", new String[]{String.valueOf(template.get_id())});
        return index;
    }

    /**
     * Returns true when at least one row has _group equal to the sender id; a blank id returns
     * false without a query.
     */
    public boolean checkTemplate(String senderId) {
        if (Utility.isBlank(senderId))
            return false;
        final SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
        final Cursor cursor = database.rawQuery("select * from " + NAME + " where _group=?", new String[]{senderId});
        try {
            return cursor.getCount() != 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the sender's parsed blobs that pass the filter; a blank sender id or no matching
     * rows gives an empty list.
     */
    public ArrayList<JSONObject> getBlobList(String senderId) {
        final SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
        ArrayList<JSONObject> blobList = new ArrayList<JSONObject>();
        blobList.clear();

        if (Utility.isBlank(senderId))
            return blobList;

        Cursor cursor = database.rawQuery("select * from " + NAME + " where _group=?", new String[]{senderId});
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    try {
                        String blob = cursor.getString(cursor.getColumnIndex("blob"));
                        // A null blob or one that fails to parse throws inside the try; the row is
                        // skipped and the loop goes on to the next row.
                        if (!blob.isEmpty()) {
                            JSONObject object = new JSONObject(blob);
                            // A blob is kept when status is "y" in any case, category is present
                            // and empty, and the lower-cased label is a substring of the fixed
                            // comma-separated list. So "CC_DEBIT" and "ac_credit" pass, and so
                            // would a fragment such as "debit".
                            if (object.has("status") && object.getString("status").equalsIgnoreCase("y")
                                        && object.has("category") && object.getString("category").isEmpty()
                                        && object.has("label") && "ac_credit,ac_debit,ac_balance,cc_credit,cc_debit,cc_balance".toLowerCase().contains(object.getString("label").toLowerCase())) {
                                    blobList.add(object);
                                }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return blobList;
    }
}
