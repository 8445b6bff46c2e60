package com.taltarix.kytesdk.data.db;

import a2.q_2;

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

import d2.f_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * This database holds the group, template and transaction tables. Its DAOs are created lazily, one
 * per instance.
 */
public final class PassbookDatabase_Impl extends PassbookDatabase {
  /**
   * These fields are volatile so the unlocked null check in each getter sees a fully constructed
   * DAO that another thread published.
   */
  private volatile GroupDao _groupDao;
  
  private volatile TemplateDao _templateDao;
  
  private volatile TransactionDao _transactionDao;
  
  @Override
  public f2.b_2 createOpenHelper(DatabaseConfiguration databaseConfiguration) {
    // The 2 passed here is the schema version. The table SQL in createAllTables, the descriptions
    // in onValidateSchema and the first hash string after this delegate must all change together.
    // The hash written into room_master_table is the same string as that first hash argument.
    RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
          @Override
          public void createAllTables(SupportSQLiteDatabase db) {
            // The table names are quoted with backticks because GROUP and TRANSACTION are SQL
            // keywords. Without the quotes the statements would not parse, so every statement that
            // names these tables quotes them.
            db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`_id` TEXT NOT NULL, `name` TEXT, `logo` TEXT, `updatedAt` TEXT, `templateUpdatedAt` TEXT, `senderIdList` TEXT, PRIMARY KEY(`_id`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_senderIdList` ON `group` (`senderIdList`)");
            // The template table keeps 9 plain columns plus six field groups: balance, amount,
            // date, pan, from and towards. Each group has five prefixed columns (groupId, name,
            // type, format, value), so 9 + 6 × 5 = 39 columns. That matches the capacity used for
            // templateColumns.
            db.execSQL("CREATE TABLE IF NOT EXISTS `template` (`tid` TEXT NOT NULL, `groupId` TEXT, `regex` TEXT, `sid` TEXT, `updatedAt` TEXT, `category` TEXT, `status` TEXT, `label` TEXT, `priority` REAL NOT NULL, `balance_groupId` INTEGER, `balance_name` TEXT, `balance_type` TEXT, `balance_format` TEXT, `balance_value` TEXT, `amount_groupId` INTEGER, `amount_name` TEXT, `amount_type` TEXT, `amount_format` TEXT, `amount_value` TEXT, `date_groupId` INTEGER, `date_name` TEXT, `date_type` TEXT, `date_format` TEXT, `date_value` TEXT, `pan_groupId` INTEGER, `pan_name` TEXT, `pan_type` TEXT, `pan_format` TEXT, `pan_value` TEXT, `from_groupId` INTEGER, `from_name` TEXT, `from_type` TEXT, `from_format` TEXT, `from_value` TEXT, `towards_groupId` INTEGER, `towards_name` TEXT, `towards_type` TEXT, `towards_format` TEXT, `towards_value` TEXT, PRIMARY KEY(`tid`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_template_groupId_tid` ON `template` (`groupId`, `tid`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_template_groupId_label` ON `template` (`groupId`, `label`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_template_groupId_category` ON `template` (`groupId`, `category`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `transaction` (`_id` TEXT NOT NULL, `category` TEXT, `label` TEXT, `details` TEXT, `message` TEXT, `senderName` TEXT, `senderLogo` TEXT, `accountNumber` TEXT, `address` TEXT, `subAddress` TEXT, `updatedAt` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This row stores the identity hash for this schema and is replaced on every create.
            // Its value must stay identical to the hash argument passed to RoomOpenHelper.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96b53b6f8e9b19fb6aa65e96fe685e91')");
          }
          
          @Override
          public void dropAllTables(SupportSQLiteDatabase db) {
            // Only the three entity tables are dropped. room_master_table stays.
            db.execSQL("DROP TABLE IF EXISTS `group`");
            db.execSQL("DROP TABLE IF EXISTS `template`");
            db.execSQL("DROP TABLE IF EXISTS `transaction`");
            // This loop only checks that each registered callback is non-null, so a null entry
            // throws NullPointerException here. No callback method is invoked.
            if (PassbookDatabase_Impl.this.mCallbacks != null) {
              int size = PassbookDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < size; i++)
                Objects.requireNonNull((RoomDatabase.Callback)PassbookDatabase_Impl.this.mCallbacks.get(i)); 
            } 
          }
          
          @Override
          public void onCreate(SupportSQLiteDatabase db) {
            if (PassbookDatabase_Impl.this.mCallbacks != null) {
              int size = PassbookDatabase_Impl.this.mCallbacks.size();
              for (int i = 0; i < size; i++)
                Objects.requireNonNull((RoomDatabase.Callback)PassbookDatabase_Impl.this.mCallbacks.get(i)); 
            } 
          }
          
          @Override
          public void onOpen(SupportSQLiteDatabase db) {
            // The open database is stored before the invalidation tracker is initialised and
            // before callbacks run, so both of those already see it.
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
            d2.c_2.a(db);
          }
          
          // The tables are checked in the order group, template, transaction. The first table
          // whose expected description differs from the one read from db ends validation. The
          // failure message names the table, its model class, and both descriptions.
          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, f_2.a_2> groupColumns = new HashMap<String, f_2.a_2>(6);
            groupColumns.put("_id", new f_2.a_2("_id", "TEXT", true, 1, null, 1));
            groupColumns.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
            groupColumns.put("logo", new f_2.a_2("logo", "TEXT", false, 0, null, 1));
            groupColumns.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", false, 0, null, 1));
            groupColumns.put("templateUpdatedAt", new f_2.a_2("templateUpdatedAt", "TEXT", false, 0, null, 1));
            groupColumns.put("senderIdList", new f_2.a_2("senderIdList", "TEXT", false, 0, null, 1));
            // None of the three tables declares a foreign key, so each expected set is empty.
            HashSet groupForeignKeys = new HashSet(0);
            HashSet<f_2.d_2> groupIndices = new HashSet<f_2.d_2>(1);
            // Index names and column order must equal the CREATE INDEX statements in
            // createAllTables, or validation fails.
            groupIndices.add(new f_2.d_2("index_group_senderIdList", false, Arrays.asList(new String[] { "senderIdList" })));
            f_2 groupExpected = new f_2("group", groupColumns, groupForeignKeys, groupIndices);
            f_2 groupExisting = f_2.a(db, "group");
            if (!groupExpected.equals(groupExisting))
              return new RoomOpenHelper.ValidationResult(false, "group(com.taltarix.kytesdk.model.Group).\n Expected:\n" + groupExpected + "\n Found:\n" + groupExisting); 
            HashMap<String, f_2.a_2> templateColumns = new HashMap<String, f_2.a_2>(39);
            templateColumns.put("tid", new f_2.a_2("tid", "TEXT", true, 1, null, 1));
            templateColumns.put("groupId", new f_2.a_2("groupId", "TEXT", false, 0, null, 1));
            templateColumns.put("regex", new f_2.a_2("regex", "TEXT", false, 0, null, 1));
            templateColumns.put("sid", new f_2.a_2("sid", "TEXT", false, 0, null, 1));
            templateColumns.put("updatedAt", new f_2.a_2("updatedAt", "TEXT", false, 0, null, 1));
            templateColumns.put("category", new f_2.a_2("category", "TEXT", false, 0, null, 1));
            templateColumns.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
            templateColumns.put("label", new f_2.a_2("label", "TEXT", false, 0, null, 1));
            templateColumns.put("priority", new f_2.a_2("priority", "REAL", true, 0, null, 1));
            templateColumns.put("balance_groupId", new f_2.a_2("balance_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("balance_name", new f_2.a_2("balance_name", "TEXT", false, 0, null, 1));
            templateColumns.put("balance_type", new f_2.a_2("balance_type", "TEXT", false, 0, null, 1));
            templateColumns.put("balance_format", new f_2.a_2("balance_format", "TEXT", false, 0, null, 1));
            templateColumns.put("balance_value", new f_2.a_2("balance_value", "TEXT", false, 0, null, 1));
            templateColumns.put("amount_groupId", new f_2.a_2("amount_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("amount_name", new f_2.a_2("amount_name", "TEXT", false, 0, null, 1));
            templateColumns.put("amount_type", new f_2.a_2("amount_type", "TEXT", false, 0, null, 1));
            templateColumns.put("amount_format", new f_2.a_2("amount_format", "TEXT", false, 0, null, 1));
            templateColumns.put("amount_value", new f_2.a_2("amount_value", "TEXT", false, 0, null, 1));
            templateColumns.put("date_groupId", new f_2.a_2("date_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("date_name", new f_2.a_2("date_name", "TEXT", false, 0, null, 1));
            templateColumns.put("date_type", new f_2.a_2("date_type", "TEXT", false, 0, null, 1));
            templateColumns.put("date_format", new f_2.a_2("date_format", "TEXT", false, 0, null, 1));
            templateColumns.put("date_value", new f_2.a_2("date_value", "TEXT", false, 0, null, 1));
            templateColumns.put("pan_groupId", new f_2.a_2("pan_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("pan_name", new f_2.a_2("pan_name", "TEXT", false, 0, null, 1));
            templateColumns.put("pan_type", new f_2.a_2("pan_type", "TEXT", false, 0, null, 1));
            templateColumns.put("pan_format", new f_2.a_2("pan_format", "TEXT", false, 0, null, 1));
            templateColumns.put("pan_value", new f_2.a_2("pan_value", "TEXT", false, 0, null, 1));
            templateColumns.put("from_groupId", new f_2.a_2("from_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("from_name", new f_2.a_2("from_name", "TEXT", false, 0, null, 1));
            templateColumns.put("from_type", new f_2.a_2("from_type", "TEXT", false, 0, null, 1));
            templateColumns.put("from_format", new f_2.a_2("from_format", "TEXT", false, 0, null, 1));
            templateColumns.put("from_value", new f_2.a_2("from_value", "TEXT", false, 0, null, 1));
            templateColumns.put("towards_groupId", new f_2.a_2("towards_groupId", "INTEGER", false, 0, null, 1));
            templateColumns.put("towards_name", new f_2.a_2("towards_name", "TEXT", false, 0, null, 1));
            templateColumns.put("towards_type", new f_2.a_2("towards_type", "TEXT", false, 0, null, 1));
            templateColumns.put("towards_format", new f_2.a_2("towards_format", "TEXT", false, 0, null, 1));
            templateColumns.put("towards_value", new f_2.a_2("towards_value", "TEXT", false, 0, null, 1));
            HashSet templateForeignKeys = new HashSet(0);
            HashSet<f_2.d_2> templateIndices = new HashSet<f_2.d_2>(3);
            // The column order inside each index matters: groupId comes first, matching the
            // statements in createAllTables.
            templateIndices.add(new f_2.d_2("index_template_groupId_tid", false, Arrays.asList(new String[] { "groupId", "tid" })));
            templateIndices.add(new f_2.d_2("index_template_groupId_label", false, Arrays.asList(new String[] { "groupId", "label" })));
            templateIndices.add(new f_2.d_2("index_template_groupId_category", false, Arrays.asList(new String[] { "groupId", "category" })));
            f_2 templateExpected = new f_2("template", templateColumns, templateForeignKeys, templateIndices);
            f_2 templateExisting = f_2.a(db, "template");
            if (!templateExpected.equals(templateExisting))
              return new RoomOpenHelper.ValidationResult(false, "template(com.taltarix.kytesdk.model.Template).\n Expected:\n" + templateExpected + "\n Found:\n" + templateExisting); 
            HashMap<String, f_2.a_2> transactionColumns = new HashMap<String, f_2.a_2>(12);
            transactionColumns.put("_id", new f_2.a_2("_id", "TEXT", true, 1, null, 1));
            transactionColumns.put("category", new f_2.a_2("category", "TEXT", false, 0, null, 1));
            transactionColumns.put("label", new f_2.a_2("label", "TEXT", false, 0, null, 1));
            transactionColumns.put("details", new f_2.a_2("details", "TEXT", false, 0, null, 1));
            transactionColumns.put("message", new f_2.a_2("message", "TEXT", false, 0, null, 1));
            transactionColumns.put("senderName", new f_2.a_2("senderName", "TEXT", false, 0, null, 1));
            transactionColumns.put("senderLogo", new f_2.a_2("senderLogo", "TEXT", false, 0, null, 1));
            transactionColumns.put("accountNumber", new f_2.a_2("accountNumber", "TEXT", false, 0, null, 1));
            transactionColumns.put("address", new f_2.a_2("address", "TEXT", false, 0, null, 1));
            transactionColumns.put("subAddress", new f_2.a_2("subAddress", "TEXT", false, 0, null, 1));
            transactionColumns.put("updatedAt", new f_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
            transactionColumns.put("dirty", new f_2.a_2("dirty", "INTEGER", true, 0, null, 1));
            HashSet transactionForeignKeys = new HashSet(0);
            // The transaction table has no index, so an index added in createAllTables must also
            // be listed here.
            HashSet<f_2.d_2> transactionIndices = new HashSet<f_2.d_2>(0);
            f_2 transactionExpected = new f_2("transaction", transactionColumns, transactionForeignKeys, transactionIndices);
            f_2 transactionExisting = f_2.a(db, "transaction");
            // Success is returned only after all three tables have matched.
            return !transactionExpected.equals(transactionExisting) ? new RoomOpenHelper.ValidationResult(false, "transaction(com.taltarix.kytesdk.model.Transaction).\n Expected:\n" + transactionExpected + "\n Found:\n" + transactionExisting) : new RoomOpenHelper.ValidationResult(true, null);
          }
          
          @Override
          public void onPostMigrate(SupportSQLiteDatabase db) {}
        }, "96b53b6f8e9b19fb6aa65e96fe685e91", "6a4500d4c7d7e07d0ffa3c6f6e5d0d30");
    Context context = databaseConfiguration.context;
    String name = databaseConfiguration.name;
    // A null context is rejected before any helper is built.
    if (context == null)
      throw new IllegalArgumentException("Must set a non-null context to create the configuration."); 
    f2.b_2.b_3 configuration = new f2.b_2.b_3(context, name, roomOpenHelper, false);
    return databaseConfiguration.sqliteOpenHelperFactory.a(configuration);
  }
  
  @Override
  public q_2 createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are observed. There are no shadow tables or views. A new table must
    // be added to this list, or observers will not hear about its changes.
    return new q_2(this, shadowTablesMap, viewTables, new String[] { "group", "template", "transaction" });
  }
  
  @Override
  public void clearAllTables() {
    // This method must not be called on the main thread. It fails there before touching the
    // database.
    assertNotMainThread();
    SupportSQLiteDatabase db = getOpenHelper().M0();
    try {
      // All three deletes run in one transaction, so either all tables are emptied or, if an
      // exception is thrown, none are.
      beginTransaction();
      db.execSQL("DELETE FROM `group`");
      db.execSQL("DELETE FROM `template`");
      db.execSQL("DELETE FROM `transaction`");
      setTransactionSuccessful();
    } finally {
      // The transaction ends in finally even when a DELETE throws. The checkpoint and the
      // conditional VACUUM then run in either case.
      endTransaction();
      // A full WAL checkpoint copies logged changes into the main file. The cursor is closed at
      // once and its result is not read.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to give back the pages freed by the deletes. It runs only when
      // f0() returns false.
      if (!db.f0())
        db.execSQL("VACUUM"); 
    } 
  }
  
  @Override
  public GroupDao getGroupDao() {
    // This is the fast path once the DAO exists, with no lock taken.
    if (this._groupDao != null)
      return this._groupDao; 
    synchronized (this) {
      // The field is checked again under the lock so concurrent first calls create only one
      // instance.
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
      if (this._transactionDao == null)
        this._transactionDao = new TransactionDao_Impl(this); 
      return this._transactionDao;
    } 
  }
}
