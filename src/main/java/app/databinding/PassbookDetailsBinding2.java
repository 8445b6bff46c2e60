/*
 * Binds the passbook transaction details screen, which has a delete button, an action button and a
 * text view that shows the title. Two LiveData values are observed, isLoading3 in local slot 0 and
 * title in slot 1. onFieldChange turns their changes into dirty bits. executeBindings picks the
 * action button's label from isLoading3 and sets the description text from title. The debounced
 * callbacks are wired only on a full invalidation. A click on the delete button posts a navigation
 * event. A click on the action button either starts the add-to-cashbook flow or opens an edit of
 * the existing entry.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.data.models.db.transaction.Transaction;
import com.taltarix.cashbook.ui.maintabs.passbook.details.PassbookTransactionDetailsViewModel;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;
import ui.passbook.details.AddToCashbookActionKt;
import ui.passbook.details.DetailsEvent;

public class PassbookDetailsBinding2 extends PassbookDetailsBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton deleteButton;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ViewBindings.DebouncedClickListener closeCallback;
    @NonNull
    public final ViewBindings.DebouncedClickListener saveCallback;
    // 0x1: isLoading3 changed, 0x2: title changed, 0x4: view model set, 0x8: initial bind
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // The title view sits in slot 4 and is passed to the superclass as its second text view.
        viewIdMap.put(R.id.tvTitle, 4);
    }

    public PassbookDetailsBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The count of 5 covers slots 0 to 4, matching every index read in the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    // The views are mapped once and shared between the super call and the fields.
    private PassbookDetailsBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 2 is the number of local observable slots, matching ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, view, 2, (TextView) bindings[2], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.deleteButton = (AppCompatImageButton) bindings[1];
        this.deleteButton.setTag(null);
        this.actionButton = (MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        this.descriptionView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Callback ids 1 and 2 are the cases of onViewClicked; executeBindings puts 1 on the
        // delete button and 2 on the action button.
        this.closeCallback = new ViewClickListener(this, 1);
        this.saveCallback = new ViewClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The slot id selects which LiveData changed, and only a change reported with field id 0
        // marks a bit. Returning true tells the library a rebind is needed.
        switch (n) {
            case 1: {
                final LiveData<String> title = (LiveData<String>) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                final LiveData<Boolean> isLoading3 = (LiveData<Boolean>) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable final PassbookTransactionDetailsViewModel passbookDetailsViewModel) {
        this.passbookDetailsViewModel = passbookDetailsViewModel;
        synchronized (this) {
            // Bit 0x4 is included in both the label mask 0xD and the title mask 0xE, so a new view
            // model refreshes both texts.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public final void onViewClicked(final int n, final View view) {
        // The zero only seeds the flag b as false before the amount check.
        final int n2 = 0;
        switch (n) {
            case 2: {
                final PassbookTransactionDetailsViewModel passbookDetailsViewModel = this.passbookDetailsViewModel;
                if (passbookDetailsViewModel != null) {
                    final Context context = this.getRoot().getContext();
                    final Transaction passbookTransactionRecord = passbookDetailsViewModel.passbookTransactionRecord;
                    // Without a transaction record the add-to-cashbook flow starts and the method
                    // returns, so no navigation or edit event is sent.
                    if (passbookTransactionRecord == null) {
                        AddToCashbookActionKt.launchAddToCashbook(passbookDetailsViewModel, context);
                        return;
                    }
                    // The navigation event is posted before the EditEntry event is set.
                    passbookDetailsViewModel.postNavigationEvent();
                    final String id = passbookTransactionRecord.getId();
                    // b becomes true only for a negative amount. For example, an amount of -500
                    // gives EditEntry(id, true), and 0 or any positive amount gives false.
                    boolean b = n2 != 0;
                    if (passbookTransactionRecord.getAmount() < 0) {
                        b = true;
                    }
                    passbookDetailsViewModel.mutableEvents2.setValue(new DetailsEvent.EditEntry(id, b));
                    return;
                }
                break;
            }
            case 1: {
                final PassbookTransactionDetailsViewModel passbookDetailsViewModel2 = this.passbookDetailsViewModel;
                final boolean b2 = passbookDetailsViewModel2 != null;
                if (b2) {
                    passbookDetailsViewModel2.postNavigationEvent();
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long l;
        String title;
        String string;
        LiveData<String> title2;
        boolean g;
        int n2;
        Resources resources;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PassbookTransactionDetailsViewModel passbookDetailsViewModel = this.passbookDetailsViewModel;
        title = null;
        string = null;
        if ((0xFL & l) != 0x0L) {
            // Mask 0xD is bits 0x1, 0x4 and 0x8. For example, flags of 0x2 after only a title
            // change give 0x2 & 0xD = 0, so the label is left alone.
            final long n = l & 0xDL;
            if (n != 0L) {
                LiveData<Boolean> isLoading3 = null;
                if (passbookDetailsViewModel != null) {
                    isLoading3 = passbookDetailsViewModel.isLoading3;
                }
                // The registration is refreshed on every such pass, so a new view model's LiveData
                // replaces the old one in slot 0.
                updateLiveDataRegistration(0, isLoading3);
                // safeUnbox maps a null LiveData or an unset value to false, which selects the
                // add-to-cashbook label.
                g = safeUnbox(isLoading3 != null ? isLoading3.getValue() : null);
                if (n != 0L) {
                    if (g) {
                        l |= 0x20L;
                    }
                    else {
                        l |= 0x10L;
                    }
                }
                if (g) {
                    resources = this.actionButton.getResources();
                    n2 = R.string.passbook_view_entry;
                }
                else {
                    resources = this.actionButton.getResources();
                    n2 = R.string.passbook_add_to_cashbook;
                }
                string = resources.getString(n2);
            }
            // Mask 0xE is bits 0x2, 0x4 and 0x8, so the title is re-read when it changes, when the
            // model is replaced or on the initial bind.
            if ((l & 0xEL) != 0x0L) {
                if (passbookDetailsViewModel != null) {
                    title2 = passbookDetailsViewModel.title;
                }
                else {
                    title2 = null;
                }
                updateLiveDataRegistration(1, title2);
                // If the model or its value is missing, title stays null and the text view is
                // cleared.
                if (title2 != null) {
                    title = title2.getValue();
                }
            }
        }
        // Bit 0x8 is set only by invalidateAll, so the click listeners are attached on a full
        // invalidation and not on ordinary data updates.
        if ((l & 0x8L) != 0x0L) {
            ViewBindings.setDebouncedClickListener(this.deleteButton, this.closeCallback);
            ViewBindings.setDebouncedClickListener(this.actionButton, this.saveCallback);
        }
        if ((l & 0xDL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, string);
        }
        if ((l & 0xEL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, title);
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
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
