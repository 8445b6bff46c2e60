/*
 * Room entity and Gson model for one predefined category name in one language; category_id and
 * language together form the primary key, so each category has at most one name per language.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "category_predefined", primaryKeys = ["category_id", "language"])
class CategoryPredefined(
    @ColumnInfo(name = "category_id")
    @SerializedName("category_id")
    var categoryId: String = "",
    @SerializedName("language")
    var language: String = "",
    @SerializedName("name")
    var name: String = "",
    @ColumnInfo(name = "server_seq")
    @SerializedName("server_seq")
    var severSeq: Long = 0L
) {

}
