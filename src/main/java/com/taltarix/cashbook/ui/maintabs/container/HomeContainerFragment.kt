package com.taltarix.cashbook.ui.maintabs.container

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import app.book.change.ChangeBookFragment
import app.databinding.HomeContainerBinding
import app.di.main.MainEvent
import app.event.EventObserver
import app.hilt.container.ActionHomeContainerFragmentToSettingsFragment
import app.hilt.container.HomeContainerFragmentArgs
import app.hilt.container.HomeContainerFragmentBase
import app.hilt.container.HomeEvent
import app.hilt.container.HomePagerAdapter
import app.hilt.container.HomeTab
import app.hilt.container.HomeTabListener
import app.hilt.container.HomeTabPageChangeListener
import app.hilt.container.TabTitleConfigurator
import app.ui.base.BaseViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.models.db.book.Book

/**
 * The logged-in home: a header with the current book, and pages for the passbook (when it is on),
 * the cash book and the reports. flowType picks the first page (see HomeDeepLinks).
 */
class HomeContainerFragment : HomeContainerFragmentBase(R.layout.fragment_home_container), HomeTabListener {

    override val viewModel: HomeContainerViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    private lateinit var binding: HomeContainerBinding

    /** The book shown in the header; the tab titles follow it. */
    var bookState: Book? = null

    /** The deep-link key this screen was opened with, until the tab it names has used it. */
    var screenTag: String? = null

    fun clearScreenTag() {
        screenTag = null
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The switcher closes when a book is picked or it is cancelled: the header leaves editing then.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is ChangeBookFragment) viewModel.isEditing.value = false
            }
        }, false)
    }

    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        binding = viewDataBinding as HomeContainerBinding
        binding.setHomeViewModel(viewModel)
        binding.setMainViewModel(mainViewModel)
    }

    override fun onViewReady() {
        val flowType = HomeContainerFragmentArgs.fromBundle(arguments ?: android.os.Bundle()).flowType
        if (screenTag == null) screenTag = flowType
        configureTabs()

        binding.rootView.adapter = HomePagerAdapter(this, if (viewModel.showPassbook) 3 else 2, this)
        val tabTitles = TabLayoutMediator(binding.tabLayout, binding.rootView, TabTitleConfigurator(this)).apply { attach() }
        binding.rootView.registerOnPageChangeCallback(HomeTabPageChangeListener(this))
        when (flowType) {
            "passbook" -> if (viewModel.showPassbook) selectTab(HomeTab.PassbookTab)
            "reports", "newReports" -> selectTab(HomeTab.ReportsTab)
            else -> selectTab(HomeTab.CashbookTab)
        }

        viewModel.book.observe(viewLifecycleOwner) {
            bookState = it
            // the titles are set again once the book is known
            tabTitles.detach()
            tabTitles.attach()
        }
        viewModel.isEditing.observe(viewLifecycleOwner) { editing ->
            if (editing && childFragmentManager.findFragmentByTag(BOOK_SWITCHER) == null) {
                ChangeBookFragment().show(childFragmentManager, BOOK_SWITCHER)
            }
        }
        viewModel.homeEvent.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is HomeEvent.OpenSettings -> navigateTo(ActionHomeContainerFragmentToSettingsFragment())
                is HomeEvent.OpenDailyAlarm ->
                    navigateTo(ActionOnlyNavDirections(R.id.action_home_container_fragment_to_alarmSettingsFragment))
                else -> {
                }
            }
        })
        // A link opened with an app lock set asks for the PIN before its screen is used.
        mainViewModel.appLockEvent.observe(viewLifecycleOwner, EventObserver { event ->
            if (event is MainEvent.ShowAppLock) navigateTo(event.destination.graph)
        })
    }

    /** The passbook page comes first when it is on; without it the cash book is page 0. */
    private fun configureTabs() {
        if (viewModel.showPassbook) {
            HomeTab.PassbookTab.position = 0
            HomeTab.CashbookTab.position = 1
            HomeTab.ReportsTab.position = 2
        } else {
            HomeTab.PassbookTab.position = -1
            HomeTab.CashbookTab.position = 0
            HomeTab.ReportsTab.position = 1
        }
    }

    fun selectTab(tab: HomeTab) {
        if (tab.position >= 0) binding.rootView.setCurrentItem(tab.position, false)
    }

    companion object {
        private const val BOOK_SWITCHER = "ChangeBookFragment"
    }
}
