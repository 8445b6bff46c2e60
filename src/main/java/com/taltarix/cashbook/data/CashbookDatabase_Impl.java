/*
 * Defines the SQLite schema behind the database: six tables, two indices and one aggregate view.
 * It also checks that an existing file still matches that schema, tells observers when tables
 * change, wipes all data on request and hands out one shared instance of each DAO.
 * createOpenHelper wires a RoomOpenHelper delegate into the platform open helper, and the open
 * helper calls back into the delegate to create, drop, validate or open the database. onOpen
 * stores the opened database and starts the invalidation tracker that createInvalidationTracker
 * describes. The DAO accessors share this object's monitor and construct each DAO with this
 * database as its argument.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CashbookDatabase_Impl extends CashbookDatabase {
  // Each DAO field starts null and is set at most once by its accessor under the lock. Volatile
  // lets the accessor's unlocked first read see a fully built DAO that another thread published.
  public volatile TransactionDao _transactionDao;

  public volatile BookDao _bookDao;

  public volatile InAppReviewShowingsDao _inAppReviewShowingsDao;

  public volatile ABDao _aBDao;

  public volatile AlarmDao _alarmDao;

  public volatile PassbookDao _passbookDao;

  // Called with the builder's configuration to produce the helper that actually opens the file.
  // Nothing is opened here; the delegate callbacks below run later, when a readable or writable
  // database is first requested.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with schema version 6. After the delegate come two hash strings: the
    // open helper accepts a file whose stored identity hash equals either of them and rejects any
    // other stored hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by the text id. The date column is TEXT here, so the view below groups by
        // the exact stored string; two spellings of the same day form two groups.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transaction_entries` (`created_at` INTEGER NOT NULL, `created_by_user` TEXT, `created_by_device` TEXT, `updated_at` INTEGER NOT NULL, `updated_by_user` TEXT, `updated_by_device` TEXT, `dirty` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `amount` REAL NOT NULL, `date` TEXT NOT NULL, `attachments_upload_pending` INTEGER NOT NULL, `mode` TEXT, `sms_hash` TEXT, `deleted` INTEGER NOT NULL, `description` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Composite index led by book_id. SQLite can use it for filters on book_id alone or on
        // book_id together with dirty, but not for dirty alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_transaction_entries_book_id_dirty` ON `transaction_entries` (`book_id`, `dirty`)");
        // Same leading column, paired with server_seq, so equality on book_id plus a range or
        // order on server_seq can be served from the index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_transaction_entries_book_id_server_seq` ON `transaction_entries` (`book_id`, `server_seq`)");
        // The only key is book_id; there are no secondary indices, so lookups by owner_id or
        // alt_book_id scan the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`created_at` INTEGER NOT NULL, `created_by_user` TEXT, `created_by_device` TEXT, `updated_at` INTEGER NOT NULL, `updated_by_user` TEXT, `updated_by_device` TEXT, `dirty` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `alt_book_id` TEXT, `owner_id` TEXT NOT NULL, `business_name` TEXT, `business_owner_name` TEXT, `business_tag_line` TEXT, `business_phone` TEXT, `business_address` TEXT, `business_email` TEXT, `business_image` TEXT, `business_image_upload_pending` INTEGER NOT NULL, `enable_sms_alerts` INTEGER NOT NULL, `language` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `book_type` INTEGER, `book_name` TEXT, `enable_txn_detail_sharing` INTEGER, `business_category_id` INTEGER, `business_category_text` TEXT, `designation` TEXT, `gst_number` TEXT, `shop_or_office` TEXT, `properties` TEXT, PRIMARY KEY(`book_id`))");
        // The single column is also the primary key, so inserting a second row with an equal date
        // value conflicts instead of adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `in_app_review_presentations` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ab` (`experiment_id` TEXT NOT NULL, `experiment_name` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, `component` TEXT NOT NULL, `variant_name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `meta_type` TEXT NOT NULL, `meta` TEXT, PRIMARY KEY(`experiment_id`))");
        // With AUTOINCREMENT, SQLite keeps the highest id ever issued in sqlite_sequence and never
        // hands out a deleted row's id again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hours` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)");
        // Column names here must match the keys in onValidateSchema character for character,
        // because validation compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `passbook_transactions` (`id` TEXT NOT NULL, `category` TEXT, `label` TEXT, `account_id` TEXT, `account_ number` TEXT, `sender_name` TEXT, `sender_logo` TEXT, `message` TEXT, `date` INTEGER NOT NULL, `amount` REAL NOT NULL, `details` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only rows with deleted = 0 are counted, grouped per date and book. Example rows for one
        // book and date: +100 with mode CASH, -40 with mode NULL, +50 with mode ONLINE. They give
        // numberOfEntries 3, dailyBalance 110, totalCashIn 100, totalCashOut -40, totalOnlineIn
        // 50, totalOnlineOut 0 (COALESCE turns the empty SUM into 0) and totalCash 60. Out totals
        // stay negative. A mode other than CASH, ONLINE or NULL counts only toward numberOfEntries
        // and dailyBalance.
        _db.execSQL("CREATE VIEW `TransactionDailyEntity` AS SELECT book_id AS bookId, date AS date, COUNT(*) AS numberOfEntries, SUM(amount) AS dailyBalance, COALESCE(SUM(CASE WHEN amount > 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCashIn, COALESCE(SUM(CASE WHEN amount < 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCashOut, COALESCE(SUM(CASE WHEN amount > 0 AND mode = 'ONLINE' THEN amount END), 0) AS totalOnlineIn, COALESCE(SUM(CASE WHEN amount < 0 AND mode = 'ONLINE' THEN amount END), 0) AS totalOnlineOut, COALESCE(SUM(CASE WHEN ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCash, COALESCE(0, 0) AS cashInHand FROM transaction_entries WHERE deleted = 0 GROUP BY date, book_id");
        // Holds the stored identity hash that the open helper reads on later opens to detect a
        // schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must stay equal to the first string passed to RoomOpenHelper after the callback.
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09d1e05d1ad05174439bb513bc697731')");
      }

      // Used when no migration path reaches the current version. Every table and the view are
      // removed, and registered callbacks are told that data was destroyed; the open helper then
      // rebuilds the schema through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `transaction_entries`");
        _db.execSQL("DROP TABLE IF EXISTS `books`");
        _db.execSQL("DROP TABLE IF EXISTS `in_app_review_presentations`");
        _db.execSQL("DROP TABLE IF EXISTS `ab`");
        _db.execSQL("DROP TABLE IF EXISTS `alarm`");
        _db.execSQL("DROP TABLE IF EXISTS `passbook_transactions`");
        _db.execSQL("DROP VIEW IF EXISTS `TransactionDailyEntity`");
        // The callback list is null when none were registered on the builder, so each forwarding
        // loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file. It only forwards to the registered callbacks,
      // which can seed initial rows at this point.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both see
        // the live connection.
        mDatabase = _db;
        // Installs the tracker's change-recording setup on this connection; the tables it watches
        // are the ones listed in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps are applied and removes any sync triggers that DBUtil
      // recognises, so migrations start without them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Rebuilds the expected shape of every table and the view and compares it with what the file
      // holds. The checks run in creation order and return at the first mismatch, with expected
      // and found text for the error. Only when everything matches does it report success.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity equals the column count. Each Column gives name, type affinity, whether NOT
        // NULL applies and the 1-based primary-key position (0 means not part of the key),
        // followed by the default value.
        final HashMap<String, TableInfo.Column> _columnsTransactionEntries = new HashMap<String, TableInfo.Column>(18);
        _columnsTransactionEntries.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("created_by_user", new TableInfo.Column("created_by_user", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("created_by_device", new TableInfo.Column("created_by_device", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("updated_by_user", new TableInfo.Column("updated_by_user", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("updated_by_device", new TableInfo.Column("updated_by_device", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("server_seq", new TableInfo.Column("server_seq", "INTEGER", true, 0, null, 1));
        // Position 1 marks id as the first and only primary-key column, matching PRIMARY KEY(`id`)
        // in the create statement.
        _columnsTransactionEntries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTransactionEntries.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, 1));
        _columnsTransactionEntries.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        _columnsTransactionEntries.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsTransactionEntries.put("attachments_upload_pending", new TableInfo.Column("attachments_upload_pending", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("sms_hash", new TableInfo.Column("sms_hash", "TEXT", false, 0, null, 1));
        _columnsTransactionEntries.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsTransactionEntries.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsTransactionEntries.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        // No foreign keys are declared, so the file must have none either for equality to hold.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionEntries = new HashSet<TableInfo.ForeignKey>(0);
        // Both indices are non-unique. Their names and column order must match the CREATE INDEX
        // statements, or the comparison below fails.
        final HashSet<TableInfo.Index> _indicesTransactionEntries = new HashSet<TableInfo.Index>(2);
        _indicesTransactionEntries.add(new TableInfo.Index("index_transaction_entries_book_id_dirty", false, Arrays.asList("book_id", "dirty")));
        _indicesTransactionEntries.add(new TableInfo.Index("index_transaction_entries_book_id_server_seq", false, Arrays.asList("book_id", "server_seq")));
        final TableInfo _infoTransactionEntries = new TableInfo("transaction_entries", _columnsTransactionEntries, _foreignKeysTransactionEntries, _indicesTransactionEntries);
        // Reads the live table's columns, foreign keys and indices from the file; a missing table
        // reads back with no columns and therefore never matches.
        final TableInfo _existingTransactionEntries = TableInfo.read(_db, "transaction_entries");
        if (! _infoTransactionEntries.equals(_existingTransactionEntries)) {
          // The message names the table and its entity class and shows both shapes, so a failing
          // migration can be diagnosed from the exception text.
          return new RoomOpenHelper.ValidationResult(false, "transaction_entries(com.taltarix.cashbook.data.models.db.transaction.Transaction).\n"
                  + " Expected:\n" + _infoTransactionEntries + "\n"
                  + " Found:\n" + _existingTransactionEntries);
        }
        // Same check for books, with 31 columns. book_id is the only column with a nonzero key
        // position, and several nullable INTEGER columns must stay nullable in the file.
        final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(31);
        _columnsBooks.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("created_by_user", new TableInfo.Column("created_by_user", "TEXT", false, 0, null, 1));
        _columnsBooks.put("created_by_device", new TableInfo.Column("created_by_device", "TEXT", false, 0, null, 1));
        _columnsBooks.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("updated_by_user", new TableInfo.Column("updated_by_user", "TEXT", false, 0, null, 1));
        _columnsBooks.put("updated_by_device", new TableInfo.Column("updated_by_device", "TEXT", false, 0, null, 1));
        _columnsBooks.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("server_seq", new TableInfo.Column("server_seq", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, 1));
        _columnsBooks.put("alt_book_id", new TableInfo.Column("alt_book_id", "TEXT", false, 0, null, 1));
        _columnsBooks.put("owner_id", new TableInfo.Column("owner_id", "TEXT", true, 0, null, 1));
        _columnsBooks.put("business_name", new TableInfo.Column("business_name", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_owner_name", new TableInfo.Column("business_owner_name", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_tag_line", new TableInfo.Column("business_tag_line", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_phone", new TableInfo.Column("business_phone", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_address", new TableInfo.Column("business_address", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_email", new TableInfo.Column("business_email", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_image", new TableInfo.Column("business_image", "TEXT", false, 0, null, 1));
        _columnsBooks.put("business_image_upload_pending", new TableInfo.Column("business_image_upload_pending", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("enable_sms_alerts", new TableInfo.Column("enable_sms_alerts", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("language", new TableInfo.Column("language", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("book_type", new TableInfo.Column("book_type", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, 1));
        _columnsBooks.put("enable_txn_detail_sharing", new TableInfo.Column("enable_txn_detail_sharing", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("business_category_id", new TableInfo.Column("business_category_id", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("business_category_text", new TableInfo.Column("business_category_text", "TEXT", false, 0, null, 1));
        _columnsBooks.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, 1));
        _columnsBooks.put("gst_number", new TableInfo.Column("gst_number", "TEXT", false, 0, null, 1));
        _columnsBooks.put("shop_or_office", new TableInfo.Column("shop_or_office", "TEXT", false, 0, null, 1));
        _columnsBooks.put("properties", new TableInfo.Column("properties", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
        final TableInfo _existingBooks = TableInfo.read(_db, "books");
        if (! _infoBooks.equals(_existingBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "books(com.taltarix.cashbook.data.models.db.book.Book).\n"
                  + " Expected:\n" + _infoBooks + "\n"
                  + " Found:\n" + _existingBooks);
        }
        // The single date column is both NOT NULL and key position 1, mirroring the one-column
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsInAppReviewPresentations = new HashMap<String, TableInfo.Column>(1);
        _columnsInAppReviewPresentations.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInAppReviewPresentations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInAppReviewPresentations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInAppReviewPresentations = new TableInfo("in_app_review_presentations", _columnsInAppReviewPresentations, _foreignKeysInAppReviewPresentations, _indicesInAppReviewPresentations);
        final TableInfo _existingInAppReviewPresentations = TableInfo.read(_db, "in_app_review_presentations");
        if (! _infoInAppReviewPresentations.equals(_existingInAppReviewPresentations)) {
          return new RoomOpenHelper.ValidationResult(false, "in_app_review_presentations(com.taltarix.cashbook.data.models.db.InAppReviewShowings).\n"
                  + " Expected:\n" + _infoInAppReviewPresentations + "\n"
                  + " Found:\n" + _existingInAppReviewPresentations);
        }
        // Only meta is nullable; every other ab column must carry NOT NULL in the file.
        final HashMap<String, TableInfo.Column> _columnsAb = new HashMap<String, TableInfo.Column>(9);
        _columnsAb.put("experiment_id", new TableInfo.Column("experiment_id", "TEXT", true, 1, null, 1));
        _columnsAb.put("experiment_name", new TableInfo.Column("experiment_name", "TEXT", true, 0, null, 1));
        _columnsAb.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsAb.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsAb.put("component", new TableInfo.Column("component", "TEXT", true, 0, null, 1));
        _columnsAb.put("variant_name", new TableInfo.Column("variant_name", "TEXT", true, 0, null, 1));
        _columnsAb.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsAb.put("meta_type", new TableInfo.Column("meta_type", "TEXT", true, 0, null, 1));
        _columnsAb.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAb = new TableInfo("ab", _columnsAb, _foreignKeysAb, _indicesAb);
        final TableInfo _existingAb = TableInfo.read(_db, "ab");
        if (! _infoAb.equals(_existingAb)) {
          return new RoomOpenHelper.ValidationResult(false, "ab(com.taltarix.cashbook.data.models.db.ABEntity).\n"
                  + " Expected:\n" + _infoAb + "\n"
                  + " Found:\n" + _existingAb);
        }
        // AUTOINCREMENT is not part of the column description, so only the type, NOT NULL flag and
        // key position of id are compared.
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(4);
        _columnsAlarm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAlarm.put("hours", new TableInfo.Column("hours", "INTEGER", true, 0, null, 1));
        _columnsAlarm.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, 1));
        _columnsAlarm.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarm = new TableInfo("alarm", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final TableInfo _existingAlarm = TableInfo.read(_db, "alarm");
        if (! _infoAlarm.equals(_existingAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, "alarm(com.taltarix.cashbook.data.models.db.Alarm).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        // Unlike transaction_entries, date here is INTEGER; each table is compared only against
        // its own expected shape.
        final HashMap<String, TableInfo.Column> _columnsPassbookTransactions = new HashMap<String, TableInfo.Column>(12);
        _columnsPassbookTransactions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPassbookTransactions.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("account_ number", new TableInfo.Column("account_ number", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("sender_logo", new TableInfo.Column("sender_logo", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsPassbookTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsPassbookTransactions.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        _columnsPassbookTransactions.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, 1));
        _columnsPassbookTransactions.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassbookTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassbookTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassbookTransactions = new TableInfo("passbook_transactions", _columnsPassbookTransactions, _foreignKeysPassbookTransactions, _indicesPassbookTransactions);
        final TableInfo _existingPassbookTransactions = TableInfo.read(_db, "passbook_transactions");
        if (! _infoPassbookTransactions.equals(_existingPassbookTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "passbook_transactions(com.taltarix.cashbook.data.models.db.passbook.PassbookTransaction).\n"
                  + " Expected:\n" + _infoPassbookTransactions + "\n"
                  + " Found:\n" + _existingPassbookTransactions);
        }
        // A view is compared by name and full SQL text. This string must equal the CREATE VIEW
        // statement in createAllTables exactly, so even a one-space change in either place makes
        // validation fail.
        final ViewInfo _infoTransactionDailyEntity = new ViewInfo("TransactionDailyEntity", "CREATE VIEW `TransactionDailyEntity` AS SELECT book_id AS bookId, date AS date, COUNT(*) AS numberOfEntries, SUM(amount) AS dailyBalance, COALESCE(SUM(CASE WHEN amount > 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCashIn, COALESCE(SUM(CASE WHEN amount < 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCashOut, COALESCE(SUM(CASE WHEN amount > 0 AND mode = 'ONLINE' THEN amount END), 0) AS totalOnlineIn, COALESCE(SUM(CASE WHEN amount < 0 AND mode = 'ONLINE' THEN amount END), 0) AS totalOnlineOut, COALESCE(SUM(CASE WHEN ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCash, COALESCE(0, 0) AS cashInHand FROM transaction_entries WHERE deleted = 0 GROUP BY date, book_id");
        // Read the stored view definition; a missing view compares with a null SQL text
        final Cursor _cursor = _db.query(new StringBuilder()
                .append("SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = '")
                .append("TransactionDailyEntity").append("'").toString());
        final ViewInfo _existingTransactionDailyEntity;
        try {
          // The name filter yields at most one row: column 0 is the view name and column 1 its
          // stored SQL.
          if (_cursor.moveToFirst()) {
            _existingTransactionDailyEntity = new ViewInfo(_cursor.getString(0), _cursor.getString(1));
          } else {
            _existingTransactionDailyEntity = new ViewInfo("TransactionDailyEntity", null);
          }
        } finally {
          // Closing in finally releases the cursor even if reading a column throws.
          _cursor.close();
        }
        if (! _infoTransactionDailyEntity.equals(_existingTransactionDailyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TransactionDailyEntity(com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity).\n"
                  + " Expected:\n" + _infoTransactionDailyEntity + "\n"
                  + " Found:\n" + _existingTransactionDailyEntity);
        }
        // Reached only after every table and the view have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs restoring after migrations, so this callback does no work.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "09d1e05d1ad05174439bb513bc697731", "d4ce05740cda5acca3f183475d17c701");
    // The name may be null; the open helper then keeps the database in memory instead of in a
    // file.
    final Context _context = config.context;
    final String _name = config.name;
    // Fails before building anything, because the open helper configuration cannot be built
    // without a context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Attaches the RoomOpenHelper as the callback, so the platform's create, upgrade and open
    // events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configured factory chooses the concrete helper; this class only supplies its
    // configuration.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Lists the six base tables to watch. The view is mapped to transaction_entries, so observers of
  // TransactionDailyEntity are notified whenever entries change. The view key is lowercase, and
  // the shadow-table map is empty because no table here has shadow tables.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    final HashSet<String> _hashSetTransactionDailyEntity = new HashSet<String>(1);
    _hashSetTransactionDailyEntity.add("transaction_entries");
    _viewTables.put("transactiondailyentity", _hashSetTransactionDailyEntity);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "transaction_entries","books","in_app_review_presentations","ab","alarm","passbook_transactions");
  }

  // Deletes every row but keeps the schema. The DELETE statements share one transaction, so either
  // all six tables are emptied or, on failure, none are.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `transaction_entries`");
      _db.execSQL("DELETE FROM `books`");
      _db.execSQL("DELETE FROM `in_app_review_presentations`");
      _db.execSQL("DELETE FROM `ab`");
      _db.execSQL("DELETE FROM `alarm`");
      _db.execSQL("DELETE FROM `passbook_transactions`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs after success and after a rolled-back failure alike, so the
      // checkpoint and VACUUM below are attempted in both cases.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file, so the deleted pages
      // are there for VACUUM to reclaim; the cursor is closed without being read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when _db.inTransaction() returns false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so the database can
  // check that every required converter was supplied.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InAppReviewShowingsDao.class, InAppReviewShowingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ABDao.class, ABDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassbookDao.class, PassbookDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking. If two threads both see null, the first to take the lock builds the
  // DAO; the second then finds it set and returns the same object. After that, reads skip the lock
  // entirely.
  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      // The lock is this database object and is shared by all six accessors, so building one DAO
      // briefly blocks the first-time creation of any other.
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  // Same single-instance pattern for books. The DAO receives this database and reuses its
  // connection.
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

  // Same single-instance pattern. Any thread that calls this gets the one
  // InAppReviewShowingsDao_Impl built here.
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

  // Same pattern; the backing field is named _aBDao and is read both outside and inside the lock.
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

  // Same pattern, though this accessor's name starts with a capital letter; callers must use it as
  // declared.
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

  // Last lazy accessor, also capitalised. Like the others, it never returns null once the lock has
  // been taken.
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
