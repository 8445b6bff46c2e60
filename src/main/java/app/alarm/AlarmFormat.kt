/*
 * Alarm formatting helpers: a pattern that pads numbers to two digits (7 gives "07"), and a day
 * part where hours 12 and up are PM.
 */
package app.alarm

import com.taltarix.cashbook.data.models.db.Alarm
import java.text.DecimalFormat
import java.text.NumberFormat

@Suppress("unused")
object AlarmFormat {
  @JvmField
  val twoDigitFormat: NumberFormat = DecimalFormat("00")

  @JvmStatic
  fun getDayPartStringResourceId(alarm: Alarm): Int {
    val dayPart = if (alarm.hours >= 12) DayPart.PM else DayPart.AM
    return dayPart.getDayPartStringResourceID()
  }
}
