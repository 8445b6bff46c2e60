/*
 * Bottom sheet that shows one passbook transaction by id. show() puts the id in the arguments, and
 * setViewModel binds the view model and loads that transaction. The event observer turns view
 * model events into closing the sheet, switching the parent passbook screen's tabs, or navigating
 * to the transaction screen.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.details

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.taltarix.cashbook.R
import com.taltarix.cashbook.databinding.FragmentPassbookTransactionDetailsBinding
import com.taltarix.cashbook.ui.base.BaseBottomSheetFragment
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragmentDirections
import com.taltarix.cashbook.ui.maintabs.passbook.main.PassbookFragment
import dagger.hilt.android.AndroidEntryPoint
import event.EventObserver
import event.UiEvent

@AndroidEntryPoint
class PassbookTransactionDetailsFragment :
    BaseBottomSheetFragment(R.layout.fragment_passbook_transaction_details, false) {

    companion object {

        private const val TAG = "PassbookTransactionDetails"

        private const val BUNDLE_ID = "transactionId"

        fun show(supportFragmentManager: FragmentManager, id: String) {

            val passbookTransactionDetailsFragment = PassbookTransactionDetailsFragment()
            val bundle = Bundle()
            // Stored under BUNDLE_ID and read back in setViewModel.
            bundle.putString(BUNDLE_ID, id)
            passbookTransactionDetailsFragment.arguments = bundle
            passbookTransactionDetailsFragment.show(supportFragmentManager, TAG)

        }
    }

    override val viewModel: PassbookTransactionDetailsViewModel by viewModels()

    override fun setViewModel(binding: ViewDataBinding) {
        (binding as FragmentPassbookTransactionDetailsBinding).viewModel =
            viewModel
        // A missing argument becomes an empty id rather than null, and initTransaction is still
        // called with it.
        val id = arguments?.getString(BUNDLE_ID) ?: ""
        viewModel.initTransaction(id)
    }

    override val eventObserver = EventObserver<UiEvent> {
        // NavigateToPassbook and NavigateToCashbook act only when the parent fragment is a
        // PassbookFragment; otherwise the safe cast yields null and nothing happens.
        when (it) {
            is PassbookDetailsEvent.OnClose -> {
                dismiss()
            }
            is PassbookDetailsEvent.NavigateToPassbook -> {
                (parentFragment as? PassbookFragment)?.navigateToReportsTab(it.date)
            }
            is PassbookDetailsEvent.NavigateToCashbook -> {
                (parentFragment as? PassbookFragment)?.navigateToCashbookTab()
            }
            is PassbookDetailsEvent.NavigateToTransactionDetails -> {

                // Uses the home container's navigation action, passing transactionId and isOut
                // through unchanged.
                navigateTo(
                    HomeContainerFragmentDirections.actionHomeContainerFragmentToTransaction(
                        it.transactionId,
                        it.isOut
                    )
                )

            }

        }
    }


}
