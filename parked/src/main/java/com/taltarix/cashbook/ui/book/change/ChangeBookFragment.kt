/*
 * Shows a bottom sheet listing books from ChangeBookViewModel's paged flow. Row clicks go to the
 * view model's itemActions. The view model answers with ChangeBookEvent values, which the
 * eventObserver turns into navigation and dismissal. rvBooks is only assigned in setViewModel, so
 * setupRecycleView has to run after that.
 */
package com.taltarix.cashbook.ui.book.change

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltarix.cashbook.R
import com.taltarix.cashbook.databinding.FragmentBookChangeBinding
import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import event.EventObserver
import event.UiEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChangeBookFragment :
    BaseBottomSheetFragment(
        R.layout.fragment_book_change,
        false
    ) {

    private val changeViewModel: ChangeBookViewModel by viewModels()

    private lateinit var adapter: ChangeBookAdapter
    /**
     * Set from the binding in setViewModel. Reading it before then throws, because it is lateinit.
     */
    private lateinit var rvBooks: RecyclerView

    private fun setupRecycleView() {
        adapter = ChangeBookAdapter(changeViewModel.itemActions)
        rvBooks.adapter = adapter
        rvBooks.layoutManager = LinearLayoutManager(activity)

        // collectLatest cancels a pending submitData when a newer PagingData arrives, so only the
        // newest paging stream feeds the adapter.
        lifecycleScope.launch {
            changeViewModel.books.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    override val eventObserver: EventObserver<UiEvent> = EventObserver {
        // The when has no else branch, so event types other than the two ChangeBookEvents are
        // ignored here.
        when (it) {
            is ChangeBookEvent.Dismiss -> {
                dismiss()
            }
            is ChangeBookEvent.Navigate -> {
                // The sheet navigates first and then dismisses, so the new destination opens as
                // the sheet closes.
                navigateTo(it.destination.direction)
                dismiss()
            }
        }
    }
    override val viewModel: ChangeBookViewModel
        get() = changeViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, because rvBooks must already hold the binding's
        // list.
        setupRecycleView()
    }

    override fun setViewModel(binding: ViewDataBinding) {
        (binding as FragmentBookChangeBinding).apply {
            viewModel = changeViewModel
            // The explicit label is needed because, inside apply, a bare rvBooks would refer to
            // the binding's own property.
            this@ChangeBookFragment.rvBooks = binding.rvBooks
        }
    }

}
