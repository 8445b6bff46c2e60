/*
 * Binds one alarm row: the switch shows whether the alarm is enabled, the title shows a day-part
 * string picked by AlarmFormat, and AlarmTextBinder fills the subtitle. Setters record which input
 * changed as a bit in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the object lock and refreshes only the views they cover. Switch clicks go through a
 * debounced listener to onViewClicked, which hands the current alarm to the toggle callback.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.taltarix.cashbook.data.models.db.Alarm;

import app.alarm.AlarmFormat;
import app.alarm.AlarmListAdapter;
import app.alarm.AlarmTextBinder;
import app.ui.avatar.ViewBindings;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;

public class AlarmItemBinding2 extends ItemAlarmBinding implements  ViewClickListener.ViewClickHandler {
    // bit 0: alarm changed, bit 1: alarmState changed, bit 2: full rebind
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ViewBindings.DebouncedClickListener clickListener;

    public AlarmItemBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {

        // mapBindings gathers four views into an array: index 0 is the root layout, 1 the switch,
        // 2 the subtitle and 3 the title, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                4 /* numBindings */,
                null,
                null
        ));
    }

    private AlarmItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root,
                0 /* localFieldCount */,
                (SwitchMaterial)bindings[1],
                (TextView)bindings[3],
                (TextView)bindings[2]
        );

        this.rootLayout = (ConstraintLayout)bindings[0];

        this.rootLayout.setTag(null);
        this.enabledSwitch.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ViewClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit, so the first pass binds the texts
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAlarm(Alarm alarm) {
        this.alarm = alarm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setAlarmState(AlarmListAdapter.ToggleCallback alarmState) {
        this.alarmState = alarmState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int whichScope, View callback) {
        Alarm alarm = this.alarm;
        AlarmListAdapter.ToggleCallback toggleCallback = this.alarmState;
        // Both fields are read at click time, so a callback set later needs no rebind; with no
        // callback the click is ignored.
        if(toggleCallback != null) {
            toggleCallback.onToggle(alarm);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during binding leaves a
            // fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Alarm alarm = this.alarm;
        boolean enable = false;
        // Mask 0x5 covers the alarm bit and the full-rebind bit: setAlarm alone gives 0x1 & 0x5 =
        // 1, so the views update, while setAlarmState alone gives 0x2 & 0x5 = 0 and nothing is
        // redrawn.
        if ((dirtyFlags & 0x5L) != 0) {
            if (alarm != null) {
                enable = alarm.getEnabled();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(enabledSwitch, enable);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleView, "textView");
            // This throws on a null alarm, so an alarm must be set before any pass that carries
            // bit 0 or bit 2.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarm, "alarm");
            Context context = titleView.getContext();
            AlarmFormat daypartRes = AlarmFormat.INSTANCE;
            int daypartStringRes = AlarmFormat.getDayPartStringResourceId(alarm);
            titleView.setText(context.getString(daypartStringRes));
            AlarmTextBinder.bindAlarmText(subtitleView, alarm);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setDebouncedClickListener(this.enabledSwitch, clickListener);
        }
    }
}
