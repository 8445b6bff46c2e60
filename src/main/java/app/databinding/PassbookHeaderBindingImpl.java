/*
 * Binds the passbook header to a PassbookViewModel. The checkbox mirrors
 * summaryHelper.selectedCount in both directions, the send button is enabled from the selected-ID
 * set, and the whole header shows only while showNoAddedTxn is true. Setters and observer
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits and refreshes only the views whose masks match. Tapping send gathers the
 * selected filtered entries and launches the add-to-cashbook flow, while toggling the checkbox
 * hands the new state to the summary helper.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.ui.alarm.fullscreen.listeners.CheckedChangeListener;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;
import app.passbook.filter.AddSelectedToCashbookContinuationKt;
import app.passbook.filter.TransactionSelection;
import app.passbook.transaction.TransactionEntry;
import kotlin.jvm.internal.Intrinsics;

public class PassbookHeaderBindingImpl extends PassbookHeaderBinding
        implements ViewClickListener.ViewClickHandler, CheckedChangeListener.CheckedChangeHandler {

    /**
     * Puts the view with id tvTitle into slot 3 of the bindings array, which is where the
     * constructor reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the checkbox state back into viewModel.summaryHelper.selectedCount
    public InverseBindingListener checkboxcheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each link in the viewModel, summaryHelper, selectedCount chain is null-checked, so a
            // toggle before setViewModel, or with no helper, is dropped.
            boolean viewModelSummaryHelperSelectedCountChecked = PassbookHeaderBindingImpl.this.checkBox.isChecked();
            PassbookViewModel viewModel = PassbookHeaderBindingImpl.this.viewModel;
            if (viewModel != null) {
                TransactionSelection viewModelSummaryHelper = viewModel.getSummaryHelper();
                if (viewModelSummaryHelper != null) {
                    ObservableField<Boolean> viewModelSummaryHelperSelectedCount = viewModelSummaryHelper.getSelectedCount();
                    if (viewModelSummaryHelperSelectedCount != null) {
                        viewModelSummaryHelperSelectedCount.set(viewModelSummaryHelperSelectedCountChecked);
                    }
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 is the selected-ID LiveData, 0x2 is selectedCount, 0x4 is showNoAddedTxn,
     * 0x8 is the viewModel and 0x10 is a full refresh with listener setup. The constructor's
     * invalidateAll replaces the initial -1 with 0x10 before any binding runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final MaterialButton tvSent;
    /**
     * Send-button callback, created with source id 2; onViewClicked does not look at the id.
     */
    public final ViewBindings.DebouncedClickListener mCallback1;
    /**
     * Checkbox callback, created with source id 1; onItemChecked does not look at the id.
     */
    public final CompoundButton.OnCheckedChangeListener mCallback2;

    static {
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    public PassbookHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the inflated root: slot 0 is the root
        // ConstraintLayout, 1 the checkbox, 2 the send button and 3 tvTitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PassbookHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves observer slots 0 to 2, one for each case in onFieldChange.
        super(bindingComponent, root, 3
            , (MaterialCheckBox) bindings[1]
            , (TextView) bindings[3]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSent = (MaterialButton) bindings[2];
        this.tvSent.setTag(null);
        // Tags the root view with this binding so the data-binding library can find the binding
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback1 = new ViewClickListener(this, 2);
        mCallback2 = new CheckedChangeListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings attaches the listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSummaryHelperSelectedIdsLive((LiveData<HashSet<String>>) object, fieldId);
            case 1:
                return onChangeViewModelSummaryHelperSelectedCount((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelShowNoAddedTxn((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSummaryHelperSelectedIdsLive(LiveData<HashSet<String>> ViewModelSummaryHelperSelectedIdsLive, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the library schedule a rebind;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSummaryHelperSelectedCount(ObservableField<Boolean> ViewModelSummaryHelperSelectedCount, int fieldId) {
        // Same rule for the selectedCount field, setting bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowNoAddedTxn(LiveData<Boolean> ViewModelShowNoAddedTxn, int fieldId) {
        // Same rule for showNoAddedTxn, setting bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PassbookViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind requested below reads the new
        // model. Bit 0x8 alone re-reads every value, because masks 0x19, 0x1a and 0x1c all include
        // it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Reads the field once into a local, so the whole handler works on one model even if
        // setViewModel runs in the meantime.
        PassbookViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Context context = getRoot().getContext();
            // The filtered-entries LiveData is read directly, without observing it, so the list is
            // whatever value it holds at click time.
            Iterable<TransactionEntry> entries = (List<TransactionEntry>) viewModel.getPassbookActions().getFilteredEntriesMutable().getValue();
            ArrayList<TransactionEntry> selectedEntries;
            if (entries != null) {
                selectedEntries = new ArrayList<>();
                for (TransactionEntry entry : entries) {
                    // Comparing with Boolean.TRUE through areEqual treats a null selection flag as
                    // unselected.
                    if (Intrinsics.areEqual(entry.isSelected().get(), Boolean.TRUE)) {
                        selectedEntries.add(entry);
                    }
                }
            } else {
                selectedEntries = null;
            }
            // A null entry list or an empty selection makes the click do nothing; otherwise
            // launchAddSelected gets only the selected subset and the root view's context.
            if (selectedEntries != null && !selectedEntries.isEmpty()) {
                AddSelectedToCashbookContinuationKt.launchAddSelected(viewModel, selectedEntries, context);
            }
        }
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        PassbookViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            TransactionSelection viewModelSummaryHelper = viewModel.getSummaryHelper();
            if (viewModelSummaryHelper != null) {
                // Forwards the checkbox and its new checked state to setAllSelected; nothing
                // happens when the model or the helper is null.
                viewModelSummaryHelper.setAllSelected(callbackArg_0, callbackArg_1);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the same lock the setters use. A change that arrives
        // after this point sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PassbookViewModel viewModel = this.viewModel;
        boolean viewModelSummaryHelperSelectedCountGet = false;
        boolean hasSelectedIds;
        boolean viewModelShowNoAddedTxnGet;
        // Each mask combines its source bit with 0x8 and 0x10: 0x19 re-reads the selected IDs,
        // 0x1a selectedCount, 0x1c showNoAddedTxn, and 0x1b covers anything needing summaryHelper.
        // For example, if only selectedCount changed, dirtyFlags is 0x2, which matches 0x1b and
        // 0x1a but not 0x19 or 0x1c.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x1bL) != 0L) {
                TransactionSelection viewModelSummaryHelper;
                if (viewModel != null) {
                    viewModelSummaryHelper = viewModel.getSummaryHelper();
                } else {
                    viewModelSummaryHelper = null;
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    LiveData<HashSet<String>> viewModelSummaryHelperSelectedIdsLive;
                    if (viewModelSummaryHelper != null) {
                        viewModelSummaryHelperSelectedIdsLive = viewModelSummaryHelper.getSelectedIdsLive();
                    } else {
                        viewModelSummaryHelperSelectedIdsLive = null;
                    }
                    // Registering slot 0 with the current LiveData also moves the observer off any
                    // instance registered before, so a new model or helper is followed from now
                    // on.
                    updateLiveDataRegistration(0, viewModelSummaryHelperSelectedIdsLive);
                    HashSet<String> selectedIds;
                    if (viewModelSummaryHelperSelectedIdsLive != null) {
                        selectedIds = viewModelSummaryHelperSelectedIdsLive.getValue();
                    } else {
                        selectedIds = null;
                    }
                    // A null set gives !(false), which is true; an empty set gives !(true), which
                    // is false; a set holding one ID gives true.
                    hasSelectedIds = !(selectedIds != null ? selectedIds.isEmpty() : false);
                } else {
                    hasSelectedIds = false;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    ObservableField<Boolean> viewModelSummaryHelperSelectedCount;
                    if (viewModelSummaryHelper != null) {
                        viewModelSummaryHelperSelectedCount = viewModelSummaryHelper.getSelectedCount();
                    } else {
                        viewModelSummaryHelperSelectedCount = null;
                    }
                    updateRegistration(1, viewModelSummaryHelperSelectedCount);
                    // safeUnbox turns a null Boolean into false, so a missing helper or field
                    // leaves the checkbox unchecked.
                    viewModelSummaryHelperSelectedCountGet = ViewDataBinding.safeUnbox(
                            viewModelSummaryHelperSelectedCount != null ? viewModelSummaryHelperSelectedCount.get() : null);
                } else {
                    viewModelSummaryHelperSelectedCountGet = false;
                }
            } else {
                viewModelSummaryHelperSelectedCountGet = false;
                hasSelectedIds = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<Boolean> viewModelShowNoAddedTxn;
                if (viewModel != null) {
                    viewModelShowNoAddedTxn = viewModel.getShowNoAddedTxn();
                } else {
                    viewModelShowNoAddedTxn = null;
                }
                updateLiveDataRegistration(2, viewModelShowNoAddedTxn);
                // A null LiveData or a null value unboxes to false, which hides the header.
                viewModelShowNoAddedTxnGet = ViewDataBinding.safeUnbox(viewModelShowNoAddedTxn != null ? viewModelShowNoAddedTxn.getValue() : null);
            } else {
                viewModelShowNoAddedTxnGet = false;
            }
        } else {
            viewModelShowNoAddedTxnGet = false;
            hasSelectedIds = false;
        }
        // The default values assigned in the else branches above never reach a view, because each
        // view update below is gated by the same mask that computed its value.
        if ((dirtyFlags & 0x1aL) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSummaryHelperSelectedCountGet);
        }
        // Listeners are attached only on a full refresh. setListeners installs both the callback
        // and the inverse listener, so a user toggle reaches onItemChecked and also writes
        // selectedCount back.
        if ((dirtyFlags & 0x10L) != 0L) {
            CompoundButton checkBoxView = this.checkBox;
            CompoundButton.OnCheckedChangeListener listener = mCallback2;
            InverseBindingListener attrChanged = checkboxcheckedAttrChanged;
            if (attrChanged == null) {
                checkBoxView.setOnCheckedChangeListener(listener);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(checkBoxView, listener, attrChanged);
            }
            ViewBindings.setDebouncedClickListener(this.tvSent, this.mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // Shows or hides the whole header from showNoAddedTxn through
            // ViewBindings.setVisibleOrGone.
            ViewBindings.setVisibleOrGone(this.mboundView0, viewModelShowNoAddedTxnGet);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Send is enabled exactly when hasSelectedIds is true, including the null-set case
            // traced above.
            this.tvSent.setEnabled(hasSelectedIds);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit remains set.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any bits already set are replaced. 0x10 alone still
            // drives every branch, because each mask includes it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }
}
