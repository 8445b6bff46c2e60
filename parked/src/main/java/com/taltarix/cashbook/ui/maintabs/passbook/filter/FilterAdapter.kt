/*
 * Shows the filter chips in a RecyclerView through ListAdapter, which diffs each new list by
 * uniqueName. The adapter picks the cell width by list size, and FilterViewHolder builds and binds
 * each cell with the shared PassbookViewModel.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.taltarix.cashbook.ui.maintabs.passbook.main.vm.PassbookViewModel

class FilterAdapter(private val viewModel: PassbookViewModel) :
    ListAdapter<Filter, FilterViewHolder>(CollectionItemDiffCallback()) {

    /**
     * Position 0 is always normal. With 3 items, positions 1 and 2 are large; with 4 or more,
     * every cell is normal.
     */
    private fun isNormalSizeCell(position: Int) = (position == 0) || (currentList.size > 3)

    override fun getItemViewType(position: Int): Int {
        return (if (isNormalSizeCell(position)) ViewTypes.Normal else ViewTypes.Large).value
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterViewHolder.from(parent, viewType)

    companion object {
        class CollectionItemDiffCallback :
            DiffUtil.ItemCallback<Filter>() {

            /**
             * Uses Filter.equals, so only the same object, or Banks with equal names, count as
             * unchanged. A newly parsed SelectDate with the same range is the same item but has
             * changed contents, so it is rebound.
             */
            override fun areContentsTheSame(oldItem: Filter, newItem: Filter) =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: Filter, newItem: Filter) =
                (oldItem.uniqueName == newItem.uniqueName)
        }

        enum class ViewTypes(val value: Int) {
            Large(1),
            Normal(2)
        }
    }
}
