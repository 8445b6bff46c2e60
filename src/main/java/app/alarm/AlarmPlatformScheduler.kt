/*
 * Turns an alarm id and a Calendar time into a system alarm that broadcasts to DailyAlarmReceiver.
 * PlatformSchedulerImpl builds a broadcast PendingIntent keyed by the id and passes it to an
 * exact-alarm strategy picked once from the SDK level. Cancel rebuilds a matching PendingIntent so
 * AlarmManager can find the alarm and drop it. The strategies are inner classes because they use
 * the outer alarmManager and context.
 */
package app.alarm

import android.annotation.TargetApi
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.taltarix.cashbook.ui.alarm.DailyAlarmReceiver
import com.taltarix.cashbook.ui.main.MainActivity
import java.util.Calendar

interface AlarmPlatformScheduler {
    fun schedule(requestId: Long, calendar: Calendar)
    fun cancel(requestId: Long)

    @Suppress("HasPlatformType")
    class PlatformSchedulerImpl(
        private val alarmManager: AlarmManager,
        private val context: Context
    ) : AlarmPlatformScheduler {
        // The strategy is chosen at construction, highest level first: O and up uses the
        // alarm-clock API, M through N uses exact-while-idle, and older devices use plain
        // setExact.
        private val exactStrategy: ExactAlarmStrategy =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                OreoAlarmClockStrategy()
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                MarshmallowExactStrategy()
            else
                LegacyExactStrategy()

        override fun schedule(requestId: Long, calendar: Calendar) {
            val intent = Intent("com.taltarix.cashbook.ACTION_FIRED").apply {
                setClass(context, DailyAlarmReceiver::class.java)
                putExtra("alarmID", requestId)
            }
            // The request code is the id narrowed to Int, so only the id's low 32 bits identify
            // the PendingIntent. FLAG_UPDATE_CURRENT makes a repeat schedule for the same id
            // replace the extras of the existing PendingIntent instead of adding a second one.
            val alarmIntent = PendingIntent.getBroadcast(
                context, requestId.toInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            exactStrategy.setAlarm(calendar, alarmIntent)
        }

        override fun cancel(requestId: Long) {
            // This intent has the same action, target class and request code as in schedule, so it
            // matches the scheduled PendingIntent. Extras such as alarmID are ignored in that
            // match, so they need not be set here.
            val intent = Intent("com.taltarix.cashbook.ACTION_FIRED")
            intent.setClass(context, DailyAlarmReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                context, requestId.toInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
        }

        interface ExactAlarmStrategy {
            fun setAlarm(calendar: Calendar, pendingIntent: PendingIntent)
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        inner class LegacyExactStrategy : ExactAlarmStrategy {
            override fun setAlarm(calendar: Calendar, pendingIntent: PendingIntent) {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                    pendingIntent
                )
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        inner class MarshmallowExactStrategy : ExactAlarmStrategy {
            override fun setAlarm(calendar: Calendar, pendingIntent: PendingIntent) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent
                )
            }
        }

        @TargetApi(Build.VERSION_CODES.O)
        inner class OreoAlarmClockStrategy : ExactAlarmStrategy {
            override fun setAlarm(calendar: Calendar, pendingIntent: PendingIntent) {
                // Show intent of the alarm clock: opens the main activity
                val launchIntent = Intent(context, MainActivity::class.java)
                // Because the request code is fixed, every alarm shares one show intent, which is
                // updated in place.
                val operation = PendingIntent.getActivity(
                    context, 100500,
                    launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmManager.setAlarmClock(
                    AlarmManager.AlarmClockInfo(
                        calendar.timeInMillis, operation
                    ), pendingIntent
                )
            }
        }
    }
}
