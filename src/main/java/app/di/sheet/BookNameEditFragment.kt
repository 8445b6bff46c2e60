/*
 * A bottom sheet for renaming a book. It binds EditBookViewModel into the EditBookBinding layout,
 * makes the dialog open fully expanded and focuses the name field. It then reacts to the
 * EditBookEvent values the view model posts on its book LiveData. A dismiss event closes the
 * sheet, a create event navigates to book creation, and a save event hands an undo action to the
 * parent HomeContainerFragment's view model before closing.
 */
package app.di.sheet

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.di.main.UndoAction
import app.event.EventObserver
import app.hilt.container.HomeEvent
import app.hilt.container.NoOpStringLambda
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltarix.cashbook.R
import app.databinding.EditBookBinding
import com.taltarix.cashbook.ui.book.edit.EditBookViewModel
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment

class BookNameEditFragment : InjectableSheet(R.layout.fragment_book_name_edit) {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    private val viewModel: EditBookViewModel by viewModels()

    // Opens the bottom sheet fully expanded.
    object BottomSheetExpander : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            // The cast requires the dialog to be a BottomSheetDialog; design_bottom_sheet is the
            // Material container view that carries the BottomSheetBehavior.
            val design = (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(design as FrameLayout).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging down from expanded hides the sheet instead of
                // stopping at the peek height.
                skipCollapsed = true
            }
        }
    }

    override fun bindLayout(binding: ViewDataBinding?) {
        // The listener has to be in place before the dialog shows; when dialog is null, nothing is
        // set.
        dialog?.setOnShowListener(BottomSheetExpander)
        (binding as EditBookBinding).apply {
            setViewModel(this@BookNameEditFragment.viewModel)
            nameInput.requestFocus()
        }
    }

    override fun initViews() {
        // Bound to viewLifecycleOwner, so the observer is removed when the sheet's view is
        // destroyed.
        viewModel.book.observe(viewLifecycleOwner, app.event.EventObserver{
            when(it){
                is EditBookEvent.DismissEvent -> dismiss()
                is EditBookEvent.CreateBookEvent ->{
                    navigate(androidx.navigation.ActionOnlyNavDirections(R.id.action_home_container_fragment_to_CreateBook))
                }
                is EditBookEvent.SaveBookEvent -> {
                    ((parentFragment as? HomeContainerFragment)?.viewModel)?.let {
                        // If the parent isn't a HomeContainerFragment, as? yields null and no undo
                        // is posted, but the sheet is still dismissed below.
                        it.homeEvent.value = HomeEvent.Undo(UndoAction.UndoBusinessName(it.book.value?.bookId ?: "", it.businessName.value ?: "", NoOpStringLambda))
                    }
                    dismiss()
                }
            }
        })
    }

}
