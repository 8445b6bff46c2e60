/*
 * Binds a shimmer placeholder layout so that its root is visible only while a loading flag is
 * true. Fifteen placeholder views have no expressions and are found by id. The only bound value is
 * loading, set through setLoading, and no observable is registered, so a change reaches the view
 * only through that setter or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taltarix.cashbook.R;

import app.ui.avatar.ViewBindings;

public class ShimmerPlaceholderBinding extends HomeShimmerBinding {


    /**
     * Maps the ids of the placeholder views to slots 1 to 15 of the bindings array; slot 0 is the
     * root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.v1, 1);
        VIEW_IDS.put(R.id.view2, 2);
        VIEW_IDS.put(R.id.view, 3);
        VIEW_IDS.put(R.id.view3, 4);
        VIEW_IDS.put(R.id.v5, 5);
        VIEW_IDS.put(R.id.v6, 6);
        VIEW_IDS.put(R.id.v7, 7);
        VIEW_IDS.put(R.id.v8, 8);
        VIEW_IDS.put(R.id.v9, 9);
        VIEW_IDS.put(R.id.v10, 10);
        VIEW_IDS.put(R.id.v11, 11);
        VIEW_IDS.put(R.id.v12, 12);
        VIEW_IDS.put(R.id.clFooterContainer, 13);
        VIEW_IDS.put(R.id.btnOut, 14);
        VIEW_IDS.put(R.id.btnIn, 15);
    }

    public final ShimmerFrameLayout rootLayout;

    /**
     * Bit 0x1 marks a new loading value and 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public ShimmerPlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private ShimmerPlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding registers no observables, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (View) bindings[15],
                (View) bindings[14], (ConstraintLayout) bindings[13],
                (View) bindings[1], (View) bindings[10],
                (View) bindings[11], (View) bindings[12],
                (View) bindings[5], (View) bindings[6],
                (View) bindings[7], (View) bindings[8],
                (View) bindings[9], (View) bindings[3],
                (View) bindings[2], (View) bindings[4]);
        this.rootLayout = (ShimmerFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the value and sets 0x1; the root's visibility changes only on the next pass.
     */
    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Both checks use the same 0x3 mask, so a new loading value and a full rebind do the same
     * work.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean loading = this.loading;
        boolean visibleOrGone1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox maps null to false, so setLoading(null) hides the root. For example,
            // setLoading(true) gives a dirty value of 0x1, 0x1 & 0x3 is nonzero, and the root is
            // shown.
            visibleOrGone1 = ViewDataBinding.safeUnbox(loading);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setVisibleOrGone(this.rootLayout, visibleOrGone1);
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

    /**
     * Sets the full bit, which the 0x3 mask covers, so visibility is reapplied from the current
     * loading value.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
