package app.core.data.country.model

import app.country.Country
import app.country.CountryRegistry
import com.taltarix.cashbook.data.models.db.Language

/**
 * The app languages offered to a user of a country, English first. A country without its own
 * list (or none) gets English alone.
 */
class CountryLanguages(val languageList: List<Language>) {

    companion object {
        fun forCountry(country: Country?): CountryLanguages = CountryLanguages(
            when (country) {
                CountryRegistry.INDIA -> listOf(
                    Language.ENGLISH, Language.HINDI, Language.HINGLISH, Language.MARATHI,
                    Language.GUJARATI, Language.PUNJABI, Language.TAMIL, Language.TELUGU,
                    Language.KANNADA, Language.BENGALI, Language.MALAYALAM, Language.ODIA,
                    Language.ASSAMESE
                )
                CountryRegistry.PAKISTAN -> listOf(Language.ENGLISH, Language.URDU)
                CountryRegistry.BANGLADESH -> listOf(Language.ENGLISH, Language.BENGALI)
                in CountryRegistry.ARAB_COUNTRIES -> listOf(Language.ENGLISH, Language.ARABIC)
                else -> listOf(Language.ENGLISH)
            }
        )
    }
}
