/*
 * Hosts the category list screen: it builds the adapter around the screen's view model, attaches a
 * swipe helper and a drag helper to the RecyclerView, and binds the view model into the layout.
 * The view model reports back through categoryListEvent, which the fragment turns into add or edit
 * dialogs and adapter row notifications. When the fragment is destroyed it asks the view model to
 * start a sync.
 */
package com.taltarix.cashbook.ui.categories.list

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import binding.FragmentCategoryListBinding
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.base.BaseFragment
import com.taltarix.cashbook.ui.base.BaseViewModel
import com.taltarix.cashbook.ui.categories.add.AddEditCategoryFragment
import com.taltarix.cashbook.ui.utils.extensions.showDialogFragment
import events.EventObserver

class CategoryListFragment : BaseFragment(R.layout.fragment_category_list) {


    private lateinit var adapter: CategoryListAdapter
    private lateinit var itemDragCallback: ItemTouchHelper
    private val categoryViewModel: CategoryListViewModel by viewModels()


    override fun initializeView(viewDataBinding: ViewDataBinding) {
        super.initializeView(viewDataBinding)
        adapter = CategoryListAdapter(categoryViewModel)
        val swipeLeftCallback = CategorySwipeLeftCallback(
            adapter = adapter,
            context = requireContext()
        )
        // Two ItemTouchHelpers are attached to the same RecyclerView, one for left swipes and one
        // for long-press drags.
        val itemTouchHelper = ItemTouchHelper(swipeLeftCallback)
        itemDragCallback = ItemTouchHelper(CategoryDragCallback(adapter))
        viewDataBinding as FragmentCategoryListBinding
        viewDataBinding.recyclerView.apply {
            // Qualified with the fragment, because inside apply a bare adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@CategoryListFragment.adapter
            layoutManager = LinearLayoutManager(context)
            itemTouchHelper.attachToRecyclerView(this)
            itemDragCallback.attachToRecyclerView(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        categoryViewModel.onViewDestroyed()
    }


    override fun setViewModel(viewDataBinding: ViewDataBinding) {
        super.setViewModel(viewDataBinding)
        viewDataBinding as FragmentCategoryListBinding
        viewDataBinding.viewModel = categoryViewModel
    }

    override fun getViewModel(): BaseViewModel = categoryViewModel


    override fun startObservingValues() {
        super.startObservingValues()
        categoryViewModel.categoryListEvent.observe(viewLifecycleOwner, EventObserver<CategoryListEvent> {
            when (it) {
                is CategoryListEvent.CategoryAdded -> {
                    // A null id opens the dialog to create a new category.
                    showDialogFragment(this, AddEditCategoryFragment.getInstance(null, false))
                }
                is CategoryListEvent.CategoryEdited -> {
                    showDialogFragment(
                        this,
                        AddEditCategoryFragment.getInstance(id = it.category.id, false)
                    )
                }
                is CategoryListEvent.NotifyItemChanged -> {
                    // Rebinds one row, such as the row whose delete dialog was cancelled or
                    // dismissed.
                    adapter.notifyItemChanged(it.position)
                }
                is CategoryListEvent.NotifyItemMoved -> {
                    // Only moves the row on screen; the list behind it was already swapped by the
                    // view model.
                    adapter.notifyItemMoved(it.from, it.to)
                }
            }
        })
    }

}
