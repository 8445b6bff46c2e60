/*
 * Renders CalculatorButton items as RecyclerView cells, choosing the layout from each item's type.
 * getItemViewType returns the item's type. onCreateViewHolder maps that type to a binding-backed
 * holder, and onBindViewHolder attaches a fresh view model that wraps the item and the shared
 * click callback. Callers fill items directly and must notify the adapter themselves.
 */
package app.calculator

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.taltarix.cashbook.R

class CalculatorAdapter(val context: Context, val acObservable: ObservableBoolean, val itemClick: (String, String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mutable backing list with no change notification of its own; positions passed to the bind
     * and type methods index into it.
     */
    val items = ArrayList<CalculatorButton>()
    override fun getItemCount(): Int {
        return items.size
    }


    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)
        return item.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // A new view model is built on every bind, so nothing survives rebinding. Plain and cancel
        // buttons also receive acObservable, while double buttons do not.
        if (holder is DoubleButtonViewHolder) {
            holder.itemCalculatorBtnDoubleBinding.setModel(DoubleButtonViewModel(
                context,
                items[position], itemClick
            ))
        } else if (holder is CancelButtonViewHolder) {
            holder.itemCalculatorBtnCancelBinding.setViewModel(CalculatorButtonViewModel(
                context, items[position], itemClick, acObservable
            ))
        } else if (holder is CalculatorButtonViewHolder) {
            holder.itemCalculatorBtnBinding.setModel(CalculatorButtonViewModel(
                context,
                items[position], itemClick, acObservable
            ))
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 2 selects the double layout and 5 the cancel layout; a CalculatorButton with
            // the default type 1, or any other value, falls through to the plain layout.
            2 -> {
                DoubleButtonViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_calculator_btn_double, parent, false
                    )
                )
            }
            5 -> {
                CancelButtonViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_calculator_btn_cancel, parent, false
                    )
                )
            }
            else -> {
                CalculatorButtonViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_calculator_btn, parent, false
                    )
                )
            }
        }

    }
}
