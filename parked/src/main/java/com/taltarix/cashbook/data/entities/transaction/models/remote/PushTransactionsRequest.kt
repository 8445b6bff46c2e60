/*
 * Wraps a batch of Transaction objects to push, sent under the JSON key items, and @Keep preserves
 * the class.
 */
package com.taltarix.cashbook.data.entities.transaction.models.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.entities.transaction.models.Transaction
import java.io.Serializable

@Keep
class PushTransactionsRequest(
    @SerializedName("items")
    var items: List<Transaction>
) : Serializable
