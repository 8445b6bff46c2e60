/*
 * Room migrations that carry the local database from schema version 1 to 11, one object per step,
 * each running raw SQL on the open database. DatabaseModule registers all ten, and Room orders
 * them by their version pairs, not by their order in this file. Several steps rebuild a table:
 * they create a temp table, copy the rows, drop the old table and rename the copy, because
 * SQLite's ALTER TABLE cannot change existing column definitions.
 */
package com.taltarix.cashbook.data.db

import androidx.annotation.VisibleForTesting
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

//Migrate from 2 to 3
@VisibleForTesting
val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The new transaction_entries shape is built in a temp table because SQLite cannot
        // redefine columns in place. The INSERT names the same seventeen columns on both sides, so
        // the version-2 table must already have every one of them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `temp_transactions` (`created_at` INTEGER NOT NULL, `created_by_user` TEXT, `created_by_device` TEXT, `updated_at` INTEGER NOT NULL, `updated_by_user` TEXT, `updated_by_device` TEXT, `dirty` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `amount` REAL NOT NULL, `date` TEXT NOT NULL, `attachments_upload_pending` INTEGER NOT NULL, `mode` TEXT, `deleted` INTEGER NOT NULL, `description` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("INSERT INTO temp_transactions (created_at,created_by_user,created_by_device,updated_at,updated_by_user,updated_by_device,dirty,server_seq,id,book_id,amount,date,attachments_upload_pending,mode,deleted,description,attachments ) SELECT created_at,created_by_user,created_by_device,updated_at,updated_by_user,updated_by_device,dirty,server_seq,id,book_id,amount,date,attachments_upload_pending,mode,deleted,description,attachments FROM transaction_entries ")
        // The old table has to be dropped before the rename, since renaming onto a name that is
        // still in use fails.
        database.execSQL("DROP TABLE transaction_entries")
        database.execSQL("ALTER TABLE temp_transactions RENAME TO transaction_entries")
        // Dropping the old table also dropped its indexes, so both composite indexes are rebuilt
        // on the renamed table. They follow Room's index_<table>_<columns> naming.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_transaction_entries_book_id_dirty` ON `transaction_entries` (`book_id`, `dirty`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_transaction_entries_book_id_server_seq` ON `transaction_entries` (`book_id`, `server_seq`)")
    }
}

//Migrate from 1 to 2
@VisibleForTesting
val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // With date as the primary key, the table can hold only one row per date value.
        database.execSQL("CREATE TABLE IF NOT EXISTS `in_app_review_presentations` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))")
    }
}

//Migrate from 3 to 4
@VisibleForTesting
val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // experiment_id is the primary key, so each experiment has a single row, and meta is the
        // only nullable column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ab` (`experiment_id` TEXT NOT NULL, `experiment_name` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, `component` TEXT NOT NULL, `variant_name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `meta_type` TEXT NOT NULL, `meta` TEXT, PRIMARY KEY(`experiment_id`))")
    }
}

@VisibleForTesting
val MIGRATION_4_5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // AUTOINCREMENT makes SQLite hand out ever-increasing ids that are never reused after a
        // delete.
        database.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hours` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)")
    }
}

@VisibleForTesting
val MIGRATION_5_6: Migration = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing transactions get NULL in the new column. Only later inserts can fill it.
        database.execSQL("ALTER TABLE `transaction_entries` ADD COLUMN 'sms_hash' TEXT DEFAULT NULL")

        //Add passbook transactions table
        database.execSQL("CREATE TABLE IF NOT EXISTS `passbook_transactions` (`id` TEXT NOT NULL, `category` TEXT, `label` TEXT, `account_id` TEXT, `account_ number` TEXT, `sender_name` TEXT, `sender_logo` TEXT, `message` TEXT, `date` INTEGER NOT NULL, `amount` REAL NOT NULL, `details` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}

@VisibleForTesting
val MIGRATION_6_7: Migration = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The view groups live transactions by book and date and splits the amounts by sign and
        // mode. A NULL mode counts as cash, and COALESCE turns a group with no match into 0.
        // Example for one book and day with +100 CASH, -40 with no mode and +25 ONLINE: cashIn
        // 100, cashOut -40, onlineIn 25, onlineOut 0. Outgoing sums stay negative.
        database.execSQL("CREATE VIEW `transaction_summary` AS SELECT \n" +
                "            book_id AS bookId, \n" +
                "            date AS date,\n" +
                "            COALESCE(SUM(CASE WHEN amount > 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS cashIn, \n" +
                "            COALESCE(SUM(CASE WHEN amount < 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS cashOut, \n" +
                "            COALESCE(SUM(CASE WHEN amount > 0 AND mode = 'ONLINE' THEN amount END), 0) AS onlineIn, \n" +
                "            COALESCE(SUM(CASE WHEN amount < 0 AND mode = 'ONLINE' THEN amount END), 0) AS onlineOut\n" +
                "            FROM transaction_entries \n" +
                "            WHERE deleted = 0 \n" +
                "            GROUP BY date, book_id ")

        // The passbook table is dropped and recreated with no copy step, so any passbook rows
        // stored at version 6 do not carry into version 7.
        database.execSQL("DROP TABLE passbook_transactions")
        database.execSQL("CREATE TABLE IF NOT EXISTS `passbook_transactions` (`id` TEXT NOT NULL, `category` TEXT, `label` TEXT, `account_id` TEXT, `account_ number` TEXT, `sender_name` TEXT, `sender_logo` TEXT, `message` TEXT, `dateSent` INTEGER NOT NULL, `amount_number` REAL NOT NULL, `deleted` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `address` TEXT NOT NULL, `sub_address` TEXT NOT NULL, `amount` TEXT, `towards` TEXT, `seq` INTEGER, `optional` INTEGER, `duplicate` INTEGER, PRIMARY KEY(`id`))")
    }
}

@VisibleForTesting
val MIGRATION_7_8: Migration = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Categories are keyed by category_id. The rank and sync columns (server_seq, dirty,
        // client times) are all NOT NULL, so inserts must supply them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`category_id` TEXT NOT NULL, `name` TEXT, `deleted` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `created_by_device` TEXT NOT NULL, `updated_by_device` TEXT NOT NULL, `client_created_time` INTEGER NOT NULL, `client_updated_time` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`category_id`))")
        // The composite key allows one link row per category and transaction pair. A repeated pair
        // collides instead of adding a second row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `categories_transactions` (`category_id` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `client_created_time` INTEGER NOT NULL, `client_updated_time` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `transaction_id`))")
        // Predefined names are keyed by category and language, so one category can have one name
        // in each language.
        database.execSQL("CREATE TABLE IF NOT EXISTS `categories_predefined` (`category_id` TEXT NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL, `server_seq` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `language`))")

        //Add category transactions view
        database.execSQL("CREATE VIEW `category_transaction_view` AS SELECT category_id as categoryId,transaction_id as transactionId FROM categories_transactions WHERE deleted = 0")

        //Rebuild passbook transactions table with account_number and account_no columns

        database.execSQL("CREATE TABLE IF NOT EXISTS `temp_passbook_transactions` (`id` TEXT NOT NULL, `category` TEXT, `label` TEXT, `account_number` TEXT,`account_id` TEXT, `sender_name` TEXT, `sender_logo` TEXT, `message` TEXT, `dateSent` INTEGER NOT NULL, `amount_number` REAL NOT NULL, `deleted` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `address` TEXT NOT NULL, `sub_address` TEXT NOT NULL, `amount` TEXT, `account_no` TEXT , PRIMARY KEY(`id`))")
        // The old `account_ number` column, whose name contains a space, is copied into both
        // account_number and account_no. The version-7 columns towards, seq, optional and
        // duplicate have no place in the new table and are left behind.
        database.execSQL("INSERT INTO temp_passbook_transactions (id,category,label,account_number,sender_name,sender_logo,message,dateSent,amount_number,deleted,dirty,updatedAt,address,sub_address,amount,account_no,account_id) SELECT id,category,label,`account_ number`,sender_name,sender_logo,message,dateSent,amount_number,deleted,dirty,updatedAt,address,sub_address,amount,`account_ number`,account_id FROM passbook_transactions ")

        // The drop comes before the rename so that the temp table can take over the
        // passbook_transactions name.
        database.execSQL("DROP TABLE passbook_transactions")
        database.execSQL("ALTER TABLE temp_passbook_transactions RENAME TO passbook_transactions")
    }
}

@VisibleForTesting
val MIGRATION_8_9: Migration = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The composite key keeps one properties row per book and user pair, including that user's
        // last_viewed_at.
        database.execSQL("CREATE TABLE IF NOT EXISTS `book_properties` (`book_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `last_viewed_at` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `created_by_device` TEXT NOT NULL, `updated_by_device` TEXT NOT NULL, `client_created_time` INTEGER NOT NULL, `client_updated_time` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `user_id`))")
    }
}

@VisibleForTesting
val MIGRATION_9_10: Migration = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // This rebuild recreates the passbook table without the dirty column. Everything else
        // keeps the version-9 definition.
        database.execSQL("CREATE TABLE IF NOT EXISTS `temp_passbook_transactions` (`id` TEXT NOT NULL, `category` TEXT, `label` TEXT, `account_number` TEXT,`account_id` TEXT, `sender_name` TEXT, `sender_logo` TEXT, `message` TEXT, `dateSent` INTEGER NOT NULL, `amount_number` REAL NOT NULL, `deleted` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `address` TEXT NOT NULL, `sub_address` TEXT NOT NULL, `amount` TEXT, `account_no` TEXT , PRIMARY KEY(`id`))")
        // Both column lists leave out dirty, so its values are discarded. All other passbook rows
        // and fields are carried over unchanged.
        database.execSQL("INSERT INTO temp_passbook_transactions (id,category,label,account_number,sender_name,sender_logo,message,dateSent,amount_number,deleted,updatedAt,address,sub_address,amount,account_no,account_id) SELECT id,category,label,account_number,sender_name,sender_logo,message,dateSent,amount_number,deleted,updatedAt,address,sub_address,amount,account_no,account_id FROM passbook_transactions ")

        database.execSQL("DROP TABLE passbook_transactions")
        database.execSQL("ALTER TABLE temp_passbook_transactions RENAME TO passbook_transactions")
    }
}

@VisibleForTesting
val MIGRATION_10_11: Migration = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // DROP VIEW without IF EXISTS makes the migration throw if either view is missing, so both
        // views must exist in a version-10 database.
        database.execSQL("DROP VIEW `TransactionDailyEntity`")
        database.execSQL("DROP VIEW `transaction_summary`")
    }
}
