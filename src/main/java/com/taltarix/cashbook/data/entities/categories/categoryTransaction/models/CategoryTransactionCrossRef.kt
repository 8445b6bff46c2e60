/*
 * Room entity and JSON model for one category–transaction link. The primary key combines category
 * and transaction, and the transaction id travels as entry_id on the wire. Each row carries its
 * server sequence, client timestamps, a soft-delete flag and a sync flag.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.network.Exclude

@Entity(tableName = "categories_transactions", primaryKeys = ["category_id", "transaction_id"])
data class CategoryTransactionCrossRef(
    @field:SerializedName("category_id")
    @ColumnInfo(name = "category_id")
    var categoryId: String="",
    @field:SerializedName("entry_id")
    @ColumnInfo(name = "transaction_id")
    var transactionId: String="",
    @field:SerializedName("is_deleted")
    @ColumnInfo(name = "deleted")
    var deleted: Boolean = false,
    @field:SerializedName("server_seq")
    @ColumnInfo(name = "server_seq")
    var serverSeq: Long = 0,
    @field:SerializedName("client_created_time")
    @ColumnInfo(name = "client_created_time")
    var createdAt: Long = 0,
    @field:SerializedName("client_updated_time")
    @ColumnInfo(name = "client_updated_time")
    var updatedAt: Long = 0,
    @field:Exclude
    @field:SerializedName("dirty")
    @ColumnInfo(name = "dirty")
    var dirty: Boolean = true
)
