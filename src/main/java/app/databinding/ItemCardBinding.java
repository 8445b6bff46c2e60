/*
 * Binds a row of two cards to a DoubleButtonViewModel. The first card's text shows the label and
 * the second card's text shows the value, while both share the model's background drawable and
 * text color. A tap on either card reports its string through the model's itemClick callback. Four
 * observable fields of the model are registered in slots 0 to 3, and each change sets its own
 * dirty bit, so executeBindings re-reads only that field. Listeners are attached only on the pass
 * that follows invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.material.card.MaterialCardView;

import app.ui.alarm.fullscreen.listeners.ClickListener;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;
import app.calculator.DoubleButtonViewModel;

public class ItemCardBinding extends ItemBinding implements ClickListener.ClickHandler, ViewClickListener.ViewClickHandler {

    /**
     * Bits are 0x1 label, 0x2 background, 0x4 text color, 0x8 value, 0x10 new model and 0x20 full
     * rebind. Each field mask, such as 0x31, combines the field's bit with the model and full
     * bits, since either of those requires every field to be re-read.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    /**
     * The first card gets the plain click listener, and the text view after it shows the label.
     */
    public final MaterialCardView mboundView1;
    public final TextView mboundView2;
    /**
     * The second card gets the debounced listener, and the text view after it shows the value.
     */
    public final MaterialCardView mboundView3;
    public final TextView mboundView4;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * Created with id 2 and this binding as handler; onViewClicked handles its taps.
     */
    public final ViewBindings.DebouncedClickListener mCallback2;

    public ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots with no included layouts and no id map, so every bound view is found through
        // its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observable slots used by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 4);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ViewClickListener(this, 2);
        // Sets 0x20, so the first pass reads all four fields and attaches both listeners.
        invalidateAll();
    }

    /**
     * Routes a change in registration slot 0 to 3 to the handler that sets that field's bit; any
     * other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelLabelObservable((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeModelBackground((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeModelTextColorObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeModelValueObservable((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Background, slot 1: only fieldId 0, a whole-value change, sets 0x2 and returns true, so the
     * library schedules a rebind.
     */
    private boolean onChangeModelBackground(androidx.databinding.ObservableField modelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Label, slot 0: only a whole-value change sets 0x1.
     */
    private boolean onChangeModelLabelObservable(androidx.databinding.ObservableField modelLabelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Text color, slot 2: only a whole-value change sets 0x4.
     */
    private boolean onChangeModelTextColorObservable(androidx.databinding.ObservableInt modelTextColorObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Value, slot 3: only a whole-value change sets 0x8.
     */
    private boolean onChangeModelValueObservable(androidx.databinding.ObservableField modelValueObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model and sets 0x10, which every field mask includes, so the next pass
     * re-registers all four observables from the new model; the listeners stay attached and read
     * mModel at tap time.
     */
    @Override
    public void setModel(DoubleButtonViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Handles taps on the first card. With a model set, it reads getLabel, not the observable
     * label, and passes it as both arguments of itemClick; with no model it does nothing.
     */
    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {

        boolean modelJavaLangObjectNull = false;
        DoubleButtonViewModel model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            kotlin.jvm.functions.Function2<String, String, kotlin.Unit> itemClick = model.getItemClick();
            String modelLabel = model.getLabel();
            itemClick.invoke(modelLabel, modelLabel);
        }
    }

    /**
     * Handles taps on the second card the same way, but passes getValue as both arguments.
     */
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {

        boolean modelJavaLangObjectNull = false;
        DoubleButtonViewModel model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            kotlin.jvm.functions.Function2<String, String, kotlin.Unit> itemClick = model.getItemClick();
            String modelValue = model.getValue();
            itemClick.invoke(modelValue, modelValue);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoubleButtonViewModel model = mModel;
        String modelLabelObservableGet;
        int modelTextColorObservableGet;
        String modelValueObservableGet;
        Drawable modelBackgroundGet;

        // 0x3f covers every bit; when none is set, all four locals keep their defaults and no view
        // is touched.
        if ((dirtyFlags & 0x3fL) != 0) {

            // For example, a value change gives a dirty value of 0x8. Since 0x8 & 0x31 is 0, the
            // label is neither re-read nor re-registered, while the 0x38 branch below runs.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField modelLabelObservable;
                if (model != null) {
                    modelLabelObservable = model.getLabelObservable();
                } else {
                    modelLabelObservable = null;
                }
                // Registering a null observable releases slot 0, so with a null model label
                // updates stop and the label text is set to null.
                updateRegistration(0, modelLabelObservable);
                if (modelLabelObservable != null) {
                    modelLabelObservableGet = (String) modelLabelObservable.get();
                } else {
                    modelLabelObservableGet = null;
                }
            } else {
                modelLabelObservableGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField modelBackground;
                if (model != null) {
                    // The shared background comes from getIconObservable, which slot 1 tracks.
                    modelBackground = model.getIconObservable();
                } else {
                    modelBackground = null;
                }
                updateRegistration(1, modelBackground);
                if (modelBackground != null) {
                    modelBackgroundGet = (Drawable) modelBackground.get();
                } else {
                    modelBackgroundGet = null;
                }
            } else {
                modelBackgroundGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableInt modelTextColorObservable;
                if (model != null) {
                    modelTextColorObservable = model.getTextColorObservable();
                } else {
                    modelTextColorObservable = null;
                }
                updateRegistration(2, modelTextColorObservable);
                if (modelTextColorObservable != null) {
                    modelTextColorObservableGet = modelTextColorObservable.get();
                } else {
                    // Without an observable the color falls back to 0, which as an ARGB value is
                    // fully transparent.
                    modelTextColorObservableGet = 0;
                }
            } else {
                modelTextColorObservableGet = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField modelValueObservable;
                if (model != null) {
                    modelValueObservable = model.getValueObservable();
                } else {
                    modelValueObservable = null;
                }
                updateRegistration(3, modelValueObservable);
                if (modelValueObservable != null) {
                    modelValueObservableGet = (String) modelValueObservable.get();
                } else {
                    modelValueObservableGet = null;
                }
            } else {
                modelValueObservableGet = null;
            }
        } else {
            modelValueObservableGet = null;
            modelLabelObservableGet = null;
            modelTextColorObservableGet = 0;
            modelBackgroundGet = null;
        }
        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            ViewBindings.setDebouncedClickListener(this.mboundView3, this.mCallback2);
        }
        // Both text views take the same background and, below, the same text color; only their
        // text differs.
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView2.setBackground(modelBackgroundGet);
            this.mboundView4.setBackground(modelBackgroundGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The library's TextViewBindingAdapter leaves the view untouched when the new text
            // equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelLabelObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView2.setTextColor(modelTextColorObservableGet);
            this.mboundView4.setTextColor(modelTextColorObservableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelValueObservableGet);
        }
    }

    /**
     * Reports pending work while any of the six bits is set.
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
     * Replaces all flags with 0x20, which every field mask and the listener check include, then
     * schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
