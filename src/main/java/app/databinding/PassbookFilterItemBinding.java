/*
 * Declares the binding for one filter item in the passbook filter lists. It keeps the root layout,
 * icon and label views, and subclasses receive the Filter to show through setItem and the
 * PassbookViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

import app.passbook.filter2.Filter;

public abstract class PassbookFilterItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public final ConstraintLayout rootLayout;

    public final ImageView icon;

    public final TextView label;

    public Filter item;

    public PassbookViewModel viewModel;

    /**
     * Stores the three views as given; the item and view model fields start out null until a
     * subclass sets them.
     */
    public PassbookFilterItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.icon = imageView;
        this.label = textView;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    public abstract void setItem(Filter filter);

    public abstract void setViewModel(PassbookViewModel PassbookViewModel);

}
