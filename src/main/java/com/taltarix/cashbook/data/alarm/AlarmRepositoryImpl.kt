/*
 * Pairs each alarm change stored through AlarmDao with a matching schedule or cancel on
 * AlarmScheduler. Every suspend method runs on the IO dispatcher, and updateTime is built from
 * removeAlarm and saveAlarm. The alarms list is the DAO's LiveData, taken once at construction,
 * and the boot and fired-alarm hooks schedule stored rows again.
 */
package com.taltarix.cashbook.data.alarm

import androidx.lifecycle.LiveData
import app.alarm.AlarmScheduler
import com.taltarix.cashbook.data.alarm.local.AlarmDao
import com.taltarix.cashbook.data.models.db.Alarm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmRepositoryImpl(
    private val alarmDao: AlarmDao,
    private val alarmScheduler: AlarmScheduler
) : AlarmRepository {

    override val alarms = alarmDao.getAlarms()

    override suspend fun count() =
        withContext(Dispatchers.IO) {
            alarmDao.getEntriesCount()
        }

    override suspend fun enableAlarm(alarm: Alarm, enabled: Boolean): Unit =
        withContext(Dispatchers.IO) {
            // Mutates the caller's Alarm in place, so the enabled check below reads the new value.
            val updatedAlarm = alarm.also { it.enabled = enabled }
            alarmDao.update(updatedAlarm)
            // Re-reading the row only gates the scheduler call on the alarm still being stored.
            getAlarm(alarm.id)?.let {
                if (!alarm.enabled) {
                    alarmScheduler.cancel(alarm)
                } else {
                    alarmScheduler.schedule(alarm)
                }
            }
        }

    override suspend fun getAlarm(id: Long) =
        withContext(Dispatchers.IO) {
            alarmDao.getAlarm(id)
        }


    /**
     * An id with no stored row is ignored.
     */
    override suspend fun onAlarmFired(id: Long) =
        withContext(Dispatchers.IO) {
            val alarm = getAlarm(id)
            if (alarm != null) {
                alarmScheduler.schedule(alarm)
            }
        }

    override suspend fun onBootCompleted() =
        withContext(Dispatchers.IO) {
            alarmDao.getEnabledAlarmsNonLive()
                .forEach {
                    alarmScheduler.schedule(it)
                }
        }


    override suspend fun saveAlarm(hours: Int, minutes: Int, enabled: Boolean): Unit =
        withContext(Dispatchers.IO) {
            // id 0 lets the database generate a new one
            val entryId = alarmDao.insert(Alarm(0L, hours, minutes, enabled))
            // Only the row read back after the insert is scheduled, and only when it is enabled.
            getAlarm(entryId)?.let {
                if (enabled) {
                    alarmScheduler.schedule(it)
                }
            }
        }

    override suspend fun removeAlarm(alarm: Alarm) =
        withContext(Dispatchers.IO) {
            alarmScheduler.cancel(alarm)
            alarmDao.delete(alarm)
        }

    override suspend fun updateTime(alarm: Alarm, hours: Int, minutes: Int) =
        withContext(Dispatchers.IO) {
            // Replaces the row instead of editing it, so the alarm ends up with a newly generated
            // id.
            removeAlarm(alarm)
            saveAlarm(hours, minutes, alarm.enabled)
        }
}
