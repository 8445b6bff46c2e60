/*
 * Declares the abstract binding for a layout holding a RecyclerView, which is kept in bookList;
 * subclasses implement setViewModel to bind a ChangeBookViewModel, and changeBookViewModel is a
 * public field of that type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.ui.book.change.ChangeBookViewModel;

public abstract class ChangeBookBinding extends ViewDataBinding {
    public ChangeBookViewModel changeBookViewModel;

    public final RecyclerView bookList;

    public ChangeBookBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bookList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookList = bookList;
    }

    public abstract void setViewModel(ChangeBookViewModel changeBookViewModel);

}
