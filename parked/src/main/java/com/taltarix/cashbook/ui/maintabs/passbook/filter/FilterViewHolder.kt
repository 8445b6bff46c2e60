/*
 * Inflates and binds one filter cell through data binding. from sizes cells of the large view type
 * to half of the screen width left after a fixed margin. bind hands the filter and view model to
 * the layout, which reads them to draw the cell and react to taps.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.filter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.maintabs.passbook.main.vm.PassbookViewModel
import databinding.ItemPassbookFilterBinding

class FilterViewHolder(
    private val cellPassbookFilterBinding: ItemPassbookFilterBinding
) : RecyclerView.ViewHolder(cellPassbookFilterBinding.root) {

    fun bind(filter: Filter, passbookViewModel: PassbookViewModel) {
        cellPassbookFilterBinding.setFilter(filter)
        cellPassbookFilterBinding.setPassbookViewModel(passbookViewModel)
        // Applies the new variables at once rather than on the next frame, so a recycled cell
        // never shows the previous filter's values.
        cellPassbookFilterBinding.executePendingBindings()
    }

    companion object {
        private const val EXPANDED_CELL_PERCENTAGE = 0.5

        fun from(parent: ViewGroup, viewType: Int): FilterViewHolder {
            // Reads the system display width in pixels, not the parent's width.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val cellPassbookFilterBinding =
                ItemPassbookFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            if (viewType == FilterAdapter.Companion.ViewTypes.Large.value) {
                val params = cellPassbookFilterBinding.container.layoutParams
                // With a 1080 px screen and a dimension that resolves to 200 px, the width is
                // (1080 − 200) × 0.5 = 440 px. Normal cells keep the width set in the layout.
                params.width = ((screenWidth - parent.context.resources.getDimension(R.dimen.space_150)) * EXPANDED_CELL_PERCENTAGE).toInt()
                cellPassbookFilterBinding.container.layoutParams = params
            }
            return FilterViewHolder(cellPassbookFilterBinding)
        }
    }

}
