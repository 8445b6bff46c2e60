/*
 * Member-injection entry point that BaseViewModelFragment uses to inject OTPFragment.
 */
package app.ui.authentication.otp.navigation;

import com.taltarix.cashbook.ui.authentication.otp.OTPFragment;

public interface OtpInjector {

    void inject(OTPFragment fragment);

}
