/*
 * Body returned by pullCategories: a list of categories and a hasMore flag.
 */
package com.taltarix.cashbook.data.entities.categories.category.models.remote

import com.taltarix.cashbook.data.entities.categories.category.models.Category

class CategoriesResponse(
    var items: List<Category>,
    var hasMore: Boolean = false
)
