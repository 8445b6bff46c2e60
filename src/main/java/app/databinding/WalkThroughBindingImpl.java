/*
 * Picks the walkthrough illustration from the view model's current page: page 0 shows the first
 * image and any other page the second. The page is read as a plain field and not observed, so the
 * image changes only when setWalkThroughViewModel or invalidateAll runs again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.ui.avatar.ViewBindings;

import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughViewModel;

public class WalkThroughBindingImpl extends WalkThroughBinding {
    /**
     * Bits: 1 view model set, 2 full invalidation. The value starts at -1 until invalidateAll
     * narrows it to 2.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public WalkThroughBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private WalkThroughBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1]);
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setWalkThroughViewModel(WalkThroughViewModel walkThroughViewModel) {
        this.walkThroughViewModel = walkThroughViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WalkThroughViewModel walkThroughViewModel = this.walkThroughViewModel;
        Drawable drawable = null;
        if ((3 & flags) != 0) {
            int currentPage;
            // A null view model counts as page 0, so the first image shows before a model is set.
            if (walkThroughViewModel != null) {
                currentPage = walkThroughViewModel.currentPage;
            } else {
                currentPage = 0;
            }
            boolean isFirstPage = false;
            // For example, currentPage 0 gives ic_walkthrough_one, while 1, 2 or a negative value
            // gives ic_walkthrough_two.
            if (currentPage == 0) {
                isFirstPage = true;
            }
            if ((flags & 3) != 0) {
                flags |= isFirstPage ? 8 : 4;
            }
            drawable = AppCompatResources.getDrawable(this.imageView.getContext(), isFirstPage ? com.taltarix.cashbook.R.drawable.ic_walkthrough_one : com.taltarix.cashbook.R.drawable.ic_walkthrough_two);
        }
        if ((flags & 3) != 0) {
            ViewBindings.setDrawable(this.imageView, drawable);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so nothing outside the setter and
        // invalidateAll marks this binding dirty.
        return false;
    }
}
