/*
 * Holds one category row's data: the Category and whether it is shown as checked.
 */
package com.taltarix.cashbook.ui.categories.choose

import com.taltarix.cashbook.data.entities.categories.category.models.Category

class CategoryItemViewModel(val category: Category, val isChecked: Boolean) {

}
