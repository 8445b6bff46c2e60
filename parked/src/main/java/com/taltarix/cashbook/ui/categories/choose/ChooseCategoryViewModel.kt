/*
 * Holds the state behind the category chooser: the repository's category list, the id of the
 * selected category taken from saved state, and a LiveData of UI events for the fragment. Each
 * click handler first records an analytics event and then posts one or two events. Every handler
 * ends with Dismiss, so the sheet closes once its action is done. The init block starts filling in
 * predefined categories in viewModelScope and does not wait for that work to finish.
 */
package com.taltarix.cashbook.ui.categories.choose

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.taltarix.cashbook.analytics.AnalyticsHelper
import com.taltarix.cashbook.analytics.events.AddNewCategoryClicked
import com.taltarix.cashbook.analytics.events.CategorySelected
import com.taltarix.cashbook.analytics.events.CloseClicked
import com.taltarix.cashbook.analytics.events.EditClicked
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.repository.CategoryPredefinedRepository
import com.taltarix.cashbook.ui.base.BaseBottomSheetViewModel
import com.taltarix.cashbook.ui.base.UiEvent

import kotlinx.coroutines.launch

class ChooseCategoryViewModel @ViewModelInject constructor(
    categoryRepository: CategoryRepository,
    @Assisted savedStateHandle: SavedStateHandle,
    categoryPredefinedRepository: CategoryPredefinedRepository,
    private val analyticsHelper: AnalyticsHelper
) : BaseBottomSheetViewModel() {

    val categories = categoryRepository.getCategories()
    /**
     * Holds a category id, not a Category; it stays null when the sheet was opened without a
     * current category.
     */
    private val selectedCategory = MutableLiveData<String?>()
    private val _event = MutableLiveData<UiEvent>()
    override val event: LiveData<UiEvent> = _event

    init {
        selectedCategory.value =
            savedStateHandle.get<String>(ChooseCategoryFragment.BUNDLE_CURRENT_CATEGORY_ID)

        // Make sure the predefined categories exist before they are listed
        viewModelScope.launch {
            categoryPredefinedRepository.populatePredefinedCategories()
        }
    }

    /**
     * Reads the LiveData value directly, so the answer holds only for the moment of the call; rows
     * built earlier keep their old flag.
     */
    fun isCategorySelected(category: Category) = selectedCategory.value == category.id

    fun onAddNewCategoryClick() {
        analyticsHelper.track(AddNewCategoryClicked)

        // The two values are set back to back. Each one reaches an active observer as soon as it
        // is set, so the dialog opens before Dismiss arrives. If no observer is active, only
        // Dismiss is kept as the latest value.
        _event.value = ChooseCategoryEvent.OpenAddCategory()
        _event.value = ChooseCategoryEvent.Dismiss()
    }

    fun onCategorySelected(category: Category) {
        analyticsHelper.track(CategorySelected(category))

        // Rows created after this point report this category as checked.
        selectedCategory.value = category.id
        _event.value = ChooseCategoryEvent.CategorySet(category)
        _event.value = ChooseCategoryEvent.Dismiss()
    }

    fun onCloseClick() {
        analyticsHelper.track(CloseClicked)

        _event.value = ChooseCategoryEvent.Dismiss()
    }

    fun onEditClick() {
        analyticsHelper.track(EditClicked)

        _event.value = ChooseCategoryEvent.NavigateToListCategories()
        _event.value = ChooseCategoryEvent.Dismiss()
    }
}
