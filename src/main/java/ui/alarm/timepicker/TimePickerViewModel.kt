/*
 * Holds the picker's state. Hour and minute start at the current local time and follow the
 * TimePicker through its change listener, and the title defaults to the create text. Results go
 * out through state, a read-only view of mutableState.
 */
package ui.alarm.timepicker

import android.widget.TimePicker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.R
import java.util.Calendar

class TimePickerViewModel : BaseViewModel() {

  val mutableState = MutableLiveData<TimePickerState>()
  val state: LiveData<TimePickerState> = mutableState
  lateinit var mode: TimePickerBottomSheet.Mode
  /**
   * HOUR_OF_DAY gives 0–23, so 3 PM starts as 15.
   */
  val hour = MutableLiveData(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
  val minute = MutableLiveData(Calendar.getInstance().get(Calendar.MINUTE))
  var titleRes = MutableLiveData(R.string.daily_alarm_alarm_time_picker_title)
  val onTimeChangedListener = TimePicker.OnTimeChangedListener { _, hourOfDay, minute ->
    this.hour.value = hourOfDay
    this.minute.value = minute
  }
}
