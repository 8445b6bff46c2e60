/*
 * Keeps the stored alarms and the scheduler in step. Each write goes to the DAO first, and
 * scheduling follows from the stored row. Every suspend method runs its work on Dispatchers.IO.
 * Changing the time is done as a delete followed by a fresh insert.
 */
package com.taltarix.cashbook.data.entities.alarm.repository

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.entities.alarm.local.AlarmDao
import com.taltarix.cashbook.data.entities.alarm.models.Alarm
import com.taltarix.cashbook.ui.alarm.AlarmScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmRepositoryImpl(private val alarmDao: AlarmDao, private val alarmScheduler: AlarmScheduler) :
    AlarmRepository {

    /**
     * Fetched once at construction, so every getAlarms call returns this same LiveData.
     */
    private val alarms: LiveData<List<Alarm>> = alarmDao.getAlarms()

    override fun getAlarms() = alarms

    override suspend fun saveAlarm(hourOfDay: Int, minute: Int, enabled: Boolean) {
        return withContext(Dispatchers.IO) {

            // Insert returns the new row's id, which is used to read the stored alarm back, so the
            // scheduler receives the saved row with its id.
            val alarmId = alarmDao.insert(Alarm(hour = hourOfDay, minute = minute, enabled = enabled))

            getAlarm(alarmId)?.let {
                if (enabled) {
                    alarmScheduler.setDailyAlarm(it)
                }
            }
        }
    }

    override suspend fun updateTime(alarm: Alarm, hourOfDay: Int, minute: Int) {
        return withContext(Dispatchers.IO) {

            // Cancel and delete come first, then a new row is inserted, so the alarm gets a new id
            // and is scheduled again only if it was enabled.
            removeAlarm(alarm)

            saveAlarm(hourOfDay, minute, alarm.enabled)
        }
    }

    override suspend fun removeAlarm(alarm: Alarm) {
        return withContext(Dispatchers.IO) {
            alarmScheduler.cancelDailyAlarm(alarm)

            alarmDao.delete(alarm)
        }
    }

    override suspend fun enableAlarm(alarm: Alarm, newState: Boolean) {
        return withContext(Dispatchers.IO) {
            alarm.enabled = newState
            alarmDao.update(alarm)

            // The lookup only checks that the row still exists; the caller's updated object is
            // what gets scheduled or cancelled.
            getAlarm(alarm.id)?.let {
                if (!alarm.enabled) {
                    alarmScheduler.cancelDailyAlarm(alarm)
                } else {
                    alarmScheduler.setDailyAlarm(alarm)
                }
            }
        }
    }

    override suspend fun getAlarm(id: Long): Alarm? {
        return withContext(Dispatchers.IO) {
            alarmDao.getAlarm(id)
        }
    }

    override suspend fun count(): Int {
        return withContext(Dispatchers.IO) {
            alarmDao.getEntriesCount()
        }
    }

    override suspend fun onAlarmFired(id: Long) {
        return withContext(Dispatchers.IO) {
            // If the alarm was deleted in the meantime, the lookup returns null and nothing is
            // scheduled.
            getAlarm(id)?.let {
                // Reschedule the daily alarm
                alarmScheduler.setDailyAlarm(it)
            }
        }
    }

    override suspend fun rescheduleAlarms() {
        return withContext(Dispatchers.IO) {
            // Only enabled rows are read here, so disabled alarms stay unscheduled.
            alarmDao.getEnabledAlarmsNonLive().forEach {
                alarmScheduler.setDailyAlarm(it)

            }
        }
    }
}
