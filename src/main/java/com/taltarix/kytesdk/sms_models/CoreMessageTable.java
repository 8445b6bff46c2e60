package com.taltarix.kytesdk.sms_models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the core_messages table of a backup database made by CoreDatabaseHelper.
 */
public class CoreMessageTable {
    public static final String NAME = "core_messages";

    /** Newest first; a limit of 0 or less reads every row. */
    public static List<CoreMessage> readAll(CoreDatabaseHelper dbHelper, int limit) {
        List<CoreMessage> list = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().query(NAME, null, null, null, null, null,
                "date DESC", limit > 0 ? String.valueOf(limit) : null);
        try {
            while (cursor.moveToNext()) {
                list.add(new CoreMessage(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static void clearAll(CoreDatabaseHelper dbHelper) {
        dbHelper.getWritableDatabase().delete(NAME, null, null);
    }

    /** Inserts in one transaction; a row whose _id is already stored is replaced. */
    public static void insertAll(CoreDatabaseHelper dbHelper, List<CoreMessage> messages) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (CoreMessage message : messages) {
                db.insertWithOnConflict(NAME, null, message.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
