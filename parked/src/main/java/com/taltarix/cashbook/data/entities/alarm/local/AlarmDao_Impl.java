/*
 * Stores and reads Alarm rows (id, hours, minutes, enabled) in the alarm table of a RoomDatabase.
 * The constructor builds three statement adapters once, and each write method runs its adapter
 * inside its own transaction before passing the work to j_2.b with a continuation. Reads return
 * plain results on the calling thread, except getAlarms, which returns a LiveData that reruns its
 * query when the alarm table changes.
 */
package com.taltarix.cashbook.data.entities.alarm.local;

import a2.j_2;
import a2.l_2;
import a2.m_2;
import a2.x_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import ci.d_2;

import com.taltarix.cashbook.data.entities.alarm.models.Alarm;

import d2.b_2;
import d2.c_2;

import f2.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AlarmDao_Impl implements AlarmDao {
  /**
   * Shared by all adapters and queries; every transaction and cursor here goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert, as are the delete and update
   * adapters below.
   */
  private final m_2<Alarm> __insertionAdapterOfAlarm;

  private final l_2<Alarm> __deletionAdapterOfAlarm;

  private final l_2<Alarm> __updateAdapterOfAlarm;

  public AlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarm = new m_2<Alarm>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of 0, and OR REPLACE makes an insert with
        // an existing id overwrite that row. For example, Alarm(0, 7, 30, true) is written as
        // NULL, 7, 30, 1.
        return "INSERT OR REPLACE INTO `alarm` (`id`,`hours`,`minutes`,`enabled`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(e_2 stmt, Alarm value) {
        stmt.w0(1, value.getId());
        stmt.w0(2, value.getHours());
        stmt.w0(3, value.getMinutes());
        // enabled is held as an integer: true becomes 1 and false becomes 0.
        final int _tmp = value.getEnabled() ? 1 : 0;
        stmt.w0(4, _tmp);
      }
    };
    this.__deletionAdapterOfAlarm = new l_2<Alarm>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is removed; the Alarm's other fields are not used.
        return "DELETE FROM `alarm` WHERE `id` = ?";
      }

      @Override
      public void bind(e_2 stmt, Alarm value) {
        stmt.w0(1, value.getId());
      }
    };
    this.__updateAdapterOfAlarm = new l_2<Alarm>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and in the WHERE clause, so the row with the
        // alarm's id is rewritten in place. If no row has that id, nothing changes.
        return "UPDATE OR ABORT `alarm` SET `id` = ?,`hours` = ?,`minutes` = ?,`enabled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(e_2 stmt, Alarm value) {
        stmt.w0(1, value.getId());
        stmt.w0(2, value.getHours());
        stmt.w0(3, value.getMinutes());
        final int _tmp = value.getEnabled() ? 1 : 0;
        stmt.w0(4, _tmp);
        stmt.w0(5, value.getId());
      }
    };
  }

  @Override
  public Object insert(final Alarm alarm, d_2<? super Long> continuation) {
    return j_2.b(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls the write back instead of committing it.
        __db.beginTransaction();
        try {
          // Yields the row id of the row just written, and this becomes the method's result.
          long _result = __insertionAdapterOfAlarm.insertAndReturnId(alarm);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Alarm alarm, d_2<? super zh.m_2> continuation) {
    return j_2.b(__db, true, new Callable<zh.m_2>() {
      @Override
      public zh.m_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // Same commit-or-roll-back pattern as insert. Deleting an id that is not in the table is
          // not an error.
          __deletionAdapterOfAlarm.handle(alarm);
          __db.setTransactionSuccessful();
          return zh.m_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Alarm alarm, d_2<? super zh.m_2> continuation) {
    return j_2.b(__db, true, new Callable<zh.m_2>() {
      @Override
      public zh.m_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAlarm.handle(alarm);
          __db.setTransactionSuccessful();
          return zh.m_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Alarm>> getAlarms() {
    // Sorted by hours, then minutes, so 7:05 comes before 7:30 and both come before 9:00.
    final String _sql = "SELECT * from alarm ORDER BY hours , minutes";
    final x_2 _statement = x_2.d(_sql, 0);
    // Watches only the alarm table. Any write there makes the LiveData rerun the Callable below
    // and deliver a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alarm"}, false, new Callable<List<Alarm>>() {
      @Override
      public List<Alarm> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, not once per
          // row.
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfHours = b_2.b(_cursor, "hours");
          final int _cursorIndexOfMinutes = b_2.b(_cursor, "minutes");
          final int _cursorIndexOfEnabled = b_2.b(_cursor, "enabled");
          final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Alarm _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHours;
            _tmpHours = _cursor.getInt(_cursorIndexOfHours);
            final int _tmpMinutes;
            _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            // Any nonzero stored value reads as true.
            _tmpEnabled = _tmp != 0;
            _item = new Alarm(_tmpId,_tmpHours,_tmpMinutes,_tmpEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Because every rerun of the query uses this statement, f is called only here, when the
        // Callable is finalized, and not after each read.
        _statement.f();
      }
    });
  }

  /**
   * Unlike getAlarms, this runs the query on the calling thread and returns the list directly,
   * with no change tracking.
   */
  @Override
  public List<Alarm> getEnabledAlarmsNonLive() {
    // Matches only rows whose enabled column equals 1, the value the adapters write for true.
    final String _sql = "SELECT * from alarm  where enabled = 1 ORDER BY hours , minutes";
    final x_2 _statement = x_2.d(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfHours = b_2.b(_cursor, "hours");
      final int _cursorIndexOfMinutes = b_2.b(_cursor, "minutes");
      final int _cursorIndexOfEnabled = b_2.b(_cursor, "enabled");
      final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Alarm _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHours;
        _tmpHours = _cursor.getInt(_cursorIndexOfHours);
        final int _tmpMinutes;
        _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        _item = new Alarm(_tmpId,_tmpHours,_tmpMinutes,_tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // f sits in the finally block with the cursor close, so it runs even if reading a row
      // throws.
      _statement.f();
    }
  }

  @Override
  public Alarm getAlarm(final long id) {
    final String _sql = "SELECT * FROM alarm WHERE id = ?";
    final x_2 _statement = x_2.d(_sql, 1);
    int _argIndex = 1;
    _statement.w0(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfHours = b_2.b(_cursor, "hours");
      final int _cursorIndexOfMinutes = b_2.b(_cursor, "minutes");
      final int _cursorIndexOfEnabled = b_2.b(_cursor, "enabled");
      final Alarm _result;
      // Only the first row is read. With no match the method returns null, so callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHours;
        _tmpHours = _cursor.getInt(_cursorIndexOfHours);
        final int _tmpMinutes;
        _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        _result = new Alarm(_tmpId,_tmpHours,_tmpMinutes,_tmpEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public int getEntriesCount() {
    final String _sql = "SELECT COUNT(*) from alarm";
    final x_2 _statement = x_2.d(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, giving 0; three stored alarms give 3.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  /**
   * The list is empty because every Alarm column is read and written directly as a long, int or
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
