/*
 * Declares the alarm list item binding: three views fixed at construction, namely the enable
 * switch, title and subtitle, plus an Alarm and a toggle callback kept in public fields and set
 * through abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.taltarix.cashbook.data.models.db.Alarm;

import app.alarm.AlarmListAdapter.ToggleCallback;

/**
 * Base class for binding for alarm
 */
public abstract class ItemAlarmBinding extends ViewDataBinding {

    public static final int UNSET_FLAG = 0;

    public ItemAlarmBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            SwitchMaterial enabledSwitch,
            TextView titleView,
            TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.enabledSwitch = enabledSwitch;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setAlarm(Alarm alarm);

    /**
     * Both fields start null, and this class never assigns them.
     */
    public Alarm alarm;


    public abstract void setAlarmState(ToggleCallback alarmState);

    public ToggleCallback alarmState;


    public final SwitchMaterial enabledSwitch;

    public final TextView titleView;

    public final TextView subtitleView;

}
