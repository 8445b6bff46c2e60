/*
 * Pushes each emitted CalculatorState into the memory row. It hides the RecyclerView when memory
 * is a single entry with empty actual and shows it otherwise. It then copies the memory list into
 * the MemoryAdapter, refreshes it wholesale, and mirrors allClear into acObservable.
 */
package app.calculator

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

class CalculatorStateObserver<T>(
    val recyclerView: RecyclerView,
    val adapter: MemoryAdapter,
    val acObservable: ObservableBoolean
) : Observer<Any> {
    /**
     * The cast is unchecked: any emitted value that is not a CalculatorState throws
     * ClassCastException.
     */
    override fun onChanged(t: Any) {
        (t as CalculatorState).let { calculatorState ->
            if (calculatorState.memory.size == 1 && calculatorState.memory.get(0).actual == "") {
                recyclerView.visibility = View.GONE
            } else {
                recyclerView.visibility = View.VISIBLE
            }
            calculatorState.memory.let { list ->
                adapter.items.apply {
                    // Clearing first means the adapter ends up holding exactly the state's list.
                    // An empty list leaves it empty.
                    clear()
                    if (!list.isNullOrEmpty()) {
                        addAll(list)
                    }
                }
                adapter.notifyDataSetChanged()
            }

            if (calculatorState.allClear) {
                acObservable.set(true)
            } else {
                acObservable.set(false)
            }
        }

    }
}
