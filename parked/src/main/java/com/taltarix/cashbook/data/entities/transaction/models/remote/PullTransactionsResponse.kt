/*
 * Maps one pulled page of Transaction objects from the JSON keys hasMore and items, and is
 * Serializable so it can cross Java serialization boundaries.
 */
package com.taltarix.cashbook.data.entities.transaction.models.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.entities.transaction.models.Transaction
import java.io.Serializable

@Keep
class PullTransactionsResponse(
    @SerializedName("hasMore")
    var hasMore: Boolean = false,

    @SerializedName("items")
    var items: List<Transaction>
) : Serializable
