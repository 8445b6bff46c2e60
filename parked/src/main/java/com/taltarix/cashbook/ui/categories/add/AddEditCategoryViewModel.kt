/*
 * Drives a bottom sheet that either adds a new category or renames an existing one. The
 * constructor reads the category id and the notify flag from SavedStateHandle. It then loads any
 * existing category in a coroutine, setting mode, oldCategory and the name field. Each change to
 * categoryName feeds two mediators: one recomputes validity and the other clears the shown error.
 * onSave trims the name and hands it to saveCategory, which reports results through the event
 * LiveData and snackbars.
 */
package com.taltarix.cashbook.ui.categories.add

import analytics.AnalyticsHelper
import analytics.events.CategoryAnalyticsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.entities.categories.category.models.CategoryCreationResponse
import com.taltarix.cashbook.data.entities.categories.category.models.CreationState
import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository
import com.taltarix.cashbook.ui.base.BaseBottomSheetViewModel
import com.taltarix.cashbook.ui.main.ToastAction
import event.UiEvent
import kotlinx.coroutines.launch

class AddEditCategoryViewModel(
    private val categoryRepository: CategoryRepository,
    private val analyticsHelper: AnalyticsHelper,
    savedStateHandle: SavedStateHandle
) : BaseBottomSheetViewModel() {

    private var oldCategory: Category? = null
    /**
     * Set in initCategory; for an existing category it is assigned only after the repository
     * lookup inside the coroutine completes.
     */
    lateinit var mode: AddEditCategoryMode
    private val _event = MutableLiveData<UiEvent>()
    override val event: LiveData<UiEvent>
        get() = _event
    val categoryName = MutableLiveData<String>()
    /**
     * An unchanged name counts as invalid, e.g. editing "Food" and leaving it "Food" yields false,
     * as does a blank name.
     */
    val isValidCategoryName = MediatorLiveData<Boolean>()
        .also { mediatorLiveData ->
            mediatorLiveData.addSource(categoryName) { updateCategoryNameValidity(it) }
        }

    /**
     * Any edit to the name resets the error to null, so a uniqueness error vanishes once the user
     * types again.
     */
    private val _errorMessage = MediatorLiveData<Int?>().also { mediatorLiveData ->
        mediatorLiveData.addSource(categoryName) { clearErrorMessage(it) }
    }
    val errorMessage: LiveData<Int?>
        get() = _errorMessage

    private val _showErrorMessage = MediatorLiveData<Boolean>()
    val showErrorMessage: LiveData<Boolean>
        get() = _showErrorMessage

    private var shouldNotifyCategorySet: Boolean =
        true // By default, notify category callbacks.

    private val uniquenessErrorMessage = R.string.category_name_uniqueness_error

    private fun updateCategoryNameValidity(currentCategoryName: String?) {
        isValidCategoryName.value =
            !currentCategoryName.isNullOrBlank() && currentCategoryName != oldCategory?.name
    }

    private fun clearErrorMessage(it: String?) {
        _errorMessage.value = null
    }

    var title: Int = 0

    init {
        // A missing key falls back to true, matching the field default.
        shouldNotifyCategorySet = savedStateHandle["BundleShouldNotifyCategorySet"] ?: true

        val categoryId = savedStateHandle.get<String>("BundleCategoryId")
        // Both null and empty ids pick the add title.
        title = if (categoryId.isNullOrEmpty()) R.string.categories_add_new
        else R.string.category_change

        initCategory(categoryId)
    }

    private fun initCategory(categoryId: String?) {
        if (categoryId == null) {
            mode = AddEditCategoryMode.getMode(null)
        } else {
            viewModelScope.launch {
                val category = categoryRepository.getCategoryNonLive(categoryId)
                // Kept as the pre-edit snapshot for the validity check and for the undo action
                // passed to the snackbar in Edit mode.
                oldCategory = category?.copy()
                mode = AddEditCategoryMode.getMode(category)
                categoryName.value = category?.name
            }
        }
    }

    fun onCloseClick() {
        _event.value = AddEditCategoryEvent.Dismiss()
    }

    fun onSave() {
        // Surrounding whitespace is dropped, e.g. "  Food " becomes "Food"; a whitespace-only name
        // becomes empty and nothing is saved.
        val categoryName = this.categoryName.value.orEmpty().trim()

        if (categoryName.isNotEmpty()) {
            viewModelScope.launch { saveCategory(categoryName) }
        }
    }

    private suspend fun saveCategory(categoryName: String) {
        // Copying the property into a local val lets the compiler smart-cast it to Edit and reach
        // its category.
        when (val mode = mode) {
            AddEditCategoryMode.Add -> {
                val categoryCreationResponse = categoryRepository.insertCategory(categoryName)
                handleCreationResponse(categoryCreationResponse)
            }
            is AddEditCategoryMode.Edit -> {
                mode.category.name = categoryName
                val updatedCategory = categoryRepository.updateCategory(mode.category)
                // A null result or a different id is treated as a name clash, so the error is
                // shown and the sheet stays open.
                if (updatedCategory?.id == mode.category.id) {
                    oldCategory?.let {
                        showSnackbar(
                            R.string.category_updated,
                            R.string.undo,
                            ToastAction.UndoUpdateCategory(it)
                        )
                    }
                    analyticsHelper.track(
                        CategoryAnalyticsEvent(
                            category = mode.category,
                            isNew = false
                        )
                    )
                    _event.value = AddEditCategoryEvent.Dismiss()
                } else {
                    _errorMessage.value = uniquenessErrorMessage
                }
            }
        }
    }

    /**
     * If the caller opted out of notification, getting back an existing category with the same
     * name (Fetched) is reported as a duplicate. Otherwise the created or fetched category is
     * returned through CategoryAdded. Only a genuinely new category is tracked and offered for
     * undo.
     */
    private fun handleCreationResponse(it: CategoryCreationResponse) {
        val creationState = it.creationState
        if (shouldNotifyCategorySet.not() && creationState == CreationState.Fetched) {
            _errorMessage.value = uniquenessErrorMessage
        } else {
            // If category has been created or fetched, notify the component which was
            // waiting for the result.
            _event.value = AddEditCategoryEvent.CategoryAdded(
                it.category,
                shouldNotifyCategorySet
            )
            if (creationState != CreationState.Fetched) {
                // Send category creation event only if a new category was created.
                analyticsHelper.track(CategoryAnalyticsEvent(it.category, isNew = true))

                showSnackbar(
                    R.string.category_added,
                    R.string.undo,
                    ToastAction.UndoCreateCategory(it.category.id)
                )
            }
            // Set right after CategoryAdded; setValue dispatches immediately to active observers,
            // so they receive CategoryAdded before Dismiss.
            _event.value = AddEditCategoryEvent.Dismiss()
        }
    }
}
