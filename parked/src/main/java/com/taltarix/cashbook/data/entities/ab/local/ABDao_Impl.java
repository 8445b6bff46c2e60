/*
 * Stores A/B experiment rows in the `ab` table through Room and reads them back three ways: the
 * full list synchronously, one enabled row matching category, type and component as LiveData that
 * re-queries when `ab` changes, and the same lookup handed to j_2.a with the caller's
 * continuation. Writes go through one insertion adapter that binds the nine ABEntity fields to the
 * placeholders in column order. Every read finds column indexes by name, maps each row onto a
 * fresh ABEntity with enabled stored as a 0/1 integer, and closes its cursor in a finally block.
 */
package com.taltarix.cashbook.data.entities.ab.local;

import a2.j_2;
import a2.m_2;
import a2.x_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import ci.d_2;

import com.taltarix.cashbook.data.entities.ab.models.ABEntity;

import d2.b_2;
import d2.c_2;

import f2.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ABDao_Impl implements ABDao {
  /**
   * The database shared by every query here; transactions and table-change tracking all go through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call.
   */
  private final m_2<ABEntity> __insertionAdapterOfABEntity;

  public ABDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfABEntity = new m_2<ABEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key replaces the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `ab` (`experiment_id`,`experiment_name`,`category`,`type`,`component`,`variant_name`,`enabled`,`meta_type`,`meta`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(e_2 stmt, ABEntity value) {
        // Each nullable field takes a separate call when it is null, so the string binding only
        // ever receives non-null values.
        if (value.experimentId == null) {
          stmt.R(1);
        } else {
          stmt.u(1, value.experimentId);
        }
        if (value.experimentName == null) {
          stmt.R(2);
        } else {
          stmt.u(2, value.experimentName);
        }
        if (value.category == null) {
          stmt.R(3);
        } else {
          stmt.u(3, value.category);
        }
        if (value.type == null) {
          stmt.R(4);
        } else {
          stmt.u(4, value.type);
        }
        if (value.component == null) {
          stmt.R(5);
        } else {
          stmt.u(5, value.component);
        }
        if (value.variantName == null) {
          stmt.R(6);
        } else {
          stmt.u(6, value.variantName);
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0, which is what the
        // `enabled = 1` filter in the lookups expects.
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.w0(7, _tmp);
        if (value.metaType == null) {
          stmt.R(8);
        } else {
          stmt.u(8, value.metaType);
        }
        if (value.getMeta() == null) {
          stmt.R(9);
        } else {
          stmt.u(9, value.getMeta());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<ABEntity> users) {
    // Room's guard against running this blocking write while a suspending transaction is open on
    // the database.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. If, say, the second of three entities fails,
    // setTransactionSuccessful is skipped and endTransaction rolls back, so none of the three are
    // kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfABEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ABEntity> getAllExperiments() {
    final String _sql = "SELECT * FROM ab";
    // The query has no placeholders, so zero arguments are declared.
    final x_2 _statement = x_2.d(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once per query rather than once per row, so the
      // mapping does not depend on the table's column order.
      final int _cursorIndexOfExperimentId = b_2.b(_cursor, "experiment_id");
      final int _cursorIndexOfExperimentName = b_2.b(_cursor, "experiment_name");
      final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
      final int _cursorIndexOfType = b_2.b(_cursor, "type");
      final int _cursorIndexOfComponent = b_2.b(_cursor, "component");
      final int _cursorIndexOfVariantName = b_2.b(_cursor, "variant_name");
      final int _cursorIndexOfEnabled = b_2.b(_cursor, "enabled");
      final int _cursorIndexOfMetaType = b_2.b(_cursor, "meta_type");
      final int _cursorIndexOfMeta = b_2.b(_cursor, "meta");
      // Sized to the row count up front; an empty table gives an empty list, not null.
      final List<ABEntity> _result = new ArrayList<ABEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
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
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        // Any non-zero integer reads back as true, mirroring the 1/0 encoding used when binding.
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
      // Cursor and statement are released even when mapping a row throws.
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public LiveData<ABEntity> getExperiment(final String category, final String type,
      final String component) {
    // Only enabled rows can match, so a disabled experiment yields null rather than an entity
    // whose enabled flag is false.
    final String _sql = "SELECT * FROM ab WHERE category = ? AND type = ? AND component = ? AND enabled = 1";
    final x_2 _statement = x_2.d(_sql, 3);
    // Arguments are bound by position in the order category, type, component. A null argument
    // makes its `= ?` test evaluate to NULL in SQL, so no row matches and the result is null.
    int _argIndex = 1;
    if (category == null) {
      _statement.R(_argIndex);
    } else {
      _statement.u(_argIndex, category);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.R(_argIndex);
    } else {
      _statement.u(_argIndex, type);
    }
    _argIndex = 3;
    if (component == null) {
      _statement.R(_argIndex);
    } else {
      _statement.u(_argIndex, component);
    }
    // Room re-runs the callable whenever the `ab` table is invalidated, for example after
    // insertAll, and pushes the new result to observers. The false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ab"}, false, new Callable<ABEntity>() {
      // The query is reused on every refresh, so it is only released once this callable is collected.
      @Override
      public void finalize() {
        _statement.f();
      }

      @Override
      public ABEntity call() throws Exception {
        // A new cursor is opened on each refresh; the statement is not released here because later
        // refreshes reuse it.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExperimentId = b_2.b(_cursor, "experiment_id");
          final int _cursorIndexOfExperimentName = b_2.b(_cursor, "experiment_name");
          final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
          final int _cursorIndexOfType = b_2.b(_cursor, "type");
          final int _cursorIndexOfComponent = b_2.b(_cursor, "component");
          final int _cursorIndexOfVariantName = b_2.b(_cursor, "variant_name");
          final int _cursorIndexOfEnabled = b_2.b(_cursor, "enabled");
          final int _cursorIndexOfMetaType = b_2.b(_cursor, "meta_type");
          final int _cursorIndexOfMeta = b_2.b(_cursor, "meta");
          final ABEntity _result;
          // Only the first row is read. The query has no ORDER BY, so if several enabled rows
          // share the same category, type and component, which one comes first is not fixed.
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
            // With no matching row the LiveData emits null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object getExperimentNonLive(final String category, final String type,
      final String component, d_2<? super ABEntity> continuation) {
    final String _sql = "SELECT * FROM ab WHERE category = ? AND type = ? AND component = ? AND enabled = 1";
    final x_2 _statement = x_2.d(_sql, 3);
    int _argIndex = 1;
    if (category == null) {
      _statement.R(_argIndex);
    } else {
      _statement.u(_argIndex, category);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.R(_argIndex);
    } else {
      _statement.u(_argIndex, type);
    }
    _argIndex = 3;
    if (component == null) {
      _statement.R(_argIndex);
    } else {
      _statement.u(_argIndex, component);
    }
    // A new signal is created for each call and passed to j_2.a along with the callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return j_2.a(__db, false, _cancellationSignal, new Callable<ABEntity>() {
      @Override
      public ABEntity call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExperimentId = b_2.b(_cursor, "experiment_id");
          final int _cursorIndexOfExperimentName = b_2.b(_cursor, "experiment_name");
          final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
          final int _cursorIndexOfType = b_2.b(_cursor, "type");
          final int _cursorIndexOfComponent = b_2.b(_cursor, "component");
          final int _cursorIndexOfVariantName = b_2.b(_cursor, "variant_name");
          final int _cursorIndexOfEnabled = b_2.b(_cursor, "enabled");
          final int _cursorIndexOfMetaType = b_2.b(_cursor, "meta_type");
          final int _cursorIndexOfMeta = b_2.b(_cursor, "meta");
          final ABEntity _result;
          // Same single-row mapping as the LiveData variant: the first matching row, or null when
          // none matches.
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
          // Unlike the LiveData variant, the statement is released after this single run because
          // the callable is never reused.
          _statement.f();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed: every column maps to a String, apart from enabled, which is
   * stored as a plain integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
