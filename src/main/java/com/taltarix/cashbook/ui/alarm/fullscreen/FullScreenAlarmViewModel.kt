package com.taltarix.cashbook.ui.alarm.fullscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.fullscreen.FullScreenAlarmActions
import app.di.fullscreen.FullScreenAlarmEvent
import app.tracking.AnalyticsHelper
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.alarm.AlarmRepository
import com.taltarix.cashbook.data.models.db.Alarm

/**
 * The full-screen reminder: the alarm that fired, and closing the screen.
 */
class FullScreenAlarmViewModel(
    val alarmRepository: AlarmRepository,
    val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    /** The alarm that fired, once the fragment has loaded it by its id. */
    val liveData = MutableLiveData<Alarm?>()

    @JvmField
    val alarm: LiveData<Alarm?> = liveData

    @JvmField
    val title: LiveData<Int> = MutableLiveData(R.string.full_screen_alarm_title)

    @JvmField
    val event = MutableLiveData<FullScreenAlarmEvent>()

    @JvmField
    val actions: FullScreenAlarmActions = object : FullScreenAlarmActions {
        override fun onSnooze() {
            event.value = FullScreenAlarmEvent.Dismiss()
        }

        override fun onDismiss() {
            event.value = FullScreenAlarmEvent.Dismiss()
        }
    }
}
