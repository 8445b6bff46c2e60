/*
 * Runs a bottom sheet for adding or editing a category, created through getInstance. getInstance
 * stores an optional category id and a notify flag in the fragment arguments. Events from the view
 * model reach the observer returned to the base class. Dismiss hides the keyboard and closes the
 * sheet. CategoryAdded hands the category to AddTransactionFragment only when the event's flag is
 * set. setViewModel binds the view model and focuses the name field.
 */
package com.taltarix.cashbook.ui.categories.add

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.taltarix.cashbook.R
import com.taltarix.cashbook.databinding.FragmentCategoryAddEditBinding
import com.taltarix.cashbook.ui.base.BaseBottomSheet
import com.taltarix.cashbook.ui.base.BaseBottomSheetViewModel
import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment
import dagger.hilt.android.AndroidEntryPoint
import event.EventObserver
import event.UiEvent

@AndroidEntryPoint
class AddEditCategoryFragment : BaseBottomSheet(R.layout.fragment_category_add_edit, true) {

    companion object {
        const val BUNDLE_CATEGORY_ID = "BundleCategoryId"
        const val BUNDLE_NOTIFY_CATEGORY_SET = "BundleShouldNotifyCategorySet"
        fun getInstance(categoryId: String?, shouldNotifyCategorySet: Boolean): AddEditCategoryFragment {
            return AddEditCategoryFragment().also {
                it.arguments = Bundle().apply {
                    // putString accepts null, so a null id is stored as a null value under this
                    // key.
                    putString(BUNDLE_CATEGORY_ID, categoryId)
                    putBoolean(BUNDLE_NOTIFY_CATEGORY_SET, shouldNotifyCategorySet)
                }
            }
        }
    }

    private val addEditViewModel: AddEditCategoryViewModel by viewModels()

    override fun getViewModel(): BaseBottomSheetViewModel = addEditViewModel

    private val eventObserver = EventObserver<UiEvent> {
        when (it) {
            is AddEditCategoryEvent.Dismiss -> {
                // In case keyboard is showing, then dismiss it manually
                view?.let { v ->
                    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(v.windowToken, 0)
                }
                // This runs even when the view is already gone and the keyboard step was skipped.
                dismiss()
            }
            is AddEditCategoryEvent.CategoryAdded -> {
                // The sheet stays open here and only a separate Dismiss event closes it. When the
                // flag is false, this event has no effect.
                if (it.notifyCategorySet) AddTransactionFragment.notifyCategorySet(it.category, this)
            }
        }
    }

    override fun getEventObserver(): EventObserver<UiEvent> = eventObserver

    override fun setViewModel(binding: ViewDataBinding?) {
        val dataBinding = (binding as FragmentCategoryAddEditBinding)
        dataBinding.viewModel = addEditViewModel
        dataBinding.nameInput.requestFocus()
    }
}
