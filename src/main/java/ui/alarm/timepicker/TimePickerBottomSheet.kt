/*
 * Dialog that lets the user pick an alarm time, either fresh or editing an existing hour and
 * minute. newInstance stores the Mode in the arguments. onCreate copies the Mode into the view
 * model and, for Update, preloads the hour, the minute and the update title. The sheet observes
 * the view model's state, relays Cancel or TimeSet to the listener, then dismisses itself.
 * Cancelling the dialog also calls onCancel. The listener must be set before events arrive, or
 * they are dropped.
 */
package ui.alarm.timepicker

import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.FragmentAlarmTimePickerBinding
import app.ui.base.NavigatingBindingFragment
import com.taltarix.cashbook.R
import java.io.Serializable

class TimePickerBottomSheet : NavigatingBindingFragment(R.layout.fragment_alarm_time_picker) {

  /**
   * Serializable so a Mode can travel in the fragment's argument Bundle and survive recreation.
   */
  sealed class Mode : Serializable {
    class Create() : Mode()
    class Update(val hour: Int, val minute: Int) : Mode()
  }

  companion object {
    fun newInstance(mode: Mode = Mode.Create()): TimePickerBottomSheet {
      return TimePickerBottomSheet().apply { arguments = Bundle().apply { putSerializable("mode", mode) } }
    }
  }

  interface TimePickerListener {
    fun onTimeSet(hour: Int, minute: Int)
    fun onCancel()
  }

  private val viewModelDelegate = viewModels<TimePickerViewModel>()
  private val viewModel get() = viewModelDelegate.value
  var listener: TimePickerListener? = null

  override fun onCancel(dialog: DialogInterface) {
    listener?.onCancel()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.apply {
      // Requires the sheet to be built by newInstance: requireArguments throws when there are no
      // arguments, and the cast fails when "mode" is absent.
      mode = requireArguments().getSerializable("mode") as Mode
      if (mode is Mode.Update) {
        // A local copy is needed because mode is a mutable property, so Kotlin will not smart-cast
        // it after the is check.
        val mode = mode as Mode.Update
        hour.value = mode.hour
        minute.value = mode.minute
        titleRes.value = R.string.daily_alarm_alarm_time_picker_title_update
      }
    }
  }

  override fun bindLayout(binding: ViewDataBinding?) {
    (binding as FragmentAlarmTimePickerBinding).setViewModel(
      viewModel)
  }

  override fun initViews() {
    // Observing with the fragment as owner stops delivery once it is destroyed.
    viewModel.state.observe(this, stateObserver)
  }

  private val stateObserver = Observer<TimePickerState> { state ->
    when (state) {
      is TimePickerState.Cancel  -> {
        listener?.onCancel()
        dismiss()
      }
      is TimePickerState.TimeSet -> {
        listener?.onTimeSet(state.hour, state.minute)
        dismiss()
      }
    }
  }
}
