package com.taltarix.cashbook.data.entities.categories.categoryTransaction.models

import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.network.Exclude

/**
 * dirty defaults to true, so a newly built link counts as unsynced until setNonDirty clears it.
 */
data class CategoryTransactionCrossRef(
    @field:SerializedName("category_id")
    var categoryId: String="",
    @field:SerializedName("entry_id")
    var transactionId: String="",
    @field:SerializedName("is_deleted")
    var deleted: Boolean = false,
    @field:SerializedName("server_seq")
    var serverSeq: Long = 0,
    @field:SerializedName("client_created_time")
    var createdAt: Long = 0,
    @field:SerializedName("client_updated_time")
    var updatedAt: Long = 0,
    @field:Exclude
    @field:SerializedName("dirty")
    var dirty: Boolean = true
)
