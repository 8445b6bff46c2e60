/*
 * Holds the state of the category list screen: the categories from the repository, plus one-off
 * events for the fragment through categoryListEvent. Row gestures arrive from the adapter. A drag
 * reorders the loaded list in place and rewrites ranks at each step, then all ranks are saved once
 * the drag ends. Deleting asks for confirmation, marks the category deleted and offers an undo,
 * while cancelling or dismissing the dialog refreshes the row.
 */
package com.taltarix.cashbook.ui.categories.list

import analytics.AnalyticsHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.entities.categories.category.models.CategoryRank
import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository
import com.taltarix.cashbook.ui.base.BaseViewModel
import com.taltarix.cashbook.ui.main.ToastAction
import kotlinx.coroutines.launch
import tracking.AddCategoryClicked
import tracking.CategoriesReordered
import tracking.CategoryDeleteClicked
import tracking.CategoryDeleted
import tracking.CategoryEditClicked
import java.util.Collections

class CategoryListViewModel(
    private val categoryRepository: CategoryRepository,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel() {

    private val _categoryEvent = MutableLiveData<CategoryListEvent>()
    val categoryListEvent = _categoryEvent as LiveData<CategoryListEvent>
    val categories = categoryRepository.getCategories()

    fun deleteCategory(position: Int) {
        // Returns without a dialog when the categories have not loaded yet.
        val category = categories.value?.get(position) ?: return
        analyticsHelper.logEvent(CategoryDeleteClicked(category))
        showDialog(
            titleId = R.string.category_dialog_delete_title,
            titleArg = category.name,
            descriptionId = R.string.category_dialog_delete_description,
            descriptionArg = category.name,
            positiveButton = R.string.confirm,
            negativeButton = R.string.cancel,
            onConfirm = {
                viewModelScope.launch {
                    analyticsHelper.logEvent(CategoryDeleted(category))
                    // The category is flagged as deleted rather than removed, and the snackbar's
                    // undo action carries its id.
                    categoryRepository.updateCategory(categoryId = category.id, deleted = true)
                    showSnackbar(
                        R.string.category_deleted,
                        R.string.undo,
                        ToastAction.UndoDeleteCategory(category.id)
                    )
                }
            },
            onCancel = {
                _categoryEvent.value = CategoryListEvent.NotifyItemChanged(position)
            },
            onDismiss = {
                _categoryEvent.value = CategoryListEvent.NotifyItemChanged(position)
            }
        )
    }

    fun onAddEntryClick() {
        analyticsHelper.logEvent(AddCategoryClicked)
        _categoryEvent.value = CategoryListEvent.CategoryAdded()
    }

    fun onDragFinished() {
        analyticsHelper.logEvent(CategoriesReordered)
        viewModelScope.launch {
            // Sends every category's current rank, as rewritten by onRowMoved; returns without
            // saving when the list is not loaded.
            val categories = categories.value?.map {
                CategoryRank(
                    categoryId = it.id,
                    rank = it.rank
                )
            } ?: return@launch
            categoryRepository.updateRanks(categories)
        }
    }

    fun onEditEntryClick(category: Category) {
        analyticsHelper.logEvent(CategoryEditClicked(category))
        _categoryEvent.value = CategoryListEvent.CategoryEdited(category)
    }

    fun onRowMoved(from: Int, to: Int) {
        viewModelScope.launch {
            // Swaps in the list held by the LiveData itself
            val updatedList = categories.value ?: return@launch
            // For example, moving from 0 to 1 in [A, B, C] gives [B, A, C], and the loop then sets
            // ranks B=0, A=1, C=2, so each rank matches its list position.
            Collections.swap(updatedList, from, to)
            updatedList.forEachIndexed { index, category ->
                updatedList[index].rank = index
            }
            // The adapter is told about the move only after the data has been swapped.
            _categoryEvent.value = CategoryListEvent.NotifyItemMoved(from, to)
        }
    }

    fun onViewDestroyed() {
        // Called by the fragment's onDestroy, so a sync starts each time the list screen is
        // destroyed.
        categoryRepository.triggerSync()
    }
}
