/*
 * Sets up and starts the Truecaller SDK for login. initiateTruecaller must succeed first: it
 * builds an SDK scope around the given callback, initialises the SDK singleton, and sets the
 * locale and the request nonce on it. startTruecallerLogin then asks that same singleton for the
 * user profile through a fragment. Both methods report failure only as TruecallerException.
 * Unexpected exceptions are recorded to Crashlytics and mapped to a fixed reason for each method.
 */
package com.taltarix.cashbook.ui.authentication.services.truecaller

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import java.util.Locale
import locale.LocaleConfig

class CTruecallerService(
    private val context: Context,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val localeConfig: LocaleConfig
) : TruecallerService {
    /**
     * Fallback with empty handlers, used when no callback is passed in, so the SDK's results are
     * dropped.
     */
    private val defaultTrueCallback = object : ITrueCallback {
        override fun onSuccessProfileShared(tp: TrueProfile) { }

        override fun onFailureProfileShared(trueError: TrueError) { }

        override fun onVerificationRequired(trueError: TrueError?) { }
    }

    override fun initiateTruecaller(
        nonce: String,
        trueCallback: ITrueCallback?,
        sdkOptions: Int?
    ) {
        try {
            val scopeBuilder = TruecallerSdkScope.Builder(context, trueCallback ?: defaultTrueCallback)
                .consentMode(128)
                .consentTitleOption(3)
                .footerType(1)

            // Options are applied only when supplied; otherwise the builder's setting is left
            // untouched.
            sdkOptions?.let { scopeBuilder.sdkOptions(it) }
            TruecallerSDK.init(scopeBuilder.build())
            // If the SDK is not usable after init, this is treated as Truecaller being absent and
            // raised as TRUECALLER_NOT_PRESENT.
            if (TruecallerSDK.getInstance().isUsable) {
                val localeLanguage = localeConfig.getLanguage()
                // The locale is built from the language code alone, with no country part.
                val locale = Locale(localeLanguage.getLanguageLocale())
                TruecallerSDK.getInstance().setLocale(
                    locale
                )
                TruecallerSDK.getInstance().setRequestNonce(nonce)
            } else {
                throw TruecallerService.Companion.TruecallerException(
                    TruecallerService.Companion.TruecallerError.TRUECALLER_NOT_PRESENT,
                )
            }
        } catch (e: TruecallerService.Companion.TruecallerException) {
            // Rethrown unchanged so that the catch-all below doesn't rewrap TRUECALLER_NOT_PRESENT
            // as INITIALIZATION_ERROR.
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

            throw TruecallerService.Companion.TruecallerException(
                TruecallerService.Companion.TruecallerError.INITIALIZATION_ERROR,
            )
        }
    }

    @Throws(TruecallerService.Companion.TruecallerException::class)
    override fun startTruecallerLogin(fragment: Fragment) {
        try {
            // This reads the singleton that initiateTruecaller set up, and the outcome arrives
            // through the callback given there.
            TruecallerSDK.getInstance().getUserProfile(fragment)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            throw TruecallerService.Companion.TruecallerException(
                TruecallerService.Companion.TruecallerError.START_VERIFICATION_ERROR,
            )
        }
    }
}
