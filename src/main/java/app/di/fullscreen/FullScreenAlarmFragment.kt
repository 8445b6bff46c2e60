/*
 * Hosts the full-screen alarm. On binding, it reads the alarm id from the host activity's intent,
 * loads that alarm on the view model's scope and posts it into the view model's live data. It then
 * logs an analytics event and binds the view model to the layout. Once the view is ready, it
 * observes alarm events. Dismiss finishes the host activity, while cash-in and cash-out broadcast
 * a link intent from DailyAlarmReceiver with isOut false or true and the full-screen source.
 */
package app.di.fullscreen

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.lifecycle.viewModelScope
import app.databinding.FullScreenAlarmBinding
import app.tracking.AnalyticsEvent
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.alarm.DailyAlarmReceiver
import com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmViewModel
import kotlinx.coroutines.launch

class FullScreenAlarmFragment : BaseFragment(
  R.layout.fragment_alarm_fullscreen
) {

  private val alarmViewModel by viewModels<FullScreenAlarmViewModel>()

  override fun getViewModel(): BaseViewModel = alarmViewModel

  override fun configureBinding(viewDataBinding: ViewDataBinding) {
    val binding = viewDataBinding as FullScreenAlarmBinding
    val viewModel = alarmViewModel
    val requireActivity = requireActivity()
    // -1 when the launching intent carries no alarm id
    val alarmID = requireActivity.intent.getLongExtra("alarmID", -1)

    // postValue works from whichever thread the coroutine resumes on. When the extra is missing,
    // the lookup still runs, with -1.
    viewModel.viewModelScope.launch { viewModel.liveData.postValue(viewModel.alarmRepository.getAlarm(alarmID)) }

    viewModel.analyticsHelper.trackEvent(AnalyticsEvent.DailyAlarmFullsScreen)
    binding.setViewModel(viewModel)
  }

  override fun onViewReady() {
    alarmViewModel.alarmEvents.observe(this) { event ->
      when (event) {
        is FullScreenAlarmEvent.Dismiss  -> {
          val activity = requireActivity()
          activity.finish()
        }
        is FullScreenAlarmEvent.CashIn -> {
          val activity = requireActivity()
          // Unlike dismiss, the cash-in and cash-out branches leave the activity open.
          activity.sendBroadcast(
            DailyAlarmReceiver.createLinkIntent(
              "https://ledger.example/entry?isOut=false",
              activity,
              DailyAlarmReceiver.AlarmSource.FullScreenAlarm
            )
          )
        }
        is FullScreenAlarmEvent.CashOut -> {
          val activity = requireActivity()
          activity.sendBroadcast(
            DailyAlarmReceiver.createLinkIntent(
              "https://ledger.example/entry?isOut=true",
              activity,
              DailyAlarmReceiver.AlarmSource.FullScreenAlarm
            )
          )
        }
      }
    }
  }
}
