/*
 * Binds a toggle-style switch item to a SwitchStyleHolder whose four colour LiveData drive two
 * text views. Each LiveData is observed in its own slot (0 stroke, 1 icon tint, 2 text colour, 3
 * background). A change sets that slot's bit, and executeBindings re-reads only the colours whose
 * bit, or the item bit, is set. A click on the container flips the holder between Off and On by
 * writing new values into those LiveData, which return through the observers as rebinds. It then
 * stores the new status and passes it to onButtonClick.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;
import app.hilt.transaction.add.SwitchStatus;
import app.hilt.transaction.add.SwitchStyleHolder;

import kotlin.jvm.internal.Intrinsics;

public class ReportSwitchBinding extends ContactItemBinding implements ViewClickListener.ViewClickHandler {
    /**
     * Created with id 1; onViewClicked ignores the id because this is the class's only listener.
     */
    public final ViewBindings.DebouncedClickListener clickListenerOne;

    /**
     * Bits: 0x1 stroke, 0x2 icon tint, 0x4 text colour and 0x8 background changed, 0x10 item
     * replaced, 0x20 full rebind.
     */
    public long dirtyFlags;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public ReportSwitchBinding(DataBindingComponent component, View root) {
        // Three views are mapped with no id map: slot 0 is the container layout, and slots 1 and 2
        // are the text views.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private ReportSwitchBinding(Object component, View root, Object[] views) {
        // The 4 matches the four observed colour LiveData slots 0 to 3.
        super(component, root, 4, (LinearLayout) views[0]);
        this.dirtyFlags = -1L;
        this.firstTextView = (TextView) views[1];
        this.firstTextView.setTag(null);
        this.secondTextView = (TextView) views[2];
        this.secondTextView.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListenerOne = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The slot number picks the handler, and any other slot returns false without requesting a
        // rebind.
        if (localFieldId == 0) {
            return onChangeStrokeColorState((androidx.lifecycle.MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeIconTintState((androidx.lifecycle.MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeTextColorState((androidx.lifecycle.MutableLiveData) obj, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeBackgroundColorState((androidx.lifecycle.MutableLiveData) obj, fieldId);
    }

    private boolean onChangeStrokeColorState(androidx.lifecycle.MutableLiveData<ColorStateList> liveData, int fieldId) {
        // Only whole-value changes (field 0) count, and each handler sets its own bit so just that
        // colour is re-applied.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeIconTintState(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeTextColorState(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeBackgroundColorState(androidx.lifecycle.MutableLiveData<ColorStateList> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void setItem(SwitchStyleHolder switchStyleHolder) {
        // Bit 0x10 makes every colour branch re-read from the new holder and re-register its four
        // observers.
        this.item = switchStyleHolder;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        ColorStateList strokeColor;
        int iconTint;
        int textColor;
        ColorStateList backgroundColor;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SwitchStyleHolder switchStyleHolder = this.item;
        // 0x3f covers every bit in use, and each inner mask joins one colour bit with the item bit
        // 0x10 and the full-rebind bit 0x20.
        if ((0x3fL & j) != 0) {
            // For example, if only the stroke LiveData changed, j is 0x1. This branch runs, while
            // the other colours keep their defaults, which are not applied below because their
            // masks do not match.
            if ((j & 0x31L) != 0) {
                LiveData strokeColorState = switchStyleHolder != null ? switchStyleHolder.strokeColorState : null;
                // Registering even a null LiveData moves the slot 0 observer to the new item's
                // LiveData when setItem replaces the holder.
                updateLiveDataRegistration(0, strokeColorState);
                strokeColor = strokeColorState != null ? (ColorStateList) strokeColorState.getValue() : null;
            } else {
                strokeColor = null;
            }
            if ((j & 0x32L) != 0) {
                LiveData iconTintState = switchStyleHolder != null ? switchStyleHolder.iconTintState : null;
                updateLiveDataRegistration(1, iconTintState);
                // safeUnbox turns a missing Integer into 0, so an unset icon tint yields colour 0.
                iconTint = ViewDataBinding.safeUnbox(iconTintState != null ? (Integer) iconTintState.getValue() : null);
            } else {
                iconTint = 0;
            }
            if ((j & 0x34L) != 0) {
                LiveData textColorState = switchStyleHolder != null ? switchStyleHolder.textColorState : null;
                updateLiveDataRegistration(2, textColorState);
                textColor = ViewDataBinding.safeUnbox(textColorState != null ? (Integer) textColorState.getValue() : null);
            } else {
                textColor = 0;
            }
            if ((j & 0x38L) != 0) {
                LiveData backgroundColorState = switchStyleHolder != null ? switchStyleHolder.backgroundColorState : null;
                updateLiveDataRegistration(3, backgroundColorState);
                backgroundColor = backgroundColorState != null ? (ColorStateList) backgroundColorState.getValue() : null;
            } else {
                backgroundColor = null;
            }
        } else {
            strokeColor = null;
            iconTint = 0;
            textColor = 0;
            backgroundColor = null;
        }
        // setBackgroundTintList exists only from API 21, so older devices keep their existing
        // background tint.
        if ((j & 0x38L) != 0 && ViewDataBinding.SDK_INT >= 21) {
            // The background colour tints the first text view, and the stroke colour tints the
            // second.
            this.firstTextView.setBackgroundTintList(backgroundColor);
        }
        if ((j & 0x34L) != 0) {
            this.firstTextView.setTextColor(textColor);
        }
        if ((j & 0x31L) != 0 && ViewDataBinding.SDK_INT >= 21) {
            this.secondTextView.setBackgroundTintList(strokeColor);
        }
        if ((j & 0x32L) != 0) {
            this.secondTextView.setTextColor(iconTint);
        }
        // Only invalidateAll sets 0x20, so the click listener is attached on the first pass and
        // after a full invalidation.
        if ((j & 0x20L) != 0) {
            ViewBindings.setDebouncedClickListener(this.container, this.clickListenerOne);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // With no item the click is ignored, while a null status throws the uninitialized-property
        // exception for switchStatus.
        SwitchStyleHolder switchStyleHolder = this.item;
        if (switchStyleHolder != null) {
            SwitchStatus switchStatus = switchStyleHolder.status;
            if (switchStatus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchStatus");
                throw null;
            }
            SwitchStatus newStatus;
            // Off to On sets text to onColor, background to tint, icon to offColor and stroke to
            // strokeColor; any other status turns Off with each pair swapped. Each setValue fires
            // an observer that marks its bit for the next pass.
            if (switchStatus instanceof SwitchStatus.Off) {
                switchStyleHolder.textColorState.setValue(switchStyleHolder.onColor);
                androidx.lifecycle.MutableLiveData<ColorStateList> backgroundColorState = switchStyleHolder.backgroundColorState;
                ColorStateList tint = switchStyleHolder.tint;
                // checkNotNull throws when the holder has no tint, and status is then not changed.
                Intrinsics.checkNotNull(tint);
                backgroundColorState.setValue(tint);
                switchStyleHolder.iconTintState.setValue(switchStyleHolder.offColor);
                androidx.lifecycle.MutableLiveData<ColorStateList> strokeColorState = switchStyleHolder.strokeColorState;
                ColorStateList strokeColor = switchStyleHolder.strokeColor;
                Intrinsics.checkNotNull(strokeColor);
                strokeColorState.setValue(strokeColor);
                newStatus = SwitchStatus.On.INSTANCE;
            } else {
                switchStyleHolder.textColorState.setValue(switchStyleHolder.offColor);
                androidx.lifecycle.MutableLiveData<ColorStateList> backgroundColorState = switchStyleHolder.backgroundColorState;
                ColorStateList strokeColor = switchStyleHolder.strokeColor;
                Intrinsics.checkNotNull(strokeColor);
                backgroundColorState.setValue(strokeColor);
                switchStyleHolder.iconTintState.setValue(switchStyleHolder.onColor);
                androidx.lifecycle.MutableLiveData<ColorStateList> strokeColorState = switchStyleHolder.strokeColorState;
                ColorStateList tint = switchStyleHolder.tint;
                Intrinsics.checkNotNull(tint);
                strokeColorState.setValue(tint);
                newStatus = SwitchStatus.Off.INSTANCE;
            }
            // Status is stored before the callback, so onButtonClick and later clicks see the new
            // state.
            switchStyleHolder.status = newStatus;
            switchStyleHolder.onButtonClick.invoke(newStatus);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, such as one from a colour change since the last pass, means work
            // is pending.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone reaches every branch, because each mask in executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
