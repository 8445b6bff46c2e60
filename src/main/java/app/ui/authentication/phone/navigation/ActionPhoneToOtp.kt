/*
 * Describes the navigation from the phone screen to the OTP screen with three strings. The keys it
 * writes are the ones OTPFragmentArgs.fromBundle reads, and there verificationId is mandatory.
 * Equality and hashing cover all three fields.
 */
package app.ui.authentication.phone.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R

class ActionPhoneToOtp(
    val countryCode: String,
    val phoneNumber: String,
    val verificationId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_phone_to_otp

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changing a returned bundle does not affect
            // later reads.
            val result = Bundle()
            result.putString("countryCode", this.countryCode)
            result.putString("phoneNumber", this.phoneNumber)
            result.putString("verificationId", this.verificationId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }
        val that = other as ActionPhoneToOtp
        return countryCode == that.countryCode && phoneNumber == that.phoneNumber && verificationId == that.verificationId
    }

    override fun hashCode(): Int {
        // This combines the fields with the factor 31 in the same order as OTPFragmentArgs, so
        // equal values produce equal hashes in both types.
        var result = countryCode.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + verificationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionPhoneToOtp(countryCode=$countryCode, phoneNumber=$phoneNumber, verificationId=$verificationId)"
    }
}
