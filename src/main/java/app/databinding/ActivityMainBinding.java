package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.ui.avatar.ViewBindings;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.main.MainViewModel;

/**
 * Binds activity_main: the navigation host, and the toast with its message and its action button,
 * all read from the main view model (slots 0-3: toastVisible, toastMessage, toastActionText,
 * showToastAction; dirty bit 0x10 a new view model, 0x20 a full rebind).
 */
public class ActivityMainBinding extends MainActivityBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView3;
    public final TextView mboundView4;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (Button) bindings[1], (FragmentContainerView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // 12 is the id of the mainViewModel variable
        if (12 == variableId) {
            setMainViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mainViewModel;
        LiveData<?>[] fields = viewModel == null ? new LiveData<?>[4] : new LiveData<?>[] {
            viewModel.getToastVisible(), viewModel.getToastMessage(), viewModel.getToastActionText(), viewModel.getShowToastAction()};
        for (int i = 0; i < 4; i++) {
            updateLiveDataRegistration(i, fields[i]);
        }
        Object[] values = new Object[4];
        for (int i = 0; i < 4; i++) {
            values[i] = fields[i] == null ? null : fields[i].getValue();
        }
        ViewBindings.setVisibleOrGone(mboundView3, safeUnbox((Boolean) values[0]));
        TextViewBindingAdapter.setText(mboundView4, (String) values[1]);
        TextViewBindingAdapter.setText(button, (String) values[2]);
        ViewBindings.setVisibleOrGone(button, safeUnbox((Boolean) values[3]));
        if ((dirtyFlags & 0x20L) != 0) {
            button.setOnClickListener(v -> {
                if (mainViewModel != null) {
                    mainViewModel.onToastActionClicked();
                }
            });
        }
    }
}
