/*
 * RecyclerView view holder that keeps the TextBinding whose root view it wraps.
 */
package app.calculator

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBinding

internal class MemoryButtonViewHolder(
    val itemCalculatorMemoryBinding: TextBinding
) : RecyclerView.ViewHolder(itemCalculatorMemoryBinding.root)
