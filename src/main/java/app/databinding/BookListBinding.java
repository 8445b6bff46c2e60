/*
 * Binds the book list screen, which has a scroll view root, a single button and a recycler view
 * handed to the superclass. The button gets a debounced click listener on a full invalidation,
 * dirty bit 0x2. A click sends a CreateBook event and then a GoBack event through the view model's
 * event holder. Setting the view model marks bit 0x1, but executeBindings only acts on bit 0x2.
 * Replacing the model therefore touches no views, and each click uses whichever model is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.book.change.ChangeBookViewModel;

import app.book.change.ChangeBookEvent;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;

public class BookListBinding extends ChangeBookBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ViewBindings.DebouncedClickListener callback;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // The recycler view is found by its id and placed in slot 2; slots 0 and 1 are the tagged
        // scroll view and button.
        viewIdMap.put(R.id.rv_books, 2);
    }

    public BookListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    // The views are mapped once and shared between the super call and the fields.
    private BookListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.button = (MaterialButton) bindings[1];
        this.button.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id 1 is returned to onViewClicked, which does not branch on it because only the
        // button uses this callback.
        this.callback = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final ChangeBookViewModel changeBookViewModel) {
        this.changeBookViewModel = changeBookViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public final void onViewClicked(final int id, final View view) {
        final ChangeBookViewModel changeBookViewModel = this.changeBookViewModel;
        // A click before any view model is set is ignored.
        final boolean b = changeBookViewModel != null;
        if (b) {
            // The two events are set one after the other on the same holder, CreateBook first and
            // GoBack second, so their order must be kept if either one changes.
            changeBookViewModel.getMutableEvent().setValue(new ChangeBookEvent.CreateBook());
            changeBookViewModel.getMutableEvent().setValue(new ChangeBookEvent.GoBack());
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-rebind bit wires the button; a pass triggered by setViewModel alone (flags
        // 0x1) skips it.
        final long n = mDirtyFlags & 0x2L;
        if (n != 0L) {
            final ViewBindings.DebouncedClickListener callback = this.callback;
            ViewBindings.setDebouncedClickListener(this.button, callback);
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
        // No observable fields are registered, so field change callbacks never request a rebind.
        return false;
    }
}
