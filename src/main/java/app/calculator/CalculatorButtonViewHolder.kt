/*
 * RecyclerView view holder that keeps the ModelBinding whose root view it wraps.
 */
package app.calculator

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ModelBinding

internal class CalculatorButtonViewHolder(
    val itemCalculatorBtnBinding: ModelBinding
) : RecyclerView.ViewHolder(itemCalculatorBtnBinding.root)
