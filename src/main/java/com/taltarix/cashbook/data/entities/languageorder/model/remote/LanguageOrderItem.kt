/*
 * One language entry from the API, carrying a numeric code, locale, display names and a priority
 * used for ordering.
 */
package com.taltarix.cashbook.data.entities.languageorder.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON become null rather than failing.
 */
@Keep
data class LanguageOrderItem(
    @SerializedName("languageCode")
    val languageCode: Int?,
    @SerializedName("locale")
    val locale: String?,
    @SerializedName("languageName")
    val languageName: String?,
    @SerializedName("languageShortName")
    val languageShortName: String?,
    @SerializedName("priority")
    val priority: Int?
)
