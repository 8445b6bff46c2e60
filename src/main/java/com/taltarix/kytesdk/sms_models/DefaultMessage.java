package com.taltarix.kytesdk.sms_models;

import android.database.Cursor;

/**
 * One row of the device's SMS store, with the columns of Telephony.Sms.
 */
public class DefaultMessage {
    public String address;
    public String body;
    public int type;
    public long date;
    public int read;
    public int seen;
    public int sub_id;
    public int _id;
    public long dateSent;
    public int status;

    public DefaultMessage(String address, String body, int type, long date, int read, int seen, int sub_id, int _id,
                          long dateSent, int status) {
        this.address = address;
        this.body = body;
        this.type = type;
        this.date = date;
        this.read = read;
        this.seen = seen;
        this.sub_id = sub_id;
        this._id = _id;
        this.dateSent = dateSent;
        this.status = status;
    }

    /** Reads the cursor's current row; a column the store lacks reads as 0 or null. */
    public DefaultMessage(Cursor cursor) {
        this(CoreMessage.getString(cursor, "address"), CoreMessage.getString(cursor, "body"),
                (int) CoreMessage.getLong(cursor, "type"), CoreMessage.getLong(cursor, "date"),
                (int) CoreMessage.getLong(cursor, "read"), (int) CoreMessage.getLong(cursor, "seen"),
                (int) CoreMessage.getLong(cursor, "sub_id"), (int) CoreMessage.getLong(cursor, "_id"),
                CoreMessage.getLong(cursor, "date_sent"), (int) CoreMessage.getLong(cursor, "status"));
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public int getType() {
        return type;
    }

    public long getDate() {
        return date;
    }

    public int getRead() {
        return read;
    }

    public int getSeen() {
        return seen;
    }

    public int getSub_id() {
        return sub_id;
    }

    public int get_id() {
        return _id;
    }

    public long getDateSent() {
        return dateSent;
    }

    public int getStatus() {
        return status;
    }
}
