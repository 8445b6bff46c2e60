/*
 * Binds an onboarding layout that has no variables and no observed fields. The constructor maps
 * six views, passes the image views, guideline and description text to HomeSummaryBinding, and
 * tags the root. The only binding work happens in executeBindings on a full invalidation, which
 * starts a wobble animation on the illustration through ViewBindings.setWobbleAnimation.
 */
package app.databinding;

import android.view.View;

import app.ui.avatar.ViewBindings;
import com.taltarix.cashbook.R;

public class OnboardingBinding extends HomeSummaryBinding  {

    /**
     * Maps each view that has an id but no binding expression to its index in the bindings array,
     * so mapBindings places these views in slots 2 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.overlayGuideLine, 2);
        sViewsWithIds.put(R.id.overlay_background, 3);
        sViewsWithIds.put(R.id.illustration, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots in all: index 0 for the root layout, index 1 for a bound image view, and
        // indexes 2 to 5 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.illustration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Every id returns false, because the layout declares no variables.
            return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only flag and invalidateAll sets it, so the animation is applied once per
        // full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setWobbleAnimation(this.illustration, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
