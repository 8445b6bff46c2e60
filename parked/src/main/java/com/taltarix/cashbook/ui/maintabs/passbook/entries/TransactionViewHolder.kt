/*
 * Holds one inflated passbook transaction row and pushes an entry and the view model into its data
 * binding. The adapter creates holders through from and calls bind for each position.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.entries

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltarix.cashbook.ui.maintabs.passbook.main.vm.PassbookViewModel
import databinding.PassbookTransactionBinding

class TransactionViewHolder(
    private val cellPassbookTransactionBinding: PassbookTransactionBinding
) : RecyclerView.ViewHolder(cellPassbookTransactionBinding.root) {

  fun bind(transaction: TransactionEntry, passbookViewModel: PassbookViewModel) {
    cellPassbookTransactionBinding.transaction = transaction
    cellPassbookTransactionBinding.viewModel = passbookViewModel
    // Applies the bindings now rather than on the next frame, so a recycled row does not show the
    // previous entry while RecyclerView measures it.
    cellPassbookTransactionBinding.executePendingBindings()
  }

  companion object {

    fun from(parent: ViewGroup): TransactionViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)

      // attachToRoot is false because RecyclerView adds the row view itself. The parent is passed
      // only to supply layout params.
      val binding = PassbookTransactionBinding.inflate(layoutInflater, parent, false)

      return TransactionViewHolder(binding)
    }
  }
}
