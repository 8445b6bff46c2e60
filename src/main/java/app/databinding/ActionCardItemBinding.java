/*
 * Binds an attachment model to a card with an image, a delete-style button and a clickable root.
 * Setting the model marks dirty bit 0x1, and a full invalidation marks bit 0x2. Each set bit is
 * applied in the next executeBindings pass. That pass loads the image from the model's URL and
 * shows the button only when the model is deletable. On a full invalidation it also wires a
 * debounced root click that runs the model's item-click action. Clicks always read the current
 * model, so replacing it needs no listener rewiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldaro.R;

import app.attachments.adapter.AttachmentModel;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;

public class ActionCardItemBinding extends CardBinding2 implements ViewClickListener.ViewClickHandler {

    /**
     * Only the container is looked up by id and lands in slot 3; slots 0 to 2 are the tagged root,
     * image and button read in the constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageButton button;
    @NonNull
    public final ViewBindings.DebouncedClickListener callback;
    /**
     * Bit 0x1 means the view model was replaced and bit 0x2 means a full rebind was requested; it
     * is read and written only under this object's lock.
     */
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 3);
    }

    public ActionCardItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The count of 4 sizes the bindings array to slots 0 to 3, matching every index the
        // private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // The views are mapped once and shared between the super call and the fields.
    private ActionCardItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialCardView) bindings[3]);
        // Starting at all bits set keeps hasPendingBindings true until invalidateAll below narrows
        // the flags to 0x2.
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, leaving the view's tag
        // free.
        this.root.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.button = (AppCompatImageButton) bindings[2];
        this.button.setTag(null);
        // Tagging the root with this binding lets the data binding library hand back the same
        // binding instance for this view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id 1 comes back as the first argument of onViewClicked, which ignores it because
        // this is the only callback.
        this.callback = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final AttachmentModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public final void onViewClicked(final int id, final View view) {
        final AttachmentModel viewModel = this.viewModel;
        // With no model set, a click does nothing.
        final boolean b = viewModel != null;
        if (b) {
            viewModel.getItemClick().invoke();
        }
    }

    @Override
    public void executeBindings() {
        long l;
        String url;
        boolean isDeletable;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a model set while views are
            // being updated leaves fresh bits for the next pass.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AttachmentModel viewModel = this.viewModel;
        // Mask 0x3 matches either bit. For example, after only setViewModel the flags are 0x1, so
        // the image and button refresh but the click listener is not attached again.
        final long n = l & 0x3L;
        isDeletable = false;
        url = null;
        // If the model is null, url stays null and isDeletable stays false, so the image is loaded
        // with a null URL and the button is hidden.
        if (n != 0L && viewModel != null) {
            url = viewModel.getUrl();
            isDeletable = viewModel.isDeletable();
        }
        final long n2 = l & 0x2L;
        if (n2 != 0L) {
            ViewBindings.setDebouncedClickListener(this.root, this.callback);
        }
        if (n != 0L) {
            ViewBindings.loadImage(this.imageView, url, null, false, 0);
            ViewBindings.setVisibleOrGone(this.button, isDeletable);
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
        // No observable fields are registered, so field change callbacks never mark this binding
        // dirty.
        return false;
    }
}
