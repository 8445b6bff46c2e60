/*
 * Implements InAppReviewShowingsDao on a Room database holding the in_app_review_presentations
 * table of long date values. Inserts, deleteEntriesBefore and the two suspending reads run through
 * CoroutinesRoom.execute with the caller's Continuation, while getInAppShowings returns LiveData
 * that the invalidation tracker re-queries whenever that table changes. The insertion adapter and
 * delete statement are built once in the constructor and reused; each read acquires its own
 * RoomSQLiteQuery and releases it in finally or, for the LiveData, on finalize.
 */
package com.taltarix.cashbook.data.inAppReviewShowings.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltarix.cashbook.data.models.db.InAppReviewShowings;

import androidx.room.util.CursorUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InAppReviewShowingsDao_Impl implements InAppReviewShowingsDao {
  // Every adapter and callable runs its transactions and queries through this single database.
  public final RoomDatabase __db;

  // Reusable insert built on INSERT OR REPLACE, so a row colliding with an existing one on a
  // unique key replaces it instead of raising an error.
  public final EntityInsertionAdapter<InAppReviewShowings> __insertionAdapterOfInAppReviewShowings;

  // One cached delete statement; each use must sit between acquire and release so it returns to
  // the pool for the next call.
  public final SharedSQLiteStatement __deleteAdapterOfdeleteEntriesBefore;

  public InAppReviewShowingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInAppReviewShowings = new EntityInsertionAdapter<InAppReviewShowings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `in_app_review_presentations` (`date`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InAppReviewShowings value) {
        // Index 1 matches the lone placeholder in VALUES, with date bound as a long.
        stmt.bindLong(1, value.getDate());
      }
    };
    this.__deleteAdapterOfdeleteEntriesBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strictly less than: deleteEntriesBefore(100) removes a row dated 99
        // but keeps one dated 100.
        final String _query = "Delete FROM in_app_review_presentations WHERE date< ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final InAppReviewShowings inAppReviewShowings,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room for a transaction context; the explicit begin,
    // setTransactionSuccessful and end below commit the insert, and if insert throws,
    // endTransaction without the success mark rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInAppReviewShowings.insert(inAppReviewShowings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteEntriesBefore(final long date, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens, and the finally block
        // releases it after endTransaction so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __deleteAdapterOfdeleteEntriesBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, date);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded; callers learn only that the call completed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteAdapterOfdeleteEntriesBefore.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<InAppReviewShowings> getInAppShowings() {
    // Only the newest row by date is read; with an empty table moveToFirst fails and the LiveData
    // emits null.
    final String _sql = "SELECT * FROM in_app_review_presentations ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name registers this query with the invalidation tracker, so any write to
    // in_app_review_presentations re-runs the callable; false runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"in_app_review_presentations"}, false, new Callable<InAppReviewShowings>() {
      @Override
      public InAppReviewShowings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column index is looked up by name because SELECT * leaves column order to the
          // table definition.
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final InAppReviewShowings _result;
          if(_cursor.moveToFirst()) {
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result = new InAppReviewShowings(_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is re-run on each invalidation, so it is released only when the callable is
      // finalized, not after a single read.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMostRecentInAppReviewShowingDate(final Continuation<? super Long> continuation) {
    // MAX over an empty table yields one row holding SQL NULL, so the isNull check below, not the
    // moveToFirst branch, gives null when nothing is recorded.
    final String _sql = "SELECT MAX(date) FROM in_app_review_presentations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The CancellationSignal lets Room interrupt the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing after closing the cursor in finally returns the query object once per call,
          // whether reading succeeds or throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getShowingsCountAfter(final long date, final Continuation<? super Integer> continuation) {
    // Strictly greater than: rows dated 5, 10 and 15 with date 10 give a count of 1.
    final String _sql = "SELECT Count(*) FROM in_app_review_presentations WHERE  date> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound when the method is called, before the callable runs on Room's
    // executor.
    _statement.bindLong(_argIndex, date);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // COUNT(*) returns a single row, so this is the number of matches, 0 when none.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // The empty list means this DAO needs no custom type converters; its only bound and read column,
  // date, is a plain long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
