package com.taltarix.cashbook.ui.alarm

import android.view.View
import android.widget.ImageButton
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.alarm.AlarmListAdapter
import app.databinding.AlarmBinding
import app.tracking.AnalyticsEvent
import app.ui.avatar.ValueCallback
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.models.db.Alarm
import com.taltarix.cashbook.ui.custom.setOnBackClicked
import com.taltarix.cashbook.ui.custom.setTitle
import ui.alarm.timepicker.TimePickerBottomSheet

/**
 * Daily alarm settings: the list of alarms, each with its on/off switch; tapping an alarm changes
 * its time and the toolbar's action adds a new one, both through the time picker sheet.
 */
class AlarmFragment : BaseFragment(R.layout.fragment_alarm_settings),
    AlarmListAdapter.ToggleCallback, ValueCallback<Alarm>, TimePickerBottomSheet.TimePickerListener {

    private val viewModel: AlarmViewModel by viewModels()

    private val adapter = AlarmListAdapter(this, this)

    /** The alarm whose time the open picker changes; null when the picker adds an alarm. */
    private var editedAlarm: Alarm? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        (viewDataBinding as AlarmBinding).apply {
            setAlarmViewModel(viewModel)
            includedLayout.recyclerView.adapter = adapter
            toolbar.setTitle(getString(R.string.daily_alarm_settings_title))
            toolbar.setOnBackClicked { findNavController().navigateUp() }
            toolbar.findViewById<ImageButton>(R.id.ibToolbarAction).apply {
                visibility = View.VISIBLE
                setImageResource(android.R.drawable.ic_input_add)
                setOnClickListener {
                    viewModel.analyticsHelper.trackEvent(AnalyticsEvent.DailyAlarmSetAlarmClick)
                    showTimePicker(null, TimePickerBottomSheet.Mode.Create())
                }
            }
        }
    }

    override fun onViewReady() {
        viewModel.alarms.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onToggle(alarm: Alarm) {
        viewModel.analyticsHelper.trackEvent(AnalyticsEvent.DailyAlarmToggle)
        viewModel.toggleAlarm(alarm, !alarm.enabled)
    }

    override fun accept(value: Alarm) {
        showTimePicker(value, TimePickerBottomSheet.Mode.Update(value.hours, value.minutes))
    }

    private fun showTimePicker(alarm: Alarm?, mode: TimePickerBottomSheet.Mode) {
        editedAlarm = alarm
        TimePickerBottomSheet.newInstance(mode).also { it.listener = this }
            .show(childFragmentManager, TimePickerBottomSheet::class.java.simpleName)
    }

    override fun onTimeSet(hour: Int, minute: Int) {
        val alarm = editedAlarm
        if (alarm == null) viewModel.addNewAlarm(hour, minute) else viewModel.updateAlarm(alarm, hour, minute)
        editedAlarm = null
    }

    override fun onCancel() {
        editedAlarm = null
    }
}
