/*
 * RecyclerView view holder that keeps the ItemBinding whose root view it wraps.
 */
package app.calculator

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding

internal class DoubleButtonViewHolder(
    val itemCalculatorBtnDoubleBinding: ItemBinding
) : RecyclerView.ViewHolder(itemCalculatorBtnDoubleBinding.root)
