/*
 * Binds the reports tab: a root ConstraintLayout holding three included layouts, a details
 * binding, a shimmer binding and a connection-retry binding. It observes MainViewModel's
 * isLoading, showDetails and showRetry LiveData and forwards their values, along with the main and
 * reports view models, into the includes' setters. Each executeBindings pass first sets the
 * includes' variables and then runs their own bindings, so the children see the new values in the
 * same pass. invalidateAll, setLifecycleOwner and hasPendingBindings likewise reach all three
 * includes.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel;

public class ReportsBinding2 extends MainReportsBinding {

    /**
     * Four binding slots: the root at slot 0 declares the three includes in slots 1, 2 and 3, with
     * their layout names and layout resources.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(                      4);

    static {
        includedLayouts.setIncludes(0,
                new String[]{"view_reports_details", "view_report_shimmer", "view_connection_retry"},
                new int[]{1, 2, 3},
                new int[]{R.layout.view_reports_details, R.layout.view_report_shimmer, R.layout.view_connection_retry});
    }

    public final SelectAllButtonBinding connectionRetryInclude;
    public final ShimmerBindingBase shimmerInclude;
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 isLoading, 0x2 the details include changed, 0x4 showDetails, 0x8 showRetry, 0x10
     * mainViewModel set, 0x20 reportsViewModel set, 0x40 set by x(). Starts at -1 until the
     * constructor's x() call.
     */
    public long dirtyFlags = -1L;

    public ReportsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // mapBindings fills slot 0 with the root layout and slots 1 to 3 with the bindings of the
        // includes declared in includedLayouts.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includedLayouts, null));
    }

    private ReportsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {

        // The field count of 4 covers the three LiveData plus the details include, which is
        // observed as field 1.
        super(bindingComponent, rootView, 4,
                (ReportsFragmentBinding) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        shimmerInclude = (ShimmerBindingBase) bindings[2];
        // setContainedBinding links each include to this binding as its parent; the null checks
        // skip an include whose slot came back empty.
        if (shimmerInclude != null) {
            setContainedBinding(shimmerInclude);
        }
        connectionRetryInclude = (SelectAllButtonBinding) bindings[3];
        if (connectionRetryInclude != null) {
            setContainedBinding(connectionRetryInclude);
        }
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }


        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Local field ids are 0 isLoading, 1 the details include, 2 showDetails and 3 showRetry. They
     * must match the ids passed with each LiveData in m().
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int i1) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelIsLoading((androidx.lifecycle.LiveData) observable, i1);
            case 1 :
                return onChangeIncludedBinding((ReportsFragmentBinding) observable, i1);
            case 2 :
                return onChangeMainViewModelShowDetails((androidx.lifecycle.LiveData) observable, i1);
            case 3 :
                return onChangeMainViewModelShowRetry((androidx.lifecycle.LiveData) observable, i1);
        }
        return false;
    }

    private boolean onChangeMainViewModelIsLoading(androidx.lifecycle.LiveData u_mainViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedBinding(ReportsFragmentBinding u_includedBinding, int fieldId) {
        // Field 1 is the details include itself: a change it reports with fieldId 0 sets bit 0x2
        // and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelShowDetails(androidx.lifecycle.LiveData u_mainViewModelShowDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelShowRetry(androidx.lifecycle.LiveData u_mainViewModelShowRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        // The includes are invalidated too, so their next passes refresh all their views as well.
        includedBinding.invalidateAll();
        shimmerInclude.invalidateAll();
        connectionRetryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle as this binding.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
        this.shimmerInclude.setLifecycleOwner(lifecycleOwner);
        this.connectionRetryInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each LiveData mask combines its own bit with 0x10 and 0x40: 0x51 for isLoading, 0x54 for
     * showDetails and 0x58 for showRetry. Bit 0x2 appears in no mask, and the includes' n() runs on
     * every pass whatever the bits.
     */
    @Override
    public void executeBindings() {
        ReportsViewModel reportsViewModel = null;
        MainViewModel mainViewModel = null;
        Boolean mainViewModelIsLoading = null;
        Boolean mainViewModelShowDetails = null;
        Boolean mainViewModelShowRetry = null;
        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        mainViewModel = this.mainViewModel;
        reportsViewModel = this.reportsViewModel;

        if ((dirtyFlags & 0x51L) != 0) {
            LiveData u_mainViewModelIsLoading = null;
            if (mainViewModel != null) {
                u_mainViewModelIsLoading = mainViewModel.isLoading;
            }
            // Re-registers field 0 with the current view model's isLoading, or drops it when
            // mainViewModel is null. Later changes then reach onChangeMainViewModelIsLoading.
            updateLiveDataRegistration(0, u_mainViewModelIsLoading);
            // The value stays a boxed Boolean, so setLoading receives null when the view model,
            // the LiveData or its value is missing.
            if (u_mainViewModelIsLoading != null) mainViewModelIsLoading = (Boolean) u_mainViewModelIsLoading.getValue();
        }
        if ((dirtyFlags & 0x54L) != 0) {
            LiveData u_mainViewModelShowDetails = null;
            if (mainViewModel != null) {
                u_mainViewModelShowDetails = mainViewModel.showDetails;
            }
            updateLiveDataRegistration(2, u_mainViewModelShowDetails);
            if (u_mainViewModelShowDetails != null) mainViewModelShowDetails = (Boolean) u_mainViewModelShowDetails.getValue();
        }
        if ((dirtyFlags & 0x58L) != 0) {
            LiveData u_mainViewModelShowRetry = null;
            if (mainViewModel != null) {
                u_mainViewModelShowRetry = mainViewModel.showRetry;
            }
            updateLiveDataRegistration(3, u_mainViewModelShowRetry);
            if (u_mainViewModelShowRetry != null) mainViewModelShowRetry = (Boolean) u_mainViewModelShowRetry.getValue();
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.shimmerInclude.setLoading(mainViewModelIsLoading);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.connectionRetryInclude.setSelected(mainViewModelShowRetry);
        }
        // Mask 0x50 is 0x10 | 0x40, so the retry include's action handler changes only with a new
        // main view model or a full refresh.
        if ((dirtyFlags & 0x50L) != 0) {
            this.connectionRetryInclude.setActionHandler(mainViewModel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.includedBinding.setEmptyStateVisible(mainViewModelShowDetails);
        }
        // Mask 0x60 covers a new reports view model or a full refresh. Example: after
        // setReportsViewModel alone, dirtyFlags is 0x20, which misses 0x51, 0x54, 0x58 and 0x50.
        // Only this setter runs before the includes execute.
        if ((dirtyFlags & 0x60L) != 0) {
            this.includedBinding.setViewModel(reportsViewModel);
        }
        // Runs each include's own pending bindings after its variables were set above, in the
        // order details, shimmer, retry.
        executeBindingsOn(this.includedBinding);
        executeBindingsOn(this.shimmerInclude);
        executeBindingsOn(this.connectionRetryInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending while any include has work, even when its own flags
        // are clear.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.connectionRetryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setMainViewModel(MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setReportsViewModel(ReportsViewModel ReportsViewModel) {
        this.reportsViewModel = ReportsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
