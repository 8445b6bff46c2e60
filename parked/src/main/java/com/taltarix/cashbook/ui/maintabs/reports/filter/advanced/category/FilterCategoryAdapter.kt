/*
 * Shows the selectable category rows in a RecyclerView by binding each row to a view holder. Each
 * holder receives the shared filter model, so a row can send its clicks back to it. The diff
 * callback matches rows by whether they are "All" and by category id, and it rebinds a row when
 * its category or its selection changes.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.category

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.FilterCategory

class FilterCategoryAdapter(
    private val filterCategoriesUiModel: FilterCategoriesUiModel
) : ListAdapter<SelectableFilterCategory, FilterCategoryViewHolder>(CategoryDiffUtilItemCallback) {
    override fun onBindViewHolder(holder: FilterCategoryViewHolder, position: Int) {
        // A new row model is built on every bind, pairing the shared model with the current item.
        holder.bind(
            FilterCategoryItemUiModel(
                filterCategoriesUiModel,
                this.getItem(position)
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterCategoryViewHolder.from(parent)

    object CategoryDiffUtilItemCallback : DiffUtil.ItemCallback<SelectableFilterCategory>() {
        override fun areItemsTheSame(
            oldItem: SelectableFilterCategory,
            newItem: SelectableFilterCategory
        ): Boolean {
            val category = oldItem.category
            // "All" matches only "All", and a Category row matches only a Category row with the
            // same id. A renamed category therefore counts as the same item with changed contents.
            return if (category is FilterCategory.All) {
                newItem.category is FilterCategory.All
            } else category is FilterCategory.Category && newItem.category is FilterCategory.Category && category.categoryId == newItem.category.categoryId
        }

        override fun areContentsTheSame(
            oldItem: SelectableFilterCategory,
            newItem: SelectableFilterCategory
        ): Boolean {
            // A change in isSelected alone is enough to rebind the row.
            return oldItem.category == newItem.category && oldItem.isSelected == newItem.isSelected
        }

    }
}
