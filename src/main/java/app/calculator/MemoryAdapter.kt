/*
 * Shows each Memory entry's displayed text in one fixed layout. Items are filled from outside, as
 * CalculatorStateObserver does before notifying. The cast in onBindViewHolder holds because
 * onCreateViewHolder creates only MemoryButtonViewHolder.
 */
package app.calculator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.taltarix.cashbook.R

class MemoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * No change notification here; whoever edits this list must call a notify method afterwards.
     */
    val items: ArrayList<Memory> = ArrayList<Memory>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MemoryButtonViewHolder).apply {
            itemCalculatorMemoryBinding.setText(items[position].displayed)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MemoryButtonViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_calculator_memory, parent, false
            )
        )
    }
}
