/*
 * Holds a list of experiment entities and a hasMore flag, each read from its named JSON key.
 */
package com.taltarix.cashbook.data.entities.ab.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ABResponse(
    @SerializedName("hasMore")
    var hasMore: Boolean = false,
    @SerializedName("items")
    var items: List<ABEntity>
)
