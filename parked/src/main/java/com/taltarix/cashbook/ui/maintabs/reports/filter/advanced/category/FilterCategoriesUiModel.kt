/*
 * Sets out what the category filter UI needs from its state holder. It exposes the categories and
 * the selectable rows as LiveData, methods to seed, toggle and clear the selection, and flags that
 * decide whether the section, the list and the scroll hint are shown.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.category

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.FilterCategory

interface FilterCategoriesUiModel {
    val categories: LiveData<List<Category>>

    fun generateSelectableCategory(filterCategory: FilterCategory): SelectableFilterCategory

    val triggerCategoriesUpdate: LiveData<Boolean>

    val items: LiveData<List<SelectableFilterCategory>>

    val shouldShowScrollHint: LiveData<Boolean>

    fun initSelectedCategories(selected: List<String>)

    val selectedCategories: List<String>

    fun onCategoryClick(category: FilterCategory)

    fun onCategoriesScrolled()

    val shouldShowCategoryList: LiveData<Boolean>

    fun clearAll()

    val shouldShowCategorySection: LiveData<Boolean>
}
