/*
 * Room entity and Gson model that holds per-user book timestamps and device ids. Each row is keyed
 * by book id and user id.
 */
package com.taltarix.cashbook.data.entities.bookProperties.models

import androidx.room.Entity

import com.taltarix.cashbook.data.network.Exclude

import com.google.gson.annotations.SerializedName

/**
 * The composite key allows one row per book and user pair. Dirty defaults to true, so a newly
 * built row is picked up by the DAO's dirty queries until it is marked synced.
 */
@Entity(tableName = "book_properties",primaryKeys = ["book_id","user_id"])
data class BookProperties(
        @SerializedName("book_id")
        var bookId: String = "",
        @SerializedName("user_id")
        var userId:String = "",
        @SerializedName("last_viewed_at")
        var lastViewedAt: Long = 0L,
        @SerializedName("server_seq")
        var serverSeq: Long = 0,
        @SerializedName("created_by_device")
        var createdByDevice : String = "",
        @SerializedName("updated_by_device")
        var updatedByDevice : String = "",
        @SerializedName("client_created_time")
        var createdAt: Long = 0L,
        @SerializedName("client_updated_time")
        var updatedAt: Long = 0L,
        @Exclude
        @SerializedName("dirty")
        var dirty: Boolean = true)
