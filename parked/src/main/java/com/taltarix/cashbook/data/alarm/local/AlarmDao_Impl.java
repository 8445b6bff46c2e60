package com.taltarix.cashbook.data.alarm.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.taltarix.cashbook.data.models.db.Alarm;

import i.a0.a.f;
import i.x.e_2;
import i.x.h;
import i.x.i_2;
import i.x.o_2;
import i.x.r_2;
import i.x.z.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import u.m;
import u.p.d;

/**
 * Alarm table access. Every write runs in a transaction that commits only after
 * setTransactionSuccessful. The blocking reads must not be called inside a suspending transaction.
 */
public final class AlarmDao_Impl implements AlarmDao {

    public final o_2 database;

    public final h<Alarm> deletionAdapterOfAlarm;
    public final i_2<Alarm> insertionAdapterOfAlarm;
    public final h<Alarm> updateAdapterOfAlarm;

    public AlarmDao_Impl(final o_2 database) {
        this.database = database;
        this.insertionAdapterOfAlarm = new i_2<Alarm>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved Alarm is not stored under id 0.
                // With OR REPLACE, a non-zero id that conflicts with an existing row overwrites
                // that row instead of failing.
                return "INSERT OR REPLACE INTO `alarm` (`id`,`hours`,`minutes`,`enabled`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(f stmt, Alarm alarm) {
                stmt.l0(1, alarm.getId());
                stmt.l0(2, alarm.getHours());
                stmt.l0(3, alarm.getMinutes());
                // Booleans are stored as 1 or 0. Reads treat any non-zero value as true.
                stmt.l0(4, alarm.getEnabled() ? 1 : 0);
            }
        };
        this.deletionAdapterOfAlarm = new h<Alarm>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `alarm` WHERE `id` = ?";
            }

            @Override
            public void bind(f stmt, Alarm alarm) {
                // Only the id matters for deletion. The other fields of the Alarm are ignored.
                stmt.l0(1, alarm.getId());
            }
        };
        this.updateAdapterOfAlarm = new h<Alarm>(database) {
            @Override
            public String createQuery() {
                // Placeholder 5 is the WHERE key, so the id is bound twice. A row is matched by
                // its current id, and nothing changes when no row has that id.
                return "UPDATE OR ABORT `alarm` SET `id` = ?,`hours` = ?,`minutes` = ?,`enabled` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(f stmt, Alarm alarm) {
                stmt.l0(1, alarm.getId());
                stmt.l0(2, alarm.getHours());
                stmt.l0(3, alarm.getMinutes());
                stmt.l0(4, alarm.getEnabled() ? 1 : 0);
                stmt.l0(5, alarm.getId());
            }
        };
    }

    /**
     * No type converters are needed, since every column maps to a primitive.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(final Alarm alarm, d<? super m> continuation) {
        return e_2.b(this.database, true, new Callable<m>() {
            @Override
            public m call() throws Exception {
                // endTransaction rolls back unless setTransactionSuccessful ran first. An
                // exception from handle skips that call, so a failed delete leaves the table
                // untouched.
                AlarmDao_Impl.this.database.beginTransaction();
                try {
                    AlarmDao_Impl.this.deletionAdapterOfAlarm.handle(alarm);
                    AlarmDao_Impl.this.database.setTransactionSuccessful();
                    return m.a;
                } finally {
                    AlarmDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Alarm getAlarm(long id) {
        Alarm alarm;
        // Returns null when no row has the id. If several rows matched, only the first would be
        // used.
        r_2 statement = r_2.e("SELECT * FROM alarm WHERE id = ?", 1);
        statement.l0(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = b.b(this.database, statement, false, null);
        try {
            int idIndex = i.i.h.f.Y(cursor, "id");
            int hoursIndex = i.i.h.f.Y(cursor, "hours");
            int minutesIndex = i.i.h.f.Y(cursor, "minutes");
            int enabledIndex = i.i.h.f.Y(cursor, "enabled");
            if (cursor.moveToFirst()) {
                alarm = new Alarm(cursor.getLong(idIndex), cursor.getInt(hoursIndex), cursor.getInt(minutesIndex), cursor.getInt(enabledIndex) != 0);
            } else {
                alarm = null;
            }
            return alarm;
        } finally {
            // Runs in finally so the cursor closes even if building the Alarm throws.
            cursor.close();
            statement.h();
        }
    }

    @Override
    public LiveData<List<Alarm>> getAlarms() {
        // Sorted by hours then minutes, which gives ascending time of day. The query is re-run
        // when the alarm table changes.
        final r_2 statement = r_2.e("SELECT * from alarm ORDER BY hours , minutes", 0);
        return this.database.getInvalidationTracker().b(new String[]{"alarm"}, false, new Callable<List<Alarm>>() {
            @Override
            public void finalize() {
                statement.h();
            }

            @Override
            public List<Alarm> call() throws Exception {
                Cursor cursor = b.b(AlarmDao_Impl.this.database, statement, false, null);
                try {
                    int idIndex = i.i.h.f.Y(cursor, "id");
                    int hoursIndex = i.i.h.f.Y(cursor, "hours");
                    int minutesIndex = i.i.h.f.Y(cursor, "minutes");
                    int enabledIndex = i.i.h.f.Y(cursor, "enabled");
                    // Sized from the row count up front. An empty table gives an empty list, never
                    // null.
                    ArrayList<Alarm> alarms = new ArrayList<>(cursor.getCount());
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
        // Only rows with enabled = 1, in the same order as getAlarms, read once rather than
        // observed.
        r_2 statement = r_2.e("SELECT * from alarm  where enabled = 1 ORDER BY hours , minutes", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = b.b(this.database, statement, false, null);
        try {
            int idIndex = i.i.h.f.Y(cursor, "id");
            int hoursIndex = i.i.h.f.Y(cursor, "hours");
            int minutesIndex = i.i.h.f.Y(cursor, "minutes");
            int enabledIndex = i.i.h.f.Y(cursor, "enabled");
            ArrayList<Alarm> alarms = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                alarms.add(new Alarm(cursor.getLong(idIndex), cursor.getInt(hoursIndex), cursor.getInt(minutesIndex), cursor.getInt(enabledIndex) != 0));
            }
            return alarms;
        } finally {
            cursor.close();
            statement.h();
        }
    }

    @Override
    public int getEntriesCount() {
        r_2 statement = r_2.e("SELECT COUNT(*) from alarm", 0);
        this.database.assertNotSuspendingTransaction();
        // Stays 0 if the cursor yields no row.
        int count = 0;
        Cursor cursor = b.b(this.database, statement, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            statement.h();
        }
    }

    @Override
    public Object insert(final Alarm alarm, d<? super Long> continuation) {
        return e_2.b(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                AlarmDao_Impl.this.database.beginTransaction();
                try {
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
    public Object update(final Alarm alarm, d<? super m> continuation) {
        return e_2.b(this.database, true, new Callable<m>() {
            @Override
            public m call() throws Exception {
                // Same commit pattern as delete. UPDATE OR ABORT makes a constraint conflict, such
                // as changing the id to one already in use, fail the whole write.
                AlarmDao_Impl.this.database.beginTransaction();
                try {
                    AlarmDao_Impl.this.updateAdapterOfAlarm.handle(alarm);
                    AlarmDao_Impl.this.database.setTransactionSuccessful();
                    return m.a;
                } finally {
                    AlarmDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
