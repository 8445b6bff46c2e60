/*
 * Shows the image selection view model's status message in a text view and redraws it when that
 * LiveData changes. setViewModel and LiveData notifications set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, re-reads viewModel.statusMessage, registers
 * it as observed field 0 and writes its current value to statusText. The registration is renewed
 * on each pass, so replacing the view model moves observation to the new LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.imageselection.ImageSelectionFragmentVM;

public class ImageSelectionBindingImpl extends ImageSelectionFragmentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler view is found by ID, in slot 2; the root and the status text fill
        // slots 0 and 1 through their layout tags.
        sViewsWithIds.put(R.id.rv_image_selection, 2);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ImageSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the statusMessage LiveData observed in
        // executeBindings.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long __dirtyFlags = 0;
        synchronized (this) {
            __dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // viewModel
        ImageSelectionFragmentVM viewModel = mViewModel;
        // viewModel.statusMessage
        LiveData<String> viewModelStatusMessage = null;
        // viewModel.statusMessage.getValue()
        String viewModelStatusMessageGet = null;

        // 0x7 joins a status change (0x1), a new view model (0x2) and full invalidation (0x4), so
        // any of these re-reads the message. With no view model, the LiveData stays null, its
        // registration is dropped and the text is set to null.
        if ((__dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusMessage
                    viewModelStatusMessage = viewModel.statusMessage;
                }
                updateLiveDataRegistration(0, viewModelStatusMessage);

                if (viewModelStatusMessage != null) {
                    // read viewModel.statusMessage.getValue()
                    viewModelStatusMessageGet = viewModelStatusMessage.getValue();
                }
        }
        if ((__dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusMessageGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the invalidate bit; 0x4 falls inside the 0x7 mask, so the next pass
            // re-reads everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the statusMessage registration made in executeBindings.
                return onChangeViewModelStatusMessage((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStatusMessage(LiveData<String> ViewModelStatusMessage, int fieldId) {
        // fieldId 0 signals that the whole LiveData value changed; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ImageSelectionFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings invalidated
    flag mapping end*/
}
