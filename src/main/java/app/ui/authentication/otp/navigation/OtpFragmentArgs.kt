/*
 * Holds the three strings the OTP screen receives and rebuilds them from a navigation Bundle
 * through fromBundle. The keys it reads are the ones ActionPhoneToOtp writes into its arguments.
 * Country code and phone number are optional, but verificationId is required. Equality and hashing
 * cover all three fields, so two argument sets match only when every string matches.
 */
package app.ui.authentication.otp.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

class OTPFragmentArgs(
    val countryCode: String,
    val phoneNumber: String,
    val verificationId: String,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OTPFragmentArgs) {
            return false
        }
        return countryCode == other.countryCode &&
            phoneNumber == other.phoneNumber &&
            verificationId == other.verificationId
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        // Folds each field in with the factor 31 in declaration order, so swapping two values
        // usually changes the hash, and it stays consistent with equals.
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + verificationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OTPFragmentArgs(countryCode=$countryCode, phoneNumber=$phoneNumber, verificationId=$verificationId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPFragmentArgs {
            // The loader is set before any value is read, so unparcelling the bundle uses this
            // class's loader.
            bundle.classLoader = OTPFragmentArgs::class.java.classLoader
            var countryCode: String?
            if (bundle.containsKey("countryCode")) {
                countryCode = bundle.getString("countryCode")
                // A present key holding null is rejected, while an absent key falls back to an
                // empty string, so these two cases behave differently.
                if (countryCode == null) {
                    throw IllegalArgumentException(
                        "Argument \"countryCode\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // For example, a bundle holding only verificationId "v1" yields countryCode "",
                // phoneNumber "" and verificationId "v1".
                countryCode = ""
            }
            var phoneNumber: String?
            if (bundle.containsKey("phoneNumber")) {
                phoneNumber = bundle.getString("phoneNumber")
                if (phoneNumber == null) {
                    throw IllegalArgumentException(
                        "Argument \"phoneNumber\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                phoneNumber = ""
            }
            // Unlike the other two keys, verificationId has no fallback: a missing key throws
            // here, and a null value throws just below.
            if (!bundle.containsKey("verificationId")) {
                throw IllegalArgumentException("Required argument \"verificationId\" is missing and does not have an android:defaultValue")
            }
            val verificationId = bundle.getString("verificationId")
            if (verificationId == null) {
                throw IllegalArgumentException("Argument \"verificationId\" is marked as non-null but was passed a null value.")
            }
            return OTPFragmentArgs(
                countryCode,
                phoneNumber,
                verificationId,
            )
        }
    }
}
