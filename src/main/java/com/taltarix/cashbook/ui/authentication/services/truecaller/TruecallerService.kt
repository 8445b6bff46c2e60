/*
 * Defines the Truecaller login contract and its shared error codes. Implementations start the SDK
 * with a nonce before starting login from a fragment, and failures surface as a
 * TruecallerException carrying a reason. The companion also has a package-manager check for
 * whether the Truecaller app is installed.
 */
package com.taltarix.cashbook.ui.authentication.services.truecaller

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.truecaller.android.sdk.ITrueCallback

interface TruecallerService {

    /**
     * initiateTruecaller() initiates the truecaller sdk with the given nonce
     * @param nonce
     * @param trueCallback - the truecaller sdk's callback object (optional)
     * @param sdkOptions - the truecaller sdk options (optional)
     **/

    fun initiateTruecaller(
        nonce: String,
        trueCallback: ITrueCallback? = null,
        sdkOptions: Int? = null
    )

    @Throws(Companion.TruecallerException::class)
    fun startTruecallerLogin(fragment: Fragment)

    companion object {

        const val TRUE_CALLER_PACKAGE_NAME = "com.truecaller"

        // The message property holds a numeric code, not text. The codes don't follow declaration
        // order, so look them up by code rather than ordinal: USER_NOT_VERIFIED_ON_TRUECALLER_2
        // has ordinal 4 but code 10.
        enum class TruecallerError(val message: Int) {
            // error codes returned by trueCaller
            NETWORK_FAILURE(1),
            USER_PRESSED_BACK(2),
            INCORRECT_KEY(3),
            USER_NOT_VERIFIED_ON_TRUECALLER(4),
            USER_NOT_VERIFIED_ON_TRUECALLER_2(10),
            TRUECALLER_INTERNAL_ERROR(5),
            USER_PRESSED_BACK_DURING_VERIFICATION(13),
            USER_PRESSED_SKIP(14),

            TRUECALLER_NOT_PRESENT(404),
            INITIALIZATION_ERROR(500),
            START_VERIFICATION_ERROR(501),
            REQUIRE_OTP(502),
            PROFILE_PARSE_FAILED(503),

            // safety_net errors
            SAFETY_NET_ERROR(504),

            VERIFICATION_ERROR(505),

            UNKNOWN_ERROR(506)
        }

        data class TruecallerException(
            val reason: app.auth.truecaller.TruecallerError,
        ) : Exception()

        // Returns true when getApplicationInfo finds the package, and false when it throws
        // NameNotFoundException. On Android 11 and later, this lookup also fails if the package
        // isn't visible to the app.
        fun isTrueCallerInstalled(context: Context): Boolean {
            val pm: PackageManager = context.packageManager
            var isTrueCallerInstalled: Boolean
            try {
                pm.getApplicationInfo(TRUE_CALLER_PACKAGE_NAME, 0)
                isTrueCallerInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
                isTrueCallerInstalled = false
            }
            return isTrueCallerInstalled
        }
    }
}
