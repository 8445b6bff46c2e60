/*
 * Holds one experiment record as Gson maps it from JSON, each field bound to the key in its
 * annotation.
 */
package com.taltarix.cashbook.data.entities.ab.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.utils.CustomSerializers

class ABEntity {

    /**
     * If a key is missing, the lateinit field is left unset, and reading it throws.
     */
    @SerializedName("category")
    lateinit var category: String

    @SerializedName("component")
    lateinit var component: String

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("enabled")
    var enabled: Boolean = false

    @SerializedName("experimentId")
    lateinit var experimentId: String

    @SerializedName("experimentName")
    lateinit var experimentName: String

    /**
     * Converted by the custom adapter into a string, and may stay null.
     */
    @SerializedName("meta")
    @JsonAdapter(CustomSerializers.ABMeta::class)
    var meta: String? = null

    @SerializedName("metaType")
    lateinit var metaType: String

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("variantName")
    lateinit var variantName: String
}
