/*
 * Room row and JSON shape of a category, where each SerializedName sets the field's wire key and
 * id is the table's primary key. A new instance starts dirty, not deleted, with rank -1 and zero
 * timestamps.
 */
package com.taltarix.cashbook.data.entities.categories.category.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.network.Exclude

@Entity(tableName = Category.CATEGORY_TABLE_NAME)
data class Category(
    @PrimaryKey
    @SerializedName("category_id")
    var id: String = "",

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("is_deleted")
    var deleted: Boolean = false,

    @SerializedName("server_seq")
    var serverSeq: Long = 0,

    @SerializedName("created_by_device")
    var createdByDevice: String = "",

    @SerializedName("updated_by_device")
    var updatedByDevice: String = "",

    @SerializedName("client_created_time")
    var createdAt: Long = 0,

    @SerializedName("client_updated_time")
    var updatedAt: Long = 0,

    @Exclude
    @SerializedName("dirty")
    var dirty: Boolean = true,

    @SerializedName("client_rank")
    var rank: Int = -1

) {

    companion object {
        const val CATEGORY_NAME_COL_NAME = "name"
        const val CATEGORY_TABLE_NAME = "categories"
    }
}
