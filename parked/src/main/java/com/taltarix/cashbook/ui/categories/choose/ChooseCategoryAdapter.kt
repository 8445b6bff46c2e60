/*
 * Turns each Category into a row of the chooser list. Every row gets a CategoryItemViewModel,
 * whose checked flag comes from the screen's ChooseCategoryViewModel, and an
 * ItemCategoryChooseBinding that holds both that item and the one shared screen view model. These
 * methods override hooks of BaseListAdapter, and CategoryDiffUtilItemCallback is passed to it for
 * comparing items.
 */
package com.taltarix.cashbook.ui.categories.choose

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.databinding.ItemCategoryChooseBinding
import com.taltarix.cashbook.ui.base.BaseListAdapter
import com.taltarix.cashbook.ui.utils.CategoryDiffUtilItemCallback

class ChooseCategoryAdapter(
    private val categoryViewModel: ChooseCategoryViewModel
) : BaseListAdapter<Category, CategoryItemViewModel, ChooseCategoryViewModel>(
    CategoryDiffUtilItemCallback
) {

    override fun bind(
        viewDataBinding: ViewDataBinding,
        itemViewModel: CategoryItemViewModel,
        screenViewModel: ChooseCategoryViewModel
    ) {
        val binding = viewDataBinding as ItemCategoryChooseBinding
        binding.itemViewModel = itemViewModel
        binding.screenViewModel = screenViewModel
    }

    override fun getViewModel(item: Category, context: Context): CategoryItemViewModel {
        // The checked flag is read from the screen view model when the row's view model is
        // created, by comparing the selected id with this category's id.
        return CategoryItemViewModel(item, categoryViewModel.isCategorySelected(item))
    }

    override fun getScreenViewModelIfPresent(): ChooseCategoryViewModel {
        return categoryViewModel
    }

    /**
     * Every position returns the same layout resource, which is why bind can cast any binding to
     * ItemCategoryChooseBinding.
     */
    override fun getItemViewType(position: Int) = R.layout.item_category_choose
}
