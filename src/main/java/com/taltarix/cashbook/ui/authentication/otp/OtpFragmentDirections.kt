/*
 * Builds the navigation step from the OTP screen to home, passing one flowType string that
 * defaults to "home".
 */
package com.taltarix.cashbook.ui.authentication.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

class OtpFragmentDirections private constructor() {
    data class ActionOtpToHome(val flowType: String = "home") : NavDirections {
        override val actionId: Int
            get() = R.id.action_otp_to_home

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The argument is stored under the "flowType" key.
                result.putString("flowType", this.flowType)
                return result
            }
    }

    companion object {
        /**
         * Returns the action as a plain NavDirections.
         */
        fun actionOtpToHome(flowType: String = "home"): NavDirections =
                ActionOtpToHome(flowType)
    }
}
