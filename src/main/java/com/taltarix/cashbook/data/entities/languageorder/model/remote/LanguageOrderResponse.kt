/*
 * Top-level API payload that pairs the language items with their metadata.
 */
package com.taltarix.cashbook.data.entities.languageorder.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguageOrderResponse(
    @SerializedName("items")
    val items: List<LanguageOrderItem>,
    @SerializedName("meta")
    val meta: LanguageMeta
)
