package com.taltarix.kytesdk.model;

import android.database.Cursor;

/**
 * A row of the SMS inbox, read the same way as the older engine's messages.
 */
public class DefaultMessage extends com.taltarix.kytesdk.sms_models.DefaultMessage {

    public DefaultMessage(Cursor cursor) {
        super(cursor);
    }
}
