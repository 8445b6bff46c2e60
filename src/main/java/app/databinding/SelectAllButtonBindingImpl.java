/*
 * Shows or hides the whole layout from the selected flag and forwards debounced button taps to the
 * current action handler. Each setter sets its dirty bit and requests a rebind, and
 * executeBindings applies only the parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.avatar.ViewBindings;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;

public class SelectAllButtonBindingImpl extends SelectAllButtonBinding implements ViewClickListener.ViewClickHandler {
    /**
     * The image and text views carry no bindings and map to slots 2 and 3. Slot 0 is the root and
     * slot 1 the button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ViewBindings.DebouncedClickListener callback;
    /**
     * Bits: 1 action handler set, 2 selected set, 4 full invalidation. The value starts at -1
     * until invalidateAll sets 4.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.appCompatImageView, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }

    public SelectAllButtonBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SelectAllButtonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (MaterialButton) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setActionHandler(ViewBindings.VoidAction voidAction) {
        this.actionHandler = voidAction;
        synchronized (this) {
            // The handler is read at tap time in onViewClicked, so a new one applies from the next
            // tap. Bit 1 is in neither of executeBindings' masks, 4 and 6.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClicked(int id, View v) {
        boolean hasHandler = false;
        // With no handler set, the tap is dropped.
        ViewBindings.VoidAction voidAction = this.actionHandler;
        if (voidAction != null) {
            hasHandler = true;
        }
        if (hasHandler) {
            voidAction.onAction();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible;
        Boolean bool = this.selected;
        // Mask 6 covers a selected change and full invalidation. A null value unboxes to false, so
        // setSelected(true) shows the root and setSelected(null) hides it.
        if ((flags & 6) != 0) {
            visible = ViewDataBinding.safeUnbox(bool);
        } else {
            visible = false;
        }
        if ((flags & 4) != 0) {
            ViewBindings.setDebouncedClickListener(this.button, this.callback);
        }
        if ((flags & 6) != 0) {
            ViewBindings.setVisibleOrGone(this.rootLayout, visible);
        }
    }
}
