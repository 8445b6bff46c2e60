/*
 * Abstract binding base for a book-editing layout that keeps a title TextView, a save button and a
 * name input, along with an EditBookViewModel variable that subclasses assign through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltarix.cashbook.ui.book.edit.EditBookViewModel;

public abstract class EditBookBinding extends ViewDataBinding {

    public EditBookViewModel viewModel;

    // Views
    public final TextView titleText;
    public final MaterialButton saveButton;
    public final TextInputEditText nameInput;


    /**
     * nameInputLayout and headerView are accepted but not stored, so they are not reachable
     * through this class's fields.
     */
    public EditBookBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , MaterialButton saveButton
            , TextInputEditText nameInput
            , TextInputLayout nameInputLayout
            , TextView headerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
    }

    public abstract void setViewModel(EditBookViewModel viewModel);


}
