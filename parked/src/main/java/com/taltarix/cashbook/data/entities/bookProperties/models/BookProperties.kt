package com.taltarix.cashbook.data.entities.bookProperties.models

import androidx.room.Entity

import com.taltarix.cashbook.data.network.Exclude

import gc.b_2

/**
 * One row per book and user; new rows default to dirty so they get pushed.
 */
@Entity(tableName = "book_properties",primaryKeys = ["book_id","user_id"])
data class BookProperties(
        @b_2("book_id")
        var bookId: String = "",
        @b_2("user_id")
        var userId:String = "",
        @b_2("last_viewed_at")
        var lastViewedAt: Long = 0L,
        @b_2("server_seq")
        var serverSeq: Long = 0,
        @b_2("created_by_device")
        var createdByDevice : String = "",
        @b_2("updated_by_device")
        var updatedByDevice : String = "",
        @b_2("client_created_time")
        var createdAt: Long = 0L,
        @b_2("client_updated_time")
        var updatedAt: Long = 0L,
        @Exclude
        @b_2("dirty")
        var dirty: Boolean = true)
