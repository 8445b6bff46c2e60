package com.taltarix.cashbook.ui.maintabs.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeBinding
import app.databinding.HomeBinding2
import app.event.EventObserver
import app.hilt.home.HomeFragmentBase
import app.ui.base.BaseViewModel
import app.util.DateUtils
import androidx.navigation.fragment.findNavController
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The cash-book page of the home container: the day's balance and totals, the entries, and the
 * cash-in and cash-out buttons. "date" in the arguments picks the day; empty means all entries.
 */
class HomeFragment : HomeFragmentBase(R.layout.fragment_home) {

    private val viewModel: HomeViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    private val adapter by lazy { EntriesAdapter(viewModel) }

    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as HomeBinding2
        // The cash-book tab passes no date and shows today; a day opened from the reports shows that day (set
        // before the binding reads it).
        val today = DateUtils.formatCurrentDate()
        viewModel.currentDateStr = arguments?.getString("date").orEmpty().ifEmpty { today }
        viewModel.toolbarTitle.value = arguments?.getString("title")
        viewModel.showAddEntryButton.value = viewModel.currentDateStr < today
        viewModel.addEntryButtonText.value = getString(R.string.add_entry)
        binding.setHomeViewModel(viewModel)
        binding.setMainViewModel(mainViewModel)
        with(binding.homeDetailsBinding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }
    }

    override fun onViewReady() {
        viewModel.transactionEvent.observe(viewLifecycleOwner, EventObserver { navigateTo(it.action) })
        viewModel.transactionDetailsEvent.observe(viewLifecycleOwner, EventObserver { navigateTo(it.action) })
        viewModel.backEvents.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        viewModel.cashInEvents.observe(viewLifecycleOwner, EventObserver { navigateTo(it.directions) })
        viewModel.cashOutEvents.observe(viewLifecycleOwner, EventObserver { navigateTo(it.destination) })
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedEntries.collectLatest { adapter.submitData(it) }
        }
        // the entries are read for the current book, so a switch of books reads them again (the value the
        // observer gets first is the book just listed)
        var listedBook = viewModel.bookId.value
        viewModel.bookId.observe(viewLifecycleOwner) { if (it != listedBook) { listedBook = it; adapter.refresh() } }
    }

    /** One row per entry, bound through the cell_home_transaction layout. */
    private class EntriesAdapter(private val viewModel: HomeViewModel) :
        PagingDataAdapter<Transaction, EntriesAdapter.EntryHolder>(SAME_ENTRY) {

        class EntryHolder(val binding: HomeBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryHolder =
            EntryHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.cell_home_transaction, parent, false
                )
            )

        override fun onBindViewHolder(holder: EntryHolder, position: Int) {
            holder.binding.setViewModel(viewModel)
            holder.binding.setTransaction(getItem(position))
            holder.binding.executePendingBindings()
        }
    }

    companion object {
        private val SAME_ENTRY = object : DiffUtil.ItemCallback<Transaction>() {
            override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem == newItem
        }
    }
}
