/*
 * Binds a time-picker sheet to a TimePickerViewModel. The view model's title resource, hour and
 * minute LiveData occupy slots 0 to 2, and a change in one, or a new view model, sets dirty bits
 * and requests a rebind. executeBindings copies and clears the bits, reads only the affected
 * groups, sets the title, picks the confirm label from the view model's mode, attaches its
 * time-change listener and pushes hour and minute into the TimePicker. The confirm click stores a
 * TimeSet state and the cancel click a Cancel state, both through the view model's mutable state.
 */
package app.databinding;

import android.os.Build;
import android.view.View;

import app.ui.avatar.ViewBindings;
import com.taltarix.cashbook.R;

import kotlin.NoWhenBranchMatchedException;

public class TimePickerBinding extends FragmentAlarmTimePickerBinding implements app.ui.alarm.fullscreen.listeners.ViewClickListener.ViewClickHandler, app.ui.alarm.fullscreen.listeners.ClickListener.ClickHandler {

    /**
     * The subtitle and divider have ids but no expressions and go into slots 5 and 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pickerSubtitle, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final app.ui.avatar.ViewBindings.DebouncedClickListener mCallback146;
    public final android.view.View.OnClickListener mCallback145;

    public TimePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, bound views at 1 to 4, and id-only views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TimePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 title resource, 1 hour, 2 minute, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TimePicker) bindings[3]
            );
        this.cancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.timePicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new app.ui.alarm.fullscreen.listeners.ViewClickListener(this, 1);
        mCallback145 = new app.ui.alarm.fullscreen.listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests, so a full invalidation redoes all
                // work, including attaching the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            // A value of the wrong type throws ClassCastException; any id other than 17 returns
            // false.
            setViewModel((ui.alarm.timepicker.TimePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelHour((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMinute((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole object changed
    private boolean onChangeViewModelTitleRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHour(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinute(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMinute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ui.alarm.timepicker.TimePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every group mask (0x19, 0x18, 0x1a, 0x1c), so a new view model re-reads
            // everything.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTitleResGetValue = null;
        int viewModelModeInt0Create1None2Edit0R1dailyAlarmSave1R2em0alarmUpdate = 0;
        int viewModelHourGetValueUnboxed = 0;
        int viewModelMinuteGetValueUnboxed = 0;
        android.widget.TimePicker.OnTimeChangedListener viewModelOnTimeChangedListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitleRes = null;
        ui.alarm.timepicker.TimePickerBottomSheet.Mode viewModelMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMinute = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHour = null;
        java.lang.Integer viewModelHourGetValue = null;
        java.lang.Integer viewModelMinuteGetValue = null;
        ui.alarm.timepicker.TimePickerViewModel viewModel = mViewModel;

        // 0x1f covers all five flags, so any dirty bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the title resource, view model or full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleRes
                        viewModelTitleRes = viewModel.getTitleRes();
                    }
                    updateLiveDataRegistration(0, viewModelTitleRes);


                    if (viewModelTitleRes != null) {
                        // read viewModel.titleRes.getValue()
                        viewModelTitleResGetValue = viewModelTitleRes.getValue();
                    }
            }
            // Mode and the time-change listener are plain properties with no registration, so they
            // refresh only on setViewModel or invalidateAll. With no view model the label stays 0
            // and a null listener is set later, which detaches any earlier listener.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {

                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();

                    // a missing mode counts as Create
                    if (viewModelMode instanceof ui.alarm.timepicker.TimePickerBottomSheet.Mode.Create || viewModelMode == null) {
                        viewModelModeInt0Create1None2Edit0R1dailyAlarmSave1R2em0alarmUpdate = com.taltarix.cashbook.R.string.daily_alarm_save;
                    } else {
                        // Any mode other than Create, Update or null throws
                        // NoWhenBranchMatchedException during binding.
                        if (!(viewModelMode instanceof ui.alarm.timepicker.TimePickerBottomSheet.Mode.Update)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Example: an Update mode labels the confirm button daily_alarm_update,
                        // while Create or null gives daily_alarm_save.
                        viewModelModeInt0Create1None2Edit0R1dailyAlarmSave1R2em0alarmUpdate = com.taltarix.cashbook.R.string.daily_alarm_update;
                    }

                    // read viewModel.onTimeChangedListener
                    viewModelOnTimeChangedListener = viewModel.getOnTimeChangedListener();
            }
            // 0x1a is the hour, view model or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hourOfDay
                        viewModelHour = viewModel.getHour();
                    }
                    updateLiveDataRegistration(1, viewModelHour);


                    // A null LiveData or value unboxes to 0, so the picker is set to hour 0.
                    if (viewModelHour != null) {
                        // read viewModel.hourOfDay.getValue()
                        viewModelHourGetValue = viewModelHour.getValue();
                    }


                    // read safeUnbox(viewModel.hourOfDay.getValue())
                    viewModelHourGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHourGetValue);
            }
            // 0x1c is the minute, view model or full invalidation; a null value likewise becomes
            // minute 0.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minute
                        viewModelMinute = viewModel.getMinute();
                    }
                    updateLiveDataRegistration(2, viewModelMinute);


                    if (viewModelMinute != null) {
                        // read viewModel.minute.getValue()
                        viewModelMinuteGetValue = viewModelMinute.getValue();
                    }


                    // read safeUnbox(viewModel.minute.getValue())
                    viewModelMinuteGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMinuteGetValue);
            }
        }
        // Both click callbacks are fixed objects, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindings.setDebouncedClickListener(this.cancelButton, this.mCallback146);
            this.confirmButton.setOnClickListener(mCallback145);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindings.setTextRes(this.titleText, viewModelTitleResGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindings.setTextRes(this.confirmButton, viewModelModeInt0Create1None2Edit0R1dailyAlarmSave1R2em0alarmUpdate);
            // attach the listener and report the current time to it right away
            android.widget.TimePicker timePicker = this.timePicker;
            // This block runs before the hour and minute blocks below, so the time reported to the
            // new listener is what the picker showed before this pass applies the view model's
            // hour and minute.
            timePicker.setOnTimeChangedListener(viewModelOnTimeChangedListener);
            // getHour and getMinute exist from API 23; older releases use getCurrentHour and
            // getCurrentMinute instead.
            if (Build.VERSION.SDK_INT >= 23) {
                if (viewModelOnTimeChangedListener != null) {
                    viewModelOnTimeChangedListener.onTimeChanged(timePicker, timePicker.getHour(), timePicker.getMinute());
                }
            } else if (viewModelOnTimeChangedListener != null) {
                viewModelOnTimeChangedListener.onTimeChanged(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setHour exists from API 23; earlier releases fall back to setCurrentHour, and the
            // minute block below follows the same split.
            if (Build.VERSION.SDK_INT >= 23) {
                this.timePicker.setHour(viewModelHourGetValueUnboxed);
            } else {
                this.timePicker.setCurrentHour(viewModelHourGetValueUnboxed);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            if (Build.VERSION.SDK_INT >= 23) {
                this.timePicker.setMinute(viewModelMinuteGetValueUnboxed);
            } else {
                this.timePicker.setCurrentMinute(viewModelMinuteGetValueUnboxed);
            }
        }
    }
    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ui.alarm.timepicker.TimePickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The state records the hour and minute held in the view model's LiveData at click
            // time, not values read from the picker.
            viewModel.getMutableState().setValue(new ui.alarm.timepicker.TimePickerState.TimeSet(viewModel.getHour().getValue(), viewModel.getMinute().getValue()));
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ui.alarm.timepicker.TimePickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Cancelling publishes a Cancel state through the same mutable state that confirm
            // uses, so an observer of that state handles both outcomes.
            viewModel.getMutableState().setValue(new ui.alarm.timepicker.TimePickerState.Cancel());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.titleRes
        flag 1 (0x2L): viewModel.hourOfDay
        flag 2 (0x4L): viewModel.minute
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
