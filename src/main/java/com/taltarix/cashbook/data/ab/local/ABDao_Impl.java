/*
 * Implements ABDao over the Room table `ab` of experiment rows. It offers a batch upsert in one
 * transaction, a read of the whole table, and two lookups of the first enabled row matching a
 * category, type and component. One lookup runs once on the calling thread; the other returns
 * LiveData that re-runs when `ab` is invalidated. Writes bind an ABEntity's nine fields in the
 * column order of the INSERT statement, and reads map columns back by name. The enabled flag is
 * stored as 1 or 0 and compared against 1 by both lookups.
 */
package com.taltarix.cashbook.data.ab.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltarix.cashbook.data.models.db.ABEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ABDao_Impl implements ABDao {
  // Database that every query here runs against; it also owns the transaction used by insertAll
  // and the invalidation tracker behind getExperiment.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call; its createQuery column list
  // and its bind indexes must stay in the same order.
  public final EntityInsertionAdapter<ABEntity> __insertionAdapterOfABEntity;

  public ABDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfABEntity = new EntityInsertionAdapter<ABEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any stored row that clashes on a primary or unique key
        // and insert the new one, so re-sending an experiment overwrites it instead of failing the
        // batch.
        return "INSERT OR REPLACE INTO `ab` (`experiment_id`,`experiment_name`,`category`,`type`,`component`,`variant_name`,`enabled`,`meta_type`,`meta`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ABEntity value) {
        if (value.experimentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.experimentId);
        }
        if (value.experimentName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.experimentName);
        }
        if (value.category == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.category);
        }
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.component == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.component);
        }
        if (value.variantName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.variantName);
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, which is what the enabled
        // = 1 filter in the lookups relies on.
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.metaType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.metaType);
        }
        // Unlike most fields, meta is reached through its getter here and through setMeta when
        // rows are read back.
        if (value.getMeta() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeta());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<ABEntity> abEntities) {
    // Refuses to run this blocking write inside a coroutine-based Room transaction, where it could
    // otherwise deadlock or run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back, so a batch never lands halfway; an empty
    // list just commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfABEntity.insert(abEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ABEntity> getAllExperiments() {
    final String _sql = "SELECT * FROM ab";
    // The query takes no arguments; the acquired statement must be released, which the finally
    // block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so a select-star column
      // order change cannot shift fields; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "experiment_id");
      final int _cursorIndexOfExperimentName = CursorUtil.getColumnIndexOrThrow(_cursor, "experiment_name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "component");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      // Capacity is presized to the cursor's row count, so the list does not grow while filling.
      final List<ABEntity> _result = new ArrayList<ABEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ABEntity _item;
        _item = new ABEntity();
        if (_cursor.isNull(_cursorIndexOfExperimentId)) {
          _item.experimentId = null;
        } else {
          _item.experimentId = _cursor.getString(_cursorIndexOfExperimentId);
        }
        if (_cursor.isNull(_cursorIndexOfExperimentName)) {
          _item.experimentName = null;
        } else {
          _item.experimentName = _cursor.getString(_cursorIndexOfExperimentName);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfComponent)) {
          _item.component = null;
        } else {
          _item.component = _cursor.getString(_cursorIndexOfComponent);
        }
        if (_cursor.isNull(_cursorIndexOfVariantName)) {
          _item.variantName = null;
        } else {
          _item.variantName = _cursor.getString(_cursorIndexOfVariantName);
        }
        final boolean _tmpEnabled;
        final int _tmp;
        // No null check here: the int is read directly and any non-zero value, not just 1, becomes
        // true.
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        if (_cursor.isNull(_cursorIndexOfMetaType)) {
          _item.metaType = null;
        } else {
          _item.metaType = _cursor.getString(_cursorIndexOfMetaType);
        }
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _item.setMeta(null);
        } else {
          _item.setMeta(_cursor.getString(_cursorIndexOfMeta));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when a column
      // lookup or mapping step throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The returned LiveData runs the query off the main thread while it has active observers and
  // again after each write to `ab`, emitting the first enabled match or null.
  @Override
  public LiveData<ABEntity> getExperiment(final String category, final String type,
      final String component) {
    // Only rows with enabled = 1 qualify, and with several matches there is no ORDER BY, so which
    // row comes first is up to SQLite. A null argument binds NULL, and since category = NULL is
    // never true in SQL, a null key matches no row at all.
    final String _sql = "SELECT * FROM ab WHERE category = ? AND type = ? AND component = ? AND enabled = 1";
    // Arguments are bound once, outside the callable, so every later refresh reuses these same
    // three values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (component == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, component);
    }
    // Listing `ab` ties refreshes to that table, so an insertAll triggers a re-query; false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ab"}, false, new Callable<ABEntity>() {
      @Override
      public ABEntity call() throws Exception {
        // Runs on each refresh; the statement is reused, but a new cursor is opened every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "experiment_id");
          final int _cursorIndexOfExperimentName = CursorUtil.getColumnIndexOrThrow(_cursor, "experiment_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "component");
          final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_name");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final ABEntity _result;
          // Only the first row is mapped; when nothing matches, the LiveData emits null rather
          // than skipping an update.
          if(_cursor.moveToFirst()) {
            _result = new ABEntity();
            if (_cursor.isNull(_cursorIndexOfExperimentId)) {
              _result.experimentId = null;
            } else {
              _result.experimentId = _cursor.getString(_cursorIndexOfExperimentId);
            }
            if (_cursor.isNull(_cursorIndexOfExperimentName)) {
              _result.experimentName = null;
            } else {
              _result.experimentName = _cursor.getString(_cursorIndexOfExperimentName);
            }
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _result.category = null;
            } else {
              _result.category = _cursor.getString(_cursorIndexOfCategory);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.type = null;
            } else {
              _result.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfComponent)) {
              _result.component = null;
            } else {
              _result.component = _cursor.getString(_cursorIndexOfComponent);
            }
            if (_cursor.isNull(_cursorIndexOfVariantName)) {
              _result.variantName = null;
            } else {
              _result.variantName = _cursor.getString(_cursorIndexOfVariantName);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            _result.setEnabled(_tmpEnabled);
            if (_cursor.isNull(_cursorIndexOfMetaType)) {
              _result.metaType = null;
            } else {
              _result.metaType = _cursor.getString(_cursorIndexOfMetaType);
            }
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _result.setMeta(null);
            } else {
              _result.setMeta(_cursor.getString(_cursorIndexOfMeta));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay open because later
          // refreshes query it again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement lives as long as the callable and is released only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  // Same query and row mapping as getExperiment, but run once on the calling thread; it returns
  // null when no enabled row matches and releases the statement immediately.
  @Override
  public ABEntity getExperimentNonLive(final String category, final String type,
      final String component) {
    final String _sql = "SELECT * FROM ab WHERE category = ? AND type = ? AND component = ? AND enabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (component == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, component);
    }
    // Blocking read; like insertAll, it refuses to run inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "experiment_id");
      final int _cursorIndexOfExperimentName = CursorUtil.getColumnIndexOrThrow(_cursor, "experiment_name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "component");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final ABEntity _result;
      // A single moveToFirst reads at most one row; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ABEntity();
        if (_cursor.isNull(_cursorIndexOfExperimentId)) {
          _result.experimentId = null;
        } else {
          _result.experimentId = _cursor.getString(_cursorIndexOfExperimentId);
        }
        if (_cursor.isNull(_cursorIndexOfExperimentName)) {
          _result.experimentName = null;
        } else {
          _result.experimentName = _cursor.getString(_cursorIndexOfExperimentName);
        }
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.category = null;
        } else {
          _result.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfComponent)) {
          _result.component = null;
        } else {
          _result.component = _cursor.getString(_cursorIndexOfComponent);
        }
        if (_cursor.isNull(_cursorIndexOfVariantName)) {
          _result.variantName = null;
        } else {
          _result.variantName = _cursor.getString(_cursorIndexOfVariantName);
        }
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        _result.setEnabled(_tmpEnabled);
        if (_cursor.isNull(_cursorIndexOfMetaType)) {
          _result.metaType = null;
        } else {
          _result.metaType = _cursor.getString(_cursorIndexOfMetaType);
        }
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _result.setMeta(null);
        } else {
          _result.setMeta(_cursor.getString(_cursorIndexOfMeta));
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

  // Lists the type converter classes this DAO depends on; every column here maps to a plain string
  // or integer, so none are needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
