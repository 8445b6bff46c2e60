/*
 * Hosts the passbook screen. It binds the view model, sets up three horizontal filter lists and a
 * vertical transaction list, and turns the view model's events into UI actions. configureBinding
 * must run before onViewCreated, because fragmentPassbookBinding is lateinit. READ_SMS status is
 * reported to the view model when the view is created and whenever ShowLoading arrives. Tab and
 * navigation events go to the parent HomeContainerFragment and are dropped when the parent is of
 * another type.
 */
package app.passbook.filter

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewModel
import app.databinding.PassbookBinding
import app.event.EventObserver
import app.hilt.container.ActionHomeToDayReports
import app.hilt.container.HomeTab
import ui.passbook.details.PassbookDetailsFragment
import app.passbook.filter2.FilterAdapter
import app.passbook.transaction.TransactionEntryAdapter
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.main.MainActivity
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PassbookFragment : ChildBaseFragment(R.layout.fragment_passbook) {

    private val viewModel: PassbookViewModel by viewModels()
    lateinit var fragmentPassbookBinding: PassbookBinding
    private val readSmsPermission = Manifest.permission.READ_SMS

    /**
     * Registered as a field initializer, since registerForActivityResult must be called before the
     * fragment starts. The result is passed with true, while the direct status checks below pass
     * false.
     */
    private val permissionRequester =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.handlePermissionResult(it, readSmsPermission, true)
        }

    override fun getViewModel(): BaseViewModel = viewModel

    companion object {
        const val NO_FLAG = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of these three lists gets its own FilterAdapter, and all of them share the one view
        // model.
        listOf(
            fragmentPassbookBinding.toolbarBinding.contentBinding.recyclerOne,
            fragmentPassbookBinding.toolbarBinding.contentBinding.recyclerTwo,
            fragmentPassbookBinding.toolbarBinding.contentBinding.recyclerFour
        ).forEach {
            it.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.adapter = FilterAdapter(viewModel)
        }

        fragmentPassbookBinding.toolbarBinding.contentBinding.recyclerThree.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        fragmentPassbookBinding.toolbarBinding.contentBinding.recyclerThree.adapter =
            TransactionEntryAdapter(viewModel)

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the add
        // button keeps its size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragmentPassbookBinding.toolbarBinding.contentBinding.scrollView.setOnScrollChangeListener(
                FabScrollListener(fragmentPassbookBinding.toolbarBinding.contentBinding)
            )
        }

        // Reports the current permission state once the lists are in place.
        viewModel.handlePermissionResult(hasPermission(readSmsPermission), readSmsPermission, false)
    }

    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        fragmentPassbookBinding = (viewDataBinding as PassbookBinding).apply {
            setPassbookViewModel(viewModel)
            setMainViewModel(this@PassbookFragment.mainViewModel)
        }
    }

    override fun onViewReady() {
        viewModel.uiState.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is PassbookEvent.ShowLoading -> {
                    // A loading event re-checks the permission, so a grant made outside the app is
                    // picked up.
                    viewModel.handlePermissionResult(hasPermission(readSmsPermission), readSmsPermission, false)
                }
                is PassbookEvent.OpenAccount -> {
                    // The details sheet is shown on the child manager, and it receives the event's
                    // id under "transactionId".
                    childFragmentManager.apply {
                        PassbookDetailsFragment().apply {
                            arguments = Bundle().apply { putString("transactionId", event.id) }
                        }.show(this, "PassbookTransactionDetails")
                    }
                }
                is PassbookEvent.NavigateBack -> {
                    (parentFragment as? HomeContainerFragment)?.selectTab(HomeTab.CashbookTab)
                }
                is PassbookEvent.NavigateToReportsTab -> applyDateFilter(event.date)
                is PassbookEvent.RequestReadSmsPermission -> {
                    // The system request is launched only when handlePermissionDenied returns
                    // false for this permission and message.
                    if (!handlePermissionDenied(
                            readSmsPermission,
                            getString(R.string.dialog_permission_read_sms)
                        )
                    ) {
                        permissionRequester.launch(readSmsPermission)
                    }
                }
                is PassbookEvent.ShowToast -> {
                    (activity as? MainActivity)?.showMessage(event.message)
                }
                else -> {}
            }
        })
    }

    /**
     * Switches to the reports tab first and then navigates to the day, formatted as UTC
     * "yyyy-MM-dd" like the grouping keys in addSelectedToCashbook.
     */
    fun applyDateFilter(date: Date) {
        (parentFragment as? HomeContainerFragment)?.apply {
            selectTab(HomeTab.ReportsTab)
            navigateTo(
                ActionHomeToDayReports(
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.US
                    ).apply { timeZone = TimeZone.getTimeZone("Etc/UTC") }.format(date)
                )
            )
        }
    }
}
