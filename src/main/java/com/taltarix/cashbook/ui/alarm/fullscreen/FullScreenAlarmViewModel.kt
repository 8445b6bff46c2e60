package com.taltarix.cashbook.ui.alarm.fullscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.fullscreen.FullScreenAlarmActions
import app.di.fullscreen.FullScreenAlarmEvent
import app.tracking.AnalyticsHelper
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.data.alarm.AlarmRepository
import com.taltarix.cashbook.data.models.db.Alarm

/**
 * The ringing alarm shown over the lock screen: add cash in, add cash out, or dismiss.
 */
class FullScreenAlarmViewModel(
    val alarmRepository: AlarmRepository,
    val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    val trackingSource = "FullScreenAlarm"

    /** The alarm that rang, loaded by the fragment from the launching intent's id. */
    val liveData = MutableLiveData<Alarm?>()

    private val alarmEventsMutable = MutableLiveData<FullScreenAlarmEvent>()
    val alarmEvents: LiveData<FullScreenAlarmEvent> get() = alarmEventsMutable

    /** The screen's title text; while it holds no resource the layout's own text stays. */
    val title: LiveData<Int> = MutableLiveData()

    /** The footer's two buttons: add a cash-in or a cash-out entry. */
    val actions = object : FullScreenAlarmActions {
        override fun onSnooze() = onCashInClick()
        override fun onDismiss() = onCashOutClick()
    }

    fun onCashInClick() {
        alarmEventsMutable.value = FullScreenAlarmEvent.CashIn()
    }

    fun onCashOutClick() {
        alarmEventsMutable.value = FullScreenAlarmEvent.CashOut()
    }

    fun onDismissClick() {
        alarmEventsMutable.value = FullScreenAlarmEvent.Dismiss()
    }
}
