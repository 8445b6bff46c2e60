package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di.fullscreen.FullScreenAlarmActions;
import app.ui.alarm.fullscreen.listeners.ClickListener;

/**
 * Binds add_transaction_footer, the footer of the full-screen reminder: its two buttons call
 * onSnooze and onDismiss of the bound actions.
 */
public class AddTransactionFooterBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final MaterialButton snoozeButton;
    public final MaterialButton dismissButton;
    public FullScreenAlarmActions mViewModel;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public AddTransactionFooterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AddTransactionFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.snoozeButton = (MaterialButton) bindings[1];
        this.snoozeButton.setTag(null);
        this.dismissButton = (MaterialButton) bindings[2];
        this.dismissButton.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((FullScreenAlarmActions) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(FullScreenAlarmActions viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are set once; they read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.snoozeButton.setOnClickListener(mCallback1);
            this.dismissButton.setOnClickListener(mCallback2);
        }
    }

    /** Does nothing while no actions are bound. */
    @Override
    public final void onItemClicked(int sourceId, View view) {
        FullScreenAlarmActions actions = mViewModel;
        if (actions == null) {
            return;
        }
        if (sourceId == 1) {
            actions.onSnooze();
        } else {
            actions.onDismiss();
        }
    }
}
