/*
 * Interface that Hilt_TimePickerBottomSheet casts its component to, then calls once to inject the
 * sheet.
 */
package com.taltarix.cashbook.ui.alarm.timepicker;

public interface TimePickerBottomSheet_GeneratedInjector {
  void injectTimePickerBottomSheet(TimePickerBottomSheet timePickerBottomSheet);
}
