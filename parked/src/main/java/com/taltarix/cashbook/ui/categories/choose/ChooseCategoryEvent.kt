/*
 * Lists the one-shot UI events the chooser view model posts and the fragment handles; only
 * CategorySet carries data, the chosen Category.
 */
package com.taltarix.cashbook.ui.categories.choose

import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.ui.base.UiEvent

sealed class ChooseCategoryEvent : UiEvent() {
    class OpenAddCategory : ChooseCategoryEvent()
    class Dismiss : ChooseCategoryEvent()
    class CategorySet(val category: Category) : ChooseCategoryEvent()
    class NavigateToListCategories : ChooseCategoryEvent()
}
