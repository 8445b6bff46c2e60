/*
 * Binds the passbook permission bottom sheet. The sheet is visible only while the view model's
 * showPermissionPrompt LiveData holds true, and its action button reports taps back to the view
 * model. The prompt LiveData is observed through local field 0, so a value change marks bit 1 and
 * triggers a rebind without any setter call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;
import app.passbook.filter.PassbookEvent;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

import kotlin.jvm.internal.Intrinsics;

public class PermissionSheetBindingImpl extends PassbookBinding6 implements ViewClickListener.ViewClickHandler {
    /**
     * Views without binding expressions, mapped to slots 2 to 6 of the seven-slot bindings array.
     * Slots 0 and 1 hold the root sheet and the action button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout bottomSheet;
    public final ViewBindings.DebouncedClickListener callback;
    /**
     * Bits: 1 prompt value changed, 2 view model set, 4 full invalidation. The constructor starts
     * from -1, and invalidateAll narrows it to 4.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivPermission, 2);
        sViewsWithIds.put(R.id.clBottomSheet, 3);
        sViewsWithIds.put(R.id.tvPermissionTitle, 4);
        sViewsWithIds.put(R.id.tvPermissionDescription, 5);
        sViewsWithIds.put(R.id.ivSecure, 6);
    }

    public PermissionSheetBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private PermissionSheetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (MaterialButton) bindings[1], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.bottomSheet = (ConstraintLayout) bindings[0];
        this.bottomSheet.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(PassbookViewModel passbookViewModel) {
        this.viewModel = passbookViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the prompt LiveData, is registered.
        return onFieldChangeShowPermissionPrompt((LiveData<Boolean>) object, fieldId);
    }

    private boolean onFieldChangeShowPermissionPrompt(LiveData<Boolean> showPermissionPrompt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onViewClicked(int id, View v) {
        PassbookViewModel viewModel = this.viewModel;
        boolean hasViewModel = false;
        if (viewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            // Acts only while the prompt value is exactly TRUE, so null or false does nothing. It
            // then posts a ClearSelection event to the UI state and tracks the allow-permission
            // click with a new event data builder.
            if (Intrinsics.areEqual((Boolean) viewModel.getShowPermissionPrompt().getValue(), Boolean.TRUE)) {
                viewModel.getUiStateMutable().setValue(new PassbookEvent.ClearSelection());
                viewModel.getAnalyticsHelper().trackEvent(AnalyticsEvent.PassbookAllowPermissionClick, new AnalyticsHelper.EventDataBuilder(), null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PassbookViewModel passbookViewModel = this.viewModel;
        long promptFlags = flags & 7;
        boolean showPrompt = false;
        // Any dirty bit re-registers the observer on the current view model's prompt LiveData. A
        // null view model or a null value unboxes to false, which hides the sheet.
        if (promptFlags != 0) {
            LiveData<Boolean> promptData = passbookViewModel != null ? passbookViewModel.getShowPermissionPrompt() : null;
            updateLiveDataRegistration(0, promptData);
            Boolean prompt = promptData != null ? promptData.getValue() : null;
            if (ViewDataBinding.safeUnbox(prompt)) {
                showPrompt = true;
            }
        }
        if ((flags & 4) != 0) {
            // Set only on full invalidation, not on each prompt change.
            ViewBindings.setDebouncedClickListener(this.actionButton, this.callback);
        }
        if (promptFlags != 0) {
            ViewBindings.setVisibleOrGone(this.bottomSheet, showPrompt);
        }
    }
}
