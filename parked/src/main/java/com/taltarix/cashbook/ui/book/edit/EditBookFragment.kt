/*
 * Runs a bottom sheet for editing a book's name, opened through show() under a fixed tag. Events
 * from the view model arrive at the observer handed to the base class. The observer closes the
 * sheet, navigates to book creation, or tells the host about a finished rename and then closes.
 * setViewModel attaches the view model to the layout binding and focuses the name field.
 */
package com.taltarix.cashbook.ui.book.edit

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.taltarix.cashbook.R
import com.taltarix.cashbook.databinding.FragmentBookNameEditBinding
import com.taltarix.cashbook.ui.base.BaseBottomSheet
import com.taltarix.cashbook.ui.base.BaseBottomSheetViewModel
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import event.EventObserver
import event.UiEvent

@AndroidEntryPoint
class EditBookFragment : BaseBottomSheet(R.layout.fragment_book_name_edit, false) {

    companion object {
        private const val TAG = "EditBookBottomSheet"
        fun show(supportFragmentManager: FragmentManager) {
            EditBookFragment().show(supportFragmentManager, TAG)
        }
    }

    val viewModel: EditBookViewModel by viewModels()

    override fun getViewModel(): BaseBottomSheetViewModel = viewModel

    private val eventObserver = EventObserver<UiEvent> {
        // Events outside EditBookEvent do nothing. RenameDone notifies the parent only when the
        // safe cast finds a HomeContainerFragment; with any other parent the sheet just closes.
        when (it) {
            is EditBookEvent.Dismiss -> dismiss()
            is EditBookEvent.NavigateToCreateBook -> navigateTo(HomeContainerFragmentDirections.actionHomeContainerFragmentToCreateBook())
            is EditBookEvent.RenameDone -> {
                (parentFragment as? HomeContainerFragment)?.onBookRenamed()
                dismiss()
            }
        }
    }

    override fun getEventObserver(): EventObserver<UiEvent> = eventObserver

    override fun setViewModel(binding: ViewDataBinding?) {
        // This cast throws if the binding is null or of another type, so it depends on the layout
        // passed to the constructor.
        val dataBinding = (binding as FragmentBookNameEditBinding)
        dataBinding.viewModel = viewModel
        dataBinding.nameInput.requestFocus()
    }
}
