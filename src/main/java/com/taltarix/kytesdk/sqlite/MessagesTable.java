/*
 * Reads and writes rows of the SQLite "messages" table, turning cursor rows into Message objects
 * and Message objects back into ContentValues. Every full-row read goes through readMessage with a
 * per-query Utility.ColumnIndexCache, which is cleared once the cursor loop ends. Writes flatten
 * Message.toMap() into ContentValues, keeping only Integer, String and Long values. Batch updates
 * and deletes over id lists or sub-address lists run inside one transaction on the writable
 * database and commit only if the whole loop finishes without throwing. Callers reach the class
 * through a lazily created shared instance, and several methods fetch DatabaseHelper.getInstance()
 * themselves instead of taking a database argument.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.event_models.BankTest;
import com.taltarix.kytesdk.sms_models.CoreMessage;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.SyncWithDefault;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-instance state; every method works only on the database handle it is given or on
 * DatabaseHelper's shared instance.
 */
public class MessagesTable {

    public static final String NAME = "messages";

    /**
     * Column that readMessage reads into Message and that starAll sets to 1 or -1; the constant
     * name and the column name differ, so use the constant rather than the literal.
     */
    public static final String IS_STARRED = "isProcessed";

    /**
     * Column used as a filter key by the category and sub-address queries; readMessage substitutes
     * a value derived from "address" when this column is absent or blank.
     */
    public static final String SUB_ADDRESS = "subAddress";

    /**
     * Schema step that adds a nullable text column; readMessage, getAllSmsAnalyticsInfo and
     * getAllMessage all read "labelCategory", so it has to have run before they are called.
     */
    public static final String ADD_LABEL_CATEGORY_COLUMN = "ALTER TABLE "
            + NAME + " ADD COLUMN labelCategory TEXT DEFAULT NULL";

    /**
     * Because of DEFAULT 0, rows that existed before the column was added read as restored=0, so
     * getAllMsgRepLocal picks them up.
     */
    public static final String ADD_RESTORED_COLUMN = "ALTER TABLE "
            + NAME + " ADD COLUMN restored INTEGER DEFAULT 0";



    public static MessagesTable instance;
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static MessagesTable getInstance() {

        if (instance==null) {
            instance = new MessagesTable();
        }

        return instance;

    }

    /**
     * Returns null when address or fieldValues is null, when the upper-cased address is not in
     * senders, when fieldValues is not valid JSON, or when "towards" is missing or JSON null.
     * Example: address "abc", senders ["ABC"] and fieldValues {"towards":"x"} give OtpRep("x",
     * -1).
     */
    public static BankTest.OtpRep parseOtpRep(String address, String fieldValues, List<String> senders) {
        if (fieldValues == null || address == null) {
            return null;
        }

        address = address.toUpperCase();
        boolean senderFound = false;
        // The comparison is exact and case-sensitive, and only the address is upper-cased here, so
        // callers must pass senders that are already upper-case, as getRecentOtpRep does.
        for (String sender : senders) {
            if (sender.equals(address)) {
                senderFound = true;
            }
        }

        if (!senderFound) {
            return null;
        }

        try {
            JSONObject kvMap = new JSONObject(fieldValues);
            String towards = null;
            // -1 stands for "no amount" when the JSON has no "amount" key or holds null for it.
            float amount = -1;
            if (!kvMap.isNull("towards")) {
                towards = kvMap.getString("towards");
            }

            if (!kvMap.isNull("amount")) {
                amount = BankTest.extractAmount(kvMap.getString("amount"));
            }

            // A missing "towards" rejects the entry even if an amount was parsed.
            if (towards == null) {
                return null;
            }

            return new BankTest.OtpRep(towards, amount);
        } catch (JSONException e) {
            // A parse failure is only printed; control falls through to the final return null.
            e.printStackTrace();
        }

        return null;
    }

    // Falls back to a sub address derived from the address when the column is missing or blank
    public final Message readMessage(Cursor cursor, Utility.ColumnIndexCache columnIndexCache) {

        // A negative index means the cursor has no such column, for example when a query did not
        // select it.
        int subAddressColumn = columnIndexCache.getColumnIndex(cursor,SUB_ADDRESS);
        // The address is read before the constructor call because the sub-address fallback below
        // needs it.
        String address= cursor.getString(columnIndexCache.getColumnIndex(cursor,"address"));
        String subAddress = null;

        if (subAddressColumn<0) {
            subAddress = Message.modifyAddress(address);
        } else {
            subAddress = cursor.getString(subAddressColumn);
            if (Utility.isBlank(subAddress)) {
                subAddress = Message.modifyAddress(address);
            }
        }

        // Argument order must match the Message constructor exactly, because every column is
        // passed by position.
        Message message = new Message(

                cursor.getInt(columnIndexCache.getColumnIndex(cursor,"_id"))

                , address
                , subAddress
                , cursor.getString(columnIndexCache.getColumnIndex(cursor,"body"))

                , cursor.getString(columnIndexCache.getColumnIndex(cursor,"category"))
                , cursor.getLong(columnIndexCache.getColumnIndex(cursor,"date"))
                , cursor.getLong(columnIndexCache.getColumnIndex(cursor,"dateSent"))

                , cursor.getInt(columnIndexCache.getColumnIndex(cursor,"read"))
                , cursor.getInt(columnIndexCache.getColumnIndex(cursor,"seen"))
                , cursor.getInt(columnIndexCache.getColumnIndex(cursor,"type"))
                , cursor.getInt(columnIndexCache.getColumnIndex(cursor,"sub_id"))

                , cursor.getInt(columnIndexCache.getColumnIndex(cursor,IS_STARRED))
                , cursor.getString(columnIndexCache.getColumnIndex(cursor,"label"))
                , cursor.getString(columnIndexCache.getColumnIndex(cursor,"fieldValues"))
                , cursor.getString(columnIndexCache.getColumnIndex(cursor,"eventId"))
                , cursor.getInt(columnIndexCache.getColumnIndex(cursor,"status"))
                ,cursor.getInt(columnIndexCache.getColumnIndex(cursor,"deliveryStatus"))
                ,cursor.getString(columnIndexCache.getColumnIndex(cursor,"labelCategory"))
                ,cursor.getInt(columnIndexCache.getColumnIndex(cursor,"restored"))
        );
        return message;
    }

    /**
     * Returns the new row id from db.insert, -1 when toMap() is null or insert reports failure,
     * and -2 when insert throws. Example: inserting a message whose row already exists makes
     * insert return -1, the row is then updated, and the method still returns -1.
     */
    public final long insertMessage(SQLiteDatabase db, Message message) {

        HashMap<String, Object> itemMap = message.toMap();

        if (itemMap == null) {
            return -1;
        }

        // Inserting Row
        ContentValues contentValues = new ContentValues();
        // Map values of any other type, including null, are left out of the row, so those columns
        // keep their default or existing values.
        for (String key : itemMap.keySet()) {
            if (itemMap.get(key) instanceof Integer) {
                contentValues.put(key, (Integer) itemMap.get(key));
            } else if (itemMap.get(key) instanceof String) {
                contentValues.put(key, (String) itemMap.get(key));
            } else if (itemMap.get(key) instanceof Long) {
                contentValues.put(key, (Long) itemMap.get(key));
            } else {
                if (Logtag.isSqlite) {
                    String str = "NOT INSERTED KEY : " + key + " - " + itemMap.get(key);
                }
            }
        }

        // Starting at -2 keeps a thrown exception apart from insert's own -1 result, so the
        // fallback update runs only when insert returns -1.
        long flag = -2;
        try {
            flag = db.insert(NAME, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback writes through DatabaseHelper.getInstance() rather than through the db
        // argument, so it does not necessarily use the caller's handle or transaction.
        if (flag == -1) {
            // insert failed, update the existing row instead
            update(DatabaseHelper.getInstance(), message);
        }

        return flag;
    }

    /**
     * Applies the same ContentValues to each id, one UPDATE per id, inside a single transaction. A
     * null list does nothing; an empty list opens and commits a transaction that changes nothing.
     */
    public final void updateByIds(DatabaseHelper db, List<Integer> idList, ContentValues contentValues) {

        if (Logtag.isSqlite) {
            String log = "updateAll : enter " + idList + " : " + contentValues;
        }

        // NULL check
        if (idList == null) {
            return;
        }

        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try {
            // If any update throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back the updates already made for earlier ids.
            for (int msg_id : idList) {
                sqLiteDatabase.update(NAME, contentValues, "_id='" + msg_id + "'", null);
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Same conversion as insertMessage, but it only updates. Returns the number of rows changed,
     * or -1 when toMap() is null or the update throws. It opens no transaction of its own, so
     * updateSubAddressOfOldMessages wraps many calls in one.
     */
    public final long updateMessage(SQLiteDatabase db, Message message) {

        HashMap<String, Object> itemMap = message.toMap();

        if (itemMap == null) {
            return -1;
        }

        ContentValues contentValues = new ContentValues();
        for (String key : itemMap.keySet()) {
            if (itemMap.get(key) instanceof Integer) {
                contentValues.put(key, (Integer) itemMap.get(key));
            } else if (itemMap.get(key) instanceof String) {
                contentValues.put(key, (String) itemMap.get(key));
            } else if (itemMap.get(key) instanceof Long) {
                contentValues.put(key, (Long) itemMap.get(key));
            } else {
                if (Logtag.isSqlite) {
                    String str = "NOT INSERTED KEY : " + key + " - " + itemMap.get(key);
                }
            }
        }

        long flag = -1;
        try {
            flag = db.update(NAME, contentValues, "_id='" + message.get_id() + "'", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;

    }


    /**
     * Returns the number of rows deleted, or -1 when the delete throws. A null id becomes the
     * string "null" and matches no numeric id.
     */
    public int delete(DatabaseHelper db, String id) {

        int flag = -1;
        try {
            flag = db.getWritableDatabase().delete(NAME, "_id=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * Deletes each id with its own statement in one transaction, so the whole batch is rolled back
     * if any delete throws; a null list returns at once.
     */
    public void deleteAll(DatabaseHelper db, List<Integer> idList) {

        // NULL check
        if (idList == null) {
            return;
        }

        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try {
            for (int msg_id : idList) {
                sqLiteDatabase.delete(NAME, "_id='" + msg_id + "'", null);
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }


    /**
     * Uses the writable database even though it only reads, and passes both bounds unchanged to
     * the SQLiteDatabase overload.
     */
    public ArrayList<Message> get(DatabaseHelper db, long limit, long dateMillis) {
        return get(db.getWritableDatabase(), limit, dateMillis);
    }

    /**
     * Wraps the single insert in a transaction; insertMessage's fallback update still goes through
     * the shared helper.
     */
    public void insert(DatabaseHelper db, Message message) {
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();

        sqLiteDatabase.beginTransaction();
        try {
            insertMessage(sqLiteDatabase, message);
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }

    }

    /**
     * Inserts every message in one transaction; the per-row results from insertMessage are not
     * collected, so failed rows are not reported to the caller.
     */
    @SuppressWarnings("unused")
    public void insertAll(DatabaseHelper db, ArrayList<Message> messageList) {
        if (messageList == null) {
            return;
        }

        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();

        sqLiteDatabase.beginTransaction();
        try {
            long error;
            for (int index = 0; index < messageList.size(); index++) {
                error = insertMessage(sqLiteDatabase, messageList.get(index));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }

    }

    /**
     * Only the three fixed names narrow the count; any other value, including null, counts every
     * row. Returns -1 only if the cursor yields no row.
     */
    public int countCategory(DatabaseHelper db, String category) {
        int count = -1;

        String query = "SELECT  COUNT(*) FROM " + MessagesTable.NAME;
        // The whitelist guarantees that the value pasted into the SQL literal is one of three
        // fixed strings.
        if ("personal".equals(category)
                || "promotional".equals(category)
                || "transactional".equals(category)) {

            query = query + " WHERE category = '" + category + "'";
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();

        return count;
    }


    /**
     * The category is bound as an argument while the timestamp is concatenated; rows at exactly
     * the timestamp are excluded because the comparison is strict.
     */
    public int countCategoryPastTimestamp(DatabaseHelper db, String category, long timestamp) {
        int count = -1;

        String query = "SELECT  COUNT(*) FROM " + MessagesTable.NAME
                + " WHERE category = ? AND DATE > " + timestamp;

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(category)});
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Same whitelist rule as countCategory: a recognised category limits the unread ids to that
     * category, anything else returns the ids of every unread row.
     */
    public ArrayList<Integer> getUnreadCategory(DatabaseHelper db, String category) {
        ArrayList<Integer> messages = new ArrayList<>();

        String query;
        if ("personal".equals(category)
                || "promotional".equals(category)
                || "transactional".equals(category)) {
            query = "SELECT _id FROM " + MessagesTable.NAME + " WHERE read = 0 AND category = '" + category + "'";
        } else {
            query = "SELECT  _id FROM " + MessagesTable.NAME + " WHERE read = 0";
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

            do {
                int msg_id = cursor.getInt(columnIndexCache.getColumnIndex(cursor,"_id"));
                messages.add(msg_id);
            } while (cursor.moveToNext());

            columnIndexCache.clear();
        }
        cursor.close();

        return messages;
    }

    /**
     * Sets both seen and read to 1 for the ids of the given messages; the list itself must not be
     * null because it is iterated directly.
     */
    public void markAllSeen(DatabaseHelper db, List<Message> idList) {
        ContentValues values = new ContentValues();
        values.put("seen", 1);
        values.put("read", 1);

        ArrayList<Integer> idIntList = new ArrayList<>();

        for (Message msg : idList) {
            idIntList.add(msg.get_id());
        }

        updateByIds(db, idIntList, values);
    }

    /**
     * Same as markAllSeen, but takes ids directly; a null list is ignored by updateByIds.
     */
    public void markAllSeenIdList(DatabaseHelper db, List<Integer> idList) {
        ContentValues values = new ContentValues();
        values.put("seen", 1);
        values.put("read", 1);

        updateByIds(db, idList, values);
    }

    /**
     * Newest first; a positive dateMicros keeps only rows strictly older than it, which lets
     * callers page backwards. The count is raised before the limit check, so with limit 2 the
     * first row makes count 1, the second makes count 2, and 2 < 2 stops the loop with exactly two
     * rows; limit <= 0 reads everything.
     */
    public ArrayList<Message> get(SQLiteDatabase db, long limit, long dateMicros) {

        ArrayList<Message> messages = new ArrayList<>();

        String query = "SELECT  * FROM " + MessagesTable.NAME + " ORDER BY date DESC";

        if (dateMicros > 0) {
            query = "SELECT  * FROM " + MessagesTable.NAME + " WHERE date < " + dateMicros + " ORDER BY date DESC";
        }

        Cursor cursor = db.rawQuery(query, null);

        int count = 0;

        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

            do {
                count = count + 1;
                messages.add(readMessage(cursor, columnIndexCache));
            } while ((count < limit || limit <= 0) && cursor.moveToNext());

            columnIndexCache.clear();
        }

        cursor.close();

        return messages;
    }

    /**
     * Oldest first; a positive minDate keeps only rows strictly newer than it. The size check runs
     * after each add, so a positive limit caps the result at exactly limit rows, and a limit of 0
     * or less returns all matches.
     */
    public ArrayList<Message> collectData(DatabaseHelper db, long limit, long minDate) {

        ArrayList<Message> messages = new ArrayList<>();

        String query = "SELECT  * FROM " + MessagesTable.NAME + " ORDER BY date ASC";
        if (minDate > 0) {
            query = "SELECT  * FROM " + MessagesTable.NAME + " WHERE date > " + minDate + " ORDER BY date ASC";
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

            do {
                messages.add(readMessage(cursor, columnIndexCache));

                if (limit > 0 && messages.size() >= limit) {
                    break;
                }
            } while (cursor.moveToNext());

            columnIndexCache.clear();
        }
        cursor.close();

        return messages;
    }

    /**
     * Builds partial Message objects holding only category, label and labelCategory for every row,
     * with no filter or ordering, so memory grows with table size.
     */
    public List<Message> getAllSmsAnalyticsInfo() {

        SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance().getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(MessagesTable.NAME, new String[]{
                        "category",
                        "label",
                        "labelCategory"},
                null, null, null, null, null);

        List<Message> msgList = new ArrayList<>();

        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

            do {
                String category = cursor.getString(columnIndexCache.getColumnIndex(cursor,"category"));
                String label = cursor.getString(columnIndexCache.getColumnIndex(cursor,"label"));
                String labelCategory = cursor.getString(columnIndexCache.getColumnIndex(cursor,"labelCategory"));

                Message msgSyncForAnalytics = new Message();
                msgSyncForAnalytics.setCategory(category);
                msgSyncForAnalytics.setLabel(label);
                msgSyncForAnalytics.setLabelCategory(labelCategory);

                msgList.add(msgSyncForAnalytics);
            } while (cursor.moveToNext());

            columnIndexCache.clear();
        }
        cursor.close();

        return msgList;
    }

    /**
     * Returns full messages for every row whose eventId is set, in the order SQLite yields them,
     * since the query has no ORDER BY.
     */
    public ArrayList<Message> getMessageWithEvents(SQLiteDatabase sqLiteDatabase) {
        ArrayList<Message> messageList = new ArrayList<>();

        String query = "SELECT  * FROM " + MessagesTable.NAME + " WHERE eventId IS NOT NULL";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();
            do {
                Message message = readMessage(cursor, columnIndexCache);
                messageList.add(message);
            } while (cursor.moveToNext());

            columnIndexCache.clear();
        }
        cursor.close();

        return messageList;
    }

    /**
     * Returns null only when arr is null; otherwise returns a list, possibly empty. Sender entries
     * are upper-cased so parseOtpRep's comparison matches; blank entries are dropped and
     * unreadable ones are printed and skipped.
     */
    public List<BankTest.OtpRep> getRecentOtpRep(DatabaseHelper db, JSONArray arr, long minDate) {

        if (arr == null) {
            return null;
        }

        List<String> senders = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            try {
                String sender = arr.getString(i);
                if (!Utility.isBlank(sender)) {
                    senders.add(sender.toUpperCase());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        List<BankTest.OtpRep> otpRepList = new ArrayList<>();

        // When the in-memory list exists, the database is not queried at all, so results depend
        // entirely on what that list holds.
        List<Message> otpMessageList = SqliteDataLoader.otpMessageList;
        if (otpMessageList != null) {

            // Walks the list from the last index to the first, skipping null entries and messages
            // dated at or before minDate.
            for (int i = otpMessageList.size() - 1; i >= 0; i--) {
                Message message = SqliteDataLoader.otpMessageList.get(i);
                if (message == null || message.getDate() <= minDate) {
                    continue;
                }

                String fieldValues = message.getFieldValues();
                String address = message.getSubAddress();

                BankTest.OtpRep otpRep = parseOtpRep(address, fieldValues, senders);
                if (otpRep != null) {
                    otpRepList.add(otpRep);
                }
            }

        } else {

            // Database path: only rows labelled 'otp' and strictly newer than minDate, newest
            // first, reading just the two columns parseOtpRep needs.
            SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();

            String query = "SELECT fieldValues,subAddress FROM " + MessagesTable.NAME
                    + " WHERE label = 'otp'"
                    + " AND date > " + minDate
                    + " ORDER BY date DESC";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            if (cursor.moveToFirst()) {

                Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

                do {

                    String fieldValues = cursor.getString(columnIndexCache.getColumnIndex(cursor,"fieldValues"));
                    String address = cursor.getString(columnIndexCache.getColumnIndex(cursor,SUB_ADDRESS));

                    BankTest.OtpRep otpRep = parseOtpRep(address, fieldValues, senders);
                    if (otpRep != null) {
                        otpRepList.add(otpRep);
                    }

                } while (cursor.moveToNext());

                columnIndexCache.clear();
            }

            cursor.close();

        }

        return otpRepList;
    }

    /**
     * Reads full messages newest first with no row limit; a positive date keeps only rows strictly
     * newer than it.
     */
    public ArrayList<Message> getTopMessages(long date) {

        SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance().getReadableDatabase();
        ArrayList<Message> messageList = new ArrayList<>();

        String query = "SELECT  * FROM " + MessagesTable.NAME + " ORDER BY date DESC";
        if (date > 0) {
            query = "SELECT  * FROM " + MessagesTable.NAME + " WHERE date > " + date + " ORDER BY date DESC";
        }
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

            do {
                Message message = readMessage(cursor, columnIndexCache);
                messageList.add(message);
            } while (cursor.moveToNext());
            columnIndexCache.clear();
        }
        cursor.close();

        return messageList;

    }

    /**
     * Collects rows with restored=0 into a map keyed by _id. The size check runs after each put,
     * so the first row is always added: with limit 0 and at least one row, the map still holds one
     * entry. With no ORDER BY, which rows fall under the limit depends on SQLite's order.
     */
    public HashMap<Integer, SyncWithDefault.MsgRep> getAllMsgRepLocal(DatabaseHelper db, int limit) {
        HashMap<Integer, SyncWithDefault.MsgRep> msgRepMap = new HashMap<>();
        String query = "restored=0";

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(MessagesTable.NAME,
                new String[]{
                        "_id",
                        "read",
                        "type",
                },
                query,
                null, null, null, null);
        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

            do {
                int remote_id = cursor.getInt(columnIndexCache.getColumnIndex(cursor,"_id"));
                int read = cursor.getInt(columnIndexCache.getColumnIndex(cursor,"read"));
                int type = cursor.getInt(columnIndexCache.getColumnIndex(cursor,"type"));

                SyncWithDefault.MsgRep msgRep = new SyncWithDefault.MsgRep(remote_id, read, type);

                msgRepMap.put(remote_id, msgRep);

            } while (msgRepMap.size() < limit && cursor.moveToNext());

            columnIndexCache.clear();
        }
        cursor.close();

        return msgRepMap;
    }

    /**
     * Reads every row newest first into CashbookMessages. The date passed on comes from "dateSent"
     * and the seen argument from the "read" column. Any exception is printed and the rows
     * collected so far are returned; the cursor is closed in every case.
     */
    public LinkedList<CashbookMessages> getAllMessage() {
        LinkedList<CashbookMessages> cashbookMessagesList = new LinkedList<>();
        cashbookMessagesList.clear();
        Cursor cursor = null;
        try {

            String selectQuery = "SELECT  * FROM " + NAME + " ORDER BY date DESC";

            SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {

                do {
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    String subAddress = cursor.getString(cursor.getColumnIndex(SUB_ADDRESS));
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    long date = cursor.getLong(cursor.getColumnIndex("dateSent"));
                    int seen = cursor.getInt(cursor.getColumnIndex("read"));
                    String label = cursor.getString(cursor.getColumnIndex("label"));
                    String eventId = cursor.getString(cursor.getColumnIndex("eventId"));
                    String fieldValues = cursor.getString(cursor.getColumnIndex("fieldValues"));
                    String labelCategory = cursor.getString(cursor.getColumnIndex("labelCategory"));
                    // The source name is the sub address passed through SendersTable twice: first
                    // mapped to a group id, then that id mapped to a group name.
                    String sourceName = cursor.getString(cursor.getColumnIndex(SUB_ADDRESS));
                    sourceName = SendersTable.getInstance().getGroupID(sourceName);
                    sourceName = SendersTable.getInstance().getGroupName(sourceName);
                    CashbookMessages cashbookMessages = new CashbookMessages(address, subAddress, body, date,
                            seen, label, eventId, fieldValues, labelCategory, sourceName);
                    cashbookMessagesList.add(cashbookMessages);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor!=null) cursor.close();
        }


        return cashbookMessagesList;
    }

    /**
     * Returns the ids of matching rows in cursor order, or an empty list when none match.
     */
    public ArrayList<Integer> getAllProxy(DatabaseHelper db) {
        ArrayList<Integer> lst = new ArrayList<>();

        String query = "SELECT  _id FROM " + MessagesTable.NAME + " WHERE status = -123";

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

            do {
                int msg_id = cursor.getInt(columnIndexCache.getColumnIndex(cursor,"_id"));
                lst.add(msg_id);
            } while (cursor.moveToNext());

            columnIndexCache.clear();
        }
        cursor.close();

        return lst;
    }



    /**
     * Both values are bound as arguments, so a null category or sub address becomes the string
     * "null" and matches only rows that literally store that text.
     */
    public ArrayList<Integer> getCategorySubAddressUnseen(DatabaseHelper db, String category, String subAddress) {
        ArrayList<Integer> lst = new ArrayList<>();

        String query = "SELECT  _id FROM " + MessagesTable.NAME
                + " WHERE category = ?"
                + " AND " + SUB_ADDRESS + " = ?"
                + " AND read = 0";

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query,
                new String[]{String.valueOf(category), String.valueOf(subAddress)});
        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

            do {
                int msg_id = cursor.getInt(columnIndexCache.getColumnIndex(cursor,"_id"));
                lst.add(msg_id);
            } while (cursor.moveToNext());

            columnIndexCache.clear();
        }
        cursor.close();

        return lst;
    }

    /**
     * Same as getCategorySubAddressUnseen but without the read = 0 condition, so read and unread
     * rows are both returned.
     */
    public ArrayList<Integer> getCategorySubAddress(DatabaseHelper db, String category, String sub_address) {
        ArrayList<Integer> lst = new ArrayList<>();

        String query = "SELECT  _id FROM " + MessagesTable.NAME
                + " WHERE category = ?"
                + " AND " + SUB_ADDRESS + " = ?";

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query,
                new String[]{String.valueOf(category), String.valueOf(sub_address)});
        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

            do {
                int msg_id = cursor.getInt(columnIndexCache.getColumnIndex(cursor,"_id"));
                lst.add(msg_id);
            } while (cursor.moveToNext());

            columnIndexCache.clear();
        }
        cursor.close();

        return lst;
    }

    /**
     * get(db, -1, -1) reads every row with no date bound. Each Message, including any sub address
     * readMessage derived from the address, is then written back through updateMessage in one
     * transaction, so the rows store whatever toMap presents.
     */
    public void updateSubAddressOfOldMessages(SQLiteDatabase db) {

        List<Message> messageList = get(db, -1, -1);
        if (messageList != null) {
            try {
                db.beginTransaction();
                for (int i = 0; i < messageList.size(); i++) {
                    updateMessage(db, messageList.get(i));
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

    }

    /**
     * Stars with 1 and unstars with -1 through the shared helper; messageList must not be null
     * because it is iterated directly.
     */
    public void starAll(List<Message> messageList, boolean isStarAll) {

        ContentValues contentValues = new ContentValues();

        if (isStarAll) {
            contentValues.put(IS_STARRED, 1);
        } else {
            contentValues.put(IS_STARRED, -1);
        }

        ArrayList<Integer> idList = new ArrayList<>();
        for (Message msg : messageList) {
            idList.add(msg.get_id());
        }

        updateByIds(DatabaseHelper.getInstance(), idList, contentValues);
    }

    /**
     * Returns null when no row has the id. If several rows matched, the loop would keep the last
     * one read.
     */
    public Message getById(DatabaseHelper db, int id) {
        Message requiredMessage = null;

        String query = "SELECT  * FROM " + MessagesTable.NAME + " WHERE _id=" + id;

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();

            do {
                requiredMessage = readMessage(cursor, columnIndexCache);

            } while (cursor.moveToNext());

            columnIndexCache.clear();
        }
        cursor.close();

        return requiredMessage;
    }

    /**
     * Newest first; ++count is compared before moving on, so limit 3 returns exactly three
     * messages, and limit <= 0 returns all of them, each wrapped in a CoreMessage.
     */
    public List<CoreMessage> readAllCore(Context context, int limit) {
        ArrayList<CoreMessage> coreMessages = new ArrayList<>();

        Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT  * FROM " + MessagesTable.NAME + " ORDER BY date DESC", null);

        if (cursor.moveToFirst()) {

            Utility.ColumnIndexCache columnIndexCache = new Utility.ColumnIndexCache();
            int count = 0;

            do {
                Message message = readMessage(cursor, columnIndexCache);
                coreMessages.add(new CoreMessage(message));
            } while ((++count < limit || limit <= 0) && cursor.moveToNext());

            columnIndexCache.clear();
        }
        cursor.close();

        return coreMessages;
    }

    /**
     * Same ContentValues conversion as updateMessage, but it runs with no transaction, returns
     * nothing, and silently does nothing when toMap() is null; insertMessage uses it as its
     * fallback.
     */
    public void update(DatabaseHelper db, Message message) {
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();

        HashMap<String, Object> itemMap = message.toMap();

        if (itemMap == null) {
            return;
        }

        ContentValues contentValues = new ContentValues();
        for (String key : itemMap.keySet()) {
            if (itemMap.get(key) instanceof Integer) {
                contentValues.put(key, (Integer) itemMap.get(key));
            } else if (itemMap.get(key) instanceof String) {
                contentValues.put(key, (String) itemMap.get(key));
            } else if (itemMap.get(key) instanceof Long) {
                contentValues.put(key, (Long) itemMap.get(key));
            } else {
                if (Logtag.isSqlite) {
                    String str = "NOT UPDATED KEY : " + key + " - " + itemMap.get(key);
                }
            }
        }

        sqLiteDatabase.update(MessagesTable.NAME, contentValues, "_id='" + message.get_id() + "'", null);

    }

    /**
     * Sets one label on every listed id inside updateByIds' single transaction.
     */
    public void updateLabel(DatabaseHelper db, List<Integer> idList, String label) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("label", label);

        updateByIds(db, idList, contentValues);
    }

    public void updateCategory(DatabaseHelper db, List<Integer> idList, String category) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("category", category);

        updateByIds(db, idList, contentValues);
    }

    /**
     * Wrapping the single id in a list reuses updateByIds, so the update also runs inside a
     * transaction.
     */
    public void updateStatus(DatabaseHelper db, int id, int status) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("status", status);

        ArrayList<Integer> idLst = new ArrayList<>();
        idLst.add(id);

        updateByIds(db, idLst, contentValues);
    }

    public void updateType(DatabaseHelper db, int id, int type) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("type", type);

        ArrayList<Integer> idLst = new ArrayList<>();
        idLst.add(id);

        updateByIds(db, idLst, contentValues);
    }

    public void updateDeliveryStatus(DatabaseHelper db, int id, int deliveryStatus) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("deliveryStatus", deliveryStatus);

        ArrayList<Integer> idLst = new ArrayList<>();
        idLst.add(id);

        updateByIds(db, idLst, contentValues);
    }

    /**
     * A single UPDATE marks unread rows as seen and read; an unrecognised category is turned into
     * null, so every unread row is affected.
     */
    public void updateUnreadCategoryAsRead(DatabaseHelper db, String category) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("seen", 1);
        contentValues.put("read", 1);

        String where = "";
        where = "read = 0";

        if (!"personal".equals(category)
                && !"promotional".equals(category)
                && !"transactional".equals(category)) {
            category = null;
        }

        // Only the three fixed names can reach this concatenation, because any other value was set
        // to null above.
        if (category != null) {
            where = where + " AND category = '" + category + "'";
        }

        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try {
            sqLiteDatabase.update(MessagesTable.NAME, contentValues, where, null);

            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Moves rows from fromCategory to toCategory, but only for the listed sub addresses.
     */
    public void updateCategorySubAddressListSetCategory(DatabaseHelper db, String fromCategory, List<String> subAddressList, String toCategory) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("category", toCategory);

        updateCategorySubAddressList(db, fromCategory, subAddressList, contentValues);
    }


    /**
     * Runs one UPDATE per sub address in a single transaction, matching both the sub address and
     * the category. subAddressList must not be null because the loop iterates it directly.
     */
    public void updateCategorySubAddressList(DatabaseHelper db, String category, List<String> subAddressList, ContentValues contentValues) {
        if (Logtag.isSqlite) {
            String str = "updateCategorySubAddressList : category=" + category + ", subAddressList=" + subAddressList + ", values=" + contentValues;
        }

        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try {

            for (String subAddress : subAddressList) {
                String where = SUB_ADDRESS + " = ? AND category = ?";

                sqLiteDatabase.update(MessagesTable.NAME, contentValues, where,
                        new String[]{String.valueOf(subAddress), String.valueOf(category)});
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Deletes rows matching each sub address within the given category, one DELETE per entry in
     * one transaction, so a failure part-way rolls back every earlier delete.
     */
    public void deleteCategorySubAddressList(DatabaseHelper db, String category, List<String> subAddressList) {
        if (Logtag.isSqlite) {
            String str = "deleteCategorySubAddressList : category=" + category + ", subAddressList=" + subAddressList;
        }

        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try {

            for (String subAddress : subAddressList) {
                String where = SUB_ADDRESS + " = ? AND category = ?";

                sqLiteDatabase.delete(MessagesTable.NAME, where,
                        new String[]{String.valueOf(subAddress), String.valueOf(category)});
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }
}
