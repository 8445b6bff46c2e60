/*
 * Shows TransactionEntry rows in a ListAdapter, using TransactionEntryDiffCallback for updates. It
 * inflates one cell layout for every position and binds each entry, together with the shared
 * PassbookViewModel, to that cell. There is no view-type override, so every row is built the same
 * way.
 */
package app.passbook.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.taltarix.cashbook.R
import app.databinding.PassbookEntryBinding as CellPassbookTransactionBinding
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel

class TransactionEntryAdapter(val viewModel: PassbookViewModel)
    : ListAdapter<TransactionEntry, TransactionViewHolder>(TransactionEntryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: CellPassbookTransactionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.cell_passbook_transaction, parent, false)

        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.let {
            // The entry is passed through the binding's setFilter setter, which is the name the
            // transaction layout's variable uses.
            it.setFilter(item)
            it.setViewModel(viewModel)
            // Binding at once keeps a recycled row from showing the previous entry's data for a
            // frame.
            it.executePendingBindings()
        }
    }
}
