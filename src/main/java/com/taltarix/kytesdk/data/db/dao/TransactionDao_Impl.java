/*
 * Stores and reads Transaction rows in the `transaction` table through one RoomDatabase. Inserts
 * run on the caller's thread inside a database transaction using an INSERT OR REPLACE adapter.
 * Updates go through a suspend-style method that hands a Callable to CoroutinesRoom.execute, which
 * resumes the given continuation when done. The read methods map rows to Transaction objects
 * column by column, or return a single aggregate number. Both adapters bind the twelve columns in
 * the same positional order as their SQL, so a column change must be made in the SQL, both bind
 * methods and both row mappers together.
 */
package com.taltarix.kytesdk.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltarix.kytesdk.model.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TransactionDao_Impl implements TransactionDao {
  /**
   * The one database handle; every statement, transaction and cursor in this class goes through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert statement and binds it once per entity, so a whole list reuses one
   * statement.
   */
  private final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  /**
   * Binds each entity to the UPDATE statement; the first twelve parameters are the new values and
   * the thirteenth selects the row.
   */
  private final EntityDeletionOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint replaces the existing row
        // instead of failing the insert, so re-inserting a transaction overwrites it.
        return "INSERT OR REPLACE INTO `transaction` (`_id`,`category`,`label`,`details`,`message`,`senderName`,`senderLogo`,`accountNumber`,`address`,`subAddress`,`updatedAt`,`dirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        // Null strings go through bindNull so the column stores SQL NULL; parameter indexes are
        // 1-based and must follow the column list above.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        if (value.category == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.category);
        }
        if (value.label == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.label);
        }
        if (value.details == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.details);
        }
        if (value.message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.message);
        }
        if (value.senderName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.senderName);
        }
        if (value.senderLogo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.senderLogo);
        }
        if (value.accountNumber == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.accountNumber);
        }
        if (value.address == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.address);
        }
        if (value.subAddress == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.subAddress);
        }
        // updatedAt and dirty are primitives, so they are bound with no null check;
        // getDirtyTransactions later selects only rows where dirty equals 1.
        stmt.bindLong(11, value.updatedAt);
        stmt.bindLong(12, value.dirty);
      }
    };
    this.__updateAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by _id and _id is also set to the same value, so a row keeps its key;
        // OR ABORT stops the statement on a constraint violation.
        return "UPDATE OR ABORT `transaction` SET `_id` = ?,`category` = ?,`label` = ?,`details` = ?,`message` = ?,`senderName` = ?,`senderLogo` = ?,`accountNumber` = ?,`address` = ?,`subAddress` = ?,`updatedAt` = ?,`dirty` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        if (value.category == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.category);
        }
        if (value.label == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.label);
        }
        if (value.details == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.details);
        }
        if (value.message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.message);
        }
        if (value.senderName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.senderName);
        }
        if (value.senderLogo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.senderLogo);
        }
        if (value.accountNumber == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.accountNumber);
        }
        if (value.address == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.address);
        }
        if (value.subAddress == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.subAddress);
        }
        stmt.bindLong(11, value.updatedAt);
        stmt.bindLong(12, value.dirty);
        // The WHERE parameter repeats the entity's _id; a null _id binds NULL, and `_id = NULL` is
        // never true in SQL, so such an entity updates no row.
        if (value._id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value._id);
        }
      }
    };
  }

  @Override
  public void insertTransactions(List<? extends Transaction> txnList) {
    // Guards against running this blocking call from inside a coroutine-based Room transaction,
    // where it would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list: all rows commit together, and an exception before
    // setTransactionSuccessful makes endTransaction roll every row back; an empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransaction.insert(txnList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateTransactions(final List<? extends Transaction> txnList,
      Continuation<? super Unit> $completion) {
    // The true flag makes Room run the Callable on its transaction executor rather than the
    // caller's thread, and the result is delivered through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once per entity; entities with no matching row change nothing and
          // raise no error, and the affected-row count is discarded.
          __updateAdapterOfTransaction.handleMultiple(txnList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Transaction> getAllTransactions() {
    final String _sql = "SELECT * FROM `transaction`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means no cancellation signal and the cursor is used directly rather than copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, so the loop does not depend on the column order
      // of SELECT *; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfSenderLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "senderLogo");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfSubAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subAddress");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      // Capacity is sized to the row count; an empty table yields an empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Transaction _item;
        _item = new Transaction();
        _item._id = _cursor.getString(_cursorIndexOfId);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        _item.details = _cursor.getString(_cursorIndexOfDetails);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.senderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.senderLogo = _cursor.getString(_cursorIndexOfSenderLogo);
        _item.accountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.subAddress = _cursor.getString(_cursorIndexOfSubAddress);
        _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.dirty = _cursor.getInt(_cursorIndexOfDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so both are freed
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getDirtyTransactions(Continuation<? super List<? extends Transaction>> $completion) {
    // Only rows whose dirty value is exactly 1 are returned; any other value, including other
    // nonzero ones, is left out.
    final String _sql = "SELECT * FROM `transaction` WHERE dirty = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query on Room's query executor without opening a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<? extends Transaction>>() {
      @Override
      public List<? extends Transaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfSenderLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "senderLogo");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfSubAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subAddress");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Transaction _item;
            _item = new Transaction();
            _item._id = _cursor.getString(_cursorIndexOfId);
            _item.category = _cursor.getString(_cursorIndexOfCategory);
            _item.label = _cursor.getString(_cursorIndexOfLabel);
            _item.details = _cursor.getString(_cursorIndexOfDetails);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            _item.senderName = _cursor.getString(_cursorIndexOfSenderName);
            _item.senderLogo = _cursor.getString(_cursorIndexOfSenderLogo);
            _item.accountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
            _item.address = _cursor.getString(_cursorIndexOfAddress);
            _item.subAddress = _cursor.getString(_cursorIndexOfSubAddress);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.dirty = _cursor.getInt(_cursorIndexOfDirty);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement was acquired outside the Callable and is released here, after the query
          // has run on the executor thread.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public long getMaxTransactionUpdatedAt() {
    // An aggregate with no GROUP BY always returns exactly one row, e.g. updatedAt values 100 and
    // 250 give 250; on an empty table that row holds NULL, so the 0L branch below is only a
    // fallback for a row-less cursor.
    final String _sql = "SELECT MAX(updatedAt) FROM `transaction`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTransactionCount() {
    // COUNT(*) returns 0 for an empty table, so both branches agree there.
    final String _sql = "SELECT COUNT(*) FROM `transaction`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
}
