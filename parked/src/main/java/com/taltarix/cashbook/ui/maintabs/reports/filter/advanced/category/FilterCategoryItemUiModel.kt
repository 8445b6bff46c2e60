/*
 * Pairs one row's SelectableFilterCategory with the shared filter model for binding.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.category

class FilterCategoryItemUiModel(
    val filterCategoriesUiModel: FilterCategoriesUiModel,
    val selectableFilterCategory: SelectableFilterCategory
) {
}
