package com.taltarix.cashbook.data.passbook.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltarix.cashbook.data.models.db.passbook.PassbookBank;
import com.taltarix.cashbook.data.models.db.passbook.PassbookTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the passbook_transactions table. Every read maps rows through the same twelve
 * columns (note the column named `account_ number`, with a space, as the schema has it).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PassbookDao_Impl implements PassbookDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PassbookTransaction> __insertionAdapterOfPassbookTransaction;

  public PassbookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPassbookTransaction = new EntityInsertionAdapter<PassbookTransaction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `passbook_transactions` (`id`,`category`,`label`,`account_id`,`account_ number`,`sender_name`,`sender_logo`,`message`,`date`,`amount`,`details`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassbookTransaction value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getAccountNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountNumber());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSenderName());
        }
        if (value.getSenderLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSenderLogo());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessage());
        }
        stmt.bindLong(9, value.getDate());
        stmt.bindDouble(10, value.getAmount());
        if (value.getDetails() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDetails());
        }
        stmt.bindLong(12, value.getDeleted());
      }
    };
  }

  @Override
  public Object insertEntries(final List<PassbookTransaction> transactions,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPassbookTransaction.insert(transactions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<PassbookTransaction>> getTransactions() {
    final String _sql = "SELECT * FROM passbook_transactions WHERE deleted = 0 ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"passbook_transactions"}, false, new Callable<List<PassbookTransaction>>() {
      @Override
      public List<PassbookTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readTransactions(_cursor);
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

  @Override
  public LiveData<List<PassbookBank>> getDistinctBanks() {
    final String _sql = "SELECT DISTINCT sender_name, sender_logo FROM passbook_transactions WHERE deleted = 0 AND sender_name IS NOT NULL ORDER BY sender_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"passbook_transactions"}, false, new Callable<List<PassbookBank>>() {
      @Override
      public List<PassbookBank> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfSenderLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_logo");
          final List<PassbookBank> _result = new ArrayList<PassbookBank>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PassbookBank _item = new PassbookBank();
            _item.setSenderName(_cursor.isNull(_cursorIndexOfSenderName) ? null : _cursor.getString(_cursorIndexOfSenderName));
            _item.setSenderLogo(_cursor.isNull(_cursorIndexOfSenderLogo) ? null : _cursor.getString(_cursorIndexOfSenderLogo));
            _result.add(_item);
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

  @Override
  public LiveData<List<String>> addedTransactionsIds(final String bookId) {
    final String _sql = "SELECT sms_hash FROM transaction_entries WHERE book_id = ? AND deleted = 0 AND sms_hash IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (bookId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, bookId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"transaction_entries"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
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

  @Override
  public List<PassbookTransaction> getTransactionsNonLive() {
    final String _sql = "SELECT * FROM passbook_transactions WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readTransactions(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getNonLiveEntry(final String id,
      final Continuation<? super PassbookTransaction> continuation) {
    final String _sql = "SELECT * FROM passbook_transactions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PassbookTransaction>() {
      @Override
      public PassbookTransaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PassbookTransaction> _rows = readTransactions(_cursor);
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCashbookTransactionId(final String bookId, final String passbookId,
      final Continuation<? super String> continuation) {
    final String _sql = "SELECT id FROM transaction_entries WHERE book_id = ? AND sms_hash = ? AND deleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, bookId);
    _statement.bindString(2, passbookId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Maps every row of a SELECT * cursor; columns are found by name.
   */
  private static List<PassbookTransaction> readTransactions(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
    final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_ number");
    final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
    final int _cursorIndexOfSenderLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_logo");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
    final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    final List<PassbookTransaction> _result = new ArrayList<PassbookTransaction>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final PassbookTransaction _item = new PassbookTransaction();
      _item.setId(_cursor.getString(_cursorIndexOfId));
      _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
      _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
      _item.setAccountId(_cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getString(_cursorIndexOfAccountId));
      _item.setAccountNumber(_cursor.isNull(_cursorIndexOfAccountNumber) ? null : _cursor.getString(_cursorIndexOfAccountNumber));
      _item.setSenderName(_cursor.isNull(_cursorIndexOfSenderName) ? null : _cursor.getString(_cursorIndexOfSenderName));
      _item.setSenderLogo(_cursor.isNull(_cursorIndexOfSenderLogo) ? null : _cursor.getString(_cursorIndexOfSenderLogo));
      _item.setMessage(_cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage));
      _item.setDate(_cursor.getLong(_cursorIndexOfDate));
      _item.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
      _item.setDetails(_cursor.getString(_cursorIndexOfDetails));
      _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
      _result.add(_item);
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
