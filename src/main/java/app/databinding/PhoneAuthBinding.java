/*
 * Abstract base for the phone authentication screen binding. It holds the animation, continue
 * button, country picker, phone input and its layout, the message text and two nested bindings for
 * included layouts. Subclasses store the bindable PhoneViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel;

public abstract class PhoneAuthBinding extends ViewDataBinding {

    /**
     * This is a binding of its own for an included layout, so its views are reached through it
     * instead of through fields of this class.
     */
    @NonNull
    public final PhoneBinding contentBinding;
    @NonNull
    public final MaterialButton continueButton;
    @NonNull
    public final CountryCodePicker countryPicker;
    @NonNull
    public final DetailItemBinding detailBinding;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextInputEditText phoneInput;
    @Bindable
    public PhoneViewModel viewModel;

    /**
     * The image view, the container and the scroll view are accepted but not kept in any field, so
     * they cannot be reached from this binding.
     */
    public PhoneAuthBinding(final Object o, final View view, final int n, final LottieAnimationView lottieView, final MaterialButton continueButton, final CountryCodePicker countryPicker, final PhoneBinding contentBinding, final TextInputEditText phoneInput, final AppCompatImageView appCompatImageView, final ConstraintLayout container, final TextInputLayout inputLayout, final ScrollView viewScroller, final DetailItemBinding detailBinding, final TextView message) {
        super(o, view, n);
        this.lottieView = lottieView;
        this.continueButton = continueButton;
        this.countryPicker = countryPicker;
        this.contentBinding = contentBinding;
        this.phoneInput = phoneInput;
        this.inputLayout = inputLayout;
        this.detailBinding = detailBinding;
        this.message = message;
    }

    /**
     * Implementations store the model in the bindable viewModel field.
     */
    public abstract void setViewModel(@Nullable final PhoneViewModel p0);
}
