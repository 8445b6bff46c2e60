/*
 * Binds Category rows into the list and forwards row gestures to the screen's
 * CategoryListViewModel. Drag steps, the end of a drag and left swipes reach the view model as
 * onRowMoved, onDragFinished and deleteCategory, and each row binding gets both its Category and
 * that view model.
 */
package com.taltarix.cashbook.ui.categories.list

import android.content.Context
import androidx.databinding.ViewDataBinding
import binding.ItemCategoryListBinding
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.ui.base.BaseListAdapter
import com.taltarix.cashbook.ui.utils.CategoryDiffUtilItemCallback

class CategoryListAdapter(
    private val categoryListViewModel: CategoryListViewModel,
) : BaseListAdapter<Category, Category, CategoryListViewModel>(CategoryDiffUtilItemCallback) {

    fun onDragFinished() = categoryListViewModel.onDragFinished()

    fun onRowMoved(from: Int, to: Int) {
        categoryListViewModel.onRowMoved(from, to)
    }

    fun onSwipeLeft(position: Int) {
        categoryListViewModel.deleteCategory(position)
    }

    override fun bind(
        viewDataBinding: ViewDataBinding,
        itemViewModel: Category,
        screenViewModel: CategoryListViewModel,
    ) {
        viewDataBinding as ItemCategoryListBinding
        viewDataBinding.item = itemViewModel
        // Binds the view model held by this adapter, not the screenViewModel argument.
        viewDataBinding.viewModel = categoryListViewModel
    }

    override fun getScreenViewModelIfPresent(): CategoryListViewModel = categoryListViewModel

    override fun getViewModel(item: Category, context: Context) = item

    /**
     * Every row reports the same view type, the layout resource id.
     */
    override fun getItemViewType(position: Int) = R.layout.item_category_list

}
