/*
 * Defines the Room database for this app: ten entity tables plus room_master_table and one view,
 * and the DAO objects that run queries against them. createOpenHelper places a RoomOpenHelper
 * delegate inside the SQLite helper chosen by the configuration. That delegate builds the schema
 * on a new file and drops it for a destructive migration. It also checks an existing file table by
 * table and records the open connection before any callbacks run. createInvalidationTracker lists
 * the tables whose writes notify observers and maps the view onto its one source table.
 * clearAllTables empties every entity table in one transaction and then compacts the file, while
 * each DAO accessor creates its instance once under the lock on this object and caches it.
 */
package com.taltarix.cashbook.data.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.taltarix.cashbook.data.entities.ab.local.ABDao;
import com.taltarix.cashbook.data.entities.ab.local.ABDao_Impl;
import com.taltarix.cashbook.data.entities.alarm.local.AlarmDao;
import com.taltarix.cashbook.data.entities.alarm.local.AlarmDao_Impl;
import com.taltarix.cashbook.data.entities.book.local.BookDao;
import com.taltarix.cashbook.data.entities.book.local.BookDao_Impl;
import com.taltarix.cashbook.data.entities.bookProperties.local.BookPropertiesDao;
import com.taltarix.cashbook.data.entities.bookProperties.local.BookPropertiesDao_Impl;
import com.taltarix.cashbook.data.entities.categories.category.local.CategoryDao;
import com.taltarix.cashbook.data.entities.categories.category.local.CategoryDao_Impl;
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.local.CategoryPredefinedDao;
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.local.CategoryPredefinedDao_Impl;
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.local.CategoryTransactionDao;
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.local.CategoryTransactionDao_Impl;
import com.taltarix.cashbook.data.entities.inAppReviewShowings.local.InAppReviewShowingsDao;
import com.taltarix.cashbook.data.entities.inAppReviewShowings.local.InAppReviewShowingsDao_Impl;
import com.taltarix.cashbook.data.entities.passbook.local.PassbookDao;
import com.taltarix.cashbook.data.entities.passbook.local.PassbookDao_Impl;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionDao;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionDao_Impl;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionFilterDao;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionFilterDao_Impl;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionSearchDao;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionSearchDao_Impl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete Room database behind CashbookDatabase. It holds the version 11 schema: how to create
 * it, how to check an existing file against it, which tables change notifications watch, and one
 * lazily built instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CashbookDatabase_Impl extends CashbookDatabase {
  // Every DAO field is volatile because the accessors read it outside the lock. Without volatile,
  // another thread could see a non-null reference before the DAO's constructor has finished.
  private volatile ABDao _aBDao;

  // Each DAO field below starts null and is assigned at most once, by its own accessor, while
  // holding the lock on this database object. After that, every call returns the same instance for
  // the life of this object.
  private volatile AlarmDao _alarmDao;

  private volatile BookDao _bookDao;

  private volatile BookPropertiesDao _bookPropertiesDao;

  private volatile CategoryDao _categoryDao;

  private volatile CategoryPredefinedDao _categoryPredefinedDao;

  private volatile CategoryTransactionDao _categoryTransactionDao;

  private volatile InAppReviewShowingsDao _inAppReviewShowingsDao;

  private volatile PassbookDao _passbookDao;

  private volatile TransactionDao _transactionDao;

  private volatile TransactionFilterDao _transactionFilterDao;

  private volatile TransactionSearchDao _transactionSearchDao;

  // Nothing is opened here. The delegate, the expected identity hash and the accepted older hash
  // are wrapped in one RoomOpenHelper callback. That callback goes into a
  // SupportSQLiteOpenHelper.Configuration, which is handed to the factory from the Room
  // configuration. The delegate methods below run later, when the resulting helper opens a
  // connection, so schema errors appear on first database access and not when this method returns.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 11 is the schema version. The first string after the delegate must equal the hash inserted
    // into room_master_table in createAllTables. RoomOpenHelper also accepts the second string. A
    // file holding any other hash is refused on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // RoomOpenHelper calls this for a new file, and again after dropAllTables when it falls back
      // to a destructive migration. Tables are created first, then the view that reads
      // categories_transactions, then room_master_table and its hash row. Because the hash row is
      // written last, the file only claims this schema once every other statement has run.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Changing a column here means changing the matching entry in onValidateSchema. A NOT NULL
        // column there has notNull true, and the key column has primary-key position 1. Otherwise
        // every open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transaction_entries` (`id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `amount` REAL NOT NULL, `date` TEXT NOT NULL, `attachments_upload_pending` INTEGER NOT NULL, `mode` TEXT, `sms_hash` TEXT, `deleted` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_by_user` TEXT, `created_by_device` TEXT, `updated_at` INTEGER NOT NULL, `updated_by_user` TEXT, `updated_by_device` TEXT, `dirty` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `description` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Both indices lead with book_id, so a query filtering only on book_id can use either one.
        // The index names must match the index set in onValidateSchema exactly.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transaction_entries_book_id_dirty` ON `transaction_entries` (`book_id`, `dirty`)");
        // Because server_seq is the second index column after book_id, a lookup of one book's rows
        // that is ordered or bounded by server_seq can be answered from this index. A query on
        // server_seq alone cannot use it.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transaction_entries_book_id_server_seq` ON `transaction_entries` (`book_id`, `server_seq`)");
        // There are 31 columns, and only book_id is the key. Most business fields are nullable, so
        // rows may carry nothing but the ids, flags and timestamps.
        db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`book_id` TEXT NOT NULL, `alt_book_id` TEXT, `owner_id` TEXT NOT NULL, `business_name` TEXT, `business_owner_name` TEXT, `business_tag_line` TEXT, `business_phone` TEXT, `business_address` TEXT, `business_email` TEXT, `business_image` TEXT, `business_image_upload_pending` INTEGER NOT NULL, `enable_sms_alerts` INTEGER NOT NULL, `language` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `book_type` INTEGER, `book_name` TEXT, `enable_txn_detail_sharing` INTEGER, `business_category_id` INTEGER, `business_category_text` TEXT, `designation` TEXT, `gst_number` TEXT, `shop_or_office` TEXT, `properties` TEXT, `created_at` INTEGER NOT NULL, `created_by_user` TEXT, `created_by_device` TEXT, `updated_at` INTEGER NOT NULL, `updated_by_user` TEXT, `updated_by_device` TEXT, `dirty` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        // The single column date is the whole primary key, so at most one row can exist per date
        // value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `in_app_review_presentations` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // Every column except meta is NOT NULL, and experiment_id alone is the key. A second
        // insert with the same experiment_id therefore conflicts unless the statement names a
        // conflict policy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ab` (`experiment_id` TEXT NOT NULL, `experiment_name` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, `component` TEXT NOT NULL, `variant_name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `meta_type` TEXT NOT NULL, `meta` TEXT, PRIMARY KEY(`experiment_id`))");
        // AUTOINCREMENT makes SQLite keep the highest id in sqlite_sequence. Ids are not reused
        // after deletes, and clearAllTables does not reset them either.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hours` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)");
        // Column names mix styles: dateSent and updatedAt sit beside snake_case names. Queries and
        // the validation map must spell them exactly as written here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `passbook_transactions` (`id` TEXT NOT NULL, `category` TEXT, `label` TEXT, `account_number` TEXT, `account_id` TEXT, `sender_name` TEXT, `sender_logo` TEXT, `message` TEXT, `dateSent` INTEGER NOT NULL, `amount_number` REAL NOT NULL, `deleted` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `address` TEXT NOT NULL, `sub_address` TEXT NOT NULL, `amount` TEXT, `account_no` TEXT, PRIMARY KEY(`id`))");
        // rank is NOT NULL and has no DEFAULT, so every insert must supply it. created_by_device
        // and updated_by_device are NOT NULL here, while transaction_entries and books allow null
        // in their device columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`category_id` TEXT NOT NULL, `name` TEXT, `deleted` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `created_by_device` TEXT NOT NULL, `updated_by_device` TEXT NOT NULL, `client_created_time` INTEGER NOT NULL, `client_updated_time` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`category_id`))");
        // The composite key allows one row per (category_id, transaction_id) pair. Removal is
        // recorded through the deleted flag, which the view below filters on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories_transactions` (`category_id` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `client_created_time` INTEGER NOT NULL, `client_updated_time` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `transaction_id`))");
        // The key is (category_id, language), so the same category_id can hold one name per
        // language.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories_predefined` (`category_id` TEXT NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL, `server_seq` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `language`))");
        // The key is (book_id, user_id), so each user has at most one properties row per book.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_properties` (`book_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `last_viewed_at` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `created_by_device` TEXT NOT NULL, `updated_by_device` TEXT NOT NULL, `client_created_time` INTEGER NOT NULL, `client_updated_time` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `user_id`))");
        // The view exposes only rows with deleted = 0 and renames the columns to categoryId and
        // transactionId. This text must be identical to the view SQL in onValidateSchema, because
        // validation compares the stored SQL string.
        db.execSQL("CREATE VIEW `category_transaction_view` AS SELECT category_id as categoryId,transaction_id as transactionId FROM categories_transactions WHERE deleted = 0");
        // Room reads this table on every open to compare the stored hash with the expected one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is fixed, so INSERT OR REPLACE overwrites the single row instead of adding
        // another. The hash must stay equal to the first hash given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b64b693a6987a670dd0ac734701750f')");
      }

      // Called when the schema is thrown away in a destructive migration. Every object that
      // createAllTables makes is dropped except room_master_table, whose single row is replaced
      // when createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets this run on a file that lacks some of these tables without throwing, so a
        // partly built or older file can still be cleared.
        db.execSQL("DROP TABLE IF EXISTS `transaction_entries`");
        db.execSQL("DROP TABLE IF EXISTS `books`");
        db.execSQL("DROP TABLE IF EXISTS `in_app_review_presentations`");
        db.execSQL("DROP TABLE IF EXISTS `ab`");
        db.execSQL("DROP TABLE IF EXISTS `alarm`");
        db.execSQL("DROP TABLE IF EXISTS `passbook_transactions`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `categories_transactions`");
        db.execSQL("DROP TABLE IF EXISTS `categories_predefined`");
        db.execSQL("DROP TABLE IF EXISTS `book_properties`");
        // SQLite needs DROP VIEW for a view, because DROP TABLE on a view name fails. The view is
        // dropped after its source table.
        db.execSQL("DROP VIEW IF EXISTS `category_transaction_view`");
        // Registered callbacks learn of the destructive migration only after every drop statement
        // has run. They are handed the same connection, and the null check covers a database with
        // no callback list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks that insert starting rows find
      // every table and the view already present. Callbacks run in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every successful open, after creation or migration and after the stored identity
      // hash has been checked. The connection is therefore known to hold this schema by the time
      // it is stored.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the invalidation tracker is set up, and the callbacks
        // run last. That way the tracker and every callback see an open, tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run. This schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migrations. onPreMigrate removes only FTS sync triggers, and
      // this schema declares no FTS table.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks the ten tables in the order createAllTables creates them, then the view, and
      // returns at the first mismatch. When several objects differ, the message names only the
      // first one. Every expected column here must agree with its CREATE statement in name,
      // affinity, NOT NULL and key position.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // 18 is only the starting capacity and matches the column count. Adding a column still
        // works without changing it, but the new column must also be added in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTransactionEntries = new HashMap<String, TableInfo.Column>(18);
        // The Column arguments are: name, type affinity, notNull, position in the primary key
        // (1-based, 0 when not in the key), default value, and origin. Here id is key column 1.
        _columnsTransactionEntries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // book_id is NOT NULL but outside the key, so its key position stays 0 even though both
        // indices begin with it. Index membership is compared through the index set, not through
        // this column entry.
        _columnsTransactionEntries.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date is TEXT in this table, so ordering by it is string ordering: '10' sorts before '9'.
        // In in_app_review_presentations, date is an INTEGER column instead.
        _columnsTransactionEntries.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("attachments_upload_pending", new TableInfo.Column("attachments_upload_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mode is the first nullable column here. notNull false must pair with the absence of NOT
        // NULL in the CREATE statement, or the comparison fails.
        _columnsTransactionEntries.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("sms_hash", new TableInfo.Column("sms_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("created_by_user", new TableInfo.Column("created_by_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default-value argument is null for every column in this method, matching the CREATE
        // statements, none of which has a DEFAULT clause. Adding a DEFAULT in one place means
        // adding the same value in the other.
        _columnsTransactionEntries.put("created_by_device", new TableInfo.Column("created_by_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("updated_by_user", new TableInfo.Column("updated_by_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("updated_by_device", new TableInfo.Column("updated_by_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dirty and server_seq are NOT NULL INTEGER columns, and each is the second column of one
        // of this table's two indices.
        _columnsTransactionEntries.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("server_seq", new TableInfo.Column("server_seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // description and attachments are NOT NULL TEXT, so every row must hold a string in both.
        // An empty string is accepted; null is rejected.
        _columnsTransactionEntries.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntries.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the file must have no foreign keys on this table. Any foreign key
        // found there makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionEntries = new HashSet<TableInfo.ForeignKey>(0);
        // The expected indices are non-unique and their column lists are ordered. An index on
        // (dirty, book_id) would not match.
        final HashSet<TableInfo.Index> _indicesTransactionEntries = new HashSet<TableInfo.Index>(2);
        _indicesTransactionEntries.add(new TableInfo.Index("index_transaction_entries_book_id_dirty", false, Arrays.asList("book_id", "dirty")));
        _indicesTransactionEntries.add(new TableInfo.Index("index_transaction_entries_book_id_server_seq", false, Arrays.asList("book_id", "server_seq")));
        // Columns are compared by name through the map, so their order in the CREATE statement
        // does not matter. What matters is each column's name, affinity, NOT NULL flag and key
        // position, together with the foreign key and index sets.
        final TableInfo _infoTransactionEntries = new TableInfo("transaction_entries", _columnsTransactionEntries, _foreignKeysTransactionEntries, _indicesTransactionEntries);
        // Reads columns, foreign keys and indices from the file itself. A missing table comes back
        // empty and never equals the expected info.
        final TableInfo _existingTransactionEntries = TableInfo.read(db, "transaction_entries");
        if (!_infoTransactionEntries.equals(_existingTransactionEntries)) {
          // The message names the table and its entity class, followed by the expected and found
          // descriptions. It is the text a failed open reports.
          return new RoomOpenHelper.ValidationResult(false, "transaction_entries(com.taltarix.cashbook.data.entities.transaction.models.Transaction).\n"
                  + " Expected:\n" + _infoTransactionEntries + "\n"
                  + " Found:\n" + _existingTransactionEntries);
        }
        final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(31);
        _columnsBooks.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("alt_book_id", new TableInfo.Column("alt_book_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("owner_id", new TableInfo.Column("owner_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("business_name", new TableInfo.Column("business_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("business_owner_name", new TableInfo.Column("business_owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("business_tag_line", new TableInfo.Column("business_tag_line", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("business_phone", new TableInfo.Column("business_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("business_address", new TableInfo.Column("business_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("business_email", new TableInfo.Column("business_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("business_image", new TableInfo.Column("business_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // business_image_upload_pending and enable_sms_alerts are NOT NULL INTEGER columns, while
        // enable_txn_detail_sharing below is an INTEGER column that may be null.
        _columnsBooks.put("business_image_upload_pending", new TableInfo.Column("business_image_upload_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("enable_sms_alerts", new TableInfo.Column("enable_sms_alerts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // language is INTEGER here but TEXT in categories_predefined. The two columns share a name
        // but not a type.
        _columnsBooks.put("language", new TableInfo.Column("language", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // book_type, enable_txn_detail_sharing and business_category_id are nullable INTEGER
        // columns, so reads can return null for any of them.
        _columnsBooks.put("book_type", new TableInfo.Column("book_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("enable_txn_detail_sharing", new TableInfo.Column("enable_txn_detail_sharing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("business_category_id", new TableInfo.Column("business_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("business_category_text", new TableInfo.Column("business_category_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("gst_number", new TableInfo.Column("gst_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("shop_or_office", new TableInfo.Column("shop_or_office", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("properties", new TableInfo.Column("properties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("created_by_user", new TableInfo.Column("created_by_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("created_by_device", new TableInfo.Column("created_by_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("updated_by_user", new TableInfo.Column("updated_by_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("updated_by_device", new TableInfo.Column("updated_by_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("server_seq", new TableInfo.Column("server_seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooks = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set means books must have no indices at all. An index created on books by
        // hand or by a migration, without a matching entry here, makes every later open fail
        // validation.
        final HashSet<TableInfo.Index> _indicesBooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
        final TableInfo _existingBooks = TableInfo.read(db, "books");
        if (!_infoBooks.equals(_existingBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "books(com.taltarix.cashbook.data.entities.book.models.Book).\n"
                  + " Expected:\n" + _infoBooks + "\n"
                  + " Found:\n" + _existingBooks);
        }
        // date is INTEGER here and is the sole key column.
        final HashMap<String, TableInfo.Column> _columnsInAppReviewPresentations = new HashMap<String, TableInfo.Column>(1);
        // Unlike the text date in transaction_entries, this date is an INTEGER. With only one
        // column, the table stores nothing but distinct date values.
        _columnsInAppReviewPresentations.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInAppReviewPresentations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInAppReviewPresentations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInAppReviewPresentations = new TableInfo("in_app_review_presentations", _columnsInAppReviewPresentations, _foreignKeysInAppReviewPresentations, _indicesInAppReviewPresentations);
        final TableInfo _existingInAppReviewPresentations = TableInfo.read(db, "in_app_review_presentations");
        if (!_infoInAppReviewPresentations.equals(_existingInAppReviewPresentations)) {
          return new RoomOpenHelper.ValidationResult(false, "in_app_review_presentations(com.taltarix.cashbook.data.entities.inAppReviewShowings.models.InAppReviewShowings).\n"
                  + " Expected:\n" + _infoInAppReviewPresentations + "\n"
                  + " Found:\n" + _existingInAppReviewPresentations);
        }
        final HashMap<String, TableInfo.Column> _columnsAb = new HashMap<String, TableInfo.Column>(9);
        _columnsAb.put("experiment_id", new TableInfo.Column("experiment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAb.put("experiment_name", new TableInfo.Column("experiment_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAb.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAb.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAb.put("component", new TableInfo.Column("component", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAb.put("variant_name", new TableInfo.Column("variant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAb.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // meta_type is NOT NULL even though meta may be null, so a row can carry a meta_type while
        // its meta is null.
        _columnsAb.put("meta_type", new TableInfo.Column("meta_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAb.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAb = new TableInfo("ab", _columnsAb, _foreignKeysAb, _indicesAb);
        final TableInfo _existingAb = TableInfo.read(db, "ab");
        if (!_infoAb.equals(_existingAb)) {
          return new RoomOpenHelper.ValidationResult(false, "ab(com.taltarix.cashbook.data.entities.ab.models.ABEntity).\n"
                  + " Expected:\n" + _infoAb + "\n"
                  + " Found:\n" + _existingAb);
        }
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(4);
        // TableInfo compares only type, nullability and key position, so the AUTOINCREMENT keyword
        // on alarm.id is not part of this check.
        _columnsAlarm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The schema puts no CHECK on hours or minutes. Any integer is stored exactly as given,
        // and any limit on their range must come from the code that writes them.
        _columnsAlarm.put("hours", new TableInfo.Column("hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarm = new TableInfo("alarm", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final TableInfo _existingAlarm = TableInfo.read(db, "alarm");
        if (!_infoAlarm.equals(_existingAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, "alarm(com.taltarix.cashbook.data.entities.alarm.models.Alarm).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        final HashMap<String, TableInfo.Column> _columnsPassbookTransactions = new HashMap<String, TableInfo.Column>(16);
        _columnsPassbookTransactions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // account_number and account_no are separate nullable TEXT columns. Nothing in the schema
        // ties their values together.
        _columnsPassbookTransactions.put("account_number", new TableInfo.Column("account_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("sender_logo", new TableInfo.Column("sender_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("dateSent", new TableInfo.Column("dateSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // amount_number is REAL NOT NULL while amount, further down, is a nullable TEXT column. A
        // row therefore always has a numeric amount, and may also have a text one.
        _columnsPassbookTransactions.put("amount_number", new TableInfo.Column("amount_number", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // address and sub_address are both NOT NULL, so every insert into passbook_transactions
        // must supply both.
        _columnsPassbookTransactions.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("sub_address", new TableInfo.Column("sub_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassbookTransactions.put("account_no", new TableInfo.Column("account_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassbookTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassbookTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassbookTransactions = new TableInfo("passbook_transactions", _columnsPassbookTransactions, _foreignKeysPassbookTransactions, _indicesPassbookTransactions);
        final TableInfo _existingPassbookTransactions = TableInfo.read(db, "passbook_transactions");
        if (!_infoPassbookTransactions.equals(_existingPassbookTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "passbook_transactions(com.taltarix.cashbook.data.entities.passbook.models.PassbookTransaction).\n"
                  + " Expected:\n" + _infoPassbookTransactions + "\n"
                  + " Found:\n" + _existingPassbookTransactions);
        }
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(10);
        _columnsCategories.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // name may be null in categories, but it is NOT NULL in categories_predefined.
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("server_seq", new TableInfo.Column("server_seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("created_by_device", new TableInfo.Column("created_by_device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("updated_by_device", new TableInfo.Column("updated_by_device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("client_created_time", new TableInfo.Column("client_created_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("client_updated_time", new TableInfo.Column("client_updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.taltarix.cashbook.data.entities.categories.category.models.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoriesTransactions = new HashMap<String, TableInfo.Column>(7);
        _columnsCategoriesTransactions.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // transaction_id is key position 2. Swapping the positions with category_id would describe
        // a different key and fail validation.
        _columnsCategoriesTransactions.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // deleted is NOT NULL here. Live rows must hold exactly 0, because the view keeps rows
        // WHERE deleted = 0 and drops every other value.
        _columnsCategoriesTransactions.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesTransactions.put("server_seq", new TableInfo.Column("server_seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesTransactions.put("client_created_time", new TableInfo.Column("client_created_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesTransactions.put("client_updated_time", new TableInfo.Column("client_updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesTransactions.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared, so neither category_id nor transaction_id is checked
        // against categories or transaction_entries. A row can name an id that is missing from
        // those tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoriesTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoriesTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoriesTransactions = new TableInfo("categories_transactions", _columnsCategoriesTransactions, _foreignKeysCategoriesTransactions, _indicesCategoriesTransactions);
        final TableInfo _existingCategoriesTransactions = TableInfo.read(db, "categories_transactions");
        if (!_infoCategoriesTransactions.equals(_existingCategoriesTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "categories_transactions(com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransactionCrossRef).\n"
                  + " Expected:\n" + _infoCategoriesTransactions + "\n"
                  + " Found:\n" + _existingCategoriesTransactions);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoriesPredefined = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoriesPredefined.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // language is the second key column after category_id, matching PRIMARY KEY(category_id,
        // language).
        _columnsCategoriesPredefined.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesPredefined.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // server_seq is NOT NULL in each table that has it, so rows in categories_predefined must
        // always carry a sequence value.
        _columnsCategoriesPredefined.put("server_seq", new TableInfo.Column("server_seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoriesPredefined = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoriesPredefined = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoriesPredefined = new TableInfo("categories_predefined", _columnsCategoriesPredefined, _foreignKeysCategoriesPredefined, _indicesCategoriesPredefined);
        final TableInfo _existingCategoriesPredefined = TableInfo.read(db, "categories_predefined");
        if (!_infoCategoriesPredefined.equals(_existingCategoriesPredefined)) {
          return new RoomOpenHelper.ValidationResult(false, "categories_predefined(com.taltarix.cashbook.data.entities.categories.categoryPredefined.models.CategoryPredefined).\n"
                  + " Expected:\n" + _infoCategoriesPredefined + "\n"
                  + " Found:\n" + _existingCategoriesPredefined);
        }
        final HashMap<String, TableInfo.Column> _columnsBookProperties = new HashMap<String, TableInfo.Column>(9);
        _columnsBookProperties.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // user_id is the second key column after book_id.
        _columnsBookProperties.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // last_viewed_at is a NOT NULL INTEGER, so a properties row cannot exist without a value
        // for it.
        _columnsBookProperties.put("last_viewed_at", new TableInfo.Column("last_viewed_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProperties.put("server_seq", new TableInfo.Column("server_seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProperties.put("created_by_device", new TableInfo.Column("created_by_device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProperties.put("updated_by_device", new TableInfo.Column("updated_by_device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProperties.put("client_created_time", new TableInfo.Column("client_created_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProperties.put("client_updated_time", new TableInfo.Column("client_updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProperties.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookProperties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookProperties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookProperties = new TableInfo("book_properties", _columnsBookProperties, _foreignKeysBookProperties, _indicesBookProperties);
        final TableInfo _existingBookProperties = TableInfo.read(db, "book_properties");
        if (!_infoBookProperties.equals(_existingBookProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "book_properties(com.taltarix.cashbook.data.entities.bookProperties.models.BookProperties).\n"
                  + " Expected:\n" + _infoBookProperties + "\n"
                  + " Found:\n" + _existingBookProperties);
        }
        // Views are checked only by name and full SQL text, not by columns. Any change to spacing
        // or case in the CREATE VIEW string causes a mismatch.
        final ViewInfo _infoCategoryTransactionView = new ViewInfo("category_transaction_view", "CREATE VIEW `category_transaction_view` AS SELECT category_id as categoryId,transaction_id as transactionId FROM categories_transactions WHERE deleted = 0");
        // The view name is fixed in the SQL text and names in sqlite_master are unique, so the
        // query returns at most one row.
        final Cursor _cursor = db.query("SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = 'category_transaction_view'");
        final ViewInfo _existingCategoryTransactionView;
        try {
          // A view that is absent yields a null SQL string. That never equals the expected text,
          // so a missing view fails validation.
          if (_cursor.moveToFirst()) {
            // Column 0 is name and column 1 is sql, in the order the SELECT lists them. The stored
            // sql is the exact text of the CREATE VIEW statement that made the view.
            _existingCategoryTransactionView = new ViewInfo(_cursor.getString(0), _cursor.getString(1));
          } else {
            _existingCategoryTransactionView = new ViewInfo("category_transaction_view", null);
          }
        } finally {
          // The cursor is closed even when reading a column throws.
          _cursor.close();
        }
        if (!_infoCategoryTransactionView.equals(_existingCategoryTransactionView)) {
          return new RoomOpenHelper.ValidationResult(false, "category_transaction_view(com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransactionCrossRefDBView).\n"
                  + " Expected:\n" + _infoCategoryTransactionView + "\n"
                  + " Found:\n" + _existingCategoryTransactionView);
        }
        // Reached only when every table and the view match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b64b693a6987a670dd0ac734701750f", "7d7f208d9d23e630174011d16cc1d078");
    final Context _context = configuration.context;
    // The database name may be null. It is passed on unchanged, and with the framework SQLite
    // helper a null name gives an in-memory database.
    final String _name = configuration.name;
    // The null context is rejected before any helper is built, so the failure shows up here and
    // not later inside SQLite.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The final false argument keeps the file in the normal databases directory rather than the
    // no-backup directory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false);
    // The factory in the configuration chooses the actual SQLite helper. This class only supplies
    // the configuration and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers can be registered only for the ten entity table names passed below and for the view
  // names used as keys in the map. room_master_table is not listed, so writes to it notify no one.
  // A table added to createAllTables must also be added to this list before queries on it can be
  // observed.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table has an FTS shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Each map here is sized for its single entry: one view, with one source table.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _tables = new HashSet<String>(1);
    _tables.add("categories_transactions");
    // Observers of category_transaction_view are notified when categories_transactions changes,
    // since the view reads only that table.
    _viewTables.put("category_transaction_view", _tables);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "transaction_entries","books","in_app_review_presentations","ab","alarm","passbook_transactions","categories","categories_transactions","categories_predefined","book_properties");
  }

  // Empties all ten entity tables but keeps the schema and the room_master_table row, so the next
  // open still passes the identity check. Any state kept by SQLite outside these tables is left as
  // it was.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the database allows main-thread queries, since the
    // deletes, the checkpoint and VACUUM all block on disk I/O.
    super.assertNotMainThread();
    // The writable connection is taken before the try, so the finally block can still use it for
    // the checkpoint and VACUUM after a failed delete. If getting the connection throws, the
    // finally block is never entered.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes share one transaction, so either every table is emptied or none is. The
      // view needs no delete because it derives from categories_transactions.
      super.beginTransaction();
      // No foreign keys are declared, so the order of these deletes has no effect on the result.
      _db.execSQL("DELETE FROM `transaction_entries`");
      _db.execSQL("DELETE FROM `books`");
      _db.execSQL("DELETE FROM `in_app_review_presentations`");
      _db.execSQL("DELETE FROM `ab`");
      _db.execSQL("DELETE FROM `alarm`");
      _db.execSQL("DELETE FROM `passbook_transactions`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `categories_transactions`");
      _db.execSQL("DELETE FROM `categories_predefined`");
      _db.execSQL("DELETE FROM `book_properties`");
      // Reached only after all ten deletes succeed. endTransaction then commits them together.
      super.setTransactionSuccessful();
    } finally {
      // This cleanup runs even if a delete threw. The transaction ends, and is rolled back in that
      // case, before any file maintenance.
      super.endTransaction();
      // A full WAL checkpoint copies the emptied pages into the main file, so VACUUM can then
      // shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller held an outer transaction, this one
      // is still open and the file is not compacted.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file without the freed pages. On a large file this can take a while
        // and needs temporary disk space of about the file's size.
        _db.execSQL("VACUUM");
      }
    }
  }

  // No auto migrations are declared, so the list is empty whatever specs are passed in. Opening a
  // file from an older version depends on the Migration objects or the fallback policy in the
  // configuration.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments gives an empty fixed-size list, so a caller that tries to
    // add to it gets UnsupportedOperationException.
    return Arrays.asList();
  }

  // An empty set means no AutoMigrationSpec has to be registered with the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Room reads this map when the database is initialised, to check that every converter class
  // listed for a DAO was supplied in the configuration.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Entries are keyed by DAO interface, and each value comes from a static method on the
    // matching implementation, so building this map creates no DAO instance.
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InAppReviewShowingsDao.class, InAppReviewShowingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ABDao.class, ABDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassbookDao.class, PassbookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryTransactionDao.class, CategoryTransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryPredefinedDao.class, CategoryPredefinedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookPropertiesDao.class, BookPropertiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionSearchDao.class, TransactionSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionFilterDao.class, TransactionFilterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Uses double-checked locking. The first null check skips the lock once the DAO exists; the
  // second, inside the lock, stops two threads that both saw null from creating two instances.
  @Override
  public ABDao abDao() {
    if (_aBDao != null) {
      return _aBDao;
    } else {
      // The lock is this database object, so all twelve accessors, and any other code that
      // synchronizes on this instance, wait on the same monitor during first creation.
      synchronized(this) {
        if(_aBDao == null) {
          // The DAO is bound to this database instance and shares its connection and invalidation
          // tracker.
          _aBDao = new ABDao_Impl(this);
        }
        // The return sits inside the lock, so the caller gets the instance stored in the field,
        // whichever thread stored it.
        return _aBDao;
      }
    }
  }

  // Same double-checked creation as abDao. Repeated calls return the object cached in _alarmDao.
  @Override
  public AlarmDao alarmDao() {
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

  // Same pattern as abDao. The BookDao_Impl built here receives this database and is reused by
  // every later caller.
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

  // Same pattern as abDao. Only the first call on a given database object constructs
  // BookPropertiesDao_Impl.
  @Override
  public BookPropertiesDao bookPropertiesDao() {
    if (_bookPropertiesDao != null) {
      return _bookPropertiesDao;
    } else {
      synchronized(this) {
        if(_bookPropertiesDao == null) {
          _bookPropertiesDao = new BookPropertiesDao_Impl(this);
        }
        return _bookPropertiesDao;
      }
    }
  }

  // Same pattern as abDao. Once _categoryDao is set, callers take the fast path without locking.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Same pattern as abDao. The second null check inside the lock keeps this at one instance even
  // when first calls race.
  @Override
  public CategoryPredefinedDao categoryPredefinedDao() {
    if (_categoryPredefinedDao != null) {
      return _categoryPredefinedDao;
    } else {
      synchronized(this) {
        if(_categoryPredefinedDao == null) {
          _categoryPredefinedDao = new CategoryPredefinedDao_Impl(this);
        }
        return _categoryPredefinedDao;
      }
    }
  }

  // Same pattern as abDao, caching a single CategoryTransactionDao_Impl bound to this database.
  @Override
  public CategoryTransactionDao categoryTransactionDao() {
    if (_categoryTransactionDao != null) {
      return _categoryTransactionDao;
    } else {
      synchronized(this) {
        if(_categoryTransactionDao == null) {
          _categoryTransactionDao = new CategoryTransactionDao_Impl(this);
        }
        return _categoryTransactionDao;
      }
    }
  }

  // Same pattern as abDao. The volatile read on the fast path lets other threads see the finished
  // instance.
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

  // Same pattern as abDao, creating PassbookDao_Impl at most once per database object.
  @Override
  public PassbookDao passbookDao() {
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

  // Same pattern as abDao. _transactionDao stays null until this method is first called.
  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  // Same pattern as abDao. TransactionFilterDao is a separate object from TransactionDao, with its
  // own cached field.
  @Override
  public TransactionFilterDao transactionFilterDao() {
    if (_transactionFilterDao != null) {
      return _transactionFilterDao;
    } else {
      synchronized(this) {
        if(_transactionFilterDao == null) {
          _transactionFilterDao = new TransactionFilterDao_Impl(this);
        }
        return _transactionFilterDao;
      }
    }
  }

  // Same pattern as abDao. This is the last of the twelve accessors, each guarding its own field
  // with the same lock.
  @Override
  public TransactionSearchDao transactionSearchDao() {
    if (_transactionSearchDao != null) {
      return _transactionSearchDao;
    } else {
      synchronized(this) {
        if(_transactionSearchDao == null) {
          _transactionSearchDao = new TransactionSearchDao_Impl(this);
        }
        return _transactionSearchDao;
      }
    }
  }
}
