/*
 * Gson-mapped record of one A/B experiment assignment, where each field is filled from the JSON
 * key named in its SerializedName. The lateinit strings stay unset if their key is missing from
 * the JSON, and reading one before it is set throws UninitializedPropertyAccessException.
 */
package com.taltarix.cashbook.data.models.db

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.utils.CustomSerializers

class ABEntity {
    @SerializedName("component")
    lateinit var component: String

    @SerializedName("experimentId")
    lateinit var experimentId: String

    @SerializedName("experimentName")
    lateinit var experimentName: String

    @SerializedName("variantName")
    lateinit var variantName: String

    @SerializedName("category")
    lateinit var category: String

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("metaType")
    lateinit var metaType: String

    /**
     * The meta value is read and written through CustomSerializers.ABMeta rather than Gson's
     * default string handling, and it stays null when the key is absent.
     */
    @JsonAdapter(CustomSerializers.ABMeta::class)
    @SerializedName("meta")
    var meta: String? = null

    /**
     * Defaults to false when the JSON has no enabled key.
     */
    @SerializedName("enabled")
    var enabled: Boolean = false
}
