package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.calculator.CalculatorButtonViewModel;
import app.ui.alarm.fullscreen.listeners.ClickListener;

/**
 * Binds a CalculatorButtonViewModel to the standard calculator key: the label, its colour and the
 * icon drawable go to the text view, and a card click calls notifyItemClick.
 */
public class ItemCalculatorBtnBinding extends ModelBinding implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    public final MaterialCardView mboundView0;
    public final TextView mboundView1;
    public final View.OnClickListener mCallback0;

    public ItemCalculatorBtnBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the card root in slot 0 and the label in slot 1. No views are id-only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCalculatorBtnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: labelText, iconDrawable and textColor in slots 0 to 2.
        super(bindingComponent, root, 3);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the id of the model variable
        if (17 == variableId) {
            setModel((CalculatorButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means that the whole object changed; each slot's bit is 1 shifted by the slot
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(CalculatorButtonViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalculatorButtonViewModel model = mModel;
        String modelLabelTextGet = null;
        Drawable modelIconDrawableGet = null;
        int modelTextColorGet = 0;

        // 0x19 is labelText, model or invalidate-all.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> modelLabelText = model != null ? model.getLabelText() : null;
            updateRegistration(0, modelLabelText);
            if (modelLabelText != null) {
                modelLabelTextGet = modelLabelText.get();
            }
        }
        // 0x1a is iconDrawable, model or invalidate-all.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<Drawable> modelIconDrawable = model != null ? model.getIconDrawable() : null;
            updateRegistration(1, modelIconDrawable);
            if (modelIconDrawable != null) {
                modelIconDrawableGet = modelIconDrawable.get();
            }
        }
        // 0x1c is textColor, model or invalidate-all.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableInt modelTextColor = model != null ? model.getTextColor() : null;
            updateRegistration(2, modelTextColor);
            if (modelTextColor != null) {
                modelTextColorGet = modelTextColor.get();
            }
        }
        // The click listener is set once; it reads mModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelLabelTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView1.setBackground(modelIconDrawableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView1.setTextColor(modelTextColorGet);
        }
    }

    /**
     * Does nothing when no model is bound.
     */
    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        CalculatorButtonViewModel model = mModel;
        if (model != null) {
            model.notifyItemClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.labelText
        flag 1 (0x2L): model.iconDrawable
        flag 2 (0x4L): model.textColor
        flag 3 (0x8L): model
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
