/*
 * Binds an alarm row layout whose image and text views are handed to the superclass. No data flows
 * into the views. executeBindings only clears the dirty flags, and setViewModel ignores its
 * argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.alarm.AlarmViewModel;

public class AlarmItemBinding extends AlarmBinding2 {

    /**
     * The two id-mapped views fill slots 1 and 2, and the tagged root fills slot 0, so three slots
     * are mapped in total.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout root;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageView2, 1);
        viewIdMap.put(R.id.textView4, 2);
    }

    public AlarmItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    // The views are mapped once and shared between the super call and the fields.
    private AlarmItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits start set, and invalidateAll then narrows them to 0x2, so the first frame runs
        // one empty binding pass.
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; after it runs, hasPendingBindings reports false
        // until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * The model is discarded and nothing is marked dirty, so calling this schedules no rebind.
     */
    @Override
    public void setViewModel(@Nullable final AlarmViewModel viewModel) {
    }
}
