/*
 * Binds a passbook screen made of three included layouts (permission, main content and loading) to
 * a PassbookViewModel and a loading flag. The loading flag sets the root container's visibility,
 * and the view model's hasSeenGetStarted LiveData sets an inner container's visibility. The view
 * model is handed down to all three included bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings are forwarded to those bindings, so the whole tree binds
 * in one pass. One debounced button records that the get-started prompt was seen and logs an
 * analytics event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;

public class FragmentPassbookBinding extends PassbookBinding3 implements ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The list size 8 matches the bindings array. Index 0 is the root, under which the three
        // layouts are included, with their bindings placed in slots 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"view_passbook_permission", "view_passbook_main", "view_passbook_loading"}, new int[]{3, 4, 5}, new int[]{R.layout.view_passbook_permission, R.layout.view_passbook_main, R.layout.view_passbook_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBottomSheet, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
    }
    /**
     * Bit layout: 0x1 is the hasSeenGetStarted LiveData, 0x2 the content binding (local field 1),
     * 0x4 loading, 0x8 the view model, and 0x10 a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootContainer;
    public final PassbookBinding6 includePermission;
    public final PassbookBinding4 includeLoading;
    public final ConstraintLayout mboundView1;
    // listeners
    public final ViewBindings.DebouncedClickListener mCallback;

    public FragmentPassbookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPassbookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (the main layout) becomes contentBinding. The 2 observed local fields are slot 0
        // (the hasSeenGetStarted LiveData) and slot 1 (the content binding).
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (PassbookBinding5) bindings[4]
            , (TextView) bindings[7]
            );
        this.button.setTag(null);
        ViewDataBinding contentBinding = this.contentBinding;
        // Only non-null included bindings are registered as children of this binding.
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.includePermission = (PassbookBinding6) bindings[3];
        if (this.includePermission != null) {
            setContainedBinding(this.includePermission);
        }
        this.includeLoading = (PassbookBinding4) bindings[5];
        if (this.includeLoading != null) {
            setContainedBinding(this.includeLoading);
        }
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in the 0x14, 0x18 and 0x19 masks, so a full rebind refreshes every
                // view and value this class sets.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so their own bindings are redone and not just the
        // view model this class pushes into them.
        this.includePermission.invalidateAll();
        this.contentBinding.invalidateAll();
        this.includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the children are asked. The result is true when this binding
        // or any included binding has pending work.
        if (this.includePermission.hasPendingBindings()) {
            return true;
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHomeHasSeenGetStarted((LiveData) object, fieldId);
            case 1 :
                // 0x2 is in none of the masks tested in executeBindings, so a content-binding
                // change leads to a pass that only re-executes the included bindings.
                return onChangeProfileBar((PassbookBinding5) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHomeHasSeenGetStarted(LiveData ViewHomeHasSeenGetStarted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBar(PassbookBinding5 ProfileBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner, so their LiveData observation
        // follows the same owner as this binding.
        this.includePermission.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Loading only touches 0x4, which drives the root container's visibility through the
            // 0x14 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setViewModel(PassbookViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 leads both to re-reading hasSeenGetStarted (0x19) and to pushing the model into
            // the includes (0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Only listener id 1 exists, so the id is not checked. With no view model set, the click does
     * nothing.
     */
    @Override
    public final void onViewClicked(int sourceClickListenerId, View view) {
        // localize variables for thread safety
        PassbookViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The mutable get-started LiveData is set to false, the PassbookGetStartedClick event
            // is sent with an empty data builder, and true is stored in the passbook config, in
            // that order.
            viewModel.getHasSeenGetStartedMutable().setValue(Boolean.FALSE);

            viewModel.getAnalyticsHelper().trackEvent(AnalyticsEvent.PassbookGetStartedClick, new AnalyticsHelper.EventDataBuilder(), null);
            viewModel.getPassbookConfig().setHasSeenPassbookGetStarted(true);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean loading = this.loading;
        PassbookViewModel viewModel = this.viewModel;
        boolean viewHasSeenGetStartedBoolean = false;
        // 0x14 is loading (0x4) or a full rebind (0x10). Outside these bits, the computed value is
        // not applied because the visibility call is guarded by the same mask.
        long loadingFlags = dirtyFlags & 0x14L;
        // A null loading value unboxes to false.
        boolean loadingBoolean = loadingFlags != 0L ? ViewDataBinding.safeUnbox(loading) : false;
        // 0x19 is the LiveData change (0x1), a new view model (0x8) or a full rebind (0x10).
        long hasSeenGetStartedFlags = dirtyFlags & 0x19L;

        if (hasSeenGetStartedFlags != 0L) {
            LiveData<Boolean> viewHasSeenGetStarted;
            if (viewModel != null) {
                // read ViewModel.hasSeenGetStarted
                viewHasSeenGetStarted = viewModel.getHasSeenGetStarted();
            } else {
                viewHasSeenGetStarted = null;
            }
            // Re-registering slot 0 points observation at the current model's LiveData, or drops
            // it when the model is null. Later changes then arrive as bit 0x1.
            updateLiveDataRegistration(0, viewHasSeenGetStarted);

            // read ViewModel.hasSeenGetStarted.getValue()
            viewHasSeenGetStartedBoolean = ViewDataBinding.safeUnbox(viewHasSeenGetStarted != null ? viewHasSeenGetStarted.getValue() : null);
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            ViewBindings.setDebouncedClickListener(this.button, mCallback);
        }
        // A new view model or a full rebind hands the same model to the main, permission and
        // loading bindings.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.contentBinding.setViewModel(viewModel);
            this.includePermission.setViewModel(viewModel);
            this.includeLoading.setViewModel(viewModel);
        }
        if (loadingFlags != 0L) {
            ViewBindings.setVisibleOrGone(this.rootContainer, loadingBoolean);
        }
        if (hasSeenGetStartedFlags != 0L) {
            ViewBindings.setVisibleOrGone(this.mboundView1, viewHasSeenGetStartedBoolean);
        }
        // The included bindings run after this class has pushed the new view model into them, so
        // they bind against it in the same pass.
        executeBindingsOn(this.includePermission);
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.includeLoading);
    }
}
