/*
 * Binds a PassbookViewModel's isLoading2 LiveData to the root ConstraintLayout of its layout.
 * setViewModel and LiveData changes only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-registers the observer for
 * the current LiveData and hands the unboxed Boolean to ViewBindings.setVisibleOrGone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.taltarix.cashbook.BR;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;
import com.taltarix.cashbook.R;

public class PassbookItemBinding extends PassbookBinding4 {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids of views with no binding expression and their index in the bindings array; the root at
    // index 0 is not listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(com.taltarix.cashbook.R.id.tvTitle, 2);
    sViewsWithIds.put(com.taltarix.cashbook.R.id.tvDescription, 3);
    sViewsWithIds.put(com.taltarix.cashbook.R.id.constraintLayout, 4);
    sViewsWithIds.put(com.taltarix.cashbook.R.id.ivFooter, 5);
    sViewsWithIds.put(com.taltarix.cashbook.R.id.tvFooterTitle, 6);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1, every bit set, until the constructor's invalidateAll sets 4. Bits are 0x1 for a
   * LiveData change, 0x2 for a new view model and 0x4 for a full invalidation.
   */
  public long dirtyFlags = -1;

  public PassbookItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PassbookItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single LiveData slot, isLoading2, handled by onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 alone passes the 0x7 mask, so the next pass rebinds everything.
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, and any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsLoading2((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading2(LiveData<Boolean> ViewModelIsLoading2, int fieldId) {
    // Only a whole-value change counts; returning true makes the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(PassbookViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x2 makes the next pass fetch isLoading2 from the new view model and move the observer to
      // it.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading2 = false;
    java.lang.Boolean ViewModelIsLoading2 = null;
    com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading2 = null;

    // Any set flag passes 0x7, so every pass reads and re-registers isLoading2. With no view model
    // the LiveData is null, the observer is dropped and the value ends up false.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading2
                    viewModelIsLoading2 = viewModel.isLoading2();
                }
        updateLiveDataRegistration(0, viewModelIsLoading2);


                if (viewModelIsLoading2 != null) {
                    // read viewModel.isLoading2.getValue()
                    ViewModelIsLoading2 = viewModelIsLoading2.getValue();
                }


        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading2 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsLoading2);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Passes the unboxed flag, false whenever the value was null, to setVisibleOrGone for the
      // root layout.
      app.ui.avatar.ViewBindings.setVisibleOrGone(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading2);
    }
  }
}
