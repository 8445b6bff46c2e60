/*
 * Returns a Context whose configuration uses the app language chosen in preferences, and also
 * makes that locale the JVM default. The stored language is resolved first and then turned into a
 * Locale. For any language other than English, a country is attached, taken from the SIM, then the
 * network, then the stored default country.
 */
package app.component

import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import java.util.Locale

object LocaleContextHelper {

    /**
     * Builds a fresh helper over the same preferences file on every call.
     */
    private fun getPreferencesHelper(context: Context): SharedPreferencesHelper {
        val sharedPreferences =
            context.getSharedPreferences(
                context.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
        return SharedPreferencesHelperImpl(sharedPreferences)
    }

    fun wrapContextWithLocale(c: Context): Context {
        val preferencesHelper = getPreferencesHelper(c)
        // When no language has ever been chosen, the default language is saved, so later calls
        // skip this branch.
        val languageIndex = preferencesHelper.getLanguage().index.let { index ->
            if (index == Language.NOT_SET.index) {
                preferencesHelper.getDefaultLanguage().also {
                    preferencesHelper.setLanguage(it)
                }
            } else {
                index
            }
        }
        val languageCode: String = Language.getLanguage(languageIndex).languageLocale

        // Hinglish has no locale of its own, so it uses US English resources.
        val currentLocale = if (true == (languageCode == Language.HINGLISH.languageLocale)) {
            Locale("en", "US")
        } else {
            Locale(languageCode)
        }

        (if (currentLocale.language != "en") {
            // Country precedence is SIM, then network, then the stored default, then IN. For
            // example, language code hi with a blank SIM ISO and network ISO "in" yields hi_IN.
            val defaultCountry: String = getPreferencesHelper(c).getDefaultCountry() ?: "IN"
            val telephonyCountryCode: String? = try {
                c.getSystemService(Context.TELEPHONY_SERVICE).let {
                    val telephonyManager = it as TelephonyManager
                    val networkCountryIso = telephonyManager.networkCountryIso
                    val simCountryIso = telephonyManager.simCountryIso
                    if (!simCountryIso.isNullOrBlank()) {
                        simCountryIso
                    } else if (!networkCountryIso.isNullOrBlank()) {
                        networkCountryIso
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                // A failure while reading telephony data is recorded and treated as having no
                // country.
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            (telephonyCountryCode ?: defaultCountry).let { countryCode ->
                Locale(languageCode, countryCode)
            }
        } else {
            currentLocale
        }).also {
            // Setting the process default also affects code that reads Locale.getDefault, such as
            // localized digits in the amount formatter.
            Locale.setDefault(it)
        }.let {
            // Copies the current configuration so that only the locale changes.
            val config = Configuration(c.resources.configuration)
            config.setLocale(it)
            return c.createConfigurationContext(config)
        }
    }
}
