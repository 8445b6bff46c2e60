package app.country

import android.content.Context
import android.telephony.TelephonyManager
import app.core.data.country.model.CountryLanguages
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl

/**
 * The app languages the language screen offers for a country code ("+91"); an unknown or empty
 * code (before login) falls back to the SIM's or network's country, else the stored default, else
 * India (the order LocaleContextHelper uses).
 */
class LanguageManager(private val context: Context) {

    fun languagesFor(countryCode: String): List<Language> {
        val preferences = SharedPreferencesHelperImpl(
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        )
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val iso = listOfNotNull(telephony?.simCountryIso, telephony?.networkCountryIso, preferences.getDefaultCountry())
            .firstOrNull { it.isNotBlank() } ?: "IN"
        val country = CountryRegistry.findByCode(countryCode)
            ?: CountryRegistry.countries.firstOrNull { it.countryIsoCode.equals(iso, ignoreCase = true) }
        return CountryLanguages.forCountry(country).languageList
    }
}
