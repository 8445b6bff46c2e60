/*
 * Data binding for the full-screen alarm layout that watches the view model's title and alarm
 * LiveData plus the footer binding. It records each change as a bit in mDirtyFlags: 0x1 title, 0x2
 * footer, 0x4 alarm data, 0x8 view model and 0x10 full invalidation. onFieldChange and
 * setViewModel only set bits and request a rebind, and executeBindings later takes and clears
 * those bits under the same lock and updates only the affected views. The icon gets
 * mDismissListener, and onViewClicked sends a dismiss broadcast before telling the view model.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.alarm.AlarmTextBinder;
import app.di.fullscreen.FullScreenAlarmActions;
import app.di.fullscreen.FullScreenAlarmEvent;
import app.ui.avatar.ViewBindings;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.data.models.db.Alarm;
import com.taltarix.cashbook.ui.alarm.DailyAlarmReceiver;
import com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmViewModel;

public class FragmentFullScreenAlarmBinding extends FullScreenAlarmBinding implements ViewClickListener.ViewClickHandler {

    /**
     * Twelve binding slots; slot 0, the root, includes add_transaction_footer, whose binding lands
     * in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * These views have ids but no expressions, and they map to slots 6 to 11 so mapBindings can
     * place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit set of the bindings that still have to be refreshed
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mRootLayout;

    public final ViewBindings.DebouncedClickListener mDismissListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"add_transaction_footer"}, new int[] {5}, new int[] {R.layout.add_transaction_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.textView6, 8);
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.textView7, 10);
        sViewsWithIds.put(R.id.textView8, 11);
    }

    public FragmentFullScreenAlarmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-element array from the view tree using both static tables, and
        // the private constructor then unpacks it by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentFullScreenAlarmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots and matches indexes 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[6], (TextView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[9], (AddTransactionFooterBinding) bindings[5], (AppCompatImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[1]);

        // Tags are cleared once mapBindings has placed these views in the array.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        if (this.includedBinding != null) {
            setContainedBinding(this.includedBinding);
        }
        this.closeButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.subtitleText.setTag(null);

        // Tagging the root with this binding lets it be found again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Built once, with this binding as handler and position 1, and attached to the icon on the
        // first bind.
        this.mDismissListener = new ViewClickListener(this, 1);

        // Replaces the initial -1 with 0x10, so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object model, int modelPropId) {
        // index is the observed slot (0 title, 1 footer, 2 alarm data); any other index reports no
        // change.
        switch (index) {
            case 0:
                return onChangeViewModelTitleText((androidx.lifecycle.LiveData) model, modelPropId);
            case 1:
                return onChangeIncludedBinding((AddTransactionFooterBinding) model, modelPropId);
            case 2:
                return onChangeViewModelAlarmData((LiveData<Alarm>) model, modelPropId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same owner, so its LiveData observers follow the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModelTitleText(androidx.lifecycle.LiveData titleText, int fieldId) {
        // Only field id 0 marks the slot dirty; other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedBinding(AddTransactionFooterBinding includedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAlarmData(LiveData<Alarm> alarmData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FullScreenAlarmViewModel viewModel) {
        // 0x8 is in every mask that reads the view model (0x19, 0x1c, 0x18), so the title, alarm
        // text and footer actions refresh, but the one-time 0x10 setup does not.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        FullScreenAlarmViewModel viewModel = this.viewModel;
        // Both arguments are ignored, and with no view model the click does nothing.
        if ((viewModel != null)) {
            Context context = this.getRoot().getContext();
            // The explicit intent to DailyAlarmReceiver carries the dismiss action and the
            // full-screen source value, and it is sent before onDismissClick runs.
            Intent intent = new Intent(context, DailyAlarmReceiver.class);
            intent.setAction("com.taltarix.cashbook.DISMISS_ALARM");
            intent.putExtra("alarmSource", DailyAlarmReceiver.AlarmSource.FullScreenAlarm.getValue());
            context.sendBroadcast(intent);
            viewModel.onDismissClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<Alarm> viewModelAlarmData = null;
        Alarm viewModelAlarmDataGet = null;
        FullScreenAlarmActions viewModelActions = null;
        LiveData viewModelTitleText = null;
        Integer viewModelTitleTextGet = null;
        FullScreenAlarmViewModel viewModel = this.viewModel;

        // 0x1d is the union of the three view-model masks below; the footer bit 0x2 needs no work
        // here because executeBindingsOn runs at the end of every pass.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitle();
                }
                // Re-registering slot 0 moves the observer to the current title LiveData; a null
                // value drops the old observer.
                updateLiveDataRegistration(0, viewModelTitleText);

                if (viewModelTitleText != null) {
                    // The title is an Integer resource id, and it stays null when the view model,
                    // its LiveData or its value is missing.
                    viewModelTitleTextGet = (Integer) viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelAlarmData = viewModel.getLiveData();
                }
                updateLiveDataRegistration(2, viewModelAlarmData);

                if (viewModelAlarmData != null) {
                    viewModelAlarmDataGet = viewModelAlarmData.getValue();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    viewModelActions = viewModel.getActions();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: a title change sets 0x1, and 0x1 & 0x19 is nonzero while 0x1 & 0x1c and 0x1
            // & 0x18 are zero, so only the title lookup and this update run.
            ViewBindings.setTextRes(this.titleText, viewModelTitleTextGet);
        }
        // The listener and the wobble animation do not depend on the view model, so they are set
        // only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindings.setDebouncedClickListener(this.iconImage, this.mDismissListener);

            ViewBindings.setWobbleAnimation(this.closeButton, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedBinding.setViewModel(viewModelActions);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            AlarmTextBinder.bindAlarmText(this.subtitleText, viewModelAlarmDataGet);
        }
        // Runs on every pass, so the footer's own pending bindings are applied together with
        // these.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is in every mask and already forces all
            // branches.
            this.mDirtyFlags = 0x10L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

}
