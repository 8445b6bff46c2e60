/*
 * Binds a card holding an image to a CalculatorButtonViewModel. setViewModel, or a whole-object
 * change to the view model's observed iconDrawable field, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits, re-registers the observable and pushes
 * the drawable into the image background. A click on the card reaches onItemClicked, which
 * forwards it to the view model's notifyItemClick.
 */
package app.databinding;

import android.view.View;

public class ImageCardBinding extends CancelBinding implements app.ui.alarm.fullscreen.listeners.ClickListener.ClickHandler {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, the
     * full-invalidation bit.
     */
    public long mDirtyFlags = -1L;
    public final com.google.android.material.card.MaterialCardView mboundView0;
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    public final android.view.View.OnClickListener mCallback0;

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two bound views, the card at index 0 and the image at index 1, with
        // no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model's iconDrawable, registered in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new app.ui.alarm.fullscreen.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            // A value of the wrong type throws ClassCastException; null passes the cast and clears
            // the background on the next pass.
            setViewModel((app.calculator.CalculatorButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole object changed
    private boolean onChangeViewModelIconDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconDrawable, int fieldId) {
        // Any other field id returns false and marks nothing dirty, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.calculator.CalculatorButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIconDrawableGet = null;
        app.calculator.CalculatorButtonViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconDrawable = null;

        // 0x7 covers the drawable, the view model and full invalidation. Example: setViewModel
        // sets 0x2, so 0x2 & 0x7 is non-zero and the drawable is re-read, but 0x2 & 0x4 is zero,
        // so the click listener is not set again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.iconDrawable
                    viewModelIconDrawable = viewModel.getIconDrawable();
                }
                // Replaces whatever slot 0 watched, so the old view model's field stops marking
                // this binding dirty; with no view model, null is registered.
                updateRegistration(0, viewModelIconDrawable);


                if (viewModelIconDrawable != null) {
                    // read viewModel.iconDrawable.get()
                    viewModelIconDrawableGet = viewModelIconDrawable.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback never changes, so it is attached only on a full invalidation.
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setBackground(viewModelIconDrawableGet);
        }
    }
    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.calculator.CalculatorButtonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, the click does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.notifyItemClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.iconDrawable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
