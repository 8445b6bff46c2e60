/*
 * Shows one stored entry and its attachments. configureBinding reads the entry id and edit flag
 * from the arguments, copies them into TransactionDetailsViewModel and starts a coroutine that
 * loads the entry from the repository. configureBinding must run before onViewReady, because it
 * creates the binding and the adapter that the observers use. Navigation events from the view
 * model open other screens or show an undo toast, and each entry emitted refills the attachment
 * list.
 */
package com.taltarix.cashbook.ui.transaction.details

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.databinding.TransactionDetailsBinding
import app.attachments.adapter.AttachmentAdapter
import app.ui.base.BaseViewModel
import app.event.EventObserver
import app.di.main.UndoAction
import app.transaction.details.ActionTransactionDetailsToImageViewer
import app.transaction.details.TransactionDetailsFragmentBase
import app.transaction.details.TransactionDetailsNavigation
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.main.MainActivity
import kotlinx.coroutines.launch

class TransactionDetailsFragment :
    TransactionDetailsFragmentBase(R.layout.fragment_transaction_details) {

    private lateinit var vb: TransactionDetailsBinding

    private lateinit var attachmentAdapter: AttachmentAdapter

    private val viewModel by viewModels<TransactionDetailsViewModel>()

    private var allowEdit = true

    private var entryId = ""

    fun getDetailsViewModel(): TransactionDetailsViewModel = viewModel
    override fun getViewModel(): BaseViewModel = getDetailsViewModel()

    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        vb = (viewDataBinding as TransactionDetailsBinding).apply {
            setViewModel(getDetailsViewModel())
        }
        arguments?.let {
            // The view model's edit flag is taken from the argument named isOut.
            allowEdit = TransactionDetailsFragmentArgs.fromBundle(it).isOut
            entryId = TransactionDetailsFragmentArgs.fromBundle(it).entryId
        }
        // The adapter starts empty and without delete buttons; tapping an attachment opens the
        // image viewer with every attachment URI and the tapped position.
        attachmentAdapter = AttachmentAdapter(
            ArrayList(),
            isDeletable = false,
            isDetailsLayout = true
        ) { attachmentUris, index ->
            navigateTo(
                ActionTransactionDetailsToImageViewer(
                    attachmentUris.toTypedArray(), index
                )
            )
        }
        vb.recyclerView.adapter = attachmentAdapter
        // The id is copied to a local because, inside the apply block below, the bare name entryId
        // would mean the view model's own property and not the fragment's.
        val id = entryId
        getDetailsViewModel().apply {
            this.entryId = id
            allowEdit = this@TransactionDetailsFragment.allowEdit
            viewModelScope.launch {
                transaction = transactionRepository.getEntry(id)
            }
        }
    }

    override fun onViewReady() {
        getDetailsViewModel().navigation.observe(viewLifecycleOwner, EventObserver {
            // Open follows the destination's directions. EntryDeleted shows an undo toast carrying
            // the deleted id, and only when the host activity is MainActivity.
            when (it) {
                is TransactionDetailsNavigation.Open -> navigateTo(it.destination.directions)
                is TransactionDetailsNavigation.EntryDeleted -> (activity as? MainActivity)?.showToastWithAction(
                    R.string.entry_deleted,
                    R.string.undo,
                    UndoAction.UndoDeleteTransaction(it.entryId)
                )
            }
        })
        getDetailsViewModel().transaction.observe(viewLifecycleOwner) {
            attachmentAdapter.setAttachments(it.notes.attachments)
            // The whole list is redrawn, since no change for a single row is reported here.
            attachmentAdapter.notifyDataSetChanged()
        }
    }
}
