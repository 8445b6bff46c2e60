/*
 * Reads transactions together with their categories as observable Room queries. Each public method
 * returns LiveData whose Callable runs a query and walks the cursor once to collect transaction
 * ids into a map. __fetchRelationship... then fills that map with Category rows, the cursor is
 * rewound, and a second walk pairs each Transaction with its looked-up Category. The LiveData
 * re-runs the Callable whenever Room's invalidation tracker reports a change to one of the listed
 * tables. rawSearch accepts any query and tolerates missing columns, while recentTransactions runs
 * a fixed statement and requires every column.
 */
package com.taltarix.cashbook.data.entities.transaction.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.taltarix.cashbook.data.entities.categories.category.models.Category;
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransaction;
import com.taltarix.cashbook.data.entities.transaction.models.Notes;
import com.taltarix.cashbook.data.entities.transaction.models.Transaction;
import com.taltarix.cashbook.data.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class TransactionSearchDao_Impl implements TransactionSearchDao {
  /**
   * Database used to run every query and to build the invalidation-tracked LiveData; the
   * constructor sets it once.
   */
  private final RoomDatabase __db;

  /**
   * A single Converters instance, created with the DAO and shared by both readers, turns the
   * stored attachments text into a list of strings.
   */
  private final Converters __converters = new Converters();

  public TransactionSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Runs a query built by the caller and maps its rows into CategoryTransaction objects. Columns
   * are looked up by name, so the query may select any subset of the transaction_entries columns.
   * The result refreshes only when one of the five listed tables changes, so changes to any other
   * table the query reads do not trigger a refresh.
   */
  @Override
  public LiveData<List<CategoryTransaction>> rawSearch(SupportSQLiteQuery _internalQuery) {
    // The false argument means the Callable is not wrapped in a database transaction; Room runs it
    // off the main thread each time the LiveData is active and a watched table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{
      "category_transaction_view",
              "categories",
              "transaction_entries",
              "books",
              "categories_transactions"}, false, new Callable<List<CategoryTransaction>>() {
      @Override
      public List<CategoryTransaction> call() throws Exception {
        // The cursor is closed in the finally block even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
        try {
          // getColumnIndex returns -1 for a column the query did not select, so every read below
          // checks the index, and absent fields keep whatever a new Transaction holds.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndex(_cursor, "book_id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
          final int _cursorIndexOfAttachmentsUploadPending = CursorUtil.getColumnIndex(_cursor, "attachments_upload_pending");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndex(_cursor, "mode");
          final int _cursorIndexOfSmsHash = CursorUtil.getColumnIndex(_cursor, "sms_hash");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndex(_cursor, "created_by_user");
          final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndex(_cursor, "created_by_device");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndex(_cursor, "updated_by_user");
          final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndex(_cursor, "updated_by_device");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndex(_cursor, "dirty");
          final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndex(_cursor, "server_seq");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
          // Keys are transaction ids and values start as null until the matching Category replaces
          // them; ArrayMap keeps one entry per id, so duplicate ids in the result share one
          // lookup.
          final androidx.collection.ArrayMap<String, Category> _collectionRelation = new androidx.collection.ArrayMap<String, Category>();
          // The first pass only gathers ids; no objects are built yet.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            _collectionRelation.put(_tmpKey, null);
          }
          // Rewinds to before the first row so the second loop's moveToNext starts at row 0;
          // without this the second pass would see no rows.
          _cursor.moveToPosition(-1);
          // Fills the map in place before any CategoryTransaction is built, so the second pass
          // needs only map lookups rather than one query per row.
          __fetchRelationshipcategoriesAscomTaltarixCashbookDataEntitiesCategoriesCategoryModelsCategory(_collectionRelation);
          // Sized by the row count, since each row yields exactly one CategoryTransaction.
          final List<CategoryTransaction> _result = new ArrayList<CategoryTransaction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Transaction _tmpTransaction;
            boolean _cursorIsNull = true;
            // The transaction counts as absent only when every one of the eighteen columns is
            // either missing from the query or NULL; a single non-null value, even just amount,
            // produces a Transaction object.
            if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfBookId == -1 || _cursor.isNull(_cursorIndexOfBookId)) && (_cursorIndexOfAmount == -1 || _cursor.isNull(_cursorIndexOfAmount)) && (_cursorIndexOfDate == -1 || _cursor.isNull(_cursorIndexOfDate)) && (_cursorIndexOfAttachmentsUploadPending == -1 || _cursor.isNull(_cursorIndexOfAttachmentsUploadPending)) && (_cursorIndexOfMode == -1 || _cursor.isNull(_cursorIndexOfMode)) && (_cursorIndexOfSmsHash == -1 || _cursor.isNull(_cursorIndexOfSmsHash)) && (_cursorIndexOfDeleted == -1 || _cursor.isNull(_cursorIndexOfDeleted)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfCreatedByUser == -1 || _cursor.isNull(_cursorIndexOfCreatedByUser)) && (_cursorIndexOfCreatedByDevice == -1 || _cursor.isNull(_cursorIndexOfCreatedByDevice)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfUpdatedByUser == -1 || _cursor.isNull(_cursorIndexOfUpdatedByUser)) && (_cursorIndexOfUpdatedByDevice == -1 || _cursor.isNull(_cursorIndexOfUpdatedByDevice)) && (_cursorIndexOfDirty == -1 || _cursor.isNull(_cursorIndexOfDirty)) && (_cursorIndexOfServerSeq == -1 || _cursor.isNull(_cursorIndexOfServerSeq)) && (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfAttachments == -1 || _cursor.isNull(_cursorIndexOfAttachments)))) {
              _cursorIsNull = false;
            }
            if (_cursorIsNull) {
              // An all-null row still adds a CategoryTransaction, holding a null transaction and
              // whatever category its id maps to.
              _tmpTransaction = null;
            } else {
              final Notes _tmpNotes;
              // Notes is built only when description or attachments is selected and non-null. For
              // example, description "rent" with NULL attachments gives a Notes holding "rent" and
              // the converter's result for a null string, while both NULL leave notes null.
              if (!((_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfAttachments == -1 || _cursor.isNull(_cursorIndexOfAttachments)))) {
                final String _tmpDescription;
                // An unselected description column yields a null description rather than an error.
                if (_cursorIndexOfDescription == -1) {
                  _tmpDescription = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                  } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }
                }
                final List<String> _tmpAttachments;
                // A missing attachments column skips the converter and leaves the list null,
                // whereas a present but NULL column still passes null to fromString.
                if (_cursorIndexOfAttachments == -1) {
                  _tmpAttachments = null;
                } else {
                  final String _tmp;
                  if (_cursor.isNull(_cursorIndexOfAttachments)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getString(_cursorIndexOfAttachments);
                  }
                  // The stored attachments string, or null, goes through Converters.fromString to
                  // become the list held by Notes.
                  _tmpAttachments = __converters.fromString(_tmp);
                }
                _tmpNotes = new Notes(_tmpDescription,_tmpAttachments);
              } else {
                _tmpNotes = null;
              }
              // Fields are set one by one on an empty Transaction: id, bookId, date and notes are
              // assigned directly, and the rest go through setters.
              _tmpTransaction = new Transaction();
              // Each field is written only when its column was selected, so rawSearch can return
              // partly filled Transaction objects.
              if (_cursorIndexOfId != -1) {
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpTransaction.id = null;
                } else {
                  _tmpTransaction.id = _cursor.getString(_cursorIndexOfId);
                }
              }
              if (_cursorIndexOfBookId != -1) {
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                  _tmpTransaction.bookId = null;
                } else {
                  _tmpTransaction.bookId = _cursor.getString(_cursorIndexOfBookId);
                }
              }
              // Numeric and flag columns are read with primitive getters and no null check, while
              // text columns map NULL to null.
              if (_cursorIndexOfAmount != -1) {
                _tmpTransaction.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
              }
              if (_cursorIndexOfDate != -1) {
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpTransaction.date = null;
                } else {
                  _tmpTransaction.date = _cursor.getString(_cursorIndexOfDate);
                }
              }
              if (_cursorIndexOfAttachmentsUploadPending != -1) {
                _tmpTransaction.setAttachmentsUploadPending(_cursor.getInt(_cursorIndexOfAttachmentsUploadPending));
              }
              if (_cursorIndexOfMode != -1) {
                _tmpTransaction.setMode(_cursor.isNull(_cursorIndexOfMode) ? null : _cursor.getString(_cursorIndexOfMode));
              }
              if (_cursorIndexOfSmsHash != -1) {
                _tmpTransaction.setSmsHash(_cursor.isNull(_cursorIndexOfSmsHash) ? null : _cursor.getString(_cursorIndexOfSmsHash));
              }
              if (_cursorIndexOfDeleted != -1) {
                // The stored integer becomes a boolean: 0 is false and any other value, such as 1
                // or 2, is true.
                _tmpTransaction.setDeleted(_cursor.getInt(_cursorIndexOfDeleted) != 0);
              }
              if (_cursorIndexOfCreatedAt != -1) {
                _tmpTransaction.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
              }
              if (_cursorIndexOfCreatedByUser != -1) {
                _tmpTransaction.setCreatedByUser(_cursor.isNull(_cursorIndexOfCreatedByUser) ? null : _cursor.getString(_cursorIndexOfCreatedByUser));
              }
              if (_cursorIndexOfCreatedByDevice != -1) {
                _tmpTransaction.setCreatedByDevice(_cursor.isNull(_cursorIndexOfCreatedByDevice) ? null : _cursor.getString(_cursorIndexOfCreatedByDevice));
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                _tmpTransaction.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
              }
              if (_cursorIndexOfUpdatedByUser != -1) {
                _tmpTransaction.setUpdatedByUser(_cursor.isNull(_cursorIndexOfUpdatedByUser) ? null : _cursor.getString(_cursorIndexOfUpdatedByUser));
              }
              if (_cursorIndexOfUpdatedByDevice != -1) {
                _tmpTransaction.setUpdatedByDevice(_cursor.isNull(_cursorIndexOfUpdatedByDevice) ? null : _cursor.getString(_cursorIndexOfUpdatedByDevice));
              }
              if (_cursorIndexOfDirty != -1) {
                _tmpTransaction.setDirty(_cursor.getInt(_cursorIndexOfDirty));
              }
              if (_cursorIndexOfServerSeq != -1) {
                _tmpTransaction.setServerSeq(_cursor.getLong(_cursorIndexOfServerSeq));
              }
              // Notes is attached last, after all scalar fields, and may be null as decided above.
              _tmpTransaction.notes = _tmpNotes;
            }
            final Category _tmpCategory;
            final String _tmpKey_1;
            // The id is read again to find the category that __fetchRelationship... placed in the
            // map; ids with no joined category row still map to null.
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpCategory = _collectionRelation.get(_tmpKey_1);
            // Each row contributes one pair, so the result follows the query's row order.
            _result.add(new CategoryTransaction(_tmpTransaction,_tmpCategory));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<CategoryTransaction>> recentTransactions(int limit, String bookId) {
    // Returns at most limit non-deleted transactions of one book, newest date first, with
    // created_at deciding the order of entries that share a date.
    final String _sql = "\n        SELECT *\n        FROM transaction_entries\n        WHERE deleted = 0 AND book_id = ?\n        ORDER BY date DESC, created_at DESC\n        LIMIT ?\n    ";
    // Acquires a pooled statement with two bind slots: slot 1 is book_id and slot 2 is LIMIT.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bookId is bound as NULL, and book_id = NULL is never true in SQL, so the list is then
    // empty.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    // The int limit is widened to a long; SQLite treats a negative LIMIT as no limit, and 0
    // returns no rows.
    _statement.bindLong(_argIndex, limit);
    // Only these three tables are watched, so the list refreshes when transactions, categories or
    // the category view change, and not for other tables.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_transaction_view",
            "categories",
            "transaction_entries"}, false, new Callable<List<CategoryTransaction>>() {
      // Returns the pooled statement to Room when this Callable is garbage collected, because the
      // same bound statement is reused on every re-run and cannot be released after one query.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CategoryTransaction> call() throws Exception {
        // Re-executes the same bound statement each time the LiveData refreshes; the cursor is
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // The statement selects every column of transaction_entries, so each lookup uses the
          // OrThrow variant, which throws if a column is renamed or dropped instead of silently
          // skipping it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAttachmentsUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments_upload_pending");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfSmsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_hash");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
          final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
          final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          // Uses the same two-pass scheme as rawSearch: gather ids, fill categories in bulk,
          // rewind, then build results.
          final androidx.collection.ArrayMap<String, Category> _collectionRelation = new androidx.collection.ArrayMap<String, Category>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            _collectionRelation.put(_tmpKey, null);
          }
          // Rewinds so the building loop starts again from the first row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipcategoriesAscomTaltarixCashbookDataEntitiesCategoriesCategoryModelsCategory(_collectionRelation);
          final List<CategoryTransaction> _result = new ArrayList<CategoryTransaction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Transaction _tmpTransaction;
            boolean _cursorIsNull = true;
            // Every column is known to be present, so the absence test only checks whether all
            // eighteen values are NULL.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfAttachmentsUploadPending) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfSmsHash) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCreatedByUser) && _cursor.isNull(_cursorIndexOfCreatedByDevice) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUpdatedByUser) && _cursor.isNull(_cursorIndexOfUpdatedByDevice) && _cursor.isNull(_cursorIndexOfDirty) && _cursor.isNull(_cursorIndexOfServerSeq) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAttachments))) {
              _cursorIsNull = false;
            }
            if (_cursorIsNull) {
              _tmpTransaction = null;
            } else {
              final Notes _tmpNotes;
              // Notes is created when description or attachments holds a value; otherwise it stays
              // null.
              if (!(_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAttachments))) {
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final List<String> _tmpAttachments;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAttachments)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfAttachments);
                }
                // The attachments column is always present here, so the converter runs whenever
                // Notes is built, with null when the column is NULL.
                _tmpAttachments = __converters.fromString(_tmp);
                _tmpNotes = new Notes(_tmpDescription,_tmpAttachments);
              } else {
                _tmpNotes = null;
              }
              _tmpTransaction = new Transaction();
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpTransaction.id = null;
              } else {
                _tmpTransaction.id = _cursor.getString(_cursorIndexOfId);
              }
              if (_cursor.isNull(_cursorIndexOfBookId)) {
                _tmpTransaction.bookId = null;
              } else {
                _tmpTransaction.bookId = _cursor.getString(_cursorIndexOfBookId);
              }
              // Amount and the other numeric columns are read without index guards, because every
              // index was resolved above.
              _tmpTransaction.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpTransaction.date = null;
              } else {
                _tmpTransaction.date = _cursor.getString(_cursorIndexOfDate);
              }
              _tmpTransaction.setAttachmentsUploadPending(_cursor.getInt(_cursorIndexOfAttachmentsUploadPending));
              _tmpTransaction.setMode(_cursor.isNull(_cursorIndexOfMode) ? null : _cursor.getString(_cursorIndexOfMode));
              _tmpTransaction.setSmsHash(_cursor.isNull(_cursorIndexOfSmsHash) ? null : _cursor.getString(_cursorIndexOfSmsHash));
              _tmpTransaction.setDeleted(_cursor.getInt(_cursorIndexOfDeleted) != 0);
              _tmpTransaction.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
              _tmpTransaction.setCreatedByUser(_cursor.isNull(_cursorIndexOfCreatedByUser) ? null : _cursor.getString(_cursorIndexOfCreatedByUser));
              _tmpTransaction.setCreatedByDevice(_cursor.isNull(_cursorIndexOfCreatedByDevice) ? null : _cursor.getString(_cursorIndexOfCreatedByDevice));
              _tmpTransaction.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
              _tmpTransaction.setUpdatedByUser(_cursor.isNull(_cursorIndexOfUpdatedByUser) ? null : _cursor.getString(_cursorIndexOfUpdatedByUser));
              _tmpTransaction.setUpdatedByDevice(_cursor.isNull(_cursorIndexOfUpdatedByDevice) ? null : _cursor.getString(_cursorIndexOfUpdatedByDevice));
              _tmpTransaction.setDirty(_cursor.getInt(_cursorIndexOfDirty));
              _tmpTransaction.setServerSeq(_cursor.getLong(_cursorIndexOfServerSeq));
              _tmpTransaction.notes = _tmpNotes;
            }
            final Category _tmpCategory;
            final String _tmpKey_1;
            // Pairs the row with the category stored under its id, or null when none was found.
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpCategory = _collectionRelation.get(_tmpKey_1);
            _result.add(new CategoryTransaction(_tmpTransaction,_tmpCategory));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Fills each key of _map with the Category joined to that transaction id through
   * category_transaction_view. It changes the caller's map in place and returns nothing; ids with
   * no matching row keep a null value.
   */
  private void __fetchRelationshipcategoriesAscomTaltarixCashbookDataEntitiesCategoriesCategoryModelsCategory(
      androidx.collection.ArrayMap<String, Category> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty result needs no lookup, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // too many keys for one query: fetch in batches of at most MAX_BIND_PARAMETER_CNT
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into chunks of MAX_BIND_PARAMETER_CNT so no single statement needs more
      // bind parameters than that. For example, with 2.5 times that many keys, two full chunks are
      // fetched inside the loop and the remaining half chunk after it.
      androidx.collection.ArrayMap<String, Category> _tmpInnerMap = new androidx.collection.ArrayMap<String, Category>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried by a recursive call; its size equals the limit, so that call
        // takes the single-query path below rather than splitting again.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcategoriesAscomTaltarixCashbookDataEntitiesCategoriesCategoryModelsCategory(_tmpInnerMap);
          // Copies the chunk's results back into the caller's map, replacing the null placeholders
          // for those ids.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, Category>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipcategoriesAscomTaltarixCashbookDataEntitiesCategoriesCategoryModelsCategory(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // All chunks are done, so the single-query path must not run on the full map.
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    // Joins the view's transactionId to categories. The ten category columns come first and
    // _junction.transactionId is added last, so each row can be routed back to its transaction.
    _stringBuilder.append("SELECT `categories`.`category_id` AS `category_id`,`categories`.`name` AS `name`,`categories`.`deleted` AS `deleted`,`categories`.`server_seq` AS `server_seq`,`categories`.`created_by_device` AS `created_by_device`,`categories`.`updated_by_device` AS `updated_by_device`,`categories`.`client_created_time` AS `client_created_time`,`categories`.`client_updated_time` AS `client_updated_time`,`categories`.`dirty` AS `dirty`,`categories`.`rank` AS `rank`,_junction.`transactionId` FROM `category_transaction_view` AS _junction INNER JOIN `categories` ON (_junction.`categoryId` = `categories`.`category_id`) WHERE _junction.`transactionId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated ? per key, for example "?,?,?" for three ids.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in key-set order starting at index 1; a null id is bound as NULL, which never
    // matches an IN comparison, so its entry stays null.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs synchronously inside the calling Callable, so the main query and this lookup happen on
    // the same thread on each refresh.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.transactionId
      final int _itemKeyIndex = 10;
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfClientCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "client_created_time");
      final int _cursorIndexOfClientUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "client_updated_time");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      // A transaction linked to several categories produces several rows, and each later row
      // replaces the earlier Category under the same key, so the map keeps the last one the cursor
      // returns.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Skips rows whose transactionId is not one of the requested keys, so only requested ids
        // are written.
        if (_map.containsKey(_tmpKey)) {
          final Category _item_1;
          final String _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
          // deleted and dirty are stored as integers and become true for any non-zero value.
          _tmpDeleted = _tmp != 0;
          final long _tmpServerSeq;
          _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
          final String _tmpCreatedByDevice;
          if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
            _tmpCreatedByDevice = null;
          } else {
            _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
          }
          final String _tmpUpdatedByDevice;
          if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
            _tmpUpdatedByDevice = null;
          } else {
            _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
          }
          final long _tmpClientCreatedTime;
          _tmpClientCreatedTime = _cursor.getLong(_cursorIndexOfClientCreatedTime);
          final long _tmpClientUpdatedTime;
          _tmpClientUpdatedTime = _cursor.getLong(_cursorIndexOfClientUpdatedTime);
          final boolean _tmpDirty;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDirty);
          _tmpDirty = _tmp_1 != 0;
          final int _tmpRank;
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
          _item_1 = new Category(_tmpCategoryId,_tmpName,_tmpDeleted,_tmpServerSeq,_tmpCreatedByDevice,_tmpUpdatedByDevice,_tmpClientCreatedTime,_tmpClientUpdatedTime,_tmpDirty,_tmpRank);
          // Replaces the null placeholder for this id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports no converter classes for Room to supply; this class creates its own Converters in a
   * field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
