/*
 * Holds two schema steps called from DatabaseHelper.onUpgrade: adding phone and sent-status
 * columns to offers (version 10 to 11) and creating the starred table (11 to 12).
 */
package com.taltarix.kytesdk.sqlite;

import android.database.sqlite.SQLiteDatabase;

import com.taltarix.kytesdk.ui.coupon.CouponManager;

public class DatabaseUpgradeHelper {

    /**
     * Existing offer rows get phone 'phone' and isSent 0; the brand refresh then runs on a new
     * thread outside the upgrade transaction.
     */
    public void upgradeOfferTableToStorePhone(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("ALTER TABLE offers ADD COLUMN phone TEXT DEFAULT 'phone' ");
        sqLiteDatabase.execSQL("ALTER TABLE offers ADD COLUMN isSent INTEGER DEFAULT 0 ");
        new Thread(new Runnable() {
            @Override
            public void run() {
                SessionManagerHelper.getInstance().setOfferBrandIdList(OffersTable.getInstance().getLocalBrands());
                CouponManager.getInstance().fetchBrandsFromServer();
            }
        }).start();
    }


    /**
     * Must stay identical to the starred definition in createAll so upgraded and new databases
     * match.
     */
    public void addStarrTable(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE starred (_id INTEGER PRIMARY KEY,address TEXT,subAddress TEXT,body TEXT,category TEXT,date INTEGER,dateSent INTEGER,sub_id INTEGER,read INTEGER,seen INTEGER,label TEXT,eventId TEXT,fieldValues TEXT,isProcessed INTEGER, type TEXT,status INTEGER,deliveryStatus INTEGER)");
    }


}
