/*
 * Formats epoch milliseconds as date strings in UTC, and compares or truncates calendar days.
 * Every format call builds a new SimpleDateFormat.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    fun formatCurrentDate(): String {
        val date = System.currentTimeMillis()
        return formatUtcDate(date)
    }

    /**
     * The zone is forced to UTC whatever the device zone is. For example, 0 gives 1970-01-01.
     */
    fun formatUtcDate(date: Long): String {

        val newDate = Date(date)
        val format = createDateFormat()
        format.timeZone = TimeZone.getTimeZone("Etc/UTC")
        return format.format(newDate)
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device language is.
     */
    fun createDateFormat(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun formatWithPattern(
        utcMilis: Long, isDeviceLocale: Boolean,
        newFormat: String
    ): String {
        // isDeviceLocale only changes localized text such as month names. The time zone stays UTC.
        val date = Date(utcMilis)
        val format = SimpleDateFormat(
            newFormat,
            if (isDeviceLocale)
                Locale.getDefault()
            else
                Locale.US
        ).apply {
            timeZone = TimeZone.getTimeZone("Etc/UTC")
        }
        return format.format(date)
    }

    fun isSameDay(firstMilis: Long, lastMilis: Long): Boolean {
        //both the date represent the same day or not
        val firstDate = Date(firstMilis)
        val lastDate = Date(lastMilis)

        // Unlike the formatters, this uses the device's default time zone. Two instants can fall
        // on the same UTC day but on different local days.
        val firstCalendar = Calendar.getInstance()
        firstCalendar.time = firstDate
        val lastCalendar = Calendar.getInstance()
        lastCalendar.time = lastDate
        return firstCalendar[Calendar.ERA] == lastCalendar[Calendar.ERA] && firstCalendar[Calendar.YEAR] == lastCalendar[Calendar.YEAR] && firstCalendar[Calendar.DAY_OF_YEAR] == lastCalendar[Calendar.DAY_OF_YEAR]
    }

    /**
     * Mutates the given calendar in place to midnight in its own time zone and leaves the date
     * fields unchanged.
     */
    fun clearTime(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
