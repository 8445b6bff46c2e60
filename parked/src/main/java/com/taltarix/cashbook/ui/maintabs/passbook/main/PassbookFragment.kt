/*
 * Hosts the passbook tab. It builds three horizontal filter rows and a vertical transaction list
 * on the shared view model, then reports the current READ_SMS grant to that view model. The view
 * model answers through passbookEvent, and each event becomes a permission request, a refresh, a
 * tab switch in the parent container, a details sheet or a date picker. initializeLists reads the
 * binding that setViewModel stores, so that call must already have happened.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.main

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.maintabs.container.FragmentsOrder
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragmentDirections
import com.taltarix.cashbook.ui.maintabs.passbook.details.PassbookTransactionDetailsFragment
import com.taltarix.cashbook.ui.maintabs.passbook.entries.TransactionEntryAdapter
import com.taltarix.cashbook.ui.maintabs.passbook.filter.FilterAdapter
import com.taltarix.cashbook.ui.maintabs.passbook.main.vm.PassbookViewModel
import com.taltarix.cashbook.ui.utils.CalendarHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPassbookBinding
import events.UiEventObserver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class PassbookFragment : Hilt_PassbookFragment(R.layout.fragment_passbook) {

  /**
   * Assigned in setViewModel; as a lateinit, reading it before then throws.
   */
  private lateinit var fragmentPassbookBinding: FragmentPassbookBinding
  override val viewModel: PassbookViewModel by viewModels()
  private val requiredPermission = Manifest.permission.READ_SMS

  /**
   * Registered when the fragment is constructed. The answer is passed to the view model with true
   * as the third argument, whereas refreshData passes false.
   */
  private val requestPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
      viewModel.updateSmsPermissionState(isGranted, requiredPermission, true)
    }

  /**
   * The three filter rows get separate FilterAdapter instances on the same view model. The first
   * permission check runs only after every list is set up.
   */
  private fun initializeLists() {
    fragmentPassbookBinding.includedContent.content.run {
      listOf(rvFilterOne, rvFilterTwo, rvFilterThree).forEach { rv ->
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = FilterAdapter(viewModel)
      }

      initializeTransactionsList(rvTransactions, btnAddToCashbook, swipeRefresh)
    }
    refreshData()
  }

  private fun initializeTransactionsList(rvTransactions: RecyclerView, btnAddToCashbook: ExtendedFloatingActionButton, swipeRefresh: SwipeRefreshLayout) {
    val mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    rvTransactions.layoutManager = mLayoutManager
    rvTransactions.adapter = TransactionEntryAdapter(viewModel)
    // View.setOnScrollChangeListener needs API 23. Below that, the refresh gesture and the add
    // button are never toggled by scrolling.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Pull-to-refresh is enabled only while item 0 is at least partly visible or the list is
      // hidden, so a downward swipe mid-list scrolls the list instead.
      rvTransactions.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
        swipeRefresh.isEnabled = mLayoutManager.findFirstVisibleItemPosition() == 0 || rvTransactions.visibility != View.VISIBLE

        // Example: scrollY 300 after oldScrollY 250 gives diff 50, which hides the button. A diff
        // of 0 leaves it as it is.
        val diff = scrollY - oldScrollY
        if (diff > 0) {
          //scrolled down
          btnAddToCashbook.hide()
        } else if (diff < 0) {
          //scrolled up
          btnAddToCashbook.show()
        }
      }
    }
  }

  private fun refreshData() {
    // The permission is checked on each call, so a grant changed in system settings is picked up
    // on the next OnRefresh.
    viewModel.updateSmsPermissionState(hasPermission(requiredPermission), requiredPermission, false)
  }

  /**
   * Nothing happens when the parent is not a HomeContainerFragment.
   */
  fun navigateToCashbookTab() {
    (parentFragment as? HomeContainerFragment)?.changeHomeAdapterIndex(FragmentsOrder.Home)
  }

  fun navigateToReportsTab(date: Date) {
    (parentFragment as? HomeContainerFragment)?.run {
      // The tab is switched before the day-report navigation is issued.
      changeHomeAdapterIndex(FragmentsOrder.Reports)
      // The US locale keeps the digits ASCII. Because of the UTC zone, a Date at local midnight in
      // a zone ahead of UTC formats as the previous day.
      val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
      format.timeZone = TimeZone.getTimeZone("Etc/UTC")
      navigateTo(
        HomeContainerFragmentDirections.actionHomeToDayReports(
          format.format(date)
        )
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Lists are built only once the view exists, and this also starts the first permission check.
    initializeLists()
  }

  override fun setViewModel(viewDataBinding: ViewDataBinding) {
    super.setViewModel(viewDataBinding)
    // Throws ClassCastException if the layout produced another binding type.
    fragmentPassbookBinding = viewDataBinding as FragmentPassbookBinding
    fragmentPassbookBinding.viewModel = viewModel
    fragmentPassbookBinding.mainViewModel = mainViewModel
  }

  override fun startObservingValues() {
    super.startObservingValues()
    viewModel.passbookEvent.observe(viewLifecycleOwner, UiEventObserver<PassbookEvent> {
      when (it) {
        is PassbookEvent.RequestSmsPermission -> {
          // The system prompt is launched only when showSettingsPermissionDialog returns false.
          // The dialog's positive, negative and dismiss actions are routed to the onboarding view
          // model.
          if (!showSettingsPermissionDialog(
              requiredPermission,
              getString(R.string.dialog_permission_read_sms),
              viewModel.passbookOnBoardingViewModel::onPermissionDialogPositiveActionClick,
              viewModel.passbookOnBoardingViewModel::onPermissionDialogNegativeActionClick,
              viewModel.passbookOnBoardingViewModel::onPermissionDialogDismiss
            )) requestPermissionLauncher.launch(requiredPermission)
        }
        is PassbookEvent.OnRefresh -> refreshData()
        is PassbookEvent.NavigateToReportsTab -> navigateToReportsTab(it.date)
        is PassbookEvent.NavigateToCashbookTab -> navigateToCashbookTab()
        is PassbookEvent.OnTransactionClick -> PassbookTransactionDetailsFragment.show(childFragmentManager, it.id)
        is PassbookEvent.ShowDatePicker -> CalendarHelper.showDatePicker(
          requireContext(),
          it.max,
          it.current,
          it.min,
          it.showRemove,
          it.resourceTitle
        ) { date -> it.action.invoke(date) }
      }
    })
  }
}
