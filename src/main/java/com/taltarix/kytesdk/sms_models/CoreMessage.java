package com.taltarix.kytesdk.sms_models;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One row of the core_messages table (the columns of the system SMS store that a backup keeps).
 */
public class CoreMessage {
    public int _id;
    public String address;
    public String body;
    public long date;
    public long date_sent;
    public int read;
    public int seen;
    public int type;
    public int protocol;
    public String service_center;
    public int reply_path_present;
    public int status;
    public int sub_id;

    public CoreMessage(Message message) {
        this._id = message.get_id();
        this.address = message.getAddress();
        this.body = message.getBody();
        this.date = message.getDate();
        this.date_sent = message.getDateSent();
        this.read = message.getRead();
        this.seen = message.getSeen();
        this.type = message.getType();
        this.status = message.getStatus();
        this.sub_id = message.getSubId();
    }

    /** Reads the columns present in the cursor's current row; absent ones keep their defaults. */
    public CoreMessage(Cursor cursor) {
        _id = (int) getLong(cursor, "_id");
        address = getString(cursor, "address");
        body = getString(cursor, "body");
        date = getLong(cursor, "date");
        date_sent = getLong(cursor, "date_sent");
        read = (int) getLong(cursor, "read");
        seen = (int) getLong(cursor, "seen");
        type = (int) getLong(cursor, "type");
        protocol = (int) getLong(cursor, "protocol");
        service_center = getString(cursor, "service_center");
        reply_path_present = (int) getLong(cursor, "reply_path_present");
        status = (int) getLong(cursor, "status");
        sub_id = (int) getLong(cursor, "sub_id");
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", _id);
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        values.put("date_sent", date_sent);
        values.put("read", read);
        values.put("seen", seen);
        values.put("type", type);
        values.put("protocol", protocol);
        values.put("service_center", service_center);
        values.put("reply_path_present", reply_path_present);
        values.put("status", status);
        values.put("sub_id", sub_id);
        return values;
    }

    static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }

    static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    @Override
    public String toString() {
        return "CoreMessage{_id=" + _id + ", address='" + address + "', date=" + date + ", type=" + type + "}";
    }
}
