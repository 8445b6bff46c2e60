/*
 * Binds the passbook screen, a root layout holding three included layouts, to a MainViewModel and
 * a PassbookViewModel. It observes three LiveData flags of MainViewModel, isLoading, hasError and
 * isEmpty, and forwards each one to one included binding. It passes the PassbookViewModel to the
 * toolbar binding and the MainViewModel to the shimmer binding as its action handler. Each
 * executeBindings pass ends by running the three included bindings so they apply these values at
 * once. The lifecycle owner, pending checks and invalidation are all passed on to the three
 * children.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

public class PassbookBinding2 extends PassbookBinding {

    /**
     * Four slots, where the root in slot 0 includes three layouts that land in slots 1, 2 and 3 of
     * the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    static {
        sIncludes.setIncludes(0, new String[] { "view_passbook_details", "view_passbook_shimmer", "view_connection_retry" },
                new int[] { 1, 2, 3 },
                new int[] { R.layout.view_passbook_details, R.layout.view_passbook_shimmer,
                        R.layout.view_connection_retry });
    }

    /**
     * Bits are 0x1 toolbar binding change, 0x2 isLoading, 0x4 hasError, 0x8 isEmpty, 0x10 new
     * MainViewModel, 0x20 new PassbookViewModel and 0x40 full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Child binding from slot 2; it receives the isLoading value.
     */
    public final BaseBooleanBinding passbookDetailsBinding;
    /**
     * Child binding from slot 3; it receives isEmpty and the MainViewModel.
     */
    public final SelectAllButtonBinding passbookShimmerBinding;

    public PassbookBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves the included layouts into child bindings in slots 1 to 3; no
        // id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private PassbookBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the toolbar binding held by the superclass; 4 is the number of
        // change-tracking slots handled in onFieldChange.
        super(bindingComponent, root, 4, (PassbookBinding3) bindings[1]);
        ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // setContainedBinding makes each child part of this binding, so a rebind the child
            // requests is run through this one.
            setContainedBinding(toolbarBinding);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passbookDetailsBinding = (BaseBooleanBinding) bindings[2];
        if (this.passbookDetailsBinding != null) {
            setContainedBinding(this.passbookDetailsBinding);
        }
        this.passbookShimmerBinding = (SelectAllButtonBinding) bindings[3];
        if (this.passbookShimmerBinding != null) {
            setContainedBinding(this.passbookShimmerBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Resets this binding's flags and invalidates all three children before the first pass.
        invalidateAll();
    }

    /**
     * Slot 0 is the toolbar binding, and slots 1 to 3 are the LiveData flags registered in
     * executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return lOnChangeToolbarBinding((PassbookBinding3) object, fieldId);
            case 1:
                return onChangeMainViewModelIsLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeMainViewModelHasError((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeMainViewModelIsEmpty((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * A toolbar change sets 0x1, which no mask in executeBindings includes, so the pass it causes
     * only re-runs the children.
     */
    private boolean lOnChangeToolbarBinding(PassbookBinding3 toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-value change (fieldId 0) sets a bit; the isLoading, hasError and isEmpty
     * handlers set 0x2, 0x4 and 0x8 in turn.
     */
    private boolean onChangeMainViewModelIsLoading(androidx.lifecycle.LiveData mainViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelHasError(androidx.lifecycle.LiveData mainViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelIsEmpty(androidx.lifecycle.LiveData mainViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Data binding observes LiveData only once a lifecycle owner is set, so the same owner is
     * given to all three children as well.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.passbookDetailsBinding.setLifecycleOwner(lifecycleOwner);
        this.passbookShimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets 0x10, which the masks for all three flags and for setActionHandler include, so the next
     * pass re-registers every flag on the new model.
     */
    @Override
    public void setMainViewModel(MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * Sets 0x20, which only the 0x60 mask tests, so the next pass just hands the new view model to
     * the toolbar binding without re-reading any LiveData.
     */
    @Override
    public void setPassbookViewModel(PassbookViewModel PassbookViewModel) {
        this.mPassbookViewModel = PassbookViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = mMainViewModel;
        PassbookViewModel passbookViewModel = mPassbookViewModel;
        java.lang.Boolean mainViewModelIsLoadingGetValue;
        java.lang.Boolean mainViewModelHasErrorGetValue;
        java.lang.Boolean mainViewModelIsEmptyGetValue;

        // 0x5e is any bit that needs a LiveData re-read; for example, a dirty value of 0x20 alone
        // fails it, and all three values stay null.
        if ((dirtyFlags & 0x5eL) != 0) {
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData mainViewModelIsLoading;
                if (mainViewModel != null) {
                    mainViewModelIsLoading = mainViewModel.isLoading;
                } else {
                    mainViewModelIsLoading = null;
                }
                // Registering slot 1 follows the current model's isLoading, or releases the slot
                // when the model is null.
                updateLiveDataRegistration(1, mainViewModelIsLoading);

                if (mainViewModelIsLoading != null) {
                    mainViewModelIsLoadingGetValue = (Boolean) mainViewModelIsLoading.getValue();
                } else {
                    mainViewModelIsLoadingGetValue = null;
                }
            } else {
                mainViewModelIsLoadingGetValue = null;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                LiveData mainViewModelHasError;
                if (mainViewModel != null) {
                    mainViewModelHasError = mainViewModel.hasError;
                } else {
                    mainViewModelHasError = null;
                }
                updateLiveDataRegistration(2, mainViewModelHasError);

                if (mainViewModelHasError != null) {
                    mainViewModelHasErrorGetValue = (Boolean) mainViewModelHasError.getValue();
                } else {
                    mainViewModelHasErrorGetValue = null;
                }
            } else {
                mainViewModelHasErrorGetValue = null;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData mainViewModelIsEmpty;
                if (mainViewModel != null) {
                    mainViewModelIsEmpty = mainViewModel.isEmpty;
                } else {
                    mainViewModelIsEmpty = null;
                }
                updateLiveDataRegistration(3, mainViewModelIsEmpty);

                if (mainViewModelIsEmpty != null) {
                    mainViewModelIsEmptyGetValue = (Boolean) mainViewModelIsEmpty.getValue();
                } else {
                    mainViewModelIsEmptyGetValue = null;
                }
            } else {
                mainViewModelIsEmptyGetValue = null;
            }
        } else {
            mainViewModelIsLoadingGetValue = null;
            mainViewModelIsEmptyGetValue = null;
            mainViewModelHasErrorGetValue = null;
        }
        // Nonzero only after a new PassbookViewModel or a full rebind.
        long passbookViewModelFlags = 0x60L & dirtyFlags;
        if ((dirtyFlags & 0x54L) != 0) {
            // hasError is passed to the toolbar binding's setLoading as a Boolean that may be
            // null, without unboxing. For example, a hasError change gives a dirty value of 0x4,
            // so only this call and the children's passes run.
            this.toolbarBinding.setLoading(mainViewModelHasErrorGetValue);
        }
        if (passbookViewModelFlags != 0) {
            this.toolbarBinding.setViewModel(passbookViewModel);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // isLoading goes to the details binding's setEnabledFlag, again as a nullable Boolean.
            this.passbookDetailsBinding.setEnabledFlag(mainViewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // isEmpty goes to the shimmer binding's setSelected.
            this.passbookShimmerBinding.setSelected(mainViewModelIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The MainViewModel itself, possibly null, becomes the shimmer binding's action
            // handler whenever it is replaced or everything is invalidated.
            this.passbookShimmerBinding.setActionHandler(mainViewModel);
        }
        // Running the children here applies the values just passed to them in this same pass
        // instead of waiting for their own scheduled rebinds.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(passbookDetailsBinding);
        executeBindingsOn(passbookShimmerBinding);
    }

    /**
     * Reports pending work when this binding has any dirty bit or any of the three children has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (passbookDetailsBinding.hasPendingBindings()) {
            return true;
        }
        if (passbookShimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x40, then invalidates every child, so the whole tree is rebuilt on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        passbookDetailsBinding.invalidateAll();
        passbookShimmerBinding.invalidateAll();
        requestRebind();
    }
}
