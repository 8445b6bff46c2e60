/*
 * Declares the one call that injects a PhoneFragment; Hilt_PhoneFragment.inject calls it.
 */
package com.taltarix.cashbook.ui.authentication.phone;

public interface PhoneFragment_GeneratedInjector {
    void injectPhoneFragment(PhoneFragment phoneFragment);
}
