package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltarix.cashbook.ui.authentication.otp.OTPViewModel;

/**
 * Base binding for the OTP screen (fragment_otp): the code input, the verify button, the toolbar
 * include, the phone number shown as a link back, the resend row and its countdown. setViewModel is
 * left to the concrete class.
 */
public abstract class OtpVerifyBindingBase extends ViewDataBinding {
    public final MaterialButton verifyButton;
    public final TextInputEditText otpInput;
    public final TextInputLayout otpInputLayout;
    public final DetailItemBinding toolbarBinding;
    public final TextView resendText;
    public final TextView resendLayout;
    public final TextView counterLabelText;
    public final TextView counterText;
    public OTPViewModel mViewModel;

    public OtpVerifyBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialButton verifyButton,
            TextInputEditText otpInput, AppCompatImageView icOTPCode, TextInputLayout otpInputLayout, ScrollView sv,
            DetailItemBinding toolbarBinding, TextView resendText, TextView resendLayout, TextView counterLabelText,
            TextView counterText, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.verifyButton = verifyButton;
        this.otpInput = otpInput;
        this.otpInputLayout = otpInputLayout;
        this.toolbarBinding = toolbarBinding;
        this.resendText = resendText;
        this.resendLayout = resendLayout;
        this.counterLabelText = counterLabelText;
        this.counterText = counterText;
    }

    public abstract void setViewModel(OTPViewModel viewModel);
}
