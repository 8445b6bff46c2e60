/*
 * Stores and reads Transaction rows in the transaction_entries table through a RoomDatabase, and
 * runs the count and daily-summary queries built on that table. Writes go through an
 * insert-or-replace adapter, an update adapter keyed by id, and two shared UPDATE statements, each
 * run inside a database transaction. Reads come in four shapes: blocking calls, suspend calls
 * through CoroutinesRoom, LiveData that re-runs when the invalidation tracker reports a table
 * change, and a PagingSource. The dirty column ties sync together: the soft-delete update forces
 * it to 1, the adapters store whatever the object holds, dirtyEntries and noOfDirtyEntries read
 * it, and setNonDirty clears it up to a given time.
 */
package com.taltarix.cashbook.data.transaction.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.taltarix.cashbook.data.Converters;
import com.taltarix.cashbook.data.models.db.transaction.MinMaxDate;
import com.taltarix.cashbook.data.models.db.transaction.Notes;
import com.taltarix.cashbook.data.models.db.transaction.Transaction;
import com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements TransactionDao over one database. Every adapter and shared statement is built once in
 * the constructor and stays bound to that database for the life of the instance.
 */
public final class TransactionDao_Impl implements TransactionDao {
  /**
   * The database that every query and write goes through. It also supplies the transaction calls
   * and the invalidation tracker behind the LiveData results.
   */
  public final RoomDatabase __db;

  /**
   * Binds all 18 columns of a Transaction for INSERT OR REPLACE. It is shared by insertEntry and
   * insertAllEntries.
   */
  public final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  /**
   * Turns the Notes attachments list into one stored string on write and back into a List<String>
   * on read. This single instance is used by both binders and by every row mapping in the class.
   */
  public final Converters __converters = new Converters();

  /**
   * Binds the same 18 columns as the insert adapter, plus the id again for the WHERE clause. It is
   * used by updateEntry(Transaction) and updateEntries.
   */
  public final EntityDeletionOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  /**
   * Reusable compiled statement that sets deleted and updated_at for one id and always forces
   * dirty to 1.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateEntry;

  /**
   * Reusable compiled statement that clears the dirty flag on rows updated at or before a given
   * time; see setNonDirty.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetNonDirty;

  /**
   * Builds each adapter and shared statement against the given database. Each createQuery supplies
   * the SQL that its statement compiles, and each bind method must fill the placeholders in
   * exactly the order that SQL lists them.
   */
  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, inserting a row whose key or unique value already exists deletes
        // the old row and writes the new one instead of failing. The column list fixes bind
        // indexes 1 to 18 used in bind below, so adding or moving a column means changing both in
        // step.
        return "INSERT OR REPLACE INTO `transaction_entries` (`created_at`,`created_by_user`,`created_by_device`,`updated_at`,`updated_by_user`,`updated_by_device`,`dirty`,`server_seq`,`id`,`book_id`,`amount`,`date`,`attachments_upload_pending`,`mode`,`sms_hash`,`deleted`,`description`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        if (value.createdAt == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.createdAt);
        }
        if (value.createdByUser == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.createdByUser);
        }
        if (value.createdByDevice == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.createdByDevice);
        }
        if (value.updatedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.updatedAt);
        }
        if (value.updatedByUser == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updatedByUser);
        }
        if (value.updatedByDevice == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updatedByDevice);
        }
        if (value.dirty == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.dirty);
        }
        if (value.serverSeq == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.serverSeq);
        }
        if (value.id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.id);
        }
        if (value.bookId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.bookId);
        }
        // amount and attachments_upload_pending come from primitive getters, so they are always
        // bound as numbers and never as NULL.
        stmt.bindDouble(11, value.getAmount());
        if (value.date == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.date);
        }
        stmt.bindLong(13, value.getAttachmentsUploadPending());
        if (value.getMode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMode());
        }
        if (value.getSmsHash() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSmsHash());
        }
        // SQLite has no boolean type, so deleted is stored as 1 for true and 0 for false. The
        // readers map any non-zero value back to true.
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        // Notes is spread over two columns, description and attachments. When notes is null both
        // columns are NULL. Readers rebuild a Notes only if at least one column is non-null, so a
        // Notes whose description is null and whose attachments convert to null reads back as
        // notes == null.
        if (value.notes != null) {
          final Notes _tmpNotes;
          _tmpNotes = value.notes;
          if (_tmpNotes.getDescription() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpNotes.getDescription());
          }
          final String _tmp_1;
          // The converter turns the attachments list into one string. A null result from it is
          // stored as NULL in column 18.
          _tmp_1 = __converters.toList(_tmpNotes.getAttachments());
          if (_tmp_1 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_1);
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    this.__updateAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this one statement on a constraint conflict, backs out its change
        // and raises an error. Placeholder 19 picks the row by id, and id is also rewritten from
        // the same field, so the key does not move. A null id binds NULL, and because NULL equals
        // nothing in SQL, no row is updated.
        return "UPDATE OR ABORT `transaction_entries` SET `created_at` = ?,`created_by_user` = ?,`created_by_device` = ?,`updated_at` = ?,`updated_by_user` = ?,`updated_by_device` = ?,`dirty` = ?,`server_seq` = ?,`id` = ?,`book_id` = ?,`amount` = ?,`date` = ?,`attachments_upload_pending` = ?,`mode` = ?,`sms_hash` = ?,`deleted` = ?,`description` = ?,`attachments` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        if (value.createdAt == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.createdAt);
        }
        if (value.createdByUser == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.createdByUser);
        }
        if (value.createdByDevice == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.createdByDevice);
        }
        if (value.updatedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.updatedAt);
        }
        if (value.updatedByUser == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updatedByUser);
        }
        if (value.updatedByDevice == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updatedByDevice);
        }
        if (value.dirty == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.dirty);
        }
        if (value.serverSeq == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.serverSeq);
        }
        if (value.id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.id);
        }
        if (value.bookId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.bookId);
        }
        stmt.bindDouble(11, value.getAmount());
        if (value.date == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.date);
        }
        stmt.bindLong(13, value.getAttachmentsUploadPending());
        if (value.getMode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMode());
        }
        if (value.getSmsHash() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSmsHash());
        }
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.notes != null) {
          final Notes _tmpNotes;
          _tmpNotes = value.notes;
          if (_tmpNotes.getDescription() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpNotes.getDescription());
          }
          final String _tmp_1;
          _tmp_1 = __converters.toList(_tmpNotes.getAttachments());
          if (_tmp_1 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_1);
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Index 19 is the WHERE id = ? value. It comes from the same id field as index 9, so a row
        // is matched only by the id it already has.
        if (value.id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.id);
        }
      }
    };
    this.__preparedStmtOfUpdateEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete or restore: the row stays in the table, deleted takes the given value,
        // updated_at takes the given time, and dirty is forced to 1 so that dirtyEntries returns
        // the row.
        final String _query = "UPDATE transaction_entries SET deleted = ?, dirty = 1, updated_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNonDirty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only dirty rows whose updated_at is at or before the bound time are cleared. With
        // syncTime 1000, a dirty row updated at 900 becomes 0, while a row edited again at 1200
        // keeps 1 for the next pass. A NULL updated_at never matches, since NULL <= 1000 is not
        // true.
        final String _query = "UPDATE transaction_entries SET dirty=0 WHERE updated_at <= ? AND dirty = 1";
        return _query;
      }
    };
  }

  /**
   * Suspend insert of a whole list in one database transaction. If any row throws, endTransaction
   * runs without the success mark and none of the list is kept. An empty list opens and commits a
   * transaction that writes nothing. Unit is returned to the continuation when done.
   */
  @Override
  public Object insertAllEntries(final List<Transaction> notes,
      final Continuation<? super Unit> continuation) {
    // Passing true asks CoroutinesRoom to run the callable as a write, and the callable still
    // opens its own begin and end pair around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The success mark must be set before endTransaction in the finally block. Without it,
        // endTransaction rolls back every row inserted in this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTransaction.insert(notes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspend single-row insert with the same insert-or-replace rule, written in its own
   * transaction.
   */
  @Override
  public Object insertEntry(final Transaction entry, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTransaction.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking batch update in one transaction. Each entry updates the row with its id; an entry
   * whose id matches no row changes nothing, and a constraint failure on any entry rolls back the
   * whole batch. The count of changed rows from handleMultiple is not passed back.
   */
  @Override
  public void updateEntries(final List<Transaction> entries) {
    // Room's guard for blocking calls: it throws IllegalStateException when it is called from a
    // coroutine context that belongs to a suspending transaction but is not inside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTransaction.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend update of one row by id. dirty and updated_at are written exactly as the object holds
   * them, unlike the overload below, which forces dirty to 1.
   */
  @Override
  public Object updateEntry(final Transaction entry, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTransaction.handle(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Changes only deleted, updated_at and dirty for one id, without loading the row. deleted is an
   * int; readers treat any non-zero value as deleted. An id that matches no row updates nothing
   * and raises no error.
   */
  @Override
  public Object updateEntry(final String entryId, final int deleted, final long updateAt,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled statement. It has to be released in the finally block;
        // otherwise the shared one stays locked and later calls each compile a new statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEntry.acquire();
        int _argIndex = 1;
        // Bind indexes follow the placeholders in order: 1 is deleted, 2 is updated_at, 3 is id.
        _stmt.bindLong(_argIndex, deleted);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updateAt);
        _argIndex = 3;
        if (entryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entryId);
        }
        // Binding happens before the transaction starts; only executeUpdateDelete runs inside it,
        // so a failure there leaves no partial change.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateEntry.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking call that returns the number of rows whose dirty flag was cleared. It returns 0 when
   * nothing was dirty or when every dirty row has updated_at later than syncTime.
   */
  @Override
  public int setNonDirty(final long syncTime) {
    __db.assertNotSuspendingTransaction();
    // The single bound value is the cut-off time compared against updated_at.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNonDirty.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, syncTime);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the rows changed by this statement, and that count becomes the
      // return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNonDirty.release(_stmt);
    }
  }

  @Override
  public List<Transaction> dirtyEntries() {
    final String _sql = "SELECT * FROM transaction_entries WHERE dirty = 1 ORDER BY updated_at ASC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag makes the cursor read straight from the query without copying. The cursor and
    // the pooled query object are both released in the finally block, even if mapping a row
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks any expected column, so a schema mismatch
      // fails at once instead of mapping the wrong data. The indexes are looked up once and reused
      // for every row.
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAttachmentsUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments_upload_pending");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSmsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_hash");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      // The list is sized to the row count, which the LIMIT caps at 100 here.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notes _tmpNotes;
        // Notes is rebuilt only when at least one of its two columns holds a value. When both are
        // NULL the entry gets notes == null, mirroring the write path for a null notes.
        if (((_cursor.isNull(_cursorIndexOfDescription)) && (_cursor.isNull(_cursorIndexOfAttachments)))) {
          _tmpNotes = null;
        } else {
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
          // Attachments go back through the same converter used on write, so the stored text has
          // to stay in the form toList produces for the round trip to give the same list.
          _tmpAttachments = __converters.fromString(_tmp);
          _tmpNotes = new Notes(_tmpDescription,_tmpAttachments);
        }
        final Transaction _item;
        // Boxed fields are assigned directly, with null for NULL columns. amount,
        // attachments_upload_pending, mode, sms_hash and deleted are set through setters instead.
        _item = new Transaction();
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _item.createdByUser = null;
        } else {
          _item.createdByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _item.createdByDevice = null;
        } else {
          _item.createdByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updatedAt = null;
        } else {
          _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _item.updatedByUser = null;
        } else {
          _item.updatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _item.updatedByDevice = null;
        } else {
          _item.updatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _item.dirty = null;
        } else {
          _item.dirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _item.serverSeq = null;
        } else {
          _item.serverSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _item.bookId = null;
        } else {
          _item.bookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final double _tmpAmount;
        // amount and attachments_upload_pending are read into primitives without a NULL check,
        // matching the write side, which never stores NULL in those columns.
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpAttachmentsUploadPending;
        _tmpAttachmentsUploadPending = _cursor.getInt(_cursorIndexOfAttachmentsUploadPending);
        _item.setAttachmentsUploadPending(_tmpAttachmentsUploadPending);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpSmsHash;
        if (_cursor.isNull(_cursorIndexOfSmsHash)) {
          _tmpSmsHash = null;
        } else {
          _tmpSmsHash = _cursor.getString(_cursorIndexOfSmsHash);
        }
        _item.setSmsHash(_tmpSmsHash);
        final boolean _tmpDeleted;
        // Any non-zero stored value counts as deleted, the reverse of the 1/0 mapping in the
        // binders.
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item.setDeleted(_tmpDeleted);
        _item.notes = _tmpNotes;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData for one entry by id, whether deleted or not. It emits null while no row has that id,
   * and the query re-runs on any write that touches transaction_entries, not only writes to this
   * row.
   */
  @Override
  public LiveData<Transaction> getEntry(final String entryId) {
    final String _sql = "SELECT * FROM transaction_entries WHERE id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (entryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryId);
    }
    // The statement is bound once here and reused on every re-run, so it is released in finalize
    // rather than after each query; only the cursor is closed per run. The false flag runs each
    // query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"transaction_entries"}, false, new Callable<Transaction>() {
      @Override
      public Transaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
          final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
          final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAttachmentsUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments_upload_pending");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfSmsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_hash");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final Transaction _result;
          // LIMIT 1 returns at most one row. An empty cursor gives null, which the LiveData passes
          // on as its value.
          if(_cursor.moveToFirst()) {
            final Notes _tmpNotes;
            if (((_cursor.isNull(_cursorIndexOfDescription)) && (_cursor.isNull(_cursorIndexOfAttachments)))) {
              _tmpNotes = null;
            } else {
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
              _tmpAttachments = __converters.fromString(_tmp);
              _tmpNotes = new Notes(_tmpDescription,_tmpAttachments);
            }
            _result = new Transaction();
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _result.createdAt = null;
            } else {
              _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
              _result.createdByUser = null;
            } else {
              _result.createdByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
              _result.createdByDevice = null;
            } else {
              _result.createdByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _result.updatedAt = null;
            } else {
              _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
              _result.updatedByUser = null;
            } else {
              _result.updatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
              _result.updatedByDevice = null;
            } else {
              _result.updatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
            }
            if (_cursor.isNull(_cursorIndexOfDirty)) {
              _result.dirty = null;
            } else {
              _result.dirty = _cursor.getInt(_cursorIndexOfDirty);
            }
            if (_cursor.isNull(_cursorIndexOfServerSeq)) {
              _result.serverSeq = null;
            } else {
              _result.serverSeq = _cursor.getLong(_cursorIndexOfServerSeq);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _result.bookId = null;
            } else {
              _result.bookId = _cursor.getString(_cursorIndexOfBookId);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _result.setAmount(_tmpAmount);
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _result.date = null;
            } else {
              _result.date = _cursor.getString(_cursorIndexOfDate);
            }
            final int _tmpAttachmentsUploadPending;
            _tmpAttachmentsUploadPending = _cursor.getInt(_cursorIndexOfAttachmentsUploadPending);
            _result.setAttachmentsUploadPending(_tmpAttachmentsUploadPending);
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            _result.setMode(_tmpMode);
            final String _tmpSmsHash;
            if (_cursor.isNull(_cursorIndexOfSmsHash)) {
              _tmpSmsHash = null;
            } else {
              _tmpSmsHash = _cursor.getString(_cursorIndexOfSmsHash);
            }
            _result.setSmsHash(_tmpSmsHash);
            final boolean _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
            _result.setDeleted(_tmpDeleted);
            _result.notes = _tmpNotes;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object once the callable is garbage-collected, because the
      // LiveData may run the same bound statement many times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspend lookup with the same query as getEntry. It returns null when no row has the
   * id and, like getEntry, includes soft-deleted rows.
   */
  @Override
  public Object getNonLiveEntry(final String entryId, final Continuation<? super Transaction> continuation) {
    final String _sql = "SELECT * FROM transaction_entries WHERE id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (entryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryId);
    }
    // The cancellation signal lets CoroutinesRoom abort the running query if the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Transaction>() {
      @Override
      public Transaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
          final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
          final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAttachmentsUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments_upload_pending");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfSmsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_hash");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final Transaction _result;
          if(_cursor.moveToFirst()) {
            final Notes _tmpNotes;
            if (((_cursor.isNull(_cursorIndexOfDescription)) && (_cursor.isNull(_cursorIndexOfAttachments)))) {
              _tmpNotes = null;
            } else {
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
              _tmpAttachments = __converters.fromString(_tmp);
              _tmpNotes = new Notes(_tmpDescription,_tmpAttachments);
            }
            _result = new Transaction();
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _result.createdAt = null;
            } else {
              _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
              _result.createdByUser = null;
            } else {
              _result.createdByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
              _result.createdByDevice = null;
            } else {
              _result.createdByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _result.updatedAt = null;
            } else {
              _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
              _result.updatedByUser = null;
            } else {
              _result.updatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
              _result.updatedByDevice = null;
            } else {
              _result.updatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
            }
            if (_cursor.isNull(_cursorIndexOfDirty)) {
              _result.dirty = null;
            } else {
              _result.dirty = _cursor.getInt(_cursorIndexOfDirty);
            }
            if (_cursor.isNull(_cursorIndexOfServerSeq)) {
              _result.serverSeq = null;
            } else {
              _result.serverSeq = _cursor.getLong(_cursorIndexOfServerSeq);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _result.bookId = null;
            } else {
              _result.bookId = _cursor.getString(_cursorIndexOfBookId);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _result.setAmount(_tmpAmount);
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _result.date = null;
            } else {
              _result.date = _cursor.getString(_cursorIndexOfDate);
            }
            final int _tmpAttachmentsUploadPending;
            _tmpAttachmentsUploadPending = _cursor.getInt(_cursorIndexOfAttachmentsUploadPending);
            _result.setAttachmentsUploadPending(_tmpAttachmentsUploadPending);
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            _result.setMode(_tmpMode);
            final String _tmpSmsHash;
            if (_cursor.isNull(_cursorIndexOfSmsHash)) {
              _tmpSmsHash = null;
            } else {
              _tmpSmsHash = _cursor.getString(_cursorIndexOfSmsHash);
            }
            _result.setSmsHash(_tmpSmsHash);
            final boolean _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
            _result.setDeleted(_tmpDeleted);
            _result.notes = _tmpNotes;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike the LiveData readers, which release theirs
          // in finalize.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Live list of one book's entries for one date value, with soft-deleted rows left out and the
   * newest created_at first. The first parameter is bound to book_id. date is matched by exact
   * equality, so it must be passed in the same form it is stored in.
   */
  @Override
  public LiveData<List<Transaction>> getEntriesWithDate(final String entryId, final String date) {
    final String _sql = "SELECT * FROM transaction_entries WHERE book_id =? AND date =? AND deleted = 0 ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The query re-runs on any change to transaction_entries, and each run rebuilds the list from
    // scratch.
    return __db.getInvalidationTracker().createLiveData(new String[]{"transaction_entries"}, false, new Callable<List<Transaction>>() {
      @Override
      public List<Transaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
          final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
          final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAttachmentsUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments_upload_pending");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfSmsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_hash");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          // A book and date with no active entries give an empty list, not null.
          final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notes _tmpNotes;
            if (((_cursor.isNull(_cursorIndexOfDescription)) && (_cursor.isNull(_cursorIndexOfAttachments)))) {
              _tmpNotes = null;
            } else {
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
              _tmpAttachments = __converters.fromString(_tmp);
              _tmpNotes = new Notes(_tmpDescription,_tmpAttachments);
            }
            final Transaction _item;
            _item = new Transaction();
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _item.createdAt = null;
            } else {
              _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
              _item.createdByUser = null;
            } else {
              _item.createdByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
              _item.createdByDevice = null;
            } else {
              _item.createdByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _item.updatedAt = null;
            } else {
              _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
              _item.updatedByUser = null;
            } else {
              _item.updatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
              _item.updatedByDevice = null;
            } else {
              _item.updatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
            }
            if (_cursor.isNull(_cursorIndexOfDirty)) {
              _item.dirty = null;
            } else {
              _item.dirty = _cursor.getInt(_cursorIndexOfDirty);
            }
            if (_cursor.isNull(_cursorIndexOfServerSeq)) {
              _item.serverSeq = null;
            } else {
              _item.serverSeq = _cursor.getLong(_cursorIndexOfServerSeq);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _item.bookId = null;
            } else {
              _item.bookId = _cursor.getString(_cursorIndexOfBookId);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            final int _tmpAttachmentsUploadPending;
            _tmpAttachmentsUploadPending = _cursor.getInt(_cursorIndexOfAttachmentsUploadPending);
            _item.setAttachmentsUploadPending(_tmpAttachmentsUploadPending);
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            _item.setMode(_tmpMode);
            final String _tmpSmsHash;
            if (_cursor.isNull(_cursorIndexOfSmsHash)) {
              _tmpSmsHash = null;
            } else {
              _tmpSmsHash = _cursor.getString(_cursorIndexOfSmsHash);
            }
            _item.setSmsHash(_tmpSmsHash);
            final boolean _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
            _item.setDeleted(_tmpDeleted);
            _item.notes = _tmpNotes;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as getEntry: the bound statement lives as long as the callable, because
      // the LiveData can re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking snapshot of the same query as getEntriesWithDate. It returns an empty list when the
   * book has no active entries on that date.
   */
  @Override
  public List<Transaction> getEntriesWithDateNonLive(final String bookId, final String date) {
    final String _sql = "SELECT * FROM transaction_entries WHERE book_id =? AND date =? AND deleted = 0 ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Binding is done before this guard, so a rejected call still leaves the pooled statement
    // unreleased until the try block below is reached.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAttachmentsUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments_upload_pending");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSmsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_hash");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      // The list is sized to the full result, because this query has no row limit.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notes _tmpNotes;
        if (((_cursor.isNull(_cursorIndexOfDescription)) && (_cursor.isNull(_cursorIndexOfAttachments)))) {
          _tmpNotes = null;
        } else {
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
          _tmpAttachments = __converters.fromString(_tmp);
          _tmpNotes = new Notes(_tmpDescription,_tmpAttachments);
        }
        final Transaction _item;
        _item = new Transaction();
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _item.createdByUser = null;
        } else {
          _item.createdByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _item.createdByDevice = null;
        } else {
          _item.createdByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updatedAt = null;
        } else {
          _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _item.updatedByUser = null;
        } else {
          _item.updatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _item.updatedByDevice = null;
        } else {
          _item.updatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _item.dirty = null;
        } else {
          _item.dirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _item.serverSeq = null;
        } else {
          _item.serverSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _item.bookId = null;
        } else {
          _item.bookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpAttachmentsUploadPending;
        _tmpAttachmentsUploadPending = _cursor.getInt(_cursorIndexOfAttachmentsUploadPending);
        _item.setAttachmentsUploadPending(_tmpAttachmentsUploadPending);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpSmsHash;
        if (_cursor.isNull(_cursorIndexOfSmsHash)) {
          _tmpSmsHash = null;
        } else {
          _tmpSmsHash = _cursor.getString(_cursorIndexOfSmsHash);
        }
        _item.setSmsHash(_tmpSmsHash);
        final boolean _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item.setDeleted(_tmpDeleted);
        _item.notes = _tmpNotes;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and order as getEntriesWithDate, served page by page. LimitOffsetDataSource wraps
   * the bound query with LIMIT and OFFSET for each page and ties itself to the transaction_entries
   * table, so writes there invalidate the source. asPagingSourceFactory adapts the factory, and
   * invoke builds one PagingSource from it.
   */
  @Override
  public PagingSource<Integer, Transaction> getPagedEntriesWithDate(final String entryId, final String date) {
    final String _sql = "SELECT * FROM transaction_entries WHERE book_id =? AND date =? AND deleted = 0 ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // create returns a new LimitOffsetDataSource on each call, and all of them share the one
    // statement bound above with book_id and date.
    return new DataSource.Factory<Integer, Transaction>() {
      @Override
      public LimitOffsetDataSource<Transaction> create() {
        return new LimitOffsetDataSource<Transaction>(__db, _statement, false, false, new String[]{"transaction_entries"}) {
          @Override
          public List<Transaction> convertRows(Cursor cursor) {
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(cursor, "created_by_user");
            final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(cursor, "created_by_device");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(cursor, "updated_by_user");
            final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(cursor, "updated_by_device");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(cursor, "dirty");
            final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(cursor, "server_seq");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfAttachmentsUploadPending = CursorUtil.getColumnIndexOrThrow(cursor, "attachments_upload_pending");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            final int _cursorIndexOfSmsHash = CursorUtil.getColumnIndexOrThrow(cursor, "sms_hash");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
            final List<Transaction> _result = new ArrayList<Transaction>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Notes _tmpNotes;
              if (((cursor.isNull(_cursorIndexOfDescription)) && (cursor.isNull(_cursorIndexOfAttachments)))) {
                _tmpNotes = null;
              } else {
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                }
                final List<String> _tmpAttachments;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfAttachments)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getString(_cursorIndexOfAttachments);
                }
                _tmpAttachments = __converters.fromString(_tmp);
                _tmpNotes = new Notes(_tmpDescription,_tmpAttachments);
              }
              final Transaction _item;
              _item = new Transaction();
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _item.createdAt = null;
              } else {
                _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              if (cursor.isNull(_cursorIndexOfCreatedByUser)) {
                _item.createdByUser = null;
              } else {
                _item.createdByUser = cursor.getString(_cursorIndexOfCreatedByUser);
              }
              if (cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                _item.createdByDevice = null;
              } else {
                _item.createdByDevice = cursor.getString(_cursorIndexOfCreatedByDevice);
              }
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _item.updatedAt = null;
              } else {
                _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              if (cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                _item.updatedByUser = null;
              } else {
                _item.updatedByUser = cursor.getString(_cursorIndexOfUpdatedByUser);
              }
              if (cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                _item.updatedByDevice = null;
              } else {
                _item.updatedByDevice = cursor.getString(_cursorIndexOfUpdatedByDevice);
              }
              if (cursor.isNull(_cursorIndexOfDirty)) {
                _item.dirty = null;
              } else {
                _item.dirty = cursor.getInt(_cursorIndexOfDirty);
              }
              if (cursor.isNull(_cursorIndexOfServerSeq)) {
                _item.serverSeq = null;
              } else {
                _item.serverSeq = cursor.getLong(_cursorIndexOfServerSeq);
              }
              if (cursor.isNull(_cursorIndexOfId)) {
                _item.id = null;
              } else {
                _item.id = cursor.getString(_cursorIndexOfId);
              }
              if (cursor.isNull(_cursorIndexOfBookId)) {
                _item.bookId = null;
              } else {
                _item.bookId = cursor.getString(_cursorIndexOfBookId);
              }
              final double _tmpAmount;
              _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              if (cursor.isNull(_cursorIndexOfDate)) {
                _item.date = null;
              } else {
                _item.date = cursor.getString(_cursorIndexOfDate);
              }
              final int _tmpAttachmentsUploadPending;
              _tmpAttachmentsUploadPending = cursor.getInt(_cursorIndexOfAttachmentsUploadPending);
              _item.setAttachmentsUploadPending(_tmpAttachmentsUploadPending);
              final String _tmpMode;
              if (cursor.isNull(_cursorIndexOfMode)) {
                _tmpMode = null;
              } else {
                _tmpMode = cursor.getString(_cursorIndexOfMode);
              }
              _item.setMode(_tmpMode);
              final String _tmpSmsHash;
              if (cursor.isNull(_cursorIndexOfSmsHash)) {
                _tmpSmsHash = null;
              } else {
                _tmpSmsHash = cursor.getString(_cursorIndexOfSmsHash);
              }
              _item.setSmsHash(_tmpSmsHash);
              final boolean _tmpDeleted;
              _tmpDeleted = cursor.getInt(_cursorIndexOfDeleted) != 0;
              _item.setDeleted(_tmpDeleted);
              _item.notes = _tmpNotes;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Blocking list of non-deleted entries whose attachments_upload_pending equals 1; any other
   * value of that column is not selected. There is no row limit, so all matching rows load at
   * once.
   */
  @Override
  public List<Transaction> entriesWithoutImageSync() {
    // Deleted rows are skipped even if their upload flag is still 1, which keeps this list in step
    // with noOfEntriesWithoutImageSync.
    final String _sql = "SELECT * FROM transaction_entries WHERE attachments_upload_pending = 1 AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAttachmentsUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments_upload_pending");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSmsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_hash");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notes _tmpNotes;
        if (((_cursor.isNull(_cursorIndexOfDescription)) && (_cursor.isNull(_cursorIndexOfAttachments)))) {
          _tmpNotes = null;
        } else {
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
          _tmpAttachments = __converters.fromString(_tmp);
          _tmpNotes = new Notes(_tmpDescription,_tmpAttachments);
        }
        final Transaction _item;
        _item = new Transaction();
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _item.createdByUser = null;
        } else {
          _item.createdByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _item.createdByDevice = null;
        } else {
          _item.createdByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updatedAt = null;
        } else {
          _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _item.updatedByUser = null;
        } else {
          _item.updatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _item.updatedByDevice = null;
        } else {
          _item.updatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _item.dirty = null;
        } else {
          _item.dirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _item.serverSeq = null;
        } else {
          _item.serverSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _item.bookId = null;
        } else {
          _item.bookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpAttachmentsUploadPending;
        _tmpAttachmentsUploadPending = _cursor.getInt(_cursorIndexOfAttachmentsUploadPending);
        _item.setAttachmentsUploadPending(_tmpAttachmentsUploadPending);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpSmsHash;
        if (_cursor.isNull(_cursorIndexOfSmsHash)) {
          _tmpSmsHash = null;
        } else {
          _tmpSmsHash = _cursor.getString(_cursorIndexOfSmsHash);
        }
        _item.setSmsHash(_tmpSmsHash);
        final boolean _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item.setDeleted(_tmpDeleted);
        _item.notes = _tmpNotes;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query built by the caller and matches its result columns by name to
   * TransactionDailyEntity fields. getColumnIndex returns -1 for a missing column; text fields
   * then become null and numeric ones 0. A query that selects only bookId and dailyBalance still
   * yields entities, with every other total at 0.
   */
  @Override
  public List<TransactionDailyEntity> getRawListNonLive(final SupportSQLiteQuery entityList) {
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller and is not released here; only the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, entityList, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndex(_cursor, "bookId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfNumberOfEntries = CursorUtil.getColumnIndex(_cursor, "numberOfEntries");
      final int _cursorIndexOfDailyBalance = CursorUtil.getColumnIndex(_cursor, "dailyBalance");
      final int _cursorIndexOfTotalCashIn = CursorUtil.getColumnIndex(_cursor, "totalCashIn");
      final int _cursorIndexOfTotalCashOut = CursorUtil.getColumnIndex(_cursor, "totalCashOut");
      final int _cursorIndexOfTotalOnlineIn = CursorUtil.getColumnIndex(_cursor, "totalOnlineIn");
      final int _cursorIndexOfTotalOnlineOut = CursorUtil.getColumnIndex(_cursor, "totalOnlineOut");
      final int _cursorIndexOfTotalCash = CursorUtil.getColumnIndex(_cursor, "totalCash");
      final int _cursorIndexOfCashInHand = CursorUtil.getColumnIndex(_cursor, "cashInHand");
      final List<TransactionDailyEntity> _result = new ArrayList<TransactionDailyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionDailyEntity _item;
        final String _tmpBookId;
        // Text fields check both a missing column (-1) and a NULL value, while numeric fields
        // check only for a missing column.
        if (_cursorIndexOfBookId == -1 || (_cursor.isNull(_cursorIndexOfBookId))) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpDate;
        if (_cursorIndexOfDate == -1 || (_cursor.isNull(_cursorIndexOfDate))) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpNumberOfEntries;
        if (_cursorIndexOfNumberOfEntries == -1) {
          _tmpNumberOfEntries = 0;
        } else {
          _tmpNumberOfEntries = _cursor.getInt(_cursorIndexOfNumberOfEntries);
        }
        final double _tmpDailyBalance;
        if (_cursorIndexOfDailyBalance == -1) {
          _tmpDailyBalance = 0;
        } else {
          _tmpDailyBalance = _cursor.getDouble(_cursorIndexOfDailyBalance);
        }
        final double _tmpTotalCashIn;
        if (_cursorIndexOfTotalCashIn == -1) {
          _tmpTotalCashIn = 0;
        } else {
          _tmpTotalCashIn = _cursor.getDouble(_cursorIndexOfTotalCashIn);
        }
        final double _tmpTotalCashOut;
        if (_cursorIndexOfTotalCashOut == -1) {
          _tmpTotalCashOut = 0;
        } else {
          _tmpTotalCashOut = _cursor.getDouble(_cursorIndexOfTotalCashOut);
        }
        final double _tmpTotalOnlineIn;
        if (_cursorIndexOfTotalOnlineIn == -1) {
          _tmpTotalOnlineIn = 0;
        } else {
          _tmpTotalOnlineIn = _cursor.getDouble(_cursorIndexOfTotalOnlineIn);
        }
        final double _tmpTotalOnlineOut;
        if (_cursorIndexOfTotalOnlineOut == -1) {
          _tmpTotalOnlineOut = 0;
        } else {
          _tmpTotalOnlineOut = _cursor.getDouble(_cursorIndexOfTotalOnlineOut);
        }
        final double _tmpTotalCash;
        if (_cursorIndexOfTotalCash == -1) {
          _tmpTotalCash = 0;
        } else {
          _tmpTotalCash = _cursor.getDouble(_cursorIndexOfTotalCash);
        }
        final double _tmpCashInHand;
        if (_cursorIndexOfCashInHand == -1) {
          _tmpCashInHand = 0;
        } else {
          _tmpCashInHand = _cursor.getDouble(_cursorIndexOfCashInHand);
        }
        // The argument order must follow the constructor: bookId, date, numberOfEntries,
        // dailyBalance, then the six totals in the order they are read above.
        _item = new TransactionDailyEntity(_tmpBookId,_tmpDate,_tmpNumberOfEntries,_tmpDailyBalance,_tmpTotalCashIn,_tmpTotalCashOut,_tmpTotalOnlineIn,_tmpTotalOnlineOut,_tmpTotalCash,_tmpCashInHand);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Live form of getRawListNonLive, with the same column-matching rules. It is tied to the table
   * name TransactionDailyEntity, so the query re-runs whenever the invalidation tracker reports a
   * change to that table.
   */
  @Override
  public LiveData<List<TransactionDailyEntity>> getRawList(final SupportSQLiteQuery entityList) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"TransactionDailyEntity"}, false, new Callable<List<TransactionDailyEntity>>() {
      @Override
      public List<TransactionDailyEntity> call() throws Exception {
        // The same caller query object is run again on each refresh and is never released here, so
        // it must stay valid as long as the LiveData is observed.
        final Cursor _cursor = DBUtil.query(__db, entityList, false, null);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndex(_cursor, "bookId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
          final int _cursorIndexOfNumberOfEntries = CursorUtil.getColumnIndex(_cursor, "numberOfEntries");
          final int _cursorIndexOfDailyBalance = CursorUtil.getColumnIndex(_cursor, "dailyBalance");
          final int _cursorIndexOfTotalCashIn = CursorUtil.getColumnIndex(_cursor, "totalCashIn");
          final int _cursorIndexOfTotalCashOut = CursorUtil.getColumnIndex(_cursor, "totalCashOut");
          final int _cursorIndexOfTotalOnlineIn = CursorUtil.getColumnIndex(_cursor, "totalOnlineIn");
          final int _cursorIndexOfTotalOnlineOut = CursorUtil.getColumnIndex(_cursor, "totalOnlineOut");
          final int _cursorIndexOfTotalCash = CursorUtil.getColumnIndex(_cursor, "totalCash");
          final int _cursorIndexOfCashInHand = CursorUtil.getColumnIndex(_cursor, "cashInHand");
          final List<TransactionDailyEntity> _result = new ArrayList<TransactionDailyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TransactionDailyEntity _item;
            final String _tmpBookId;
            if (_cursorIndexOfBookId == -1 || (_cursor.isNull(_cursorIndexOfBookId))) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            }
            final String _tmpDate;
            if (_cursorIndexOfDate == -1 || (_cursor.isNull(_cursorIndexOfDate))) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final int _tmpNumberOfEntries;
            if (_cursorIndexOfNumberOfEntries == -1) {
              _tmpNumberOfEntries = 0;
            } else {
              _tmpNumberOfEntries = _cursor.getInt(_cursorIndexOfNumberOfEntries);
            }
            final double _tmpDailyBalance;
            if (_cursorIndexOfDailyBalance == -1) {
              _tmpDailyBalance = 0;
            } else {
              _tmpDailyBalance = _cursor.getDouble(_cursorIndexOfDailyBalance);
            }
            final double _tmpTotalCashIn;
            if (_cursorIndexOfTotalCashIn == -1) {
              _tmpTotalCashIn = 0;
            } else {
              _tmpTotalCashIn = _cursor.getDouble(_cursorIndexOfTotalCashIn);
            }
            final double _tmpTotalCashOut;
            if (_cursorIndexOfTotalCashOut == -1) {
              _tmpTotalCashOut = 0;
            } else {
              _tmpTotalCashOut = _cursor.getDouble(_cursorIndexOfTotalCashOut);
            }
            final double _tmpTotalOnlineIn;
            if (_cursorIndexOfTotalOnlineIn == -1) {
              _tmpTotalOnlineIn = 0;
            } else {
              _tmpTotalOnlineIn = _cursor.getDouble(_cursorIndexOfTotalOnlineIn);
            }
            final double _tmpTotalOnlineOut;
            if (_cursorIndexOfTotalOnlineOut == -1) {
              _tmpTotalOnlineOut = 0;
            } else {
              _tmpTotalOnlineOut = _cursor.getDouble(_cursorIndexOfTotalOnlineOut);
            }
            final double _tmpTotalCash;
            if (_cursorIndexOfTotalCash == -1) {
              _tmpTotalCash = 0;
            } else {
              _tmpTotalCash = _cursor.getDouble(_cursorIndexOfTotalCash);
            }
            final double _tmpCashInHand;
            if (_cursorIndexOfCashInHand == -1) {
              _tmpCashInHand = 0;
            } else {
              _tmpCashInHand = _cursor.getDouble(_cursorIndexOfCashInHand);
            }
            _item = new TransactionDailyEntity(_tmpBookId,_tmpDate,_tmpNumberOfEntries,_tmpDailyBalance,_tmpTotalCashIn,_tmpTotalCashOut,_tmpTotalOnlineIn,_tmpTotalOnlineOut,_tmpTotalCash,_tmpCashInHand);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Earliest and latest date values among one book's non-deleted entries, compared as stored; for
   * text that is character-by-character order. An aggregate without GROUP BY always returns one
   * row, so a book with no entries gives a MinMaxDate with both values null, not a null result.
   */
  @Override
  public MinMaxDate getMinMaxDate(final String bookId) {
    final String _sql = "SELECT MIN(date) AS minDate , MAX(date) AS maxDate FROM transaction_entries WHERE book_id = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The AS aliases minDate and maxDate are the names looked up here, so they must stay in step
      // with the query text.
      final int _cursorIndexOfMinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minDate");
      final int _cursorIndexOfMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDate");
      final MinMaxDate _result;
      if(_cursor.moveToFirst()) {
        final String _tmpMinTransactionDate;
        if (_cursor.isNull(_cursorIndexOfMinDate)) {
          _tmpMinTransactionDate = null;
        } else {
          _tmpMinTransactionDate = _cursor.getString(_cursorIndexOfMinDate);
        }
        final String _tmpMaxTransactionDate;
        if (_cursor.isNull(_cursorIndexOfMaxDate)) {
          _tmpMaxTransactionDate = null;
        } else {
          _tmpMaxTransactionDate = _cursor.getString(_cursorIndexOfMaxDate);
        }
        _result = new MinMaxDate(_tmpMinTransactionDate,_tmpMaxTransactionDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData that reports whether the book has at least one non-deleted entry on the given date.
   * EXISTS yields one row holding 0 or 1, so the emitted value is false or true. The query re-runs
   * on any write to transaction_entries.
   */
  @Override
  public LiveData<Boolean> hasEntries(final String bookId, final String date) {
    final String _sql = "SELECT EXISTS(SELECT * FROM transaction_entries WHERE book_id =? AND date =? AND deleted = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"transaction_entries"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // 0 maps to false and any other value to true; a NULL column would give null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live count of non-deleted rows across all books, recomputed on every write to
   * transaction_entries. COUNT(*) always returns one row, so an empty table gives 0.
   */
  @Override
  public LiveData<Integer> getEntriesCountLive() {
    final String _sql = "SELECT COUNT(*) from transaction_entries WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"transaction_entries"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspend form of the same count. It can be cancelled through the signal, and the
   * statement is released after its single run.
   */
  @Override
  public Object getEntriesCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) from transaction_entries WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking count of dirty rows, deleted ones included and with no 100-row cap; dirtyEntries
   * returns at most 100 of them per call. It falls back to 0 if the cursor has no row.
   */
  @Override
  public int noOfDirtyEntries() {
    final String _sql = "SELECT COUNT(*) FROM transaction_entries WHERE dirty = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Count under exactly the same WHERE clause as entriesWithoutImageSync, so it equals that list's
   * size at the moment it runs.
   */
  @Override
  public int noOfEntriesWithoutImageSync() {
    final String _sql = "SELECT COUNT(*) FROM transaction_entries WHERE attachments_upload_pending = 1 AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest server_seq in the table across all books, soft-deleted rows included, because there is
   * no WHERE clause. MAX skips NULLs, so rows holding 5, 9 and NULL give 9.
   */
  @Override
  public long serverSeq() {
    final String _sql = "SELECT MAX(server_seq) FROM transaction_entries ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The aggregate always returns one row, so the 0 fallback applies only if the cursor is
      // empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows of every book, deleted ones included, per local calendar day of created_at.
   * created_at is divided by 1000 with integer division, read as Unix seconds and shifted to local
   * time before taking the date. Rows at 5000 and 5999 both become second 5 and fall in the same
   * group, and rows with NULL created_at form one group of their own.
   */
  @Override
  public List<Integer> getEntryInTwoDifferentDay() {
    final String _sql = "SELECT count(*) FROM transaction_entries GROUP BY date(datetime(created_at/1000, 'unixepoch', 'localtime')) ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each grouped row holds one count, so the list size is the number of distinct days.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first non-deleted row whose book_id and id both match, or null if there is none. A
   * soft-deleted row with that id also gives null. Unlike getNonLiveEntry, the book has to match
   * as well.
   */
  @Override
  public Transaction isCashRegisterEntryExist(final String bookId, final String id) {
    final String _sql = "SELECT * FROM transaction_entries WHERE book_id = ? AND id = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAttachmentsUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments_upload_pending");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfSmsHash = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_hash");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final Transaction _result;
      // Only the first row is mapped; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final Notes _tmpNotes;
        if (((_cursor.isNull(_cursorIndexOfDescription)) && (_cursor.isNull(_cursorIndexOfAttachments)))) {
          _tmpNotes = null;
        } else {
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
          _tmpAttachments = __converters.fromString(_tmp);
          _tmpNotes = new Notes(_tmpDescription,_tmpAttachments);
        }
        _result = new Transaction();
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.createdAt = null;
        } else {
          _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _result.createdByUser = null;
        } else {
          _result.createdByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _result.createdByDevice = null;
        } else {
          _result.createdByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updatedAt = null;
        } else {
          _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _result.updatedByUser = null;
        } else {
          _result.updatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _result.updatedByDevice = null;
        } else {
          _result.updatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _result.dirty = null;
        } else {
          _result.dirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _result.serverSeq = null;
        } else {
          _result.serverSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _result.bookId = null;
        } else {
          _result.bookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _result.date = null;
        } else {
          _result.date = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpAttachmentsUploadPending;
        _tmpAttachmentsUploadPending = _cursor.getInt(_cursorIndexOfAttachmentsUploadPending);
        _result.setAttachmentsUploadPending(_tmpAttachmentsUploadPending);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _result.setMode(_tmpMode);
        final String _tmpSmsHash;
        if (_cursor.isNull(_cursorIndexOfSmsHash)) {
          _tmpSmsHash = null;
        } else {
          _tmpSmsHash = _cursor.getString(_cursorIndexOfSmsHash);
        }
        _result.setSmsHash(_tmpSmsHash);
        final boolean _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _result.setDeleted(_tmpDeleted);
        _result.notes = _tmpNotes;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because the only converter used here, Converters, is created inside this class rather
   * than supplied to the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
