/*
 * Room-backed storage for in-app review showings, each kept as a single long in the date column of
 * in_app_review_presentations. The writes, insert and deleteEntriesBefore, run through
 * CoroutinesRoom.execute inside an explicit transaction. The two suspend reads run a cancellable
 * query and release their RoomSQLiteQuery afterwards. getInAppShowings instead returns LiveData
 * that re-runs its query whenever the table is invalidated, which both writes here do. The
 * insertion adapter and the delete statement are created once in the constructor and reused for
 * every call.
 */
package com.taltarix.cashbook.data.entities.inAppReviewShowings.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltarix.cashbook.data.entities.inAppReviewShowings.models.InAppReviewShowings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class InAppReviewShowingsDao_Impl implements InAppReviewShowingsDao {
	/**
	 * All statements and transactions go through this database, which also supplies the
	 * invalidation tracker behind the LiveData query.
	 */
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<InAppReviewShowings> __insertionAdapterOfInAppReviewShowings;

	/**
	 * Holds one compiled delete statement shared across calls, so every acquire must be paired
	 * with a release.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDeleteEntriesBefore;

	public InAppReviewShowingsDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfInAppReviewShowings = new EntityInsertionAdapter<InAppReviewShowings>(__db) {
			@Override
			public String createQuery() {
				// With OR REPLACE, a row that conflicts with an existing one on a table constraint
				// replaces that row instead of making the insert throw.
				return "INSERT OR REPLACE INTO `in_app_review_presentations` (`date`) VALUES (?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, InAppReviewShowings entity) {
				// The date is the only value bound, at index 1, matching the single placeholder.
				statement.bindLong(1, entity.getDate());
			}
		};
		this.__preparedStmtOfDeleteEntriesBefore = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Strictly less than, so a row dated exactly at the cutoff is kept; for example,
				// with rows 100, 200 and 300 and a date of 200, only 100 is removed.
				final String _query = "Delete FROM in_app_review_presentations WHERE date< ?";
				return _query;
			}
		};
	}

	@Override
	public Object insert(final InAppReviewShowings entry, final Continuation<? super Unit> continuation) {
		// The true flag runs the work on Room's transaction executor. The returned Object is
		// either the coroutine result or its suspension marker.
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// If the insert throws, setTransactionSuccessful is skipped and endTransaction
				// rolls the insert back.
				__db.beginTransaction();
				try {
					__insertionAdapterOfInAppReviewShowings.insert(entry);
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
				// Acquires the shared statement and binds the cutoff before the transaction opens;
				// the release in finally returns the statement for the next call.
				final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntriesBefore.acquire();
				int _argIndex = 1;
				_stmt.bindLong(_argIndex, date);
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					__db.endTransaction();
					// Runs after endTransaction, so the statement goes back to the pool whether
					// the delete succeeded or threw.
					__preparedStmtOfDeleteEntriesBefore.release(_stmt);
				}
			}
		}, continuation);
	}

	@Override
	public LiveData<InAppReviewShowings> getInAppShowings() {
		final String _sql = "SELECT * FROM in_app_review_presentations";
		// Not released after each run, because the same query object is re-executed on every
		// invalidation for the LiveData's lifetime.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The false flag runs the query outside a transaction. The LiveData recomputes whenever
		// in_app_review_presentations changes, so each insert or delete here pushes a fresh value.
		return __db.getInvalidationTracker().createLiveData(new String[]{"in_app_review_presentations"}, false, new Callable<InAppReviewShowings>() {
			@Override
			public InAppReviewShowings call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
					final InAppReviewShowings _result;
					// Reads only the first row. With several showings stored, the LiveData exposes
					// whichever row SQLite returns first, since there is no ORDER BY, and an empty
					// table yields null.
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

			// The query is reused on every invalidation, so it is released only when the callable is collected
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	@Override
	public Object getMostRecentInAppReviewShowingDate(final Continuation<? super Long> continuation) {
		// MAX over an empty table returns one row holding NULL, which the isNull check turns into
		// a null Long; for example, rows 100 and 300 give 300.
		final String _sql = "SELECT MAX(date) FROM in_app_review_presentations";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		// The cancellation signal lets Room cancel the running query when the calling coroutine is
		// cancelled.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final Long _result;
					if(_cursor.moveToFirst()) {
						final Long _tmp;
						if(_cursor.isNull(0)) {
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
					// Released in finally because this query is used only once, unlike the
					// LiveData query, which is kept.
					_statement.release();
				}
			}
		}, continuation);
	}

	@Override
	public Object getShowingsCountAfter(final long date, final Continuation<? super Integer> continuation) {
		// Greater-than-or-equal, so a showing dated exactly at date is counted. COUNT(*) always
		// yields one non-null row, so an empty table gives 0, not null.
		final String _sql = "SELECT Count(*) FROM in_app_review_presentations WHERE  date>= ?";
		// Binds one argument, for the single placeholder.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, date);
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final Integer _result;
					// For example, rows 100, 200 and 300 with a date of 200 count 200 and 300,
					// giving 2.
					if(_cursor.moveToFirst()) {
						final Integer _tmp;
						if(_cursor.isNull(0)) {
							_tmp = null;
						} else {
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

	/**
	 * The list is empty because the only column is a plain long, which needs no type converter.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
