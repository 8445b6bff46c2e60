/*
 * Implements CategoryPredefinedDao over Room's RoomDatabase against the categories_predefined
 * table. Single rows are stored with insert-or-replace, and the whole table can be wiped. It also
 * reads the highest server_seq, one row by category id and language, or the names for one
 * language. Writes run inside beginTransaction/endTransaction and are committed only when
 * setTransactionSuccessful is reached. The synchronous reads close their cursor and statement in
 * finally blocks. The name lookup is handed off together with a continuation and a
 * CancellationSignal, and its cursor is opened only inside the Callable.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.local;

import a2.j_2;
import a2.m_2;
import a2.x_2;
import a2.z_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import ci.d_2;

import com.taltarix.cashbook.data.entities.categories.categoryPredefined.models.CategoryPredefined;

import d2.b_2;
import d2.c_2;

import f2.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryPredefinedDao_Impl implements CategoryPredefinedDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it carries the insert SQL and the
   * column binding below.
   */
  private final m_2<CategoryPredefined> __insertionAdapterOfCategoryPredefined;

  /**
   * Holds the delete-all statement; it is acquired and released around each
   * deletePredefinedCategories call.
   */
  private final z_2 __preparedStmtOfDeletePredefinedCategories;

  public CategoryPredefinedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryPredefined = new m_2<CategoryPredefined>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique key is overwritten rather than causing
        // an error, so re-inserting an updated category replaces the stored one.
        return "INSERT OR REPLACE INTO `categories_predefined` (`category_id`,`language`,`name`,`server_seq`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(e_2 stmt, CategoryPredefined value) {
        // Null string fields are bound as SQL NULL through R; non-null values go through u at the
        // matching 1-based placeholder index.
        if (value.getCategoryId() == null) {
          stmt.R(1);
        } else {
          stmt.u(1, value.getCategoryId());
        }
        if (value.getLanguage() == null) {
          stmt.R(2);
        } else {
          stmt.u(2, value.getLanguage());
        }
        if (value.getName() == null) {
          stmt.R(3);
        } else {
          stmt.u(3, value.getName());
        }
        // server_seq comes from a primitive getter, so it is bound without a null check.
        stmt.w0(4, value.getSeverSeq());
      }
    };
    this.__preparedStmtOfDeletePredefinedCategories = new z_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from categories_predefined";
        return _query;
      }
    };
  }

  @Override
  public void insertPredefinedCategory(final CategoryPredefined categoryPredefined) {
    // Rejects a call made while a suspending transaction is in progress, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryPredefined.insert(categoryPredefined);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls back if insert threw, because setTransactionSuccessful was
      // never reached.
      __db.endTransaction();
    }
  }

  @Override
  public void deletePredefinedCategories() {
    __db.assertNotSuspendingTransaction();
    final e_2 _stmt = __preparedStmtOfDeletePredefinedCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.K();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so it is handed back even when
      // K throws.
      __preparedStmtOfDeletePredefinedCategories.release(_stmt);
    }
  }

  @Override
  public long getPredefinedCategoriesMaxSequence() {
    // MAX is an aggregate and yields one row even on an empty table, so the else branch returning
    // 0 applies only if the cursor has no row at all.
    final String _sql = "SELECT MAX(server_seq) from categories_predefined";
    final x_2 _statement = x_2.d(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public CategoryPredefined getPredefinedCategory(final String categoryId, final String language) {
    // If either argument is null, it is bound as NULL. In SQL, "column = NULL" is never true, so
    // no row matches and null is returned.
    final String _sql = "SELECT * from categories_predefined WHERE category_id = ? AND language = ?";
    final x_2 _statement = x_2.d(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.R(_argIndex);
    } else {
      _statement.u(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.R(_argIndex);
    } else {
      _statement.u(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = b_2.b(_cursor, "category_id");
      final int _cursorIndexOfLanguage = b_2.b(_cursor, "language");
      final int _cursorIndexOfName = b_2.b(_cursor, "name");
      final int _cursorIndexOfSeverSeq = b_2.b(_cursor, "server_seq");
      final CategoryPredefined _result;
      // Only the first matching row is read; any further rows for the same id and language are
      // ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSeverSeq;
        // server_seq is read without an isNull check, since CategoryPredefined takes it as a
        // primitive long.
        _tmpSeverSeq = _cursor.getLong(_cursorIndexOfSeverSeq);
        _result = new CategoryPredefined(_tmpCategoryId,_tmpLanguage,_tmpName,_tmpSeverSeq);
      } else {
        // A missing row gives null rather than an exception, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public Object getPredefinedCategoryNames(final String language,
      final d_2<? super List<String>> continuation) {
    final String _sql = "SELECT name FROM categories_predefined WHERE language = ?";
    // The statement is bound before the Callable runs and is released in that Callable's finally
    // block, so it stays open until the query has actually executed.
    final x_2 _statement = x_2.d(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.R(_argIndex);
    } else {
      _statement.u(_argIndex, language);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return j_2.a(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // The list is pre-sized to the cursor's row count; for example, three matching rows make
          // an initial capacity of three.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // NULL names are added as null entries, so the list can contain nulls and keeps one
            // entry per matching row.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.f();
        }
      }
    }, continuation);
  }

  /**
   * An empty list means this DAO relies on no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
