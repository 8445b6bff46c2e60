/*
 * Carries the three string arguments of the OTP screen through a Bundle: toBundle writes each
 * value under a fixed key, and fromBundle reads the same keys back into a new instance. The key
 * strings in both methods must match exactly, since they are the only link between writer and
 * reader.
 */
package com.taltarix.cashbook.ui.authentication.otp

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * countryCode and phoneNumber default to an empty string, but verificationId has no default, so it
 * must always be given.
 */
data class OtpFragmentArgs(
    val countryCode: String = "",
    val phoneNumber: String = "",
    val verificationId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("countryCode", this.countryCode)
        __result.putString("phoneNumber", this.phoneNumber)
        __result.putString("verificationId", this.verificationId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = OtpFragmentArgs::class.java.classLoader
            val __countryCode : String
            if (bundle.containsKey("countryCode")) {
                // An absent key falls back to "", but a key that is present with a null value
                // throws instead. For example, a bundle without "countryCode" yields "".
                __countryCode = bundle.getString("countryCode") ?: throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
            } else {
                __countryCode = ""
            }
            val __phoneNumber : String
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            } else {
                __phoneNumber = ""
            }
            val __verificationId : String
            if (bundle.containsKey("verificationId")) {
                __verificationId = bundle.getString("verificationId") ?: throw IllegalArgumentException("Argument \"verificationId\" is marked as non-null but was passed a null value.")
            } else {
                // Unlike the other two keys, a missing verificationId fails here rather than
                // falling back to a default.
                throw IllegalArgumentException("Required argument \"verificationId\" is missing and does not have an android:defaultValue")
            }
            return OtpFragmentArgs(__countryCode, __phoneNumber, __verificationId)
        }
    }
}
