/*
 * Binds the app lock screen to an AppLockViewModel. The lock switch and save button take their
 * state from the view model's lockEnabled LiveData. Taps on the switch, the save button and the
 * toolbar back action are routed back into the view model. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object lock and updates just the views they cover. The constructor's invalidateAll is
 * what makes the first pass attach the listeners, and no later pass attaches them again unless the
 * whole binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.appLock.AppLockViewModel;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;

import org.json.JSONObject;

import app.ui.alarm.fullscreen.listeners.ViewModelLambda;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;
import app.ui.base.BaseViewModel;
import app.navigation.lock.AppLockDestination;
import app.navigation.lock.AppLockEvent;
import app.pin.verify.PinMode;

public class AppLockBinding2 extends AppLockBinding implements ViewClickListener.ViewClickHandler,
        ViewModelLambda.ModelProvider {

    /**
     * Maps the layout ids of views that carry no binding expression to slots 4 to 7 of the array
     * mapBindings fills; slots 0 to 3 hold the root, toolbar, switch and save button, as the casts
     * in the constructor show.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a lockEnabled change, 0x2 a new view model and 0x4 a full rebind; starting at
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    // view holders
    public final ConstraintLayout rootLayout;
    /**
     * Created with source id 2 and attached to the lock switch, so its taps arrive in
     * onViewClicked case 2.
     */
    public final ViewBindings.DebouncedClickListener mboundView1;
    /**
     * Created with source id 3 and attached to the save button, so its taps arrive in
     * onViewClicked case 3.
     */
    public final ViewBindings.DebouncedClickListener mboundView2;
    /**
     * Created with this binding as its ModelProvider and id 1, then handed to the toolbar's back
     * action in executeBindings.
     */
    public final kotlin.jvm.functions.Function0 mboundViewModelModel1;

    static {
        sViewsWithIds.put(R.id.pinRowContainer, 4);
        sViewsWithIds.put(R.id.ivAppLockIcon, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
    }

    public AppLockBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the root into eight slots, using the id map for the untagged views;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AppLockBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialButton) bindings[3], (AppCompatImageView) bindings[5],
                (ConstraintLayout) bindings[4], (SwitchMaterial) bindings[2], (CashbookToolbar) bindings[1],
                (MaterialTextView) bindings[7], (MaterialTextView) bindings[6]);
        // The tags on the bound views are cleared, and the root is then tagged with this binding
        // so the binding can later be looked up from its root view.
        this.saveButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lockSwitch.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.mboundView1 = new ViewClickListener(this, 2);
        this.mboundView2 = new ViewClickListener(this, 3);
        this.mboundViewModelModel1 = new ViewModelLambda(this, 1);
        // Sets the full-rebind bit, so the first executeBindings both registers lockEnabled and
        // attaches the three listeners.
        invalidateAll();
    }

    /**
     * Local field 0 is the lockEnabled LiveData registered in executeBindings; any other slot
     * returns false, so no rebind is scheduled for it.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLockEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change to the whole value, sets bit 0x1; returning true makes the library
     * schedule a rebind.
     */
    private boolean onChangeViewModelLockEnabled(LiveData<Boolean> ViewModelLockEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the view model and sets bit 0x2. The next pass re-registers lockEnabled from the new
     * model but does not reattach listeners; the click handlers read mViewModel at tap time
     * instead.
     */
    @Override
    public void setViewModel(AppLockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    /**
     * Provider callback identified by id; when a view model is set it asks that model to post a
     * retry, and it returns null for the Unit result in either case.
     */
    @Override
    public final kotlin.Unit createViewModel(int id) {
        BaseViewModel viewModel = mViewModel;
        boolean viewModelDefined = (viewModel != null);
        if (viewModelDefined) {
            viewModel.postRetry();
        }
        return null;
    }

    /**
     * Source id 2 is the lock switch and 3 the save button; both branches do nothing when no view
     * model is set.
     */
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {

        switch (sourceId) {
            case 2: {
                AppLockViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                java.lang.Boolean viewModelLockSwitchStateGetValue = null;
                boolean viewModelLockSwitchStateGetValueJavaLangBooleanFalse = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // ignore taps while the view model is busy
                    if (!viewModel.isBusy) {

                        // The tap decision reads lockSwitchState at tap time, not the lockEnabled
                        // value that drives the switch's checked state.
                        viewModelLockSwitchStateGetValue = (Boolean) viewModel.lockSwitchState.getValue();

                        // Boolean.TRUE.equals treats null as false, so a missing value takes the
                        // turn-on path: a null state sends CBToggleAppLockSwitchOn and navigates
                        // to PIN entry with PinMode.New.
                        viewModelLockSwitchStateGetValueJavaLangBooleanFalse = Boolean.TRUE
                                .equals((viewModelLockSwitchStateGetValue));
                        if (viewModelLockSwitchStateGetValueJavaLangBooleanFalse) {
                            // The analytics properties are filled from the two preference keys
                            // through the Outlines helpers before the event is sent; every branch
                            // repeats this step.
                            JSONObject properties = new JSONObject();
                            support.outline.Outlines.putPrefString(viewModel.preferences, "business/shop_name", "k", properties,
                                    "business/shop_name");
                            support.outline.Outlines.putPrefValue(viewModel.preferences, "user_name", "k", properties, "user_name");
                            AnalyticsHelper analyticsHelper = viewModel.analyticsHelper;
                            new JSONObject();
                            analyticsHelper.sendEvent("CBToggleAppLockSwitchOff", properties, null);
                            // emit event for navigation
                            viewModel.navigation.setValue(new AppLockEvent.Navigate(new AppLockDestination.EnterCashBookPin(PinMode.Remove)));
                        } else {
                            JSONObject properties = new JSONObject();
                            support.outline.Outlines.putPrefString(viewModel.preferences, "business/shop_name", "k", properties,
                                    "business/shop_name");
                            support.outline.Outlines.putPrefValue(viewModel.preferences, "user_name", "k", properties, "user_name");
                            AnalyticsHelper analyticsHelper = viewModel.analyticsHelper;
                            new JSONObject();
                            analyticsHelper.sendEvent("CBToggleAppLockSwitchOn", properties, null);
                            // emit event for navigation
                            viewModel.navigation.setValue(new AppLockEvent.Navigate(new AppLockDestination.EnterCashBookPin(PinMode.New)));
                        }
                    }
                }
                break;
            }
            // The save button logs the change-PIN click and navigates to PIN entry in
            // PinMode.Change, with no busy check.
            case 3: {
                AppLockViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    JSONObject properties = new JSONObject();
                    support.outline.Outlines.putPrefString(viewModel.preferences, "business/shop_name", "k", properties,
                            "business/shop_name");
                    support.outline.Outlines.putPrefValue(viewModel.preferences, "user_name", "k", properties, "user_name");
                    AnalyticsHelper analyticsHelper = viewModel.analyticsHelper;
                    new JSONObject();
                    analyticsHelper.sendEvent("CBChangeAppPinClick", properties, null);

                    viewModel.navigation.setValue(new AppLockEvent.Navigate(new AppLockDestination.EnterCashBookPin(PinMode.Change)));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppLockViewModel viewModel = mViewModel;
        boolean viewModelLockEnabledViewModelIsAppLockEnabledViewModel1 = false;
        // Any of the three bits means lockEnabled must be re-read. For example, after setViewModel
        // the dirty value is 0x2, and 0x2 & 0x7 is nonzero, so the value is refreshed while the
        // listener block below is skipped.
        long lockEnabledFlags = 0x7L & dirtyFlags;

        if (lockEnabledFlags != 0) {
            java.lang.Boolean viewModelIsAppLockEnabledGetValue = null;
            LiveData<Boolean> viewModelIsAppLockEnabled;
            if (viewModel != null) {
                viewModelIsAppLockEnabled = viewModel.lockEnabled;
            } else {
                viewModelIsAppLockEnabled = null;
            }
            // Re-registering slot 0 moves observation to the current model's LiveData, or drops it
            // when the model is null.
            updateLiveDataRegistration(0, viewModelIsAppLockEnabled);
            // safeUnbox turns a null model, null LiveData or null value into false, which hides
            // the save button and unchecks the switch.
            viewModelLockEnabledViewModelIsAppLockEnabledViewModel1 = ViewDataBinding.safeUnbox(
                    viewModelIsAppLockEnabled != null ? viewModelIsAppLockEnabled.getValue()
                            : viewModelIsAppLockEnabledGetValue);
        }
        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setDebouncedClickListener(this.saveButton, this.mboundView2);
            ViewBindings.setDebouncedClickListener(this.lockSwitch, this.mboundView1);
            com.taltarix.cashbook.ui.custom.CashbookToolbarKt.setOnBackClicked(this.toolbar, this.mboundViewModelModel1);
        }
        if (lockEnabledFlags != 0) {
            // The save button is shown only while the lock is enabled, and the switch's checked
            // state mirrors the same value.
            ViewBindings.setVisibleOrGone(this.saveButton, (viewModelLockEnabledViewModelIsAppLockEnabledViewModel1));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lockSwitch, (viewModelLockEnabledViewModelIsAppLockEnabledViewModel1));
        }
    }

    /**
     * Reports pending work while any dirty bit is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with the full-rebind bit instead of OR-ing it in, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
