/*
 * Shows or hides an empty-state layout depending on whether the passbook's filtered entry list is
 * empty. Setting the view model, or a change in the observed entries LiveData, sets a dirty bit
 * and requests a rebind. executeBindings then walks view model, passbookActions and
 * filteredEntries, re-registers the observer on that LiveData and applies the visibility. The
 * dirtyFlags field, guarded by synchronized(this), carries these reasons from setters and observer
 * callbacks to the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.ui.avatar.ViewBindings;
import app.passbook.filter.PassbookFilterViewModel;
import app.passbook.transaction.TransactionEntry;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

import java.util.List;

public class PassbookEmptyStateBinding extends PassbookBaseBinding {
    /**
     * Maps view ids to slots in the array from mapBindings: slot 0 is the root layout, 1 the empty
     * image and 2 the subtitle.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    public long dirtyFlags;
    public final ConstraintLayout emptyStateLayout;

    static {
        viewIdIndexMap.put(R.id.ivEmpty, 1);
        viewIdIndexMap.put(R.id.pickerSubtitle, 2);
    }

    public PassbookEmptyStateBinding(DataBindingComponent component, View root) {
        this(component, root, bindViews(component, root, 3, viewIdIndexMap));
    }

    private PassbookEmptyStateBinding(Object component, View root, Object[] views) {
        // One observable local field is declared: the filtered-entries LiveData at slot 0.
        super(component, root, 1, (AppCompatImageView) views[1]
                , (TextView) views[2]
        );
        this.dirtyFlags = -1;
        this.emptyStateLayout = (ConstraintLayout) views[0];
        this.emptyStateLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 set above with the full-rebind bit, so the first pass evaluates
        // everything.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object entriesLiveData, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEntriesLiveData((LiveData<List<TransactionEntry>>) entriesLiveData, fieldId);
        }
        return false;
    }

    private boolean onChangeEntriesLiveData(LiveData<List<TransactionEntry>> filteredEntries, int fieldId) {
        // Only whole-value changes (field id 0) of the entries LiveData count, and bit 0x1 then
        // marks the list as stale.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setPassbookViewModel(PassbookViewModel passbookViewModel) {
        this.passbookViewModel = passbookViewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model; the whole chain is re-read because its entries
            // LiveData may differ.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PassbookViewModel passbookViewModel = this.passbookViewModel;

        List<TransactionEntry> passbookActionsEntriesDataValue = null;
        LiveData<List<TransactionEntry>> passbookActionsFilteredEntries = null;
        boolean passbookActionsEntriesDataValueJavaUtilListIsEmpty = false;
        PassbookFilterViewModel passbookActions = null;

        // Mask 0x7 covers entries changed, view model set and invalidateAll, so any pending reason
        // recomputes visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            if (passbookViewModel != null) {
                // read passbookViewModel.passbookActions
                passbookActions = passbookViewModel.getPassbookActions();
            }

            if (passbookActions != null) {
                // read passbookViewModel.passbookActions.filteredEntries
                passbookActionsFilteredEntries = passbookActions.getFilteredEntries();
            }
            // Called even with null, so the observer moves from any previous LiveData to the
            // current one, or is dropped when the chain is broken.
            updateLiveDataRegistration(0, passbookActionsFilteredEntries);

            if (passbookActionsFilteredEntries != null) {
                // read passbookViewModel.passbookActions.filteredEntries.value
                passbookActionsEntriesDataValue = passbookActionsFilteredEntries.getValue();
            }

            // The flag stays false for a null list, so a missing value counts as non-empty. For
            // example, an empty list gives true, while three entries or no value yet give false.
            if (passbookActionsEntriesDataValue != null) {
                // read passbookViewModel.passbookActions.filteredEntries.value.isEmpty()
                passbookActionsEntriesDataValueJavaUtilListIsEmpty = passbookActionsEntriesDataValue.isEmpty();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setVisibleOrGone(this.emptyStateLayout, passbookActionsEntriesDataValueJavaUtilListIsEmpty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone satisfies every branch's 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, null, viewsWithIds);
    }

}
