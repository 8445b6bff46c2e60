/*
 * Finishes adding an alarm for the view model: it hands the hour and minute to
 * alarmRepository.saveAlarm, then sends a DailyAlarmAlarmSetSuccess analytics event tagged with
 * the new-alarm entry point and the same time.
 */
package app.alarm

import app.tracking.AlarmProperty
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper
import com.taltarix.cashbook.ui.alarm.AlarmViewModel

suspend fun AlarmViewModel.addNewAlarmContinuation(hour: Int, minute: Int) {
  alarmRepository.saveAlarm(hour, minute)

  val eventData = AnalyticsHelper.EventDataBuilder().apply {
    putString(AlarmProperty.TypeKey.value, AlarmProperty.AlarmEntryPoint.NewAlarm.value)
    putInt(AlarmProperty.Hour.value, hour)
    putInt(AlarmProperty.Minute.value, minute)
  }

  analyticsHelper.trackEvent(AnalyticsEvent.DailyAlarmAlarmSetSuccess, eventData)
}
