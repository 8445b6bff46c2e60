/*
 * Defines the one-off actions the category view model sends to the fragment: opening the add or
 * edit dialog, or refreshing rows in the adapter.
 */
package com.taltarix.cashbook.ui.categories.list

import com.taltarix.cashbook.data.entities.categories.category.models.Category
import events.UiEvent

sealed class CategoryListEvent : UiEvent() {
    class CategoryEdited(val category: Category) : CategoryListEvent()
    class CategoryAdded : CategoryListEvent()
    class NotifyItemChanged(val position: Int) : CategoryListEvent()
    class NotifyItemMoved(val from: Int, val to: Int) : CategoryListEvent()
}
