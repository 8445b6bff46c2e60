package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.alarm.AlarmViewModel;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;

/**
 * Binds fragment_alarm_settings: the toolbar and the included list of reminders, which gets the
 * alarm view model.
 */
public class FragmentAlarmSettingsBinding extends AlarmBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"view_available_alarms"}, new int[] {2},
                new int[] {R.layout.view_available_alarms});
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public FragmentAlarmSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAlarmSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AlarmListBinding) bindings[2], (CashbookToolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includedLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of the alarmViewModel variable
        if (2 == variableId) {
            setAlarmViewModel((AlarmViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAlarmViewModel(AlarmViewModel alarmViewModel) {
        this.mAlarmViewModel = alarmViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.includedLayout.setViewModel(mAlarmViewModel);
        }
        executeBindingsOn(includedLayout);
    }
}
