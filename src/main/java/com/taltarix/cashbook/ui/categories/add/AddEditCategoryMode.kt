/*
 * Picks add or edit from an optional category: null gives the shared Add object, otherwise Edit
 * wraps the category.
 */
package com.taltarix.cashbook.ui.categories.add

import com.taltarix.cashbook.data.entities.categories.category.models.Category

sealed class AddEditCategoryMode {
    object Add : AddEditCategoryMode()
    class Edit(val category: Category) : AddEditCategoryMode()

    companion object {
        fun getMode(category: Category?): AddEditCategoryMode =
            if (category == null) { Add } else Edit(category)

    }
}
