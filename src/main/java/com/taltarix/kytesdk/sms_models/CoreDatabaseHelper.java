/*
 * Opens an SQLite database file under the given name at schema version 1. When the file is first
 * created, it makes one table, core_messages, with an _id key and twelve message columns.
 */
package com.taltarix.kytesdk.sms_models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CoreDatabaseHelper extends SQLiteOpenHelper {

    public CoreDatabaseHelper(Context context, String sdkDbFilename) {
        super(context, sdkDbFilename, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE core_messages ("
                + "_id LONG PRIMARY KEY, "
                + "address TEXT, "
                + "body TEXT, "
                + "date LONG, "
                + "date_sent LONG, "
                + "read INTEGER, "
                + "seen INTEGER, "
                + "type INTEGER, "
                + "protocol INTEGER, "
                + "service_center TEXT, "
                + "reply_path_present INTEGER, "
                + "status INTEGER, "
                + "sub_id INTEGER "
                + ")";
        db.execSQL(query);
    }

    /**
     * The version is fixed at 1 in the constructor, so this runs only if that number is raised,
     * and it leaves the table as it was.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
