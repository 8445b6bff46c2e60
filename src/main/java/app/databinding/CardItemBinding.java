/*
 * Binds an attachment model to a card that shows one image and has a clickable root. setItem
 * stores the model in the superclass's card field and marks dirty bit 0x1. invalidateAll marks bit
 * 0x2. executeBindings loads the image whenever either bit is set. The debounced root click is
 * attached only on bit 0x2, and it runs the item-click action of whichever model is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldaro.R;

import app.attachments.adapter.AttachmentModel;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;

public class CardItemBinding extends CardBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ViewBindings.DebouncedClickListener callback;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Only the container is found by id and lands in slot 2; slots 0 and 1 are the tagged root
        // and image.
        viewIdMap.put(R.id.container, 2);
    }

    public CardItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The count of 3 sizes the bindings array to slots 0 to 2, matching every index the
        // private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    // The views are mapped once and shared between the super call and the fields.
    private CardItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialCardView) bindings[2]);
        // All bits start set, keeping the binding pending until invalidateAll narrows the flags to
        // 0x2.
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id 1 is returned to onViewClicked, which ignores it because the root is the only
        // clickable view here.
        this.callback = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable final AttachmentModel card) {
        this.card = card;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public final void onViewClicked(final int id, final View view) {
        final AttachmentModel card = this.card;
        // When no item is set, a click is ignored.
        final boolean b = card != null;
        if (b) {
            card.getItemClick().invoke();
        }
    }

    @Override
    public void executeBindings() {
        long l;
        String url;
        synchronized (this) {
            l = this.mDirtyFlags;
            // Copying and clearing the flags under the lock means an item set during this pass is
            // bound again on the next pass.
            this.mDirtyFlags = 0L;
        }
        final AttachmentModel card = this.card;
        url = null;
        // Mask 0x3 matches either bit. For example, flags of 0x1 after setItem reload the image
        // but leave the listener as it is.
        final long n = l & 0x3L;
        // With a null item, url stays null and the image is loaded with a null URL.
        if (n != 0L && card != null) {
            url = card.getUrl();
        }
        final long n2 = l & 0x2L;
        if (n2 != 0L) {
            ViewBindings.setDebouncedClickListener(this.root, this.callback);
        }
        if (n != 0L) {
            ViewBindings.loadImage(this.imageView, url, null, false, 0);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing observable is registered, so this always reports that no rebind is needed.
        return false;
    }
}
