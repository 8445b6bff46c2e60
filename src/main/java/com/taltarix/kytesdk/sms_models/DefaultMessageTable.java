package com.taltarix.kytesdk.sms_models;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's own SMS store (content://sms) as core messages.
 */
public class DefaultMessageTable {
    public static final Uri URI = Uri.parse("content://sms");

    /** Newest first; a limit of 0 or less reads every row. An empty list when the store can't be read. */
    public static List<CoreMessage> readAll(Context context, int limit) {
        List<CoreMessage> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(URI, null, null, null, "date DESC");
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            return list;
        }
        try {
            while ((limit <= 0 || list.size() < limit) && cursor.moveToNext()) {
                list.add(new CoreMessage(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
