/*
 * Finishes editing an alarm: it hands the new hour and minute to alarmRepository.updateTime, then
 * sends the DailyAlarmAlarmSetSuccess event tagged with the edit-alarm entry point.
 */
package app.alarm

import app.tracking.AlarmProperty
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper
import com.taltarix.cashbook.data.models.db.Alarm
import com.taltarix.cashbook.ui.alarm.AlarmViewModel

suspend fun AlarmViewModel.updateAlarmContinuation(alarm: Alarm, hour: Int, minute: Int) {
  alarmRepository.updateTime(alarm, hour, minute)

  val eventData = AnalyticsHelper.EventDataBuilder().apply {
    putString(AlarmProperty.TypeKey.value, AlarmProperty.AlarmEntryPoint.EditAlarm.value)
    putInt(AlarmProperty.Hour.value, hour)
    putInt(AlarmProperty.Minute.value, minute)
  }

  analyticsHelper.trackEvent(AnalyticsEvent.DailyAlarmAlarmSetSuccess, eventData)
}
