/*
 * Holds the transaction cell binding so that TransactionEntryAdapter can set the entry and the
 * view model on each bind.
 */
package app.passbook.transaction

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PassbookEntryBinding as CellPassbookTransactionBinding

class TransactionViewHolder(val binding: CellPassbookTransactionBinding) : RecyclerView.ViewHolder(binding.root)
