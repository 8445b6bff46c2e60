package com.taltarix.kytesdk.sms_models;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.utils.Globals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A phone-book entry: the display name, one number and the photo uri.
 */
public class Contact {
    public String id;
    public String name;
    public String number;
    public String photoURI;

    public Contact(String id, String name, String number, String photoURI) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.photoURI = photoURI;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    /**
     * Reads the phone numbers of the phone book into Globals.contactList, contactMap (by contact id) and
     * numberContactMap (by purified number). Returns the time of this load. Without the contacts permission
     * the maps are left as they were.
     */
    public static long loadContactsToGlobals(long lastLoadTime) {
        long now = System.currentTimeMillis();
        List<Contact> contacts = readContacts();
        if (contacts == null) {
            return lastLoadTime;
        }
        ConcurrentHashMap<String, Contact> contactMap = new ConcurrentHashMap<>();
        ConcurrentHashMap<String, Contact> numberContactMap = new ConcurrentHashMap<>();
        for (Contact contact : contacts) {
            if (contact.id != null) {
                contactMap.put(contact.id, contact);
            }
            String number = Message.purifyMobileNumber(contact.number);
            if (number != null) {
                numberContactMap.put(number, contact);
            }
        }
        Globals.contactList = contacts;
        Globals.contactMap = contactMap;
        Globals.numberContactMap = numberContactMap;
        return now;
    }

    /** Makes one read of the phone book, so a device that asks the user on first access asks now. */
    public static void tryReadContacts() {
        readContacts();
    }

    static List<Contact> readContacts() {
        ContentResolver resolver = KyteSDK.appContext.getContentResolver();
        Cursor cursor;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (cursor == null) {
            return null;
        }
        List<Contact> list = new ArrayList<>();
        try {
            int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int photoIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
            while (cursor.moveToNext()) {
                list.add(new Contact(idIndex < 0 ? null : cursor.getString(idIndex),
                        nameIndex < 0 ? null : cursor.getString(nameIndex),
                        numberIndex < 0 ? null : cursor.getString(numberIndex),
                        photoIndex < 0 ? null : cursor.getString(photoIndex)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
