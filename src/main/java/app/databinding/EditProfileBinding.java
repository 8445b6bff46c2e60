/*
 * Abstract data-binding base for the profile-editing screen. The constructor hands the binding
 * component, root view and local-field count to ViewDataBinding and keeps direct references to the
 * four text inputs, the profile image, the toolbar and the header and footer text. A subclass
 * supplies setViewModel to attach an EditProfileViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {

    public final TextInputEditText emailInput;

    public final TextInputEditText firstNameInput;

    public final TextView footerText;
    public final TextView headerText;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText mobileInput;
    public final AppCompatImageView profileImage;
    public final CashbookToolbar toolbar;

    /**
     * Not final and never assigned in this class, so it stays null until something else sets it.
     */
    public EditProfileViewModel viewModel;

    /**
     * The constructor stores eight of its view arguments. The TextInputLayout wrappers and the
     * title, first-name, last-name and mobile label views are accepted but not kept, so they can't
     * be reached through this class.
     */
    public EditProfileBinding(Object bindingComponent, View root, int localFieldCount, TextInputLayout emailInputLayout,
                                TextInputLayout firstNameInputLayout, TextInputEditText firstNameInput, TextInputEditText lastNameInput,
                                TextInputEditText emailInput, TextInputEditText mobileInput, TextInputLayout lastNameInputLayout,
                                TextInputLayout mobileInputLayout, AppCompatImageView profileImage, CashbookToolbar toolbar,
                                TextView titleText, TextView headerText, TextView footerText, TextView firstNameText, TextView lastNameText,
                                TextView mobileText) {
        super(bindingComponent, root, localFieldCount);
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.mobileInput = mobileInput;
        this.profileImage = profileImage;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(EditProfileViewModel EditProfileViewModel);

}
