/*
 * Binds the home screen: a root ConstraintLayout with three included child bindings for the
 * details view, a loading shimmer and a connection-retry bar. Setters and LiveData observer
 * callbacks OR bits into pendingBindingFlags and call requestRebind. executeBindings then takes
 * and clears those bits under the lock, reads only the LiveData values whose bits are dirty,
 * pushes them into the children and flushes each child. Lifecycle owner and invalidation are
 * forwarded to all three children.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.maintabs.home.HomeViewModel;

public class HomeBindingImpl extends HomeBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Dirty bits: 1 showLoading changed, 2 showDetails changed, 4 details child changed, 8
     * showRetry changed, 0x10 main view model set, 0x20 home view model set, 0x40 full
     * invalidation. The starting value of -1 marks every bit until the constructor's invalidateAll
     * replaces it.
     */
    public long pendingBindingFlags = -1L;

    public final ConstraintLayout mainRootLayout;
    public final SelectAllButtonBinding errorLayout;
    public final HomeShimmerBinding shimmerLayout;

    static {
        // Slot 0 includes three layouts whose bindings land at indices 1, 2 and 3 of the mapped
        // array. The constructor's casts depend on that order.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"view_home_details", "view_home_shimmer", "view_connection_retry"}, new int[]{1, 2, 3}, new int[]{R.layout.view_home_details, R.layout.view_home_shimmer, R.layout.view_connection_retry});
    }

    public HomeBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, null));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 4, (HomeBinding3) bindings[1]);
        setContainedBinding(this.homeDetailsBinding);
        this.mainRootLayout = (ConstraintLayout) bindings[0];
        this.mainRootLayout.setTag(null);
        this.shimmerLayout = (HomeShimmerBinding) bindings[2];
        setContainedBinding(this.shimmerLayout);
        this.errorLayout = (SelectAllButtonBinding) bindings[3];
        setContainedBinding(this.errorLayout);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Its own bits are read under the lock, then each child is asked in turn, so a change
        // still pending in any included layout also counts.
        synchronized (this) {
            if (this.pendingBindingFlags != 0) {
                return true;
            }
        }
        if (this.homeDetailsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x40 alone is enough because every mask in executeBindings
            // includes it, so the next pass re-reads all three LiveData values and resets both
            // view models and the action handler.
            this.pendingBindingFlags = 64;
        }
        this.homeDetailsBinding.invalidateAll();
        this.shimmerLayout.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots given to updateLiveDataRegistration: 0 showLoading, 1
        // showDetails, 3 showRetry. Id 2 is the details child binding. Each handler reacts only to
        // field id 0 and marks its own bit.
        if (localFieldId == 0) {
            return onFieldChange2((androidx.lifecycle.LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onFieldChange3((androidx.lifecycle.LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onFieldChange((HomeBinding3) object, fieldId);
        }

        if (localFieldId != 3) {
            return false;
        }

        return onFieldChange((androidx.lifecycle.LiveData) object, fieldId);
    }

    private boolean onFieldChange(HomeBinding3 homeBinding3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingBindingFlags |= 4;
        }
        return true;
    }

    private boolean onFieldChange2(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingBindingFlags |= 1;
        }
        return true;
    }

    private boolean onFieldChange3(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingBindingFlags |= 2;
        }
        return true;
    }

    private boolean onFieldChange(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingBindingFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.homeDetailsBinding.setLifecycleOwner(lifecycleOwner);
        this.shimmerLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            this.pendingBindingFlags |= 0x10;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
        synchronized (this) {
            this.pendingBindingFlags |= 0x20;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingBindingFlags;
            this.pendingBindingFlags = 0;
        }
        MainViewModel mainViewModel = this.mainViewModel;
        HomeViewModel homeViewModel = this.homeViewModel;
        Boolean hasItems = null;
        Boolean loading = null;
        Boolean showRetry = null;
        // 0x5b covers bits 1, 2, 8, 0x10 and 0x40. For example, setMainViewModel sets 0x10, which
        // hits 0x51, 0x52 and 0x58, so all three LiveData are re-registered and read. A lone
        // showRetry change (bit 8) passes only 0x58, so the details and shimmer children are left
        // untouched.
        if ((flags & 0x5b) != 0) {
            if ((flags & 0x51) != 0) {
                LiveData verifyLiveData = mainViewModel != null ? mainViewModel.showLoading : null;
                // Re-registering the same slot moves its observer to the current LiveData, or
                // drops it when null, so a replaced view model stops feeding this binding. A null
                // model or an unset value passes null on to the child.
                updateLiveDataRegistration(0, verifyLiveData);
                loading = verifyLiveData != null ? (Boolean) verifyLiveData.getValue() : null;
            }
            if ((flags & 0x52) != 0) {
                LiveData verifyLiveData2 = mainViewModel != null ? mainViewModel.showDetails : null;
                updateLiveDataRegistration(1, verifyLiveData2);
                hasItems = verifyLiveData2 != null ? (Boolean) verifyLiveData2.getValue() : null;
            }
            if ((flags & 0x58) != 0) {
                LiveData verifyLiveData3 = mainViewModel != null ? mainViewModel.showRetry : null;
                updateLiveDataRegistration(3, verifyLiveData3);
                showRetry = verifyLiveData3 != null ? (Boolean) verifyLiveData3.getValue() : null;
            }
        }
        long homeFlags = flags & 0x60;
        if ((flags & 0x52) != 0) {
            this.homeDetailsBinding.setHasItems(hasItems);
        }
        if (homeFlags != 0) {
            this.homeDetailsBinding.setHomeViewModel(homeViewModel);
        }
        if ((flags & 0x51) != 0) {
            this.shimmerLayout.setLoading(loading);
        }
        if ((flags & 0x58) != 0) {
            // The retry bar reuses the select-all button binding. Its selected flag drives the
            // visibility of the whole bar, and the main view model serves as its click action.
            this.errorLayout.setSelected(showRetry);
        }
        if ((flags & 0x50) != 0) {
            this.errorLayout.setActionHandler(mainViewModel);
        }
        // Children are flushed after their setters above, so they bind this pass's values.
        executeBindingsOn(this.homeDetailsBinding);
        executeBindingsOn(this.shimmerLayout);
        executeBindingsOn(this.errorLayout);
    }
}
