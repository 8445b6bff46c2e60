/*
 * Shows the category chooser as a bottom sheet with a vertical list of categories built by
 * ChooseCategoryAdapter. The current category id goes into the fragment arguments built by
 * getInstance, and the view model reads it back from its SavedStateHandle under the same key. One
 * ChooseCategoryViewModel is handed to the sheet binding and to the adapter. Events it posts come
 * back through eventObserver, which dismisses the sheet, navigates, opens the add-category dialog
 * or reports the chosen category to AddTransactionFragment.
 */
package com.taltarix.cashbook.ui.categories.choose

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.taltarix.cashbook.R
import com.taltarix.cashbook.databinding.FragmentCategoryChooseBinding
import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment
import com.taltarix.cashbook.ui.base.BaseBottomSheetViewModel
import com.taltarix.cashbook.ui.base.EventObserver
import com.taltarix.cashbook.ui.base.UiEvent
import com.taltarix.cashbook.ui.categories.add.AddEditCategoryFragment
import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment
import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragmentDirections
import com.taltarix.cashbook.ui.utils.extensions.showDialogFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseCategoryFragment : BaseBottomSheetFragment(
    R.layout.fragment_category_choose,
    true
) {

    companion object {
        /**
         * ChooseCategoryViewModel reads the initial selection under this same key.
         */
        const val BUNDLE_CURRENT_CATEGORY_ID = "CurrentCategoryId"
        fun getInstance(currentCategoryId: String?): ChooseCategoryFragment {
            return ChooseCategoryFragment().apply {
                val arguments = Bundle()
                // A null id is stored as is, so the view model starts with no selected category
                // id.
                arguments.putString(BUNDLE_CURRENT_CATEGORY_ID, currentCategoryId)
                this.arguments = arguments
            }
        }
    }

    private val viewModel by viewModels<ChooseCategoryViewModel>()
    /**
     * The view model posts Dismiss right after OpenAddCategory, CategorySet or
     * NavigateToListCategories, so this handler runs the action first and closes the sheet second.
     */
    private val eventObserver = EventObserver<UiEvent> {
        when (it) {
            is ChooseCategoryEvent.Dismiss -> {
                dismiss()
            }
            is ChooseCategoryEvent.NavigateToListCategories -> {
                // The route uses an action generated for the add-transaction screen's navigation
                // graph.
                navigateTo(AddTransactionFragmentDirections.actionAddTransactionFragmentToListCategories())
            }
            is ChooseCategoryEvent.OpenAddCategory -> {
                showDialogFragment(
                    this,
                    AddEditCategoryFragment.getInstance(null, true)
                )
            }
            is ChooseCategoryEvent.CategorySet -> {
                AddTransactionFragment.notifyCategorySet(it.category, this)
            }
        }
    }

    override fun getEventObserver(): EventObserver<UiEvent> = eventObserver

    override fun initializeView(binding: ViewDataBinding) {
        super.initializeView(binding)
        (binding as FragmentCategoryChooseBinding).rvCategories.apply {
            setLayoutManager(LinearLayoutManager(requireContext()))
            // The adapter gets the same view model instance as the sheet, so the rows and the
            // sheet read one selection.
            adapter = ChooseCategoryAdapter(viewModel)
        }
    }

    override fun setViewModel(binding: ViewDataBinding) {
        (binding as FragmentCategoryChooseBinding).viewModel = viewModel
    }

    override fun getViewModel(): BaseBottomSheetViewModel {
        return viewModel
    }
}
