/*
 * Room schema migrations from version 1 to 6, which Room can chain so a database on version 2 runs
 * 2→3, then 3→4, 4→5 and 5→6. They add tables for review showings, experiments, alarms and
 * passbook entries, rebuild transaction_entries and give it an sms_hash column.
 */
package com.taltarix.cashbook.data.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The date alone is the primary key, so two showings with the same timestamp share one
        // row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `in_app_review_presentations` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Builds the new transaction_entries schema in a side table first, since SQLite cannot
        // change an existing table's columns or constraints in place.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `temp_transactions` " +
                    "(`created_at` INTEGER NOT NULL, " +
                    "`created_by_user` TEXT, " +
                    "`created_by_device` TEXT, " +
                    "`updated_at` INTEGER NOT NULL," +
                    " `updated_by_user` TEXT, " +
                    "`updated_by_device` TEXT, " +
                    "`dirty` INTEGER NOT NULL, " +
                    "`server_seq` INTEGER NOT NULL, " +
                    "`id` TEXT NOT NULL, " +
                    "`book_id` TEXT NOT NULL, " +
                    "`amount` REAL NOT NULL, " +
                    "`date` TEXT NOT NULL, " +
                    "`attachments_upload_pending` INTEGER NOT NULL," +
                    " `mode` TEXT, " +
                    "`deleted` INTEGER NOT NULL," + " `description` TEXT NOT NULL, " +
                    "`attachments` TEXT NOT NULL," + " PRIMARY KEY(`id`))"
        )

        // Columns are named on both sides, so the copy does not rely on their order in the old
        // table; every existing row is carried over.
        database.execSQL("INSERT INTO temp_transactions (created_at,created_by_user,created_by_device,updated_at,updated_by_user,updated_by_device,dirty,server_seq,id,book_id,amount,date,attachments_upload_pending,mode,deleted,description,attachments ) SELECT created_at,created_by_user,created_by_device,updated_at,updated_by_user,updated_by_device,dirty,server_seq,id,book_id,amount,date,attachments_upload_pending,mode,deleted,description,attachments FROM transaction_entries ")
        // The old table is dropped only after the copy, so its rows already exist in
        // temp_transactions.
        database.execSQL("DROP TABLE transaction_entries")
        database.execSQL("ALTER TABLE temp_transactions RENAME TO transaction_entries")
        // Dropping the old table also removed its indexes, so both are recreated under the names
        // Room checks for after the migration.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_transaction_entries_book_id_dirty` ON `transaction_entries` (`book_id`, `dirty`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_transaction_entries_book_id_server_seq` ON `transaction_entries` (`book_id`, `server_seq`)")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `ab` (`experiment_id` TEXT NOT NULL, `experiment_name` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, `component` TEXT NOT NULL, `variant_name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `meta_type` TEXT NOT NULL, `meta` TEXT, PRIMARY KEY(`experiment_id`))")
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hours` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)")
    }
}

val Migration_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get NULL in sms_hash, so no backfill is needed.
        database.execSQL("ALTER TABLE `transaction_entries` ADD COLUMN 'sms_hash' TEXT DEFAULT NULL")

        // A new, empty table; no existing data moves into it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `passbook_transactions` (`id` TEXT NOT NULL, `category` TEXT, `label` TEXT, `account_id` TEXT, `account_ number` TEXT, `sender_name` TEXT, `sender_logo` TEXT, `message` TEXT, `date` INTEGER NOT NULL, `amount` REAL NOT NULL, `details` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
