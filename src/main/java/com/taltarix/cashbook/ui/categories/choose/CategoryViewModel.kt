/*
 * Pairs a Category with a checked flag, like CategoryItemViewModel does.
 */
package com.taltarix.cashbook.ui.categories.choose

import com.taltarix.cashbook.data.entities.categories.category.models.Category

class CategoryViewModel(
    val category: Category,
    val isChecked: Boolean
) {
}
