/*
 * One page of grouped predefined categories with a hasMore flag.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.models

class CategoryPredefinedResponse(
    var items: List<CategoryPredefinedGrouped>,
    var hasMore: Boolean
) {

}
