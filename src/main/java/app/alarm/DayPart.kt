/*
 * Splits the day into AM and PM, maps each half to its display string resource, and holds the
 * number of hours in each half.
 */
package app.alarm

import androidx.annotation.StringRes
import com.taltarix.cashbook.R

enum class DayPart {
  AM,
  PM;

  @StringRes
  fun getDayPartStringResourceID(): Int {
    return when (this) {
      AM -> R.string.daily_alarm_part_of_day_am
      PM -> R.string.daily_alarm_part_of_day_pm
    }
  }

  companion object {
    const val TWELVE_HOURS = 12
  }
}
