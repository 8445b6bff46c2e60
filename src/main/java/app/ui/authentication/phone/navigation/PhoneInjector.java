package app.ui.authentication.phone.navigation;

import com.taltarix.cashbook.ui.authentication.phone.PhoneFragment;

/**
 * Member-injection entry point that the phone BaseFragment uses to inject PhoneFragment.
 */
public interface PhoneInjector {
    void inject(PhoneFragment fragment);
}
