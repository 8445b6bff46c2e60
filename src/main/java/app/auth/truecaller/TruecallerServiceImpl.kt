/*
 * Wraps the Truecaller SDK singleton for sign-in. requestVerification builds the SDK scope with a
 * callback, initializes the singleton, checks it is usable, then sets the locale from the saved
 * language and the request nonce. requestUserProfile must come after it, since it asks that same
 * singleton for the profile through a fragment, and results reach the callback given earlier.
 * Unexpected failures are recorded in Crashlytics and rethrown as TruecallerException with a
 * TruecallerError.
 */
package app.auth.truecaller

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService.Companion.TruecallerException
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import java.util.Locale

class TruecallerServiceImpl(
        val context: Context,
        val sharedPreferencesHelper: SharedPreferencesHelper
) : TruecallerService {
    /**
     * Stands in when no callback is passed, so profile results are silently dropped.
     */
    private val defaultCallback = NoOpTrueCallback()

    fun requestVerification(nonce: String, callback: ITrueCallback?, sdkOptions: Int?) {
        try {
            val builder = TruecallerSdkScope.Builder(
                    context,
                    callback ?: defaultCallback
            ).consentMode(128)
                    .consentTitleOption(3)
                    .footerType(1)
            // A null value leaves the builder's own SDK options in place.
            if (sdkOptions != null) {
                builder.sdkOptions(sdkOptions)
            }
            TruecallerSDK.init(builder.build())
            // Thrown inside the try, so the catch below must let it through unchanged.
            if (!TruecallerSDK.getInstance().isUsable) {
                throw TruecallerException(TruecallerError.TRUECALLER_NOT_PRESENT)
            }
            val language: Language = sharedPreferencesHelper.getLanguage()
            val locale = Locale(language.languageLocale)
            TruecallerSDK.getInstance().setLocale(locale)
            TruecallerSDK.getInstance().setRequestNonce(nonce)
        } catch (e: TruecallerException) {
            throw e // pass on TruecallerExceptions as they are
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            throw TruecallerException(TruecallerError.INITIALIZATION_ERROR)
        }
    }

    /**
     * Any SDK exception, including one from a singleton that was never initialized, becomes
     * START_VERIFICATION_ERROR.
     */
    fun requestUserProfile(fragment: Fragment) {
        try {
            TruecallerSDK.getInstance().getUserProfile(fragment)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            throw TruecallerException(TruecallerError.START_VERIFICATION_ERROR)
        }
    }

    internal class NoOpTrueCallback() : ITrueCallback {
        override fun onSuccessProfileShared(trueProfile: TrueProfile) = Unit
        override fun onFailureProfileShared(error: TrueError) = Unit
        override fun onVerificationRequired(error: TrueError?) = Unit
    }
}
