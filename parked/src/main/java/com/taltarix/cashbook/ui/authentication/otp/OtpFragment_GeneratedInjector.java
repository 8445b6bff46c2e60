/*
 * Declares the one call that injects an OtpFragment; Hilt_OtpFragment.inject reaches it.
 */
package com.taltarix.cashbook.ui.authentication.otp;

public interface OtpFragment_GeneratedInjector {
    void injectOtpFragment(OtpFragment otpFragment);
}
