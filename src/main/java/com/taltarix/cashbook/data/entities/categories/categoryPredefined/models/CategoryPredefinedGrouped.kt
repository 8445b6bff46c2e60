/*
 * Server form of a predefined category, with its names held in a translations map instead of one
 * row per language.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.models

import com.google.gson.annotations.SerializedName

class CategoryPredefinedGrouped(
    @SerializedName("category_id")
    var categoryId: String,
    var translations: HashMap<String, String> = hashMapOf(),
    @SerializedName("server_seq")
    var severSequence: Long = 0L
) 
{

}
