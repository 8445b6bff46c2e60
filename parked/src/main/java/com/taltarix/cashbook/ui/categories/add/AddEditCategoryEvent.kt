/*
 * Signals the category sheet reacts to: closing, or a saved category plus whether to forward it.
 */
package com.taltarix.cashbook.ui.categories.add

import com.taltarix.cashbook.data.entities.categories.category.models.Category
import event.UiEvent

sealed class AddEditCategoryEvent : UiEvent() {
    class Dismiss : AddEditCategoryEvent()
    class CategoryAdded(val category: Category, val notifyCategorySet: Boolean) : AddEditCategoryEvent()
}
