/*
 * Stores alarms in the Room table alarm, mapping each row's id, hours, minutes and enabled columns
 * to an Alarm. The constructor prepares three statement adapters for insert, delete and update.
 * The suspending write methods run those adapters inside a transaction on the shared RoomDatabase,
 * through CoroutinesRoom, so the caller's coroutine resumes with the result. Reads come in three
 * forms: a blocking lookup by id, blocking lists or counts, and a LiveData list that the
 * invalidation tracker re-queries whenever the alarm table changes.
 */
package com.taltarix.cashbook.data.alarm.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.taltarix.cashbook.data.models.db.Alarm;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AlarmDao_Impl implements AlarmDao {

    /**
     * Every adapter and query in this class runs against this one database, so transactions and
     * invalidation all refer to the same connection pool.
     */
    public final RoomDatabase database;

    public final EntityDeletionOrUpdateAdapter<Alarm> deletionAdapterOfAlarm;
    public final EntityInsertionAdapter<Alarm> insertionAdapterOfAlarm;
    public final EntityDeletionOrUpdateAdapter<Alarm> updateAdapterOfAlarm;

    public AlarmDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfAlarm = new EntityInsertionAdapter<Alarm>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, letting the table assign the key. With
                // OR REPLACE, any other id overwrites the row that has that id: an Alarm with id 0
                // at 7:30 becomes a new row, while one with id 5 replaces row 5.
                return "INSERT OR REPLACE INTO `alarm` (`id`,`hours`,`minutes`,`enabled`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Alarm alarm) {
                stmt.bindLong(1, alarm.getId());
                stmt.bindLong(2, alarm.getHours());
                stmt.bindLong(3, alarm.getMinutes());
                // The boolean is stored as an integer, 1 for true and 0 for false. The readers
                // below map any non-zero value back to true.
                stmt.bindLong(4, alarm.getEnabled() ? 1 : 0);
            }
        };
        this.deletionAdapterOfAlarm = new EntityDeletionOrUpdateAdapter<Alarm>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `alarm` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Alarm alarm) {
                // Only the id is bound, so the delete matches the row by key alone and ignores the
                // other fields of the passed Alarm.
                stmt.bindLong(1, alarm.getId());
            }
        };
        this.updateAdapterOfAlarm = new EntityDeletionOrUpdateAdapter<Alarm>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint conflict fail the statement instead of
                // replacing another row.
                return "UPDATE OR ABORT `alarm` SET `id` = ?,`hours` = ?,`minutes` = ?,`enabled` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Alarm alarm) {
                stmt.bindLong(1, alarm.getId());
                stmt.bindLong(2, alarm.getHours());
                stmt.bindLong(3, alarm.getMinutes());
                stmt.bindLong(4, alarm.getEnabled() ? 1 : 0);
                // The fifth slot is the WHERE key. Binding the same id as the first slot keeps the
                // row's id unchanged, and an Alarm whose id matches no row updates nothing.
                stmt.bindLong(5, alarm.getId());
            }
        };
    }

    /**
     * No type converters are listed because every column maps to a long, int or boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(final Alarm alarm, Continuation<? super Unit> continuation) {
        // The true flag runs the Callable as transactional work through CoroutinesRoom, which
        // resumes the continuation with Unit when it finishes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. An exception from handle rolls the delete back and propagates to the
                // caller's coroutine.
                AlarmDao_Impl.this.database.beginTransaction();
                try {
                    AlarmDao_Impl.this.deletionAdapterOfAlarm.handle(alarm);
                    AlarmDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AlarmDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Alarm getAlarm(long id) {
        Alarm alarm;
        // The query is taken from Room's pool with one bind slot. release in the finally block
        // returns it even when reading fails.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM alarm WHERE id = ?", 1);
        statement.bindLong(1, id);
        // Room rejects this blocking read while a suspending transaction is open on the calling
        // thread.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column positions are resolved by name once, before any row is read. A missing column
            // throws IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int hoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hours");
            int minutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            // Only the first row is read. When no row has the id, the method returns null, so
            // callers must handle a missing alarm.
            if (cursor.moveToFirst()) {
                alarm = new Alarm(cursor.getLong(idIndex), cursor.getInt(hoursIndex), cursor.getInt(minutesIndex), cursor.getInt(enabledIndex) != 0);
            } else {
                alarm = null;
            }
            return alarm;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData<List<Alarm>> getAlarms() {
        // The query is kept for the LiveData's whole lifetime because it is re-run on every
        // change. It is released only when the Callable is finalized.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from alarm ORDER BY hours , minutes", 0);
        // Observing the alarm table lets the tracker re-run call() and post a fresh list after any
        // write to that table. The false argument means the query is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"alarm"}, false, new Callable<List<Alarm>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<Alarm> call() throws Exception {
                Cursor cursor = DBUtil.query(AlarmDao_Impl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int hoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hours");
                    int minutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
                    int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    // The list is presized to the row count, and an empty table yields an empty
                    // list, never null.
                    ArrayList<Alarm> alarms = new ArrayList<>(cursor.getCount());
                    // Rows arrive sorted by hours and then minutes, so 07:05 comes before 07:30,
                    // which comes before 21:00.
                    while (cursor.moveToNext()) {
                        alarms.add(new Alarm(cursor.getLong(idIndex), cursor.getInt(hoursIndex), cursor.getInt(minutesIndex), cursor.getInt(enabledIndex) != 0));
                    }
                    return alarms;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<Alarm> getEnabledAlarmsNonLive() {
        // The filter enabled = 1 matches the 1 that the insert and update adapters write for true.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from alarm  where enabled = 1 ORDER BY hours , minutes", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int hoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hours");
            int minutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            ArrayList<Alarm> alarms = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                alarms.add(new Alarm(cursor.getLong(idIndex), cursor.getInt(hoursIndex), cursor.getInt(minutesIndex), cursor.getInt(enabledIndex) != 0));
            }
            return alarms;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int getEntriesCount() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from alarm", 0);
        this.database.assertNotSuspendingTransaction();
        // count starts at 0 so that an empty cursor still returns 0. COUNT(*) normally yields
        // exactly one row.
        int count = 0;
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Object insert(final Alarm alarm, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                AlarmDao_Impl.this.database.beginTransaction();
                try {
                    // Returns the row id of the inserted or replaced row. For an input id of 0,
                    // this is the newly assigned key.
                    long insertAndReturnId = AlarmDao_Impl.this.insertionAdapterOfAlarm.insertAndReturnId(alarm);
                    AlarmDao_Impl.this.database.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    AlarmDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Alarm alarm, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                AlarmDao_Impl.this.database.beginTransaction();
                try {
                    // handle runs the UPDATE for this alarm. Its affected-row count is not passed
                    // back, so the caller cannot tell whether a row matched.
                    AlarmDao_Impl.this.updateAdapterOfAlarm.handle(alarm);
                    AlarmDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AlarmDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
