/*
 * Hosts the delete-book screen. It binds the layout to DeleteBookViewModel, focuses the name field
 * after a 300 ms main-thread delay, and navigates home when the view model reports a deletion. The
 * base class drives these hooks, and each override calls super first before adding its own step.
 * Events are observed with the view's lifecycle owner, so they stop arriving once the view is
 * destroyed.
 */
package com.taltarix.cashbook.ui.book.delete

import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.maintabs.container.HomeDeepLinks
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBookDeleteBinding
import util.FocusViewRunnable

@AndroidEntryPoint
class DeleteBookFragment : Hilt_DeleteBookFragment(R.layout.fragment_book_delete) {

    override val viewModel: DeleteBookViewModel by viewModels()

    override fun initializeView(viewDataBinding: ViewDataBinding) {
        super.initializeView(viewDataBinding)
        // Focus the book name field once the view has settled
        Handler(Looper.getMainLooper()).postDelayed(
            FocusViewRunnable((viewDataBinding as FragmentBookDeleteBinding).etBookName),
            300,
        )
    }

    override fun setViewModel(viewDataBinding: ViewDataBinding) {
        super.setViewModel(viewDataBinding)
        (viewDataBinding as FragmentBookDeleteBinding).viewModel = viewModel
    }

    override fun startObservingValues() {
        super.startObservingValues()
        viewModel.event.observe(viewLifecycleOwner, ::onEventReceived)
    }

    private fun onEventReceived(event: DeleteBookEvent) {
        when (event) {
            is DeleteBookEvent.OnDelete -> {
                // Passes the home deep-link key as flowType in place of the directions' own
                // default.
                val directions = DeleteBookFragmentDirections
                    .actionDeleteBookFragmentToHomeContainerFragment(HomeDeepLinks.Home.key)
                navigateTo(directions)
            }
        }
    }
}
