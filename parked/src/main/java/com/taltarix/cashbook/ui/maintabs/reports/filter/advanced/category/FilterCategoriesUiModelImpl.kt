/*
 * Keeps the category filter's selection as a set of category ids, with an empty set meaning that
 * "All" is selected. items rebuilds every row, with "All" first, whenever the categories change or
 * _triggerCategoriesUpdate fires. Every method that changes the set fires that trigger so the rows
 * are rebuilt. The scroll hint turns on once both the section flag and the list flag are true. It
 * turns off after a five-second timer or on the first scroll.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.category

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import localization.StringLocalizer
import livedata.MediatorLiveDataHelper
import com.taltarix.cashbook.data.entities.ab.local.ABExperiment
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.FilterCategory
import analytics.AnalyticsHelper
import books.GetCurrentBookIdUseCase
import categories.GetCategoriesUseCase
import experiments.IsABEnabledUseCase
import events.ReportAnalyticsEvent

class FilterCategoriesUiModelImpl(
    private val analyticsHelper: AnalyticsHelper,
    stringLocalizer: StringLocalizer,
    getCategoriesUseCase: GetCategoriesUseCase,
    getCurrentBookIdUseCase: GetCurrentBookIdUseCase,
    isABEnabledUseCase: IsABEnabledUseCase
) : FilterCategoriesUiModel {

    companion object {
        private const val SHOW_SCROLL_HINT_DURATION = 5000L
    }

    private val _triggerCategoriesUpdate = MutableLiveData<Boolean>()
    /**
     * The book id is read once, when the object is built.
     */
    override val categories: LiveData<List<Category>> =
        getCategoriesUseCase(getCurrentBookIdUseCase().getCurrentBookIdNonLive())

    /**
     * Holds category ids only; "All" is never stored here.
     */
    private val selected = hashSetOf<String>()

    /**
     * If categories is null, the list holds only the "All" row.
     */
    override val items =
        MediatorLiveDataHelper.combine(_triggerCategoriesUpdate, categories) { _, categories ->
            arrayListOf(
                generateSelectableCategory(FilterCategory.All())
            ).apply {
                addAll(
                    categories?.map {
                        generateSelectableCategory(FilterCategory.Category(it.id, it.name))
                    } ?: emptyList()
                )
            }
        }
    override val triggerCategoriesUpdate: LiveData<Boolean> = _triggerCategoriesUpdate
    /**
     * This is false only when the sole row is "All", which happens when there are no categories.
     */
    override val shouldShowCategoryList: LiveData<Boolean> = items.map {
        it.size != 1 || it[0].category !is FilterCategory.All
    }

    override val shouldShowCategorySection: LiveData<Boolean> =
        isABEnabledUseCase(ABExperiment.Categories)

    private val _shouldShowScrollHint = MediatorLiveData<Boolean>()
    override val shouldShowScrollHint: LiveData<Boolean> = _shouldShowScrollHint

    init {
        _shouldShowScrollHint.apply {
            MediatorLiveDataHelper.addSources(
                this,
                shouldShowCategorySection,
                shouldShowCategoryList
            ) {
                // The value == null check lets the hint switch on at most once; after it is set to
                // false it is never set back to true.
                if (value == null && shouldShowCategoryList.value == true && shouldShowCategorySection.value == true) {
                    _shouldShowScrollHint.value = true
                }
            }
        }
        // The timer starts when the object is built, not when the hint appears. Once onFinish sets
        // false, the value is no longer null, so the source callback above cannot switch the hint
        // on after that.
        object : CountDownTimer(SHOW_SCROLL_HINT_DURATION, SHOW_SCROLL_HINT_DURATION) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                _shouldShowScrollHint.value = false
            }
        }.start()
    }

    /**
     * "All" counts as selected exactly when no category id is selected.
     */
    private fun isSelected(category: FilterCategory) = when (category) {
        is FilterCategory.All -> selected.isEmpty()
        is FilterCategory.Category -> selected.contains(category.categoryId)
    }

    /**
     * Selecting "All" clears every id.
     */
    private fun selectCategory(category: FilterCategory) {
        when (category) {
            is FilterCategory.All -> selected.clear()
            is FilterCategory.Category -> selected.add(category.categoryId)
        }
    }

    /**
     * "All" cannot be deselected, so clicking it while it is selected leaves the set unchanged.
     */
    private fun unSelectCategory(category: FilterCategory) {
        when (category) {
            is FilterCategory.All -> {}
            is FilterCategory.Category -> selected.remove(category.categoryId)
        }
    }


    override fun clearAll() {
        selected.clear()
        MediatorLiveDataHelper.trigger(_triggerCategoriesUpdate)
    }

    override fun generateSelectableCategory(filterCategory: FilterCategory) =
        SelectableFilterCategory(
            category = filterCategory,
            isSelected = isSelected(filterCategory)
        )

    /**
     * Adds to the current set rather than replacing it; repeated ids collapse into one.
     */
    override fun initSelectedCategories(selected: List<String>) {
        this.selected.addAll(selected)
        MediatorLiveDataHelper.trigger(_triggerCategoriesUpdate)
    }

    /**
     * Returns a new list each time, in HashSet iteration order.
     */
    override val selectedCategories get() = selected.toList()

    override fun onCategoriesScrolled() {
        _shouldShowScrollHint.value = false
    }

    /**
     * Example: with {a} selected, clicking "All" finds it unselected and clears the set to {}.
     * Clicking a on an empty set adds it.
     */
    override fun onCategoryClick(category: FilterCategory) {
        if (isSelected(category)) {
            unSelectCategory(category)
        } else {
            selectCategory(category)
        }
        MediatorLiveDataHelper.trigger(_triggerCategoriesUpdate)
        // Logs the whole selection after the change, not the clicked item.
        analyticsHelper.logEvent(ReportAnalyticsEvent.CategoriesSelected(selectedCategories))
    }

}
