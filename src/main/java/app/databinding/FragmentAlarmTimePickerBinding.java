package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ui.alarm.timepicker.TimePickerViewModel;

/**
 * Base binding for the reminder time picker sheet (fragment_alarm_time_picker). setViewModel is left
 * to the concrete class.
 */
public abstract class FragmentAlarmTimePickerBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final TextView titleText;
    public final Button confirmButton;
    public final TimePicker timePicker;
    public TimePickerViewModel mViewModel;

    public FragmentAlarmTimePickerBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton cancelButton, View divider, TextView pickerSubtitle, TextView titleText,
            Button confirmButton, TimePicker timePicker) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.timePicker = timePicker;
    }

    public TimePickerViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(TimePickerViewModel viewModel);
}
