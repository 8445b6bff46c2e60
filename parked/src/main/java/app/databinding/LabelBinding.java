package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.imageselection.ImageSelectionViewModel;

/**
 * Abstract base with no views of its own; subclasses bind an ImageSelectionViewModel through
 * setViewModel.
 */
public abstract class LabelBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @Bindable
    public ImageSelectionViewModel viewModel;

    public LabelBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public abstract void setViewModel(@Nullable final ImageSelectionViewModel p0);
}
