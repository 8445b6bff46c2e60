/*
 * Passes the alarm and its new enabled state to alarmRepository.enableAlarm; no analytics event is
 * sent.
 */
package app.alarm

import com.taltarix.cashbook.data.models.db.Alarm
import com.taltarix.cashbook.ui.alarm.AlarmViewModel

suspend fun AlarmViewModel.toggleAlarmContinuation(alarm: Alarm, enabled: Boolean) {
  alarmRepository.enableAlarm(alarm, enabled)
}
