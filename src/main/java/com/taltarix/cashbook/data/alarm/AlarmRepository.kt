/*
 * Declares the alarm operations the app relies on: a live list of stored alarms, plus suspend
 * calls to create, change, delete, look up, count and reschedule alarms.
 */
package com.taltarix.cashbook.data.alarm

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.models.db.Alarm

interface AlarmRepository {
    val alarms: LiveData<List<Alarm>>
    suspend fun onAlarmFired(id: Long)
    suspend fun onBootCompleted()
    suspend fun saveAlarm(hours: Int, minutes: Int, enabled: Boolean = true)
    suspend fun removeAlarm(alarm: Alarm)
    suspend fun updateTime(alarm: Alarm, hours: Int, minutes: Int)
    suspend fun enableAlarm(alarm: Alarm, enabled: Boolean)
    suspend fun getAlarm(id: Long) : Alarm?
    suspend fun count(): Int
}
