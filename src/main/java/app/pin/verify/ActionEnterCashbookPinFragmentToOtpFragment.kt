/*
 * Describes the navigation from the PIN entry screen to the OTP screen. It stores the country
 * code, phone number and verification id in a Bundle under matching string keys.
 */
package app.pin.verify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

data class ActionEnterCashbookPinFragmentToOtpFragment(
        val countryCode: String,
        val phoneNumber: String,
        val verificationId: String
) : NavDirections {
    /**
     * Builds a new Bundle on every read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("verificationId", this.verificationId)
        return result
    }

    override val actionId: Int get() = R.id.action_enterCashbookPinFragment_to_otp_fragment

}
