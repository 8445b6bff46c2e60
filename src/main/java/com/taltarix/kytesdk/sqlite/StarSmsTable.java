/*
 * Stores starred SMS messages in the "starred" SQLite table and mirrors them into a shared
 * in-memory list. Inserts turn a message's starred-message map into ContentValues, and list
 * inserts and deletes each run inside one database transaction. addToGlobals reads every row on
 * the calling thread, newest date first, and builds Message objects. It then posts one task to the
 * main looper handler, which swaps the new rows into Globals.starredList and notifies the starred
 * screen.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StarSmsTable {

    public static final String NAME = "starred";
    /**
     * Created lazily by getInstance, which, unlike TransactionTable.getInstance, is not
     * synchronized.
     */
    public static StarSmsTable instance;

    public static StarSmsTable getInstance() {
        if (instance == null)
            instance = new StarSmsTable();
        return instance;
    }

    /**
     * Returns the new row id, or -1 when the message gives no map or the insert fails;
     * SQLiteDatabase.insert reports a rejected row by returning -1 instead of throwing. It always
     * writes through the singleton DatabaseHelper's writable database.
     */
    public final long insertStarredMessage(Message message) {
        final HashMap<String, Object> map = message.toStarredMessageMap();
        if (map == null)
            return -1;

        long index = -1;
        final SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        ContentValues values = new ContentValues();
        // Only Integer, String and Long values are copied; entries of any other type, and null
        // values, are left out, so those columns get their table default.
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
     * Wraps one insert in a transaction; the row id from insertStarredMessage is dropped, so the
     * caller cannot tell whether the row was written.
     */
    public void insert(DatabaseHelper dbHelper, Message message) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            insertStarredMessage(message);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The rows gathered before an exception are still published, because the post runs after the
     * catch and finally.
     */
    public void addToGlobals() {
        final CopyOnWriteArrayList<Message> starredMessages = new CopyOnWriteArrayList<>();

        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        // Ordering by date DESC puts the most recently dated message first in the published list.
        String selectQuery = "SELECT  * FROM " + NAME + " ORDER BY date DESC";

        Cursor c = null;
        try {
            c = dbHelper.getReadableDatabase().rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                // The cache finds each column index once by name and reuses it for later rows; it
                // is cleared after the loop.
                Utility.ColumnIndexCache cache = new Utility.ColumnIndexCache();
                do {
                    int index = cache.getColumnIndex(c, "subAddress");
                    final String starredMessageAddress = c.getString(cache.getColumnIndex(c, "address"));

                    String starredMessageSubAddress;
                    // A negative index is taken to mean there is no subAddress column; the
                    // sub-address is then derived from the address with Message.modifyAddress, as
                    // it also is when the stored value is blank.
                    if (index < 0) {
                        starredMessageSubAddress = Message.modifyAddress(starredMessageAddress);
                    } else {
                        starredMessageSubAddress = c.getString(index);
                        if (Utility.isBlank(starredMessageSubAddress))
                            starredMessageSubAddress = Message.modifyAddress(starredMessageAddress);
                    }
                    // The last two constructor arguments are fixed as null and 0 rather than read
                    // from the row.
                    final Message msg = new Message(c.getInt(cache.getColumnIndex(c, "_id")),
                            starredMessageAddress,
                            starredMessageSubAddress, c.getString(cache.getColumnIndex(c, "body")),
                            c.getString(cache.getColumnIndex(c, "category")),
                            c.getLong(cache.getColumnIndex(c, "date")), c.getLong(cache.getColumnIndex(c, "dateSent")),
                            c.getInt(cache.getColumnIndex(c, "read")),
                            c.getInt(cache.getColumnIndex(c, "seen")),
                            c.getInt(cache.getColumnIndex(c, "type")),
                            c.getInt(cache.getColumnIndex(c, "sub_id")),
                            c.getInt(cache.getColumnIndex(c, "isProcessed")),
                            c.getString(cache.getColumnIndex(c, "label")),
                            c.getString(cache.getColumnIndex(c, "fieldValues")),
                            c.getString(cache.getColumnIndex(c, "eventId")),
                            c.getInt(cache.getColumnIndex(c, "status")),
                            c.getInt(cache.getColumnIndex(c, "deliveryStatus")), null, 0);
                    starredMessages.add(msg);
                } while (c.moveToNext());
                cache.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        // The main thread clears and refills the shared list in one step before notifying, and
        // creates the list there if this is the first load.
        Globals.getMainLooperHandler().post(new Runnable() {
            @Override
            public void run() {
                if (Globals.starredList == null)
                    Globals.starredList = new CopyOnWriteArrayList<>();
                Globals.starredList.clear();
                Globals.starredList.addAll(starredMessages);
                EventNotifierUtil.starredActivityApiNotify();
            }
        });
    }

    /**
     * Returns the number of rows removed (0 when no row has that _id) or -1 if the call throws;
     * the id is bound as a selection argument.
     */
    public int delete(DatabaseHelper dbHelper, String id) {
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            return database.delete(NAME, "_id=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * A null list returns before any transaction is opened. Every row is inserted inside one
     * transaction on the singleton database, the same one insertStarredMessage writes to. A
     * rejected row only returns -1 and does not stop the commit of the others.
     */
    public void insertAll(List<Message> messageList) {
        if (messageList == null)
            return;

        SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
        database.beginTransaction();
        try {
            for (int i = 0; i < messageList.size(); i++) {
                insertStarredMessage(messageList.get(i));
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes one row per message by _id inside one transaction; a null list is ignored, and an
     * empty list commits an empty transaction.
     */
    public void deleteAll(List<Message> messageList) {
        if (messageList == null)
            return;

        SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
        database.beginTransaction();
        try {
            for (Message msg : messageList) {
                database.delete(NAME, "_id='" + msg.get_id() + "'", null);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
