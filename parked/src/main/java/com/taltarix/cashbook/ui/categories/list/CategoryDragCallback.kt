/*
 * Lets the user reorder category rows by long-pressing and dragging them vertically, with swiping
 * disabled. Each step of a drag goes to the adapter as a pair of adapter positions, and clearView
 * signals the end of the drag so the new order can be saved.
 */
package com.taltarix.cashbook.ui.categories.list

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class CategoryDragCallback(
    val adapter: CategoryListAdapter,
) : ItemTouchHelper.Callback() {

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        super.clearView(recyclerView, viewHolder)
        adapter.onDragFinished()
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        adapter.onRowMoved(
            viewHolder.absoluteAdapterPosition,
            target.absoluteAdapterPosition
        )
        // Returning true accepts each move, so ItemTouchHelper keeps dragging the row onward.
        return true
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
    ) = Unit

    override fun isItemViewSwipeEnabled() = false
    override fun isLongPressDragEnabled() = true

}
