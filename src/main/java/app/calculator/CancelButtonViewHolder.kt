/*
 * RecyclerView view holder that keeps the CancelBinding whose root view it wraps.
 */
package app.calculator

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CancelBinding

internal class CancelButtonViewHolder(
    val itemCalculatorBtnCancelBinding: CancelBinding
) : RecyclerView.ViewHolder(itemCalculatorBtnCancelBinding.root)
