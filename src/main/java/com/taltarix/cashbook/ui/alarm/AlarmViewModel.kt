package com.taltarix.cashbook.ui.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.alarm.addNewAlarmContinuation
import app.alarm.toggleAlarmContinuation
import app.alarm.updateAlarmContinuation
import app.tracking.AnalyticsHelper
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.data.alarm.AlarmRepository
import com.taltarix.cashbook.data.models.db.Alarm
import kotlinx.coroutines.launch

/**
 * The daily alarm list of the alarm settings screen: add, edit the time of, and toggle alarms.
 */
class AlarmViewModel(
    val alarmRepository: AlarmRepository,
    val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    val alarms: LiveData<List<Alarm>> = alarmRepository.alarms

    fun addNewAlarm(hour: Int, minute: Int) {
        viewModelScope.launch { addNewAlarmContinuation(hour, minute) }
    }

    fun updateAlarm(alarm: Alarm, hour: Int, minute: Int) {
        viewModelScope.launch { updateAlarmContinuation(alarm, hour, minute) }
    }

    fun toggleAlarm(alarm: Alarm, enabled: Boolean) {
        viewModelScope.launch { toggleAlarmContinuation(alarm, enabled) }
    }
}
