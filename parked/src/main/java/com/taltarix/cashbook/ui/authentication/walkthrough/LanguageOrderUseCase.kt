/*
 * For users whose country maps to the India region, fetchLanguageOrder loads a server-ranked
 * language list, with a short timeout, and caches it in the user repository. getLanguageList then
 * chooses which languages to offer from the caller's source and the country's region. The cached
 * order only takes effect if fetchLanguageOrder has finished first; until then, India falls back
 * to its regional default list.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough

import com.taltarix.cashbook.data.entities.languageorder.model.remote.LanguageOrderItem
import com.taltarix.cashbook.data.entities.user.repository.UserRepository
import com.taltarix.cashbook.locale.Language
import kotlinx.coroutines.withTimeoutOrNull
import locale.Country
import locale.CountryCurrency
import locale.LocaleConfig
import region.Region

class LanguageOrderUseCase(
    private val userRepository: UserRepository,
    private val localeConfig: LocaleConfig,
) {

    suspend fun fetchLanguageOrder() {
        if (Region.from(localeConfig.getCountryCurrency()) != Region.India) return

        // If the repository takes longer than 200 ms, withTimeoutOrNull returns null. Null is then
        // cached, so India uses its default list.
        val languageOrder: List<LanguageOrderItem>? =
            withTimeoutOrNull(CAN_SHOW_DIALOG_DELAY) {
                userRepository.getLanguageOrder()
            }

        // Items are ordered by ascending priority, so priorities 2 and 1 put the priority-1
        // language first. Codes that map to NOT_FOUND or NOT_SET are dropped.
        val languageList = languageOrder
            ?.sortedBy { it.priority }
            ?.map { languageOrderItem -> Language.Companion.fromCode(languageOrderItem.languageCode) }
            ?.filter { it != Language.NOT_FOUND && it != Language.NOT_SET }

        userRepository.cachedLanguageOrder = languageList
    }

    fun getLanguageList(countryPhoneCode: String, source: Source?): List<Language> {
        return getLanguageList(Country.fromPhoneCode(countryPhoneCode), source)
    }

    fun getLanguageList(country: CountryCurrency, source: Source?): List<Language> {
        // A null source is treated like Settings, so both return the international list whatever
        // the country is.
        return if (source == null || source == Source.Settings) {
            Region.International.languageList
        } else {
            val region = Region.Companion.from(country)
            when (region){
                Region.India -> userRepository.cachedLanguageOrder ?: Region.India.languageList
                else -> region.languageList
            }
        }
    }


    /**
     * Source may be null.
     */
    enum class Source {
        Settings,
        AuthenticationFlow
    }

    companion object {
        const val CAN_SHOW_DIALOG_DELAY = 200L
    }
}
