/*
 * Paged transaction response with a hasMore flag and items bound to same-named JSON keys. It is
 * marked Serializable for Java serialization.
 */
package com.taltarix.cashbook.data.models.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import java.io.Serializable

@Keep
class PullTransactionsResponse(
    @SerializedName("hasMore") var hasMore: Boolean = false,
    @SerializedName("items") var items: List<Transaction>
): Serializable
