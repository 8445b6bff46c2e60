/*
 * Binds an item layout to an ImageSelectionViewModel. The view model's drawable, background and
 * title fields fill an icon and a text view, and a debounced click on the root layout passes the
 * item's id to the view model's onClick. These values are ObservableFields, so they are observed
 * with updateRegistration rather than LiveData registration. Change callbacks and setViewModel
 * only set bits in mDirtyFlags, and executeBindings clears those bits and refreshes only the
 * affected views. The bits are 0x1 drawable, 0x2 title, 0x4 background, 0x8 view model and 0x10
 * full invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.library.R;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;
import app.imageselection.ImageSelectionViewModel;

public class ReportItemBindingImpl extends ItemImageSelectionBinding implements ViewClickListener.ViewClickHandler {

    // views
    public final LinearLayout titleLayout;
    /**
     * Shows the drawable as its image and the background field as its background.
     */
    public final ImageView iconView;
    public final TextView titleView;
    /**
     * Debounced click listener built with id 1 and attached to the root layout on a full
     * invalidation.
     */
    public final ViewBindings.DebouncedClickListener mCallback10;

    public ReportItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots with no include or id tables, so each view here is located through its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ReportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed fields: slot 0 is drawable, slot 1 is title and slot 2 is
        // background.
        super(bindingComponent, root, 3
            );
        this.titleLayout = (LinearLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be found from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback10 = new ViewClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 for the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every setter mask in executeBindings, so one pass sets all three
                // view properties and the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the id accepted for the view model, and any other id returns false.
        if (17 == variableId) {
            setViewModel((ImageSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ImageSelectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 re-reads all three ObservableField paths from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit only for fieldId 0, and true tells the base class to rebind.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDrawable((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBackground((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDrawable(ObservableField<Drawable> ViewModelDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackground(ObservableField<Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the item's id and passes it to onClick. listenerId is ignored, and nothing happens
     * without a view model.
     */
    @Override
    public final void onViewClicked(int listenerId, View ViewParams) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.item.getId()
        String viewModelItemId = null;
        // viewModel
        ImageSelectionViewModel viewModel = this.viewModel;
        // viewModel.item
        ImageSelectionViewModel.Image viewModelItem = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // read viewModel.item
            viewModelItem = viewModel.getItem();

            // read viewModel.item.getId()
            viewModelItemId = viewModelItem.getId();

            // read viewModel.onClick.invoke(viewModel.item.getId())
            viewModel.getOnClick().invoke(viewModelItemId);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes during this pass trigger another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field refs
        ObservableField<Drawable> viewModelDrawable = null;
        ObservableField<String> viewModelTitle = null;
        Drawable viewModelDrawableGet = null;
        ObservableField<Drawable> viewModelBackground = null;
        Drawable viewModelBackgroundGet = null;
        ImageSelectionViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;

            // 0x19 is the drawable path, 0x1a the title path and 0x1c the background path, and
            // each also matches 0x8 or 0x10. For example, if only the title changes, flags are
            // 0x2, so only the 0x1a path runs and only titleView is updated.
            if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawable
                        viewModelDrawable = viewModel.getDrawable();
                    }
                    // updateRegistration moves the property-change observer to the current field,
                    // or drops it when null, so a replaced view model stops updating this item.
                    updateRegistration(0, viewModelDrawable);

                    if (viewModelDrawable != null) {
                        // read viewModel.drawable.get()
                        viewModelDrawableGet = viewModelDrawable.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.getBackground();
                    }
                    updateRegistration(2, viewModelBackground);

                    if (viewModelBackground != null) {
                        // read viewModel.background.get()
                        viewModelBackgroundGet = viewModelBackground.get();
                    }
                }
            }
            // The click listener is attached only on a full invalidation, and setting a new view
            // model keeps it.
            if ((dirtyFlags & 0x10L) != 0) {

                ViewBindings.setDebouncedClickListener(this.titleLayout, mCallback10);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // A null drawable from a missing view model or field is passed through, which
                // clears the icon's image.
                this.iconView.setImageDrawable(viewModelDrawableGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                // A null value here removes the icon's background.
                this.iconView.setBackground(viewModelBackgroundGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
