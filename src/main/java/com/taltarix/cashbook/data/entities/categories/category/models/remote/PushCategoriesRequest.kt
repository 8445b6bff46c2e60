/*
 * Body for pushCategories; Gson writes the category list under the JSON key categoryRows, not
 * categories.
 */
package com.taltarix.cashbook.data.entities.categories.category.models.remote

import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.entities.categories.category.models.Category

class PushCategoriesRequest(
    @SerializedName("categoryRows") var categories: List<Category>
)
