package com.taltarix.cashbook.data;

import android.content.Context;
import android.database.Cursor;

import com.taltarix.cashbook.data.ab.local.ABDao;
import com.taltarix.cashbook.data.ab.local.ABDao_Impl;
import com.taltarix.cashbook.data.alarm.local.AlarmDao;
import com.taltarix.cashbook.data.alarm.local.AlarmDao_Impl;
import com.taltarix.cashbook.data.book.local.BookDao;
import com.taltarix.cashbook.data.book.local.BookDao_Impl;
import com.taltarix.cashbook.data.inAppReviewShowings.local.InAppReviewShowingsDao;
import com.taltarix.cashbook.data.inAppReviewShowings.local.InAppReviewShowingsDao_Impl;
import com.taltarix.cashbook.data.passbook.local.PassbookDao;
import com.taltarix.cashbook.data.passbook.local.PassbookDao_Impl;
import com.taltarix.cashbook.data.transaction.local.TransactionDao;
import com.taltarix.cashbook.data.transaction.local.TransactionDao_Impl;

import i.x.f;
import i.x.m;
import i.x.p_2;
import i.x.z.e_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CashbookDatabase_Impl extends CashbookDatabase {
  // Every DAO field is volatile so that the unlocked null check in its accessor sees a fully built
  // instance published by another thread.
  public volatile TransactionDao _transactionDao;

  public volatile BookDao _bookDao;

  public volatile InAppReviewShowingsDao _inAppReviewShowingsDao;

  public volatile ABDao _aBDao;

  public volatile AlarmDao _alarmDao;

  public volatile PassbookDao _passbookDao;

  @Override
  public i.a0.a.c createOpenHelper(f config) {
    final p_2 _openCallback = new p_2(config, new p_2.a(6) {
      @Override
      public void createAllTables(i.a0.a.b _db) {
        // The transaction_entries and books tables carry the same eight leading bookkeeping
        // columns (created_at through server_seq), and both validation maps list them in the same
        // way.
        _db.H("CREATE TABLE IF NOT EXISTS `transaction_entries` (`created_at` INTEGER NOT NULL, `created_by_user` TEXT, `created_by_device` TEXT, `updated_at` INTEGER NOT NULL, `updated_by_user` TEXT, `updated_by_device` TEXT, `dirty` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `amount` REAL NOT NULL, `date` TEXT NOT NULL, `attachments_upload_pending` INTEGER NOT NULL, `mode` TEXT, `sms_hash` TEXT, `deleted` INTEGER NOT NULL, `description` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every index created here must also appear, with the same name and column order, in the
        // index set built in onValidateSchema, or validation fails.
        _db.H("CREATE INDEX IF NOT EXISTS `index_transaction_entries_book_id_dirty` ON `transaction_entries` (`book_id`, `dirty`)");
        _db.H("CREATE INDEX IF NOT EXISTS `index_transaction_entries_book_id_server_seq` ON `transaction_entries` (`book_id`, `server_seq`)");
        _db.H("CREATE TABLE IF NOT EXISTS `books` (`created_at` INTEGER NOT NULL, `created_by_user` TEXT, `created_by_device` TEXT, `updated_at` INTEGER NOT NULL, `updated_by_user` TEXT, `updated_by_device` TEXT, `dirty` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `alt_book_id` TEXT, `owner_id` TEXT NOT NULL, `business_name` TEXT, `business_owner_name` TEXT, `business_tag_line` TEXT, `business_phone` TEXT, `business_address` TEXT, `business_email` TEXT, `business_image` TEXT, `business_image_upload_pending` INTEGER NOT NULL, `enable_sms_alerts` INTEGER NOT NULL, `language` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `book_type` INTEGER, `book_name` TEXT, `enable_txn_detail_sharing` INTEGER, `business_category_id` INTEGER, `business_category_text` TEXT, `designation` TEXT, `gst_number` TEXT, `shop_or_office` TEXT, `properties` TEXT, PRIMARY KEY(`book_id`))");
        // The date column is the whole primary key, so two rows with the same date value cannot
        // coexist.
        _db.H("CREATE TABLE IF NOT EXISTS `in_app_review_presentations` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        _db.H("CREATE TABLE IF NOT EXISTS `ab` (`experiment_id` TEXT NOT NULL, `experiment_name` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, `component` TEXT NOT NULL, `variant_name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `meta_type` TEXT NOT NULL, `meta` TEXT, PRIMARY KEY(`experiment_id`))");
        // AUTOINCREMENT makes SQLite assign each new id and never reuse one from a deleted row.
        // The validation map records it only as an INTEGER primary key.
        _db.H("CREATE TABLE IF NOT EXISTS `alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hours` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)");
        _db.H("CREATE TABLE IF NOT EXISTS `passbook_transactions` (`id` TEXT NOT NULL, `category` TEXT, `label` TEXT, `account_id` TEXT, `account_ number` TEXT, `sender_name` TEXT, `sender_logo` TEXT, `message` TEXT, `date` INTEGER NOT NULL, `amount` REAL NOT NULL, `details` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Daily totals per book and date, over rows with deleted = 0. A NULL mode counts as cash.
        // COALESCE turns a missing sum into 0 instead of NULL. Cash-out and online-out stay
        // negative, and cashInHand is always 0. For example, +100 CASH, -40 with NULL mode and +50
        // ONLINE on one date give numberOfEntries 3, dailyBalance 110, totalCashIn 100,
        // totalCashOut -40, totalOnlineIn 50, totalOnlineOut 0 and totalCash 60.
        _db.H("CREATE VIEW `TransactionDailyEntity` AS SELECT book_id AS bookId, date AS date, COUNT(*) AS numberOfEntries, SUM(amount) AS dailyBalance, COALESCE(SUM(CASE WHEN amount > 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCashIn, COALESCE(SUM(CASE WHEN amount < 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCashOut, COALESCE(SUM(CASE WHEN amount > 0 AND mode = 'ONLINE' THEN amount END), 0) AS totalOnlineIn, COALESCE(SUM(CASE WHEN amount < 0 AND mode = 'ONLINE' THEN amount END), 0) AS totalOnlineOut, COALESCE(SUM(CASE WHEN ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCash, COALESCE(0, 0) AS cashInHand FROM transaction_entries WHERE deleted = 0 GROUP BY date, book_id");
        _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must stay equal to the first string passed to p_2 after the callback.
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, however often this runs.
        _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09d1e05d1ad05174439bb513bc697731')");
      }

      @Override
      public void dropAllTables(i.a0.a.b _db) {
        // The view is dropped along with the tables it reads from, so a later createAllTables can
        // run its CREATE VIEW, which has no IF NOT EXISTS.
        _db.H("DROP TABLE IF EXISTS `transaction_entries`");
        _db.H("DROP TABLE IF EXISTS `books`");
        _db.H("DROP TABLE IF EXISTS `in_app_review_presentations`");
        _db.H("DROP TABLE IF EXISTS `ab`");
        _db.H("DROP TABLE IF EXISTS `alarm`");
        _db.H("DROP TABLE IF EXISTS `passbook_transactions`");
        _db.H("DROP VIEW IF EXISTS `TransactionDailyEntity`");
        // Registered callbacks are only null-checked here; none of them is invoked while tables
        // are dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(i.a0.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(i.a0.a.b _db) {
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, so both already see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback receives the opened database, in registration order.
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(i.a0.a.b _db) {
        // Runs before any migration step on the same database handle.
        i.x.z.b.a(_db);
      }

      // Tables are checked in the order they are created, and the view last. The result is true
      // only when every table and the view match.
      @Override
      public p_2.b onValidateSchema(i.a0.a.b _db) {
        // Each map below must mirror its CREATE TABLE exactly: same column names, same type text,
        // the boolean true exactly for NOT NULL columns, and 1 in the fourth argument only for the
        // PRIMARY KEY column. A column added to a table must be added in both places.
        final HashMap<String, i.x.z.d.a> _columnsTransactionEntries = new HashMap<String, i.x.z.d.a>(18);
        _columnsTransactionEntries.put("created_at", new i.x.z.d.a("created_at", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("created_by_user", new i.x.z.d.a("created_by_user", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("created_by_device", new i.x.z.d.a("created_by_device", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("updated_at", new i.x.z.d.a("updated_at", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("updated_by_user", new i.x.z.d.a("updated_by_user", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("updated_by_device", new i.x.z.d.a("updated_by_device", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("dirty", new i.x.z.d.a("dirty", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("server_seq", new i.x.z.d.a("server_seq", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("id", new i.x.z.d.a("id", "TEXT", true, 1, null, 1));
        _columnsTransactionEntries.put("book_id", new i.x.z.d.a("book_id", "TEXT", true, 0, null, 1));
        _columnsTransactionEntries.put("amount", new i.x.z.d.a("amount", "REAL", true, 0, null, 1));
        _columnsTransactionEntries.put("date", new i.x.z.d.a("date", "TEXT", true, 0, null, 1));
        _columnsTransactionEntries.put("attachments_upload_pending", new i.x.z.d.a("attachments_upload_pending", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("mode", new i.x.z.d.a("mode", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("sms_hash", new i.x.z.d.a("sms_hash", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("deleted", new i.x.z.d.a("deleted", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("description", new i.x.z.d.a("description", "TEXT", true, 0, null, 1));
        _columnsTransactionEntries.put("attachments", new i.x.z.d.a("attachments", "TEXT", true, 0, null, 1));
        final HashSet<i.x.z.d.b> _foreignKeysTransactionEntries = new HashSet<i.x.z.d.b>(0);
        final HashSet<i.x.z.d.d_2> _indicesTransactionEntries = new HashSet<i.x.z.d.d_2>(2);
        _indicesTransactionEntries.add(new i.x.z.d.d_2("index_transaction_entries_book_id_dirty", false, Arrays.asList("book_id", "dirty")));
        _indicesTransactionEntries.add(new i.x.z.d.d_2("index_transaction_entries_book_id_server_seq", false, Arrays.asList("book_id", "server_seq")));
        final i.x.z.d _infoTransactionEntries = new i.x.z.d("transaction_entries", _columnsTransactionEntries, _foreignKeysTransactionEntries, _indicesTransactionEntries);
        final i.x.z.d _existingTransactionEntries = i.x.z.d.a(_db, "transaction_entries");
        // The first table that differs stops validation and returns false with an Expected/Found
        // message. Tables after it are not examined.
        if (! _infoTransactionEntries.equals(_existingTransactionEntries)) {
          return new p_2.b(false, "transaction_entries(com.taltarix.cashbook.data.models.db.transaction.Transaction).\n"
                  + " Expected:\n" + _infoTransactionEntries + "\n"
                  + " Found:\n" + _existingTransactionEntries);
        }
        final HashMap<String, i.x.z.d.a> _columnsBooks = new HashMap<String, i.x.z.d.a>(31);
        _columnsBooks.put("created_at", new i.x.z.d.a("created_at", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("created_by_user", new i.x.z.d.a("created_by_user", "TEXT", false, 0, null, 1));
        _columnsBooks.put("created_by_device", new i.x.z.d.a("created_by_device", "TEXT", false, 0, null, 1));
        _columnsBooks.put("updated_at", new i.x.z.d.a("updated_at", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("updated_by_user", new i.x.z.d.a("updated_by_user", "TEXT", false, 0, null, 1));
        _columnsBooks.put("updated_by_device", new i.x.z.d.a("updated_by_device", "TEXT", false, 0, null, 1));
        _columnsBooks.put("dirty", new i.x.z.d.a("dirty", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("server_seq", new i.x.z.d.a("server_seq", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("book_id", new i.x.z.d.a("book_id", "TEXT", true, 1, null, 1));
        _columnsBooks.put("alt_book_id", new i.x.z.d.a("alt_book_id", "TEXT", false, 0, null, 1));
        _columnsBooks.put("owner_id", new i.x.z.d.a("owner_id", "TEXT", true, 0, null, 1));
        _columnsBooks.put("business_name", new i.x.z.d.a("business_name", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_owner_name", new i.x.z.d.a("business_owner_name", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_tag_line", new i.x.z.d.a("business_tag_line", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_phone", new i.x.z.d.a("business_phone", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_address", new i.x.z.d.a("business_address", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_email", new i.x.z.d.a("business_email", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_image", new i.x.z.d.a("business_image", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_image_upload_pending", new i.x.z.d.a("business_image_upload_pending", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("enable_sms_alerts", new i.x.z.d.a("enable_sms_alerts", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("language", new i.x.z.d.a("language", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("deleted", new i.x.z.d.a("deleted", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("book_type", new i.x.z.d.a("book_type", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("book_name", new i.x.z.d.a("book_name", "TEXT", false, 0, null, 1));
        _columnsBooks.put("enable_txn_detail_sharing", new i.x.z.d.a("enable_txn_detail_sharing", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("business_category_id", new i.x.z.d.a("business_category_id", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("business_category_text", new i.x.z.d.a("business_category_text", "TEXT", false, 0, null, 1));
        _columnsBooks.put("designation", new i.x.z.d.a("designation", "TEXT", false, 0, null, 1));
        _columnsBooks.put("gst_number", new i.x.z.d.a("gst_number", "TEXT", false, 0, null, 1));
        _columnsBooks.put("shop_or_office", new i.x.z.d.a("shop_or_office", "TEXT", false, 0, null, 1));
        _columnsBooks.put("properties", new i.x.z.d.a("properties", "TEXT", false, 0, null, 1));
        final HashSet<i.x.z.d.b> _foreignKeysBooks = new HashSet<i.x.z.d.b>(0);
        final HashSet<i.x.z.d.d_2> _indicesBooks = new HashSet<i.x.z.d.d_2>(0);
        final i.x.z.d _infoBooks = new i.x.z.d("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
        final i.x.z.d _existingBooks = i.x.z.d.a(_db, "books");
        if (! _infoBooks.equals(_existingBooks)) {
          return new p_2.b(false, "books(com.taltarix.cashbook.data.models.db.book.Book).\n"
                  + " Expected:\n" + _infoBooks + "\n"
                  + " Found:\n" + _existingBooks);
        }
        final HashMap<String, i.x.z.d.a> _columnsInAppReviewPresentations = new HashMap<String, i.x.z.d.a>(1);
        _columnsInAppReviewPresentations.put("date", new i.x.z.d.a("date", "INTEGER", true, 1, null, 1));
        final HashSet<i.x.z.d.b> _foreignKeysInAppReviewPresentations = new HashSet<i.x.z.d.b>(0);
        final HashSet<i.x.z.d.d_2> _indicesInAppReviewPresentations = new HashSet<i.x.z.d.d_2>(0);
        final i.x.z.d _infoInAppReviewPresentations = new i.x.z.d("in_app_review_presentations", _columnsInAppReviewPresentations, _foreignKeysInAppReviewPresentations, _indicesInAppReviewPresentations);
        final i.x.z.d _existingInAppReviewPresentations = i.x.z.d.a(_db, "in_app_review_presentations");
        if (! _infoInAppReviewPresentations.equals(_existingInAppReviewPresentations)) {
          return new p_2.b(false, "in_app_review_presentations(com.taltarix.cashbook.data.models.db.InAppReviewShowings).\n"
                  + " Expected:\n" + _infoInAppReviewPresentations + "\n"
                  + " Found:\n" + _existingInAppReviewPresentations);
        }
        final HashMap<String, i.x.z.d.a> _columnsAb = new HashMap<String, i.x.z.d.a>(9);
        _columnsAb.put("experiment_id", new i.x.z.d.a("experiment_id", "TEXT", true, 1, null, 1));
        _columnsAb.put("experiment_name", new i.x.z.d.a("experiment_name", "TEXT", true, 0, null, 1));
        _columnsAb.put("category", new i.x.z.d.a("category", "TEXT", true, 0, null, 1));
        _columnsAb.put("type", new i.x.z.d.a("type", "TEXT", true, 0, null, 1));
        _columnsAb.put("component", new i.x.z.d.a("component", "TEXT", true, 0, null, 1));
        _columnsAb.put("variant_name", new i.x.z.d.a("variant_name", "TEXT", true, 0, null, 1));
        _columnsAb.put("enabled", new i.x.z.d.a("enabled", "INTEGER", true, 0, null, 1));
        _columnsAb.put("meta_type", new i.x.z.d.a("meta_type", "TEXT", true, 0, null, 1));
        _columnsAb.put("meta", new i.x.z.d.a("meta", "TEXT", false, 0, null, 1));
        final HashSet<i.x.z.d.b> _foreignKeysAb = new HashSet<i.x.z.d.b>(0);
        final HashSet<i.x.z.d.d_2> _indicesAb = new HashSet<i.x.z.d.d_2>(0);
        final i.x.z.d _infoAb = new i.x.z.d("ab", _columnsAb, _foreignKeysAb, _indicesAb);
        final i.x.z.d _existingAb = i.x.z.d.a(_db, "ab");
        if (! _infoAb.equals(_existingAb)) {
          return new p_2.b(false, "ab(com.taltarix.cashbook.data.models.db.ABEntity).\n"
                  + " Expected:\n" + _infoAb + "\n"
                  + " Found:\n" + _existingAb);
        }
        final HashMap<String, i.x.z.d.a> _columnsAlarm = new HashMap<String, i.x.z.d.a>(4);
        _columnsAlarm.put("id", new i.x.z.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsAlarm.put("hours", new i.x.z.d.a("hours", "INTEGER", true, 0, null, 1));
        _columnsAlarm.put("minutes", new i.x.z.d.a("minutes", "INTEGER", true, 0, null, 1));
        _columnsAlarm.put("enabled", new i.x.z.d.a("enabled", "INTEGER", true, 0, null, 1));
        final HashSet<i.x.z.d.b> _foreignKeysAlarm = new HashSet<i.x.z.d.b>(0);
        final HashSet<i.x.z.d.d_2> _indicesAlarm = new HashSet<i.x.z.d.d_2>(0);
        final i.x.z.d _infoAlarm = new i.x.z.d("alarm", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final i.x.z.d _existingAlarm = i.x.z.d.a(_db, "alarm");
        if (! _infoAlarm.equals(_existingAlarm)) {
          return new p_2.b(false, "alarm(com.taltarix.cashbook.data.models.db.Alarm).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        final HashMap<String, i.x.z.d.a> _columnsPassbookTransactions = new HashMap<String, i.x.z.d.a>(12);
        _columnsPassbookTransactions.put("id", new i.x.z.d.a("id", "TEXT", true, 1, null, 1));
        _columnsPassbookTransactions.put("category", new i.x.z.d.a("category", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("label", new i.x.z.d.a("label", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("account_id", new i.x.z.d.a("account_id", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("account_ number", new i.x.z.d.a("account_ number", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("sender_name", new i.x.z.d.a("sender_name", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("sender_logo", new i.x.z.d.a("sender_logo", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("message", new i.x.z.d.a("message", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("date", new i.x.z.d.a("date", "INTEGER", true, 0, null, 1));
        _columnsPassbookTransactions.put("amount", new i.x.z.d.a("amount", "REAL", true, 0, null, 1));
        _columnsPassbookTransactions.put("details", new i.x.z.d.a("details", "TEXT", true, 0, null, 1));
        _columnsPassbookTransactions.put("deleted", new i.x.z.d.a("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<i.x.z.d.b> _foreignKeysPassbookTransactions = new HashSet<i.x.z.d.b>(0);
        final HashSet<i.x.z.d.d_2> _indicesPassbookTransactions = new HashSet<i.x.z.d.d_2>(0);
        final i.x.z.d _infoPassbookTransactions = new i.x.z.d("passbook_transactions", _columnsPassbookTransactions, _foreignKeysPassbookTransactions, _indicesPassbookTransactions);
        final i.x.z.d _existingPassbookTransactions = i.x.z.d.a(_db, "passbook_transactions");
        if (! _infoPassbookTransactions.equals(_existingPassbookTransactions)) {
          return new p_2.b(false, "passbook_transactions(com.taltarix.cashbook.data.models.db.passbook.PassbookTransaction).\n"
                  + " Expected:\n" + _infoPassbookTransactions + "\n"
                  + " Found:\n" + _existingPassbookTransactions);
        }
        // The view is checked by comparing its whole SQL text, so any edit to the CREATE VIEW in
        // createAllTables must be copied here character for character, or validation fails.
        final e_2 _infoTransactionDailyEntity = new e_2("TransactionDailyEntity", "CREATE VIEW `TransactionDailyEntity` AS SELECT book_id AS bookId, date AS date, COUNT(*) AS numberOfEntries, SUM(amount) AS dailyBalance, COALESCE(SUM(CASE WHEN amount > 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCashIn, COALESCE(SUM(CASE WHEN amount < 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCashOut, COALESCE(SUM(CASE WHEN amount > 0 AND mode = 'ONLINE' THEN amount END), 0) AS totalOnlineIn, COALESCE(SUM(CASE WHEN amount < 0 AND mode = 'ONLINE' THEN amount END), 0) AS totalOnlineOut, COALESCE(SUM(CASE WHEN ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCash, COALESCE(0, 0) AS cashInHand FROM transaction_entries WHERE deleted = 0 GROUP BY date, book_id");
        // Read the stored view definition; a missing view compares with a null SQL text
        final Cursor _cursor = _db.E0(new StringBuilder()
                .append("SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = '")
                .append("TransactionDailyEntity").append("'").toString());
        // The cursor is closed in finally, so it is released even when reading a column throws.
        final e_2 _existingTransactionDailyEntity;
        try {
          if (_cursor.moveToFirst()) {
            _existingTransactionDailyEntity = new e_2(_cursor.getString(0), _cursor.getString(1));
          } else {
            _existingTransactionDailyEntity = new e_2("TransactionDailyEntity", null);
          }
        } finally {
          _cursor.close();
        }
        if (! _infoTransactionDailyEntity.equals(_existingTransactionDailyEntity)) {
          return new p_2.b(false, "TransactionDailyEntity(com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity).\n"
                  + " Expected:\n" + _infoTransactionDailyEntity + "\n"
                  + " Found:\n" + _existingTransactionDailyEntity);
        }
        return new p_2.b(true, null);
      }

      @Override
      public void onPostMigrate(i.a0.a.b _db) {
      }
    }, "09d1e05d1ad05174439bb513bc697731", "d4ce05740cda5acca3f183475d17c701");
    // The context comes from the configuration, and a null context is rejected before any open
    // helper is built.
    final Context _context = config.b;
    final String _name = config.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final i.a0.a.c.b _sqliteConfig = new i.a0.a.c.b(_context, _name, _openCallback, false);
    // The open callback built above is passed inside the configuration, so the schema checks in
    // onValidateSchema apply to whatever helper this returns.
    return config.a.a(_sqliteConfig);
  }

  @Override
  public m createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps the view, keyed by its name in lower case, to the tables its SQL reads. If the view
    // starts reading another table, that table must be added to this set.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    final HashSet<String> _hashSetTransactionDailyEntity = new HashSet<String>(1);
    _hashSetTransactionDailyEntity.add("transaction_entries");
    _viewTables.put("transactiondailyentity", _hashSetTransactionDailyEntity);
    // Every table created in createAllTables must be listed here. The view is passed only through
    // the map above, not in this list.
    return new m(this, _shadowTablesMap, _viewTables, "transaction_entries","books","in_app_review_presentations","ab","alarm","passbook_transactions");
  }

  @Override
  public void clearAllTables() {
    // This method deletes every row, so it must not be called on the main thread.
    super.assertNotMainThread();
    final i.a0.a.b _db = super.getOpenHelper().A0();
    try {
      // All six DELETEs share one transaction, so either every table is emptied or, on failure,
      // none is. The view has no rows of its own and is emptied with transaction_entries.
      super.beginTransaction();
      _db.H("DELETE FROM `transaction_entries`");
      _db.H("DELETE FROM `books`");
      _db.H("DELETE FROM `in_app_review_presentations`");
      _db.H("DELETE FROM `ab`");
      _db.H("DELETE FROM `alarm`");
      _db.H("DELETE FROM `passbook_transactions`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally, after the transaction has ended, because SQLite
      // refuses VACUUM inside a transaction. They run even when a DELETE throws.
      super.endTransaction();
      _db.E0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when _db.Y() returns false.
      if (!_db.Y()) {
        _db.H("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Holds one entry per DAO. A new DAO accessor needs a matching entry here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InAppReviewShowingsDao.class, InAppReviewShowingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ABDao.class, ABDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassbookDao.class, PassbookDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the fast path skips locking once the field is set, and the
  // locked re-check ensures at most one TransactionDao_Impl per database instance.
  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      // Locks on this database object, the same monitor every other DAO accessor uses, so creating
      // different DAOs at the same time is serialised.
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  // Same lazy single-instance pattern as transactionDao.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  // Same lazy single-instance pattern as transactionDao.
  @Override
  public InAppReviewShowingsDao inAppReviewShowingsDao() {
    if (_inAppReviewShowingsDao != null) {
      return _inAppReviewShowingsDao;
    } else {
      synchronized(this) {
        if(_inAppReviewShowingsDao == null) {
          _inAppReviewShowingsDao = new InAppReviewShowingsDao_Impl(this);
        }
        return _inAppReviewShowingsDao;
      }
    }
  }

  // Same lazy single-instance pattern as transactionDao.
  @Override
  public ABDao abDao() {
    if (_aBDao != null) {
      return _aBDao;
    } else {
      synchronized(this) {
        if(_aBDao == null) {
          _aBDao = new ABDao_Impl(this);
        }
        return _aBDao;
      }
    }
  }

  // Same lazy single-instance pattern as transactionDao.
  @Override
  public AlarmDao AlarmDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }

  // Same lazy single-instance pattern as transactionDao.
  @Override
  public PassbookDao PassbookDao() {
    if (_passbookDao != null) {
      return _passbookDao;
    } else {
      synchronized(this) {
        if(_passbookDao == null) {
          _passbookDao = new PassbookDao_Impl(this);
        }
        return _passbookDao;
      }
    }
  }
}
