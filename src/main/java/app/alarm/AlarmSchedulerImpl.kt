/*
 * Schedules an Alarm for its next daily occurrence by computing that time and passing it, keyed by
 * the alarm id, to the platform scheduler. Cancel uses the same id.
 */
package app.alarm

import android.app.AlarmManager
import android.content.Context
import com.taltarix.cashbook.data.models.db.Alarm
import java.util.Calendar

class AlarmSchedulerImpl(
    appContext: Context
) : AlarmScheduler {
    private val context: Context = appContext
    private val alarmManager: AlarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val scheduler: AlarmPlatformScheduler = AlarmPlatformScheduler.PlatformSchedulerImpl(
            alarmManager,
            appContext
    )

    override fun schedule(alarm: Alarm) {
        val hour = alarm.hours
        val minute = alarm.minutes

        val alarmCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // A time already past today moves to tomorrow. At 14:30:20, an alarm for 14:30 becomes
        // 14:30:00 tomorrow, while an alarm for 15:00 stays today.
        if (alarmCalendar.before(Calendar.getInstance()))
            alarmCalendar.add(Calendar.DAY_OF_YEAR, 1)

        scheduler.schedule(alarm.id, alarmCalendar)
    }

    override fun cancel(alarm: Alarm) {
        scheduler.cancel(alarm.id)
    }

}
