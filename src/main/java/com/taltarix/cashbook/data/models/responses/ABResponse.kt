/*
 * Response body with a hasMore flag and a list of ABEntity items, bound by Gson to the JSON keys
 * "hasMore" and "items".
 */
package com.taltarix.cashbook.data.models.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.models.db.ABEntity

@Keep
class ABResponse(
    @SerializedName("hasMore") var hasMore: Boolean = false,
    @SerializedName("items") var items: List<ABEntity>
)
