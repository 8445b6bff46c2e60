/*
 * Cast target that lets the Hilt component fill a DailyAlarmReceiver's injected fields.
 */
package app.alarm;

import com.taltarix.cashbook.ui.alarm.DailyAlarmReceiver;

public interface DailyAlarmReceiverInjector {
    void inject(DailyAlarmReceiver dailyAlarmReceiver);
}
