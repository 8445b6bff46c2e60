/*
 * Shows the details screen for one passbook entry. Binding the layout loads the entry and any
 * linked cashbook transaction into the view model. initViews turns the model's events into
 * dismissal, messages, the transaction editor, or changes on the parent passbook and home
 * container.
 */
package ui.passbook.details

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.taltarix.cashbook.R
import app.databinding.PassbookDetailsBinding as FragmentPassbookTransactionDetailsBinding
import app.event.EventObserver
import com.taltarix.cashbook.ui.main.MainActivity
import app.hilt.container.ActionHomeContainerFragmentToTransaction
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.maintabs.passbook.details.PassbookTransactionDetailsViewModel
import app.hilt.container.HomeTab
import app.passbook.filter.PassbookFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PassbookDetailsFragment: DetailsBaseFragment(R.layout.fragment_passbook_transaction_details) {

  private val viewModel by viewModels<PassbookTransactionDetailsViewModel>()

  override fun bindLayout(binding: ViewDataBinding?) {
    (binding as FragmentPassbookTransactionDetailsBinding).setViewModel(viewModel)
    // A missing argument falls back to an empty id.
    val id = arguments?.getString("transactionId") ?: ""
    // Loads the passbook entry and whether it has already been added to the cashbook
    viewModel.viewModelScope.launch {
      // If no entry is found, the coroutine stops and no model state is set.
      viewModel.transaction = viewModel.passbookRepository.getNonLiveEntry(id) ?: return@launch
      viewModel.message.value = viewModel.transaction.message
      // addedToCashbook becomes true only when a linked cashbook id exists and its transaction
      // loads.
      viewModel.passbookTransactionRecord = viewModel.passbookRepository.getCashbookTransactionId(id)
        ?.let { viewModel.transactionRepository.getNonLiveEntry(it) }
      viewModel.addedToCashbook.value = viewModel.passbookTransactionRecord != null
    }
  }

  override fun initViews() {
    // Parents are checked with as?, so date and tab events do nothing unless the screen sits in a
    // PassbookFragment inside a HomeContainerFragment.
    viewModel.events2.observe(viewLifecycleOwner, EventObserver { event: DetailsEvent ->
      when (event) {
        is DetailsEvent.Dismiss -> dismiss()
        is DetailsEvent.SelectDate -> (parentFragment as? PassbookFragment)?.applyDateFilter(event.date)
        is DetailsEvent.OpenHome -> (parentFragment as? PassbookFragment)?.let { passbook ->
          (passbook.parentFragment as? HomeContainerFragment)?.selectTab(HomeTab.CashbookTab)
        }
        is DetailsEvent.ShowMessage -> (activity as? MainActivity)?.showMessage(event.message)
        is DetailsEvent.EditEntry -> navigate(ActionHomeContainerFragmentToTransaction(event.transactionId, event.allowEdit))
      }
    })
  }
}
