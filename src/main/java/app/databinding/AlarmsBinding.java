/*
 * Binds a layout whose root ConstraintLayout holds one RecyclerView and hands that list view to
 * the AlarmListBinding parent. It observes no LiveData and ignores any view model passed to it.
 * Its binding pass only clears the dirty flags, so after construction it has no view state to
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.alarm.AlarmViewModel;

public class AlarmsBinding extends AlarmListBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Maps the alarms view id to slot 1 of the two-slot array built by mapBindings, which is
        // why the constructor casts bindings[1] to RecyclerView while bindings[0] is the root
        // layout.
        viewIndexes.put(R.id.alarms, 1);
    }

    // views
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public AlarmsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private AlarmsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is told there are 0 local fields and no LiveData is registered, so a field
        // change never marks anything dirty or asks for a rebind.
        return false;
    }

    @Override
    public void setViewModel(AlarmViewModel viewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
