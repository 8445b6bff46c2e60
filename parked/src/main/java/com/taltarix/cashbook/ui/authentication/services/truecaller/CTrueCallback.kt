/*
 * Turns Truecaller SDK profile callbacks into TruecallerEvent values on a MutableLiveData that the
 * caller owns and observes. A shared profile becomes a login-verification event only when it has a
 * payload, a signature and a phone number. Failures and verification-required callbacks become
 * error events instead. Because it assigns value directly, these callbacks must run on the main
 * thread.
 */
package com.taltarix.cashbook.ui.authentication.services.truecaller

import androidx.lifecycle.MutableLiveData
import com.taltarix.cashbook.ui.authentication.services.LoginUtils
import com.taltarix.cashbook.ui.authentication.services.TruecallerEvent
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile

class CTrueCallback(
    private val truecallerEvent: MutableLiveData<TruecallerEvent>
) : ITrueCallback {
    override fun onSuccessProfileShared(trueProfile: TrueProfile) {
        // If any of the three fields is null, the profile can't be verified, so it is reported as
        // PROFILE_PARSE_FAILED instead of being passed on.
        if (trueProfile.payload != null && trueProfile.signature != null && trueProfile.phoneNumber != null) {
            truecallerEvent.value = TruecallerEvent.VerifyTruecallerLogin(trueProfile)
        } else
            truecallerEvent.value =
                TruecallerEvent.TruecallerError(TruecallerService.Companion.TruecallerError.PROFILE_PARSE_FAILED)
    }

    override fun onFailureProfileShared(trueError: TrueError) {
        truecallerEvent.value =
            TruecallerEvent.TruecallerError(LoginUtils.parseTrueCallerErrorCode(trueError.errorType))
    }

    /**
     * The SDK's error detail is ignored, and every such call is reported as REQUIRE_OTP.
     */
    override fun onVerificationRequired(trueError: TrueError?) {
        truecallerEvent.value =
            TruecallerEvent.TruecallerError(TruecallerService.Companion.TruecallerError.REQUIRE_OTP)
    }

}
