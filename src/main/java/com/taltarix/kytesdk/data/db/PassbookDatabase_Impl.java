/*
 * Defines the SQLite schema for three tables (group, template and transaction) and hands each of
 * them to Room through a lazily built DAO. createOpenHelper wraps a RoomOpenHelper whose delegate
 * creates, drops and validates the tables. It also forwards lifecycle events to any registered
 * RoomDatabase callbacks. createInvalidationTracker names the same three tables so that observers
 * are told about writes. clearAllTables empties those tables, and the getters build each DAO on
 * first use and then share it.
 */
package com.taltarix.kytesdk.data.db;

import androidx.room.InvalidationTracker;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.taltarix.kytesdk.data.db.dao.GroupDao;
import com.taltarix.kytesdk.data.db.dao.GroupDao_Impl;
import com.taltarix.kytesdk.data.db.dao.TemplateDao;
import com.taltarix.kytesdk.data.db.dao.TemplateDao_Impl;
import com.taltarix.kytesdk.data.db.dao.TransactionDao;
import com.taltarix.kytesdk.data.db.dao.TransactionDao_Impl;

import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PassbookDatabase_Impl extends PassbookDatabase {
  /**
   * Marked volatile so that the unsynchronized null check in getGroupDao sees a fully constructed
   * DAO published by another thread.
   */
  private volatile GroupDao _groupDao;
  
  /**
   * Lazily created by getTemplateDao under the same double-checked lock as _groupDao.
   */
  private volatile TemplateDao _templateDao;
  
  /**
   * Lazily created by getTransactionDao under the same double-checked lock as _groupDao.
   */
  private volatile TransactionDao _transactionDao;
  
  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
    // The delegate is built with version 2. The first string passed after it is the same one that
    // createAllTables writes into room_master_table, so a database created here passes the
    // identity check on later opens.
    RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
          @Override
          public void createAllTables(SupportSQLiteDatabase db) {
            // Table and column names are wrapped in backticks because group and transaction are
            // SQL keywords, and unquoted they would not parse as table names. IF NOT EXISTS lets
            // these statements run again on a file that already has the tables.
            db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`_id` TEXT NOT NULL, `name` TEXT, `logo` TEXT, `updatedAt` TEXT, `templateUpdatedAt` TEXT, `senderIdList` TEXT, PRIMARY KEY(`_id`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_senderIdList` ON `group` (`senderIdList`)");
            // Each of balance, amount, date, pan, from and towards is stored as five prefixed
            // columns (groupId, name, type, format, value). This gives 6 × 5 = 30 columns, plus
            // the 9 plain ones, for 39 in all, which matches the capacity used in
            // onValidateSchema.
            db.execSQL("CREATE TABLE IF NOT EXISTS `template` (`tid` TEXT NOT NULL, `groupId` TEXT, `regex` TEXT, `sid` TEXT, `updatedAt` TEXT, `category` TEXT, `status` TEXT, `label` TEXT, `priority` REAL NOT NULL, `balance_groupId` INTEGER, `balance_name` TEXT, `balance_type` TEXT, `balance_format` TEXT, `balance_value` TEXT, `amount_groupId` INTEGER, `amount_name` TEXT, `amount_type` TEXT, `amount_format` TEXT, `amount_value` TEXT, `date_groupId` INTEGER, `date_name` TEXT, `date_type` TEXT, `date_format` TEXT, `date_value` TEXT, `pan_groupId` INTEGER, `pan_name` TEXT, `pan_type` TEXT, `pan_format` TEXT, `pan_value` TEXT, `from_groupId` INTEGER, `from_name` TEXT, `from_type` TEXT, `from_format` TEXT, `from_value` TEXT, `towards_groupId` INTEGER, `towards_name` TEXT, `towards_type` TEXT, `towards_format` TEXT, `towards_value` TEXT, PRIMARY KEY(`tid`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_template_groupId_tid` ON `template` (`groupId`, `tid`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_template_groupId_label` ON `template` (`groupId`, `label`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_template_groupId_category` ON `template` (`groupId`, `category`)");
            // Here updatedAt is INTEGER NOT NULL, while group and template store updatedAt as
            // nullable TEXT. onValidateSchema checks each table against its own type.
            db.execSQL("CREATE TABLE IF NOT EXISTS `transaction` (`_id` TEXT NOT NULL, `category` TEXT, `label` TEXT, `details` TEXT, `message` TEXT, `senderName` TEXT, `senderLogo` TEXT, `accountNumber` TEXT, `address` TEXT, `subAddress` TEXT, `updatedAt` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Writes the identity string with INSERT OR REPLACE, so the single row with id 42 is
            // overwritten rather than duplicated.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96b53b6f8e9b19fb6aa65e96fe685e91')");
          }
          
          @Override
          public void dropAllTables(SupportSQLiteDatabase db) {
            // Drops only the three data tables, and leaves room_master_table in place.
            db.execSQL("DROP TABLE IF EXISTS `group`");
            db.execSQL("DROP TABLE IF EXISTS `template`");
            db.execSQL("DROP TABLE IF EXISTS `transaction`");
            // mCallbacks may be null when no callbacks were registered, so it is checked before
            // iterating. Each callback is told that a destructive migration happened after the
            // tables are gone.
            if (PassbookDatabase_Impl.this.mCallbacks != null) {
              int size = PassbookDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < size; i++)
                ((RoomDatabase.Callback)PassbookDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db); 
            } 
          }
          
          @Override
          public void onCreate(SupportSQLiteDatabase db) {
            // Runs after createAllTables, so registered callbacks see the new empty tables.
            if (PassbookDatabase_Impl.this.mCallbacks != null) {
              int size = PassbookDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < size; i++)
                ((RoomDatabase.Callback)PassbookDatabase_Impl.this.mCallbacks.get(i)).onCreate(db); 
            } 
          }
          
          @Override
          public void onOpen(SupportSQLiteDatabase db) {
            // Stores the open connection on the database object before anything else. The
            // invalidation tracker is then initialized on it before user onOpen callbacks run.
            PassbookDatabase_Impl.this.mDatabase = db;
            PassbookDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (PassbookDatabase_Impl.this.mCallbacks != null) {
              int size = PassbookDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < size; i++)
                ((RoomDatabase.Callback)PassbookDatabase_Impl.this.mCallbacks.get(i)).onOpen(db); 
            } 
          }
          
          @Override
          public void onPreMigrate(SupportSQLiteDatabase db) {
            // Runs before any migration step and removes FTS sync triggers from the connection.
            androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
          }
          
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Expected columns are given as name, type, not-null flag, primary-key position,
            // default value and a final flag of 1. For example, _id is TEXT, not null and at
            // primary-key position 1, while name is nullable with position 0, meaning it is not
            // part of the key.
            HashMap<String, TableInfo.Column> groupColumns = new HashMap<String, TableInfo.Column>(6);
            groupColumns.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
            groupColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            groupColumns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
            groupColumns.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
            groupColumns.put("templateUpdatedAt", new TableInfo.Column("templateUpdatedAt", "TEXT", false, 0, null, 1));
            groupColumns.put("senderIdList", new TableInfo.Column("senderIdList", "TEXT", false, 0, null, 1));
            // Raw HashSet with capacity 0: the group table has no foreign keys to compare.
            HashSet groupForeignKeys = new HashSet(0);
            HashSet<TableInfo.Index> groupIndices = new HashSet<TableInfo.Index>(1);
            // An index matches only if its name, non-unique flag and ordered column list all equal
            // those in the file.
            groupIndices.add(new TableInfo.Index("index_group_senderIdList", false, Arrays.asList(new String[] { "senderIdList" })));
            TableInfo groupExpected = new TableInfo("group", groupColumns, groupForeignKeys, groupIndices);
            // Reads the actual columns, foreign keys and indices from the open file. The whole
            // TableInfo must be equal, so one changed type, nullability or index fails the check.
            TableInfo groupExisting = TableInfo.read(db, "group");
            // Returns on the first mismatch, so tables are checked in the order group, template,
            // transaction. The message names the model class and prints both expected and found
            // definitions.
            if (!groupExpected.equals(groupExisting))
              return new RoomOpenHelper.ValidationResult(false, "group(com.taltarix.kytesdk.model.Group).\n Expected:\n" + groupExpected + "\n Found:\n" + groupExisting); 
            HashMap<String, TableInfo.Column> templateColumns = new HashMap<String, TableInfo.Column>(39);
            templateColumns.put("tid", new TableInfo.Column("tid", "TEXT", true, 1, null, 1));
            templateColumns.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
            templateColumns.put("regex", new TableInfo.Column("regex", "TEXT", false, 0, null, 1));
            templateColumns.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, 1));
            templateColumns.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
            templateColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
            templateColumns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
            templateColumns.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
            // priority is the only non-key column in template marked not null. A file where
            // priority allowed NULL would fail validation here.
            templateColumns.put("priority", new TableInfo.Column("priority", "REAL", true, 0, null, 1));
            templateColumns.put("balance_groupId", new TableInfo.Column("balance_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("balance_name", new TableInfo.Column("balance_name", "TEXT", false, 0, null, 1));
            templateColumns.put("balance_type", new TableInfo.Column("balance_type", "TEXT", false, 0, null, 1));
            templateColumns.put("balance_format", new TableInfo.Column("balance_format", "TEXT", false, 0, null, 1));
            templateColumns.put("balance_value", new TableInfo.Column("balance_value", "TEXT", false, 0, null, 1));
            templateColumns.put("amount_groupId", new TableInfo.Column("amount_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("amount_name", new TableInfo.Column("amount_name", "TEXT", false, 0, null, 1));
            templateColumns.put("amount_type", new TableInfo.Column("amount_type", "TEXT", false, 0, null, 1));
            templateColumns.put("amount_format", new TableInfo.Column("amount_format", "TEXT", false, 0, null, 1));
            templateColumns.put("amount_value", new TableInfo.Column("amount_value", "TEXT", false, 0, null, 1));
            templateColumns.put("date_groupId", new TableInfo.Column("date_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("date_name", new TableInfo.Column("date_name", "TEXT", false, 0, null, 1));
            templateColumns.put("date_type", new TableInfo.Column("date_type", "TEXT", false, 0, null, 1));
            templateColumns.put("date_format", new TableInfo.Column("date_format", "TEXT", false, 0, null, 1));
            templateColumns.put("date_value", new TableInfo.Column("date_value", "TEXT", false, 0, null, 1));
            templateColumns.put("pan_groupId", new TableInfo.Column("pan_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("pan_name", new TableInfo.Column("pan_name", "TEXT", false, 0, null, 1));
            templateColumns.put("pan_type", new TableInfo.Column("pan_type", "TEXT", false, 0, null, 1));
            templateColumns.put("pan_format", new TableInfo.Column("pan_format", "TEXT", false, 0, null, 1));
            templateColumns.put("pan_value", new TableInfo.Column("pan_value", "TEXT", false, 0, null, 1));
            templateColumns.put("from_groupId", new TableInfo.Column("from_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0, null, 1));
            templateColumns.put("from_type", new TableInfo.Column("from_type", "TEXT", false, 0, null, 1));
            templateColumns.put("from_format", new TableInfo.Column("from_format", "TEXT", false, 0, null, 1));
            templateColumns.put("from_value", new TableInfo.Column("from_value", "TEXT", false, 0, null, 1));
            templateColumns.put("towards_groupId", new TableInfo.Column("towards_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("towards_name", new TableInfo.Column("towards_name", "TEXT", false, 0, null, 1));
            templateColumns.put("towards_type", new TableInfo.Column("towards_type", "TEXT", false, 0, null, 1));
            templateColumns.put("towards_format", new TableInfo.Column("towards_format", "TEXT", false, 0, null, 1));
            templateColumns.put("towards_value", new TableInfo.Column("towards_value", "TEXT", false, 0, null, 1));
            HashSet templateForeignKeys = new HashSet(0);
            HashSet<TableInfo.Index> templateIndices = new HashSet<TableInfo.Index>(3);
            // The order of columns in each list matters. An index on (tid, groupId) would not
            // equal index_template_groupId_tid.
            templateIndices.add(new TableInfo.Index("index_template_groupId_tid", false, Arrays.asList(new String[] { "groupId", "tid" })));
            templateIndices.add(new TableInfo.Index("index_template_groupId_label", false, Arrays.asList(new String[] { "groupId", "label" })));
            templateIndices.add(new TableInfo.Index("index_template_groupId_category", false, Arrays.asList(new String[] { "groupId", "category" })));
            TableInfo templateExpected = new TableInfo("template", templateColumns, templateForeignKeys, templateIndices);
            TableInfo templateExisting = TableInfo.read(db, "template");
            if (!templateExpected.equals(templateExisting))
              return new RoomOpenHelper.ValidationResult(false, "template(com.taltarix.kytesdk.model.Template).\n Expected:\n" + templateExpected + "\n Found:\n" + templateExisting); 
            HashMap<String, TableInfo.Column> transactionColumns = new HashMap<String, TableInfo.Column>(12);
            transactionColumns.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
            transactionColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
            transactionColumns.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
            transactionColumns.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
            transactionColumns.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
            transactionColumns.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, 1));
            transactionColumns.put("senderLogo", new TableInfo.Column("senderLogo", "TEXT", false, 0, null, 1));
            transactionColumns.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", false, 0, null, 1));
            transactionColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
            transactionColumns.put("subAddress", new TableInfo.Column("subAddress", "TEXT", false, 0, null, 1));
            // Both updatedAt and dirty must be INTEGER NOT NULL. A nullable dirty column in an
            // existing file makes the final comparison return false.
            transactionColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
            transactionColumns.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
            HashSet transactionForeignKeys = new HashSet(0);
            // The transaction table declares no indices, so a file with any extra index on it
            // fails the equality check.
            HashSet<TableInfo.Index> transactionIndices = new HashSet<TableInfo.Index>(0);
            TableInfo transactionExpected = new TableInfo("transaction", transactionColumns, transactionForeignKeys, transactionIndices);
            TableInfo transactionExisting = TableInfo.read(db, "transaction");
            // A successful result with a null message is returned only after all three tables have
            // matched.
            return !transactionExpected.equals(transactionExisting) ? new RoomOpenHelper.ValidationResult(false, "transaction(com.taltarix.kytesdk.model.Transaction).\n Expected:\n" + transactionExpected + "\n Found:\n" + transactionExisting) : new RoomOpenHelper.ValidationResult(true, null);
          }
          
          // Nothing is needed after a migration, so this hook is left empty.
          @Override
          public void onPostMigrate(SupportSQLiteDatabase db) {}
        }, "96b53b6f8e9b19fb6aa65e96fe685e91", "6a4500d4c7d7e07d0ffa3c6f6e5d0d30");
    Context context = databaseConfiguration.context;
    String name = databaseConfiguration.name;
    // The open helper cannot be built without a context, so a configuration lacking one fails here
    // with IllegalArgumentException rather than later inside the factory.
    if (context == null)
      throw new IllegalArgumentException("Must set a non-null context to create the configuration."); 
    androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, roomOpenHelper, false, false);
    // The configured factory creates the real SupportSQLiteOpenHelper, with roomOpenHelper acting
    // as its callback for create, upgrade and open.
    return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
  }
  
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names used in SQL, or writes to a table would not notify
    // its observers.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[] { "group", "template", "transaction" });
  }
  
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because deleting and vacuuming block on disk I/O.
    assertNotMainThread();
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      beginTransaction();
      db.execSQL("DELETE FROM `group`");
      db.execSQL("DELETE FROM `template`");
      db.execSQL("DELETE FROM `transaction`");
      setTransactionSuccessful();
    } finally {
      // Running in finally ends the transaction even when a delete throws. Without
      // setTransactionSuccessful having been reached, the deletes are rolled back.
      endTransaction();
      // A FULL checkpoint copies write-ahead log pages back into the main file before VACUUM. The
      // cursor is closed at once because only the side effect is needed.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to give back the pages freed by the deletes. It runs only when
      // inTransaction() returns false.
      if (!db.inTransaction())
        db.execSQL("VACUUM"); 
    } 
  }
  
  @Override
  public GroupDao getGroupDao() {
    // Fast path with no locking once the DAO exists. The volatile field makes this read see the
    // finished object.
    if (this._groupDao != null)
      return this._groupDao; 
    synchronized (this) {
      // Checked again inside the lock, because two threads can both pass the first check. Only the
      // first one to enter builds the DAO, so every caller gets the same instance.
      if (this._groupDao == null)
        this._groupDao = new GroupDao_Impl(this); 
      return this._groupDao;
    } 
  }
  
  @Override
  public TemplateDao getTemplateDao() {
    if (this._templateDao != null)
      return this._templateDao; 
    synchronized (this) {
      // Same double-checked pattern as getGroupDao: the second check under the lock keeps a single
      // TemplateDao_Impl.
      if (this._templateDao == null)
        this._templateDao = new TemplateDao_Impl(this); 
      return this._templateDao;
    } 
  }
  
  @Override
  public TransactionDao getTransactionDao() {
    if (this._transactionDao != null)
      return this._transactionDao; 
    synchronized (this) {
      // Same double-checked pattern as getGroupDao, which gives one shared TransactionDao_Impl per
      // database object.
      if (this._transactionDao == null)
        this._transactionDao = new TransactionDao_Impl(this); 
      return this._transactionDao;
    } 
  }
}
