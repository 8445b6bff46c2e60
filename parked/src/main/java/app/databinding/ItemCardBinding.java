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

/**
 * Dirty bits used below: 0x1 label, 0x2 background, 0x4 text color, 0x8 value, 0x10 model set,
 * 0x20 full rebind.
 */
public class ItemCardBinding extends ItemBinding implements ClickListener.ClickHandler, ViewClickListener.ViewClickHandler {

    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final MaterialCardView mboundView1;
    public final TextView mboundView2;
    public final MaterialCardView mboundView3;
    public final TextView mboundView4;
    // listeners
    public final View.OnClickListener mCallback1;
    public final ViewBindings.DebouncedClickListener mCallback2;

    public ItemCardBinding(i.l.e_2 bindingComponent, View root) {
        // 5 slots: the root plus four bound views. There are no includes and no id map.
        this(bindingComponent, root, ViewDataBinding.A(bindingComponent, root, 5, null, null));
    }

    private ItemCardBinding(i.l.e_2 bindingComponent, View root, Object[] bindings) {
        // 4 local fields match cases 0 to 3 in B.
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
        x();
    }

    @Override
    public boolean B(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot order is label, background, text color, value. Each slot's bit is 1
                // shifted left by the slot number.
                return onChangeModelLabelObservable((i.l.j) object, fieldId);
            case 1:
                return onChangeModelBackground((i.l.j) object, fieldId);
            case 2:
                return onChangeModelTextColorObservable((i.l.k) object, fieldId);
            case 3:
                return onChangeModelValueObservable((i.l.j) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelBackground(i.l.j modelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabelObservable(i.l.j modelLabelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTextColorObservable(i.l.k modelTextColorObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValueObservable(i.l.j modelValueObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(DoubleButtonViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        k(17);
        E();
    }

    /**
     * The plain label field, not labelObservable, is passed as both arguments. A null model makes
     * the click do nothing.
     */
    @Override
    public final void ClickHandler(int sourceId, View callbackArg_0) {

        boolean modelJavaLangObjectNull = false;
        DoubleButtonViewModel model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            u.r.a.p_2<String, String, u.m> itemClick = model.itemClick;
            String modelLabel = model.label;
            itemClick.invoke(modelLabel, modelLabel);
        }
    }

    /**
     * Same as ClickHandler, but uses the plain value field.
     */
    @Override
    public final void ViewClickHandler(int sourceId, View callbackArg_0) {

        boolean modelJavaLangObjectNull = false;
        DoubleButtonViewModel model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            u.r.a.p_2<String, String, u.m> itemClick = model.itemClick;
            String modelValue = model.value;
            itemClick.invoke(modelValue, modelValue);
        }
    }

    @Override
    public void m() {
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

        // 0x3f covers every bit, including the model and full rebind bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is 0x20 | 0x10 | 0x1: a rebind, a new model, or a label change.
            if ((dirtyFlags & 0x31L) != 0) {
                i.l.j modelLabelObservable;
                if (model != null) {
                    modelLabelObservable = model.labelObservable;
                } else {
                    modelLabelObservable = null;
                }
                J(0, modelLabelObservable);
                if (modelLabelObservable != null) {
                    modelLabelObservableGet = (String) modelLabelObservable.b;
                } else {
                    modelLabelObservableGet = null;
                }
            } else {
                modelLabelObservableGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                i.l.j modelBackground;
                if (model != null) {
                    modelBackground = model.background;
                } else {
                    modelBackground = null;
                }
                J(1, modelBackground);
                if (modelBackground != null) {
                    modelBackgroundGet = (Drawable) modelBackground.b;
                } else {
                    modelBackgroundGet = null;
                }
            } else {
                modelBackgroundGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                i.l.k modelTextColorObservable;
                if (model != null) {
                    modelTextColorObservable = model.textColorObservable;
                } else {
                    modelTextColorObservable = null;
                }
                J(2, modelTextColorObservable);
                if (modelTextColorObservable != null) {
                    modelTextColorObservableGet = modelTextColorObservable.b;
                } else {
                    // Text color falls back to 0 when there is no observable or no model.
                    modelTextColorObservableGet = 0;
                }
            } else {
                modelTextColorObservableGet = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                i.l.j modelValueObservable;
                if (model != null) {
                    modelValueObservable = model.valueObservable;
                } else {
                    modelValueObservable = null;
                }
                J(3, modelValueObservable);
                if (modelValueObservable != null) {
                    modelValueObservableGet = (String) modelValueObservable.b;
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
        // Both text views share one background, so any change applies to both.
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView2.setBackground(modelBackgroundGet);
            this.mboundView4.setBackground(modelBackgroundGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            i.i.h.f.k1(this.mboundView2, modelLabelObservableGet);
        }
        // Both text views share one text color.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView2.setTextColor(modelTextColorObservableGet);
            this.mboundView4.setTextColor(modelTextColorObservableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            i.i.h.f.k1(this.mboundView4, modelValueObservableGet);
        }
    }

    @Override
    public boolean u() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void x() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        E();
    }
}
