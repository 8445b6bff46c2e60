/*
 * Abstract base for the create-book screen binding. It holds a bindable view model and the create
 * button, name input and toolbar views, and subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltarix.cashbook.ui.book.create.CreateBookViewModel;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;

public abstract class CreateBookBinding extends ViewDataBinding {

    @Bindable
    public CreateBookViewModel viewModel;
    @NonNull
    public final MaterialButton createButton;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final CashbookToolbar toolbar;

    /**
     * The text field layout is accepted but not kept in any field; only the button, input and
     * toolbar stay reachable from this binding.
     */
    public CreateBookBinding(final Object o, final View view, final int n, final MaterialButton createButton, final TextInputEditText nameInput, final TextInputLayout textField, final CashbookToolbar toolbar) {
        super(o, view, n);
        this.createButton = createButton;
        this.nameInput = nameInput;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable final CreateBookViewModel p0);
}
