/*
 * Binds the alarm setup layout to its dismiss listener and drives an included footer binding. The
 * constructor maps the layout's views into an array and wraps the included footer as a
 * ButtonCardBinding. It then calls invalidateAll, so the first pass runs with the invalidate bit
 * set. Setters and invalidation only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, applies only the parts they cover, and then
 * runs the footer's pending bindings. The lifecycle owner and invalidation are both forwarded to
 * the footer, so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.alarm.dialog.AlarmDismissListener;
import app.ui.avatar.ViewBindings;

import com.taltarix.cashbook.R;

public class AlarmSetupBindingImpl extends AlarmSetupBinding {

    /**
     * Seven slots match the count passed to mapBindings; slot 0, the root, includes the footer
     * layout, whose binding lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0
                , new String[] {"layout_set_alarm_footer"}
                , new int[] {2}
                , new int[] {R.layout.layout_set_alarm_footer});
        // Maps view IDs to their slots in the bindings array, so the views found by ID fill slots
        // 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayGuideLine, 3);
        sViewsWithIds.put(R.id.overlay_background, 4);
        sViewsWithIds.put(R.id.illustration, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final ButtonCardBinding mboundView0;

    public AlarmSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AlarmSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (Guideline) bindings[3]
                , (TextView) bindings[6]
        );
        // The close button fills slot 1 through its layout tag, so the tag is cleared once the
        // view has been mapped.
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (ButtonCardBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        // Storing this binding on the root under the dataBinding tag lets later lookups on the
        // root return this instance instead of binding again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dismissListener
        AlarmDismissListener dismissListener = mDismissListener;

        // Only invalidateAll sets bit 0x2, so the wobble animation is applied on the first pass
        // and after full invalidation, not on each listener change.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setWobbleAnimation(this.closeButton, true);
        }
        // 0x3 covers a listener change (0x1) or full invalidation (0x2). For example,
        // setDismissListener sets 0x1, 0x1 & 0x3 is nonzero, and the footer receives the new
        // listener, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setItem(dismissListener);
        }
        // Runs after the footer's item is set, so the footer's own pass sees the new value.
        executeBindingsOn(mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only the invalidate bit, and that bit selects
                // both blocks in executeBindings.
                dirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no change notification ever marks this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDismissListener(@Nullable AlarmDismissListener DismissListener) {
        this.mDismissListener = DismissListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dismissListener
        flag 1 (0x2L): all bindings invalidated
    flag mapping end*/
}
