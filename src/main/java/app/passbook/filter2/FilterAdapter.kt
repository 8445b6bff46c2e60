/*
 * Shows a ListAdapter row of Filter options, sizing each cell by its view type. Every cell is
 * bound to the shared PassbookViewModel. When the list holds at most three filters, every cell
 * after the first is widened to take a share of the screen.
 */
package app.passbook.filter2

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.taltarix.cashbook.R
import app.databinding.PassbookFilterItemBinding as CellPassbookFilterBinding
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel

class FilterAdapter(val viewModel: PassbookViewModel)
    : ListAdapter<Filter, FilterViewHolder>(FilterDiffCallback()) {

    // With at most three filters, every cell but the first one is laid out large
    override fun getItemViewType(position: Int): Int {
        val largeViewType = position == 0 || currentList.size > 3
        return if (largeViewType) {
            FilterSize.Normal.value
        } else {
            FilterSize.Large.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // The width comes from the whole display's metrics, not the parent's, so the cell width
        // follows the screen size whatever the RecyclerView's own size.
        val width = Resources.getSystem().displayMetrics.widthPixels

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: CellPassbookFilterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.cell_passbook_filter, parent, false)

        if (viewType == FilterSize.Large.value) {
            binding.rootLayout.layoutParams.apply {
                // This is half of what is left after the space_150 dimension is taken away. For
                // example, if the screen is 1080 px and the dimension resolves to 150 px, then
                // (1080 - 150) * 0.5 = 465 px.
                this.width = ((width - parent.context.resources.getDimension(R.dimen.space_150)) * 0.5).toInt()
            }.also {
                binding.rootLayout.layoutParams = it
            }
        }

        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        getItem(position).also { filter ->
            holder.binding.let {
                it.setItem(filter)
                it.setViewModel(viewModel)
                // Running the bindings now makes the cell show the new filter before this pass
                // draws it, so a recycled cell does not briefly show the old filter.
                it.executePendingBindings()
            }
        }
    }
}
