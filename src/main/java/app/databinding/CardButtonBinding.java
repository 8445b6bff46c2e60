/*
 * Binds a card layout with one button to an AlarmDismissListener item, so that a click on the
 * button calls the item's onConfirm. onItemClicked reads the item field at click time, so setItem
 * only records a dirty bit and changes no view. executeBindings attaches the click listener only
 * on the full rebind that invalidateAll schedules.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import ui.alarm.dialog.AlarmDismissListener;
import app.ui.alarm.fullscreen.listeners.ClickListener;

public class CardButtonBinding extends ButtonCardBinding implements ClickListener.ClickHandler {

    public final View.OnClickListener clickListener;

    /**
     * Starts at -1 so that every bit is set until the constructor's invalidateAll replaces it with
     * 2. Bit 1 marks a new item and bit 2 marks a full rebind.
     */
    public long dirtyFlags = -1L;

    public CardButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private CardButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // mapBindings was asked for 2 slots: slot 1 holds the Button and slot 0 holds the
        // CardView. The local field count is 0 because this binding observes nothing.
        super(bindingComponent, view, 0, (Button) bindings[1], (CardView) bindings[0]);
        this.button.setTag(null);
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        // No LiveData or observable field is registered, so no change is ever handled here.
        return false;
    }

    @Override
    public void setItem(AlarmDismissListener item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // The field is copied to a local first, so the null check and the onConfirm call use the
        // same reference. A click with no item set does nothing.
        AlarmDismissListener item = this.item;
        if (item != null) {
            item.onConfirm();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 wires the listener. Bit 1 from setItem needs no view change, because the item
        // is read when the click happens.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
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
            // Assigns instead of OR-ing, which drops a pending bit 1; that bit would not have
            // caused any view work anyway.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
