package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.R;

import app.imageselection.ImageSelectionViewModel;

/**
 * Abstract base with no views of its own; subclasses bind an ImageSelectionViewModel through
 * setViewModel.
 */
public abstract class ItemImageSelectionBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @Bindable
    public ImageSelectionViewModel viewModel;

    public ItemImageSelectionBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public abstract void setViewModel(@Nullable final ImageSelectionViewModel p0);

    /** Inflates item_image_selection and binds it through DataBindingUtil, as the adapter does. */
    public static ItemImageSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_image_selection, parent, attachToParent);
    }
}
