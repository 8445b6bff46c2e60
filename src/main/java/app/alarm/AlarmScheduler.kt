/*
 * Schedules or cancels the system alarm for a stored Alarm.
 */
package app.alarm

import com.taltarix.cashbook.data.models.db.Alarm

interface AlarmScheduler {
    fun schedule(alarm: Alarm)
    fun cancel(alarm: Alarm)
}
