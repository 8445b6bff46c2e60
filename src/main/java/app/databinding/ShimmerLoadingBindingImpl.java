/*
 * Shows or hides a shimmer loading placeholder according to a nullable Boolean flag. The
 * constructor maps ten view slots, binds each included image row that is present, and invalidates
 * so the first pass applies the flag. setEnabledFlag sets a dirty bit and requests a rebind.
 * executeBindings then unboxes the flag, treating null as false, and hands it to
 * ViewBindings.setVisibleOrGone for the shimmer layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.avatar.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taltarix.cashbook.R;

public class ShimmerLoadingBindingImpl extends BaseBooleanBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by ID fill slots 7 to 9 and are passed to the base class in that order.
        sViewsWithIds.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.v2, 8);
        sViewsWithIds.put(R.id.v3, 9);
    }

    // views
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final LinearLayout rootLayout;

    public ShimmerLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ShimmerLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field slots: the flag is a plain Boolean, not an observable, so nothing
        // notifies this binding on its own.
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[9]
        );
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slots 2 to 6 hold included image rows; each one is bound only when present, and the
        // resulting binding is not kept.
        if (bindings[2] != null) {
            ImageRowBinding.bind((View) bindings[2]);
        }
        if (bindings[3] != null) {
            ImageRowBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            ImageRowBinding.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            ImageRowBinding.bind((View) bindings[5]);
        }
        if (bindings[6] != null) {
            ImageRowBinding.bind((View) bindings[6]);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long __dirtyFlags = 0;
        synchronized (this) {
            __dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // enabledFlag
        Boolean enabledFlag = mEnabledFlag;
        // enabledFlag.booleanValue()
        boolean enabledFlagBooleanValue = false;

        if ((__dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false, so an unset flag is passed on as false instead
                // of failing on unboxing.
                enabledFlagBooleanValue = ViewDataBinding.safeUnbox(enabledFlag);
        }
        if ((__dirtyFlags & 0x3L) != 0) {
            ViewBindings.setVisibleOrGone(this.shimmerLayout, enabledFlagBooleanValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only 0x2, which lies inside the 0x3 mask, so the first pass applies the flag
            // even if setEnabledFlag was never called.
            dirtyFlags = 0x2L;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabledFlag
        flag 1 (0x2L): all bindings invalidated
    flag mapping end*/
}
