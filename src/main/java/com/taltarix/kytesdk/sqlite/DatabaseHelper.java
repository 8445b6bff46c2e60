/*
 * Singleton SQLiteOpenHelper for the MessageManager database at schema version 19. A new install
 * gets the current schema in one step from createAll; an existing database runs onUpgrade, where
 * each block moves oldVersion on by one so later blocks run in turn. Both paths must end in the
 * same schema, so a new version needs the version number raised, the table change added to
 * createAll and a new step appended to onUpgrade.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.data_loaders.ReprocessService;
import com.taltarix.kytesdk.event_models.EventHandler;
import com.taltarix.kytesdk.sms_models.SmsHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static DatabaseHelper instance;

    /**
     * Synchronized so concurrent first calls share one helper; KyteSDK.appContext must already be
     * set.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper(KyteSDK.appContext, "MessageManager", null, 19);
        }

        return instance;
    }

    /**
     * The factory argument is ignored and null is passed to the superclass.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createAll(sqLiteDatabase);
    }

    /**
     * None of these statements use IF NOT EXISTS, so this only succeeds on a database without
     * these tables.
     */
    public void createAll(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY,address TEXT,subAddress TEXT,body TEXT,category TEXT,date INTEGER,dateSent INTEGER,sub_id INTEGER,read INTEGER,seen INTEGER,label TEXT,eventId TEXT,fieldValues TEXT,isProcessed INTEGER, type TEXT,status INTEGER,deliveryStatus INTEGER,labelCategory TEXT DEFAULT NULL,restored INTEGER DEFAULT 0)");
        sqLiteDatabase.execSQL("CREATE INDEX messages_date_idx ON messages(date)");
        sqLiteDatabase.execSQL("CREATE TABLE senders (_id TEXT PRIMARY KEY,name TEXT,app_logo TEXT,updatedAt TEXT,templateUpdatedAt TEXT,senderIdList TEXT,deleted INTEGER,extras TEXT,publicOfferStatus TEXT,publicOfferConfig TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE templates (_id TEXT PRIMARY KEY,_group TEXT, blob TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE senderSubIds (senderSubId TEXT PRIMARY KEY)");
        sqLiteDatabase.execSQL("CREATE TABLE events (_id TEXT PRIMARY KEY, startTime LONG, endTime LONG, label TEXT, details TEXT, isFinished INTEGER, isFetched INTEGER, alarmNotificationList TEXT, address TEXT, body TEXT, date LONG, labelCategory TEXT DEFAULT NULL)");
        sqLiteDatabase.execSQL("CREATE INDEX events_isFinished ON events(isFinished)");
        sqLiteDatabase.execSQL("CREATE TABLE bankTransactions (_ID TEXT PRIMARY KEY, updatedAt LONG ,label TEXT, category TEXT, accountId TEXT, message TEXT, details TEXT )");
        // The column type gives _ID no key constraint, so duplicate ids are allowed.
        sqLiteDatabase.execSQL("CREATE TABLE customRules (_ID TEXT INTEGER KEY, conversationKey TEXT, regex TEXT, category TEXT, address TEXT, body TEXT, label TEXT )");
        sqLiteDatabase.execSQL("CREATE TABLE offers (messageTime LONG PRIMARY KEY, address TEXT, body TEXT, coupon TEXT, expiryTime LONG, isSent INTEGER, phone TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE starred (_id INTEGER PRIMARY KEY,address TEXT,subAddress TEXT,body TEXT,category TEXT,date INTEGER,dateSent INTEGER,sub_id INTEGER,read INTEGER,seen INTEGER,label TEXT,eventId TEXT,fieldValues TEXT,isProcessed INTEGER, type TEXT,status INTEGER,deliveryStatus INTEGER)");
        sqLiteDatabase.execSQL("CREATE INDEX starred_date_idx ON messages(date)");
        sqLiteDatabase.execSQL("CREATE TABLE public_offers (_id TEXT PRIMARY KEY, groupId TEXT, name TEXT, bulletedDescription TEXT, description TEXT, coupon TEXT, shortTitle TEXT, title TEXT, expiry TEXT, status TEXT )");
    }


    /**
     * Drops six tables only; customRules, offers, starred and public_offers stay, so createAll run
     * afterwards would fail on them.
     */
    public void deleteAll(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS messages");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS senders");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS templates");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS senderSubIds");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS events");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS bankTransactions");
    }

    /**
     * Uses the static instance, so getInstance must have run first; the table name is concatenated
     * into the SQL and must be a known table.
     */
    public void clearAllData(String tableName) {
        SQLiteDatabase sqLiteDatabase = instance.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE FROM " + tableName);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        SmsHelper upgradeHelper = new SmsHelper();
        if (oldVersion == 6) {
            upgradeHelper.upgradeMessageTableToKeepSubAddress(sqLiteDatabase);
            oldVersion = 7;
        }
        if (oldVersion == 7) {
            upgradeHelper.upgradeEventTableToStoreMessages(sqLiteDatabase);
            EventHandler.manageDefaultDotsUpgrade(sqLiteDatabase);
            oldVersion = 8;
        }

        if (oldVersion == 8) {
            sqLiteDatabase.execSQL("CREATE TABLE customRules (_ID TEXT INTEGER KEY, conversationKey TEXT, regex TEXT, category TEXT, address TEXT, body TEXT, label TEXT )");
            oldVersion = 9;
        }

        if (oldVersion == 9) {
            // Marks templates as not loaded so they load again after the upgrade.
            SessionManager.getInstance().setIsOnUpgradeTemplatesLoaded(false);
            upgradeHelper.addOffersTable(sqLiteDatabase);
            oldVersion = 10;
        }

        if (oldVersion == 10) {
            DatabaseUpgradeHelper databaseUpgradeHelper = new DatabaseUpgradeHelper();
            databaseUpgradeHelper.upgradeOfferTableToStorePhone(sqLiteDatabase);
            oldVersion = 11;
        }

        if (oldVersion == 11) {
            DatabaseUpgradeHelper databaseUpgradeHelper = new DatabaseUpgradeHelper();
            databaseUpgradeHelper.addStarrTable(sqLiteDatabase);
            oldVersion = 12;
        }

        if (oldVersion == 12) {
            sqLiteDatabase.execSQL("CREATE TABLE public_offers (_id TEXT PRIMARY KEY, groupId TEXT, name TEXT, bulletedDescription TEXT, description TEXT, coupon TEXT, shortTitle TEXT, title TEXT, expiry TEXT, status TEXT )");
            oldVersion = 13;
        }

        if (oldVersion == 13) {
            sqLiteDatabase.execSQL("ALTER TABLE bankTransactions ADD COLUMN category TEXT DEFAULT NULL");
            oldVersion = 14;
        }

        if (oldVersion == 14) {
            sqLiteDatabase.execSQL("ALTER TABLE messages ADD COLUMN labelCategory TEXT DEFAULT NULL");
            // Existing messages get a NULL labelCategory; ReprocessService.markRestart is called
            // in the same step.
            ReprocessService.markRestart(1, null);
            oldVersion = 15;
        }

        if (oldVersion == 15) {
            sqLiteDatabase.execSQL("ALTER TABLE senders ADD COLUMN publicOfferStatus TEXT DEFAULT NULL");
            sqLiteDatabase.execSQL("ALTER TABLE senders ADD COLUMN publicOfferConfig TEXT DEFAULT NULL");
            // Resets the groups fetch timestamp to the Unix epoch, so the next fetch compares
            // against the earliest possible time.
            SessionManagerHelper.getInstance().setFetchGroupsTs("1970-01-01T00:00:00.000Z");
            oldVersion = 16;
        }

        if (oldVersion == 16) {
            sqLiteDatabase.execSQL("ALTER TABLE events ADD COLUMN labelCategory TEXT DEFAULT NULL");
            oldVersion = 17;
        }

        if (oldVersion == 17) {
            sqLiteDatabase.execSQL("ALTER TABLE messages ADD COLUMN restored INTEGER DEFAULT 0");
            oldVersion = 18;
        }

        // The last step sets no oldVersion; a step for version 19 must add that assignment here.
        if (oldVersion == 18) {
            sqLiteDatabase.execSQL("ALTER TABLE bankTransactions ADD COLUMN message TEXT DEFAULT NULL");
        }

    }
}
