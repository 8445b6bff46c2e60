/*
 * Tells ListAdapter how to diff Filter lists: the label decides whether two items are the same,
 * and Filter.equals decides whether a cell needs rebinding.
 */
package app.passbook.filter2

import androidx.recyclerview.widget.DiffUtil

class FilterDiffCallback : DiffUtil.ItemCallback<Filter>() {
    override fun areItemsTheSame(oldItem: Filter, newItem: Filter): Boolean {
        return oldItem.label == newItem.label
    }

    override fun areContentsTheSame(oldItem: Filter, newItem: Filter): Boolean {
        // A SelectDateFilter equals only itself, so a new instance with the same range is still
        // rebound.
        return oldItem == newItem
    }
}
