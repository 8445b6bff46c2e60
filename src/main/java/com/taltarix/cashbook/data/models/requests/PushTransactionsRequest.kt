/*
 * Wraps Transaction entities under the JSON key items as one request body.
 */
package com.taltarix.cashbook.data.models.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import java.io.Serializable

/**
 * Serializable here works only if the list and every Transaction in it can be serialized as well.
 */
@Keep
class PushTransactionsRequest(
    @SerializedName("items")
    var items: List<Transaction>
) : Serializable
