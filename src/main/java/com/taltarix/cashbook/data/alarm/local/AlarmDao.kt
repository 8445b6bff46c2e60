/*
 * Room data-access interface for the alarms table: enabled alarms are read as a plain list, all
 * alarms as LiveData, and writes are suspending insert, update and delete.
 */
package com.taltarix.cashbook.data.alarm.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.taltarix.cashbook.data.models.db.Alarm

@Dao
interface AlarmDao {
    @Query("SELECT * FROM alarms WHERE enabled=1")
    fun getEnabledAlarmsNonLive(): List<Alarm>

    @Query("SELECT * FROM alarms")
    fun getAlarms(): LiveData<List<Alarm>>

    @Insert
    suspend fun insert(book: Alarm?): Long
    @Update
    suspend fun update(alarm: Alarm?)
    @Delete
    suspend fun delete(alarm: Alarm?)

    /**
     * Matches server_id rather than the row key, and returns null when no row matches.
     */
    @Query("SELECT * FROM alarms where server_id = :id")
    fun getAlarm(id: Long): Alarm?

    @Query("SELECT count(1) FROM alarms")
    fun getEntriesCount(): Int
}
