/*
 * Binds one string to a row text view. setText stores the value and marks dirty bit 0x1.
 * invalidateAll marks bit 0x2. executeBindings writes the stored text whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

public class TextBinding2 extends TextBinding {

    public long mDirtyFlags;

    public TextBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // With a count of 1 and no id map, slot 0 is the root view itself, so the layout root must
        // be a TextView or the cast fails.
        super(bindingComponent, view, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.rowTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setText(@Nullable final String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String text = this.mText;
        // Mask 0x3 matches either bit. For example, setText("A") leaves flags of 0x1, and the next
        // pass writes "A"; a null text clears the view.
        final long n = mDirtyFlags & 0x3L;
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.rowTextView, text);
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
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
