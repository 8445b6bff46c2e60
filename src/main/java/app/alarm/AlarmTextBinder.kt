/*
 * A data-binding adapter that writes an alarm's time into a TextView through the alarm_format
 * string, with the hour and minute each padded to two digits. A null alarm leaves the text
 * unchanged.
 */
package app.alarm

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.models.db.Alarm

@Suppress("unused")
object AlarmTextBinder {

    @BindingAdapter("alarm")
    @JvmStatic
    fun bindAlarmText(textView: TextView, alarm: Alarm?) {
        alarm?.let {
            val context = textView.context

            // Hour on a 12-hour clock; noon stays 12
            val dayPart = if (it.hours == 12) it.hours else it.hours % 12
            val hours: Int = dayPart
            val minutes: Int = it.minutes

            // For example, hour 15 becomes 3, so 15:05 is passed as "03" and "05".
            textView.text = context.getString(R.string.alarm_format,
                    AlarmFormat.twoDigitFormat.format(hours),
                    AlarmFormat.twoDigitFormat.format(minutes)
            )
        }
    }
}
