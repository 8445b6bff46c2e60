/*
 * Metadata block of the language order response, naming the experiment and variant that were
 * served.
 */
package com.taltarix.cashbook.data.entities.languageorder.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep prevents shrinking from renaming fields that Gson fills by reflection.
 */
@Keep
data class LanguageMeta(
    @SerializedName("experimentName")
    val experimentName: String,
    @SerializedName("variantName")
    val variantName: String,
    @SerializedName("ip")
    val ip: String
)
