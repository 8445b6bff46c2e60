/*
 * Declares the call through which a DailyAlarmReceiver receives its dependencies.
 */
package com.taltarix.cashbook.ui.alarm;

public interface DailyAlarmReceiver_GeneratedInjector {
  void injectDailyAlarmReceiver(DailyAlarmReceiver dailyAlarmReceiver);
}
