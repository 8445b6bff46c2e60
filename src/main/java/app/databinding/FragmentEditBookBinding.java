/*
 * Binds an edit-book screen to an EditBookViewModel. The view model's name LiveData fills the name
 * field in both directions, and its save-enable LiveData sets the save button's enabled state and
 * alpha. Setters and LiveData change callbacks set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings takes a snapshot of those bits, clears them, and then updates
 * only the views whose inputs changed. Three debounced click listeners share onViewClicked, which
 * routes each click to the view model by listener id, and descriptionWatcher writes text edits
 * back into the name LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.book.edit.EditBookViewModel;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;
import app.di.sheet.EditBookEvent;

public class FragmentEditBookBinding extends EditBookBinding implements ViewClickListener.ViewClickHandler {
    /**
     * Views that receive no bound value are mapped to slots 5 and 6 of the bindings array, so
     * mapBindings can collect them along with the tagged views in slots 0-4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ilName, 6);
    }
    /**
     * Bit layout: 0x1 means the name LiveData changed, 0x2 the save-enable LiveData changed, 0x4
     * the view model was replaced, and 0x8 a full rebind that also attaches listeners. Bits 0x10
     * and 0x20 are only ever set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootContainer;
    public final AppCompatImageButton closeButton;
    // listeners
    public final ViewBindings.DebouncedClickListener mCallback;
    public final ViewBindings.DebouncedClickListener mCallback2;
    public final ViewBindings.DebouncedClickListener mCallback3;

    public FragmentEditBookBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the size of the bindings array: five tagged views plus the two views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentEditBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching slot 0 (name) and slot 1 (save
        // enable) used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (MaterialButton) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[5]
            );
        // Once the references are held, the tags that mapBindings used to find these views are
        // cleared.
        this.titleText.setTag(null);
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.closeButton = (AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        // Storing this binding on the root under the dataBinding id ties this instance to the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback = new ViewClickListener(this, 3);
        mCallback2 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xd and 0xe masks, so a full rebind re-reads both
                // LiveData values as well as attaching listeners and the watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the lone 0x8 that invalidateAll leaves.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSaveButtonEnable((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData ViewModelName, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the name dirty. Any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonEnable(androidx.lifecycle.LiveData ViewModelSaveButtonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditBookViewModel ViewModel) {
        // A new view model only sets 0x4, but 0x4 is in both the 0xd and 0xe masks, so the next
        // pass re-reads and re-registers both LiveData fields on the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        float saveButtonAlpha = 0.0F;
        EditBookViewModel viewModel = this.viewModel;
        boolean saveButtonEnabled = false;
        String viewModelNameGet;

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is name (0x1), new view model (0x4) and full rebind (0x8). A save-enable change
            // alone (0x2) skips re-reading the name.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData viewModelName;
                if (viewModel != null) {
                    // read ViewModel.name
                    viewModelName = viewModel.getBookName();
                } else {
                    viewModelName = null;
                }
                // Registering slot 0 moves observation to the current name LiveData, or drops it
                // when the model is null, so later name changes arrive through
                // onChangeViewModelName.
                updateLiveDataRegistration(0, viewModelName);

                if (viewModelName != null) {
                    // read ViewModel.name.getValue()
                    viewModelNameGet = (String) viewModelName.getValue();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            // 0xe is save enable (0x2), new view model (0x4) and full rebind (0x8).
            long saveButtonFlags = dirtyFlags & 0xeL;
            if (saveButtonFlags != 0L) {
                LiveData viewModelSaveButtonEnable;
                if (viewModel != null) {
                    // read ViewModel.saveButtonEnable
                    viewModelSaveButtonEnable = viewModel.isSaveEnabled();
                } else {
                    viewModelSaveButtonEnable = null;
                }
                updateLiveDataRegistration(1, viewModelSaveButtonEnable);
                // safeUnbox turns a null Boolean (no view model, no LiveData, or no value yet)
                // into false, which leaves the button disabled.
                saveButtonEnabled = ViewDataBinding.safeUnbox(viewModelSaveButtonEnable != null ? (Boolean) viewModelSaveButtonEnable.getValue() : null);
                if (saveButtonFlags != 0L) {
                    dirtyFlags |= saveButtonEnabled ? 0x20L : 0x10L;
                }

                // read ViewModel.saveButtonEnable ? 1.0f : 0.6f
                saveButtonAlpha = saveButtonEnabled ? 1.0F : 0.6F;
            }
        } else {
            viewModelNameGet = null;
        }
        // Click listeners and the text watcher are attached only on a full rebind (0x8). Value
        // changes alone never reattach them.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewBindings.setDebouncedClickListener(this.titleText, mCallback);
            ViewBindings.setDebouncedClickListener(this.saveButton, mCallback3);
            // descriptionWatcher is passed as the after-change argument, so each edit of nameInput
            // runs its onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, descriptionWatcher);
            ViewBindings.setDebouncedClickListener(this.closeButton, mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            if (ViewDataBinding.SDK_INT >= 11) {
                this.saveButton.setAlpha(saveButtonAlpha);
            }
            // setEnabled uses the same value that chose the alpha, so opacity and clickability
            // stay in step.
            this.saveButton.setEnabled(saveButtonEnabled);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // setText leaves the field alone when the new text equals what it already shows, so
            // the round trip from descriptionWatcher through the name LiveData does not reset the
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameGet);
        }
    }

    /**
     * Reads the field's current text and sets it on the view model's name LiveData, doing nothing
     * when either the view model or that LiveData is null. While observed, that setValue comes
     * back through onChangeViewModelName as bit 0x1.
     */
    public InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into ViewModel.name
            String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            EditBookViewModel viewModel = FragmentEditBookBinding.this.viewModel;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getBookName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelName.setValue(callbackArg0);
                }
            }
        }
    };

    @Override
    public final void onViewClicked(int sourceClickListenerId, View view) {
        // Every branch does nothing when no view model is set.
        switch(sourceClickListenerId) {
            case 3: {
                EditBookViewModel viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    // setValue notifies active observers synchronously, so an active observer
                    // receives CreateBookEvent before DismissEvent, and DismissEvent is the value
                    // left stored.
                    viewModel.getMutableBook().setValue(new EditBookEvent.CreateBookEvent());
                    viewModel.getMutableBook().setValue(new EditBookEvent.DismissEvent());
                }
                break;
            }
            case 2: {
                EditBookViewModel viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    // The save button delegates wholly to onSave and posts no event here.
                    viewModel.onSave();
                }
                break;
            }
            case 1: {
                EditBookViewModel viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.getMutableBook().setValue(new EditBookEvent.DismissEvent());
                }
                break;
            }
        }
    }
}
