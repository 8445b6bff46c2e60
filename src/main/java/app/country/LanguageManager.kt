package app.country

import android.content.Context
import android.telephony.TelephonyManager
import com.taltarix.cashbook.data.models.db.Language

/**
 * Knows which app languages fit the user: those of the user's country, taken from the phone's SIM
 * or network when the user has no country yet.
 */
class LanguageManager(private val context: Context) {

    /**
     * [countryCode] is a dialling code such as "+91"; an empty one falls back to the phone's country.
     */
    fun languagesFor(countryCode: String): List<Language> =
        Language.getUniqueLanguageList(countryCode.ifEmpty { phoneCountry().code })

    private fun phoneCountry(): Country {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val iso = telephonyManager?.simCountryIso.takeUnless { it.isNullOrBlank() }
            ?: telephonyManager?.networkCountryIso.takeUnless { it.isNullOrBlank() }
        return CountryRegistry.countries.find { it.countryIsoCode.equals(iso, ignoreCase = true) }
            ?: CountryRegistry.INDIA
    }
}
