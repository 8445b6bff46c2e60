package ui.alarm.timepicker

/**
 * Outcome of the time picker: cancelled, or a chosen hour and minute.
 */
sealed class TimePickerState {
  class Cancel : TimePickerState()

  class TimeSet(val hour: Int, val minute: Int) : TimePickerState()
}
