/*
 * Process-wide holder for the language order fetched from the API.
 */
package com.taltarix.cashbook.data.entities.languageorder.local

import com.taltarix.cashbook.locale.Language

object LanguageOrderCache {
    /**
     * Stays null until assigned; callers must handle that.
     */
    var apiLanguageOrder: List<Language>? = null
}
