/*
 * Reacts to home pager page changes. It notifies the fragment's view model, logs landing analytics
 * for the reports and passbook tabs, then records the matching HomeTab as the view model's
 * selected tab.
 */
package app.hilt.container

import androidx.viewpager2.widget.ViewPager2
import app.tracking.AnalyticsEvent
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment

class HomeTabPageChangeListener(private val fragment: HomeContainerFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val model = fragment.viewModel
        model.onPageChanged()
        when (position) {
            HomeTab.ReportsTab.position -> {
                AnalyticsEvent.UserLandsOnReportsPage.key.let {
                    model.analyticsHelper.trackEvent(AnalyticsEvent.UserLandsOnReportsPage)
                }
            }
            HomeTab.PassbookTab.position -> {
                // The flag is read before setFirstTimeLoading runs, so PassbookFirstLand is logged
                // only if the flag was still set on this landing.
                if (model.passbookConfig.isFirstTimeLoading) {
                    model.analyticsHelper.trackEvent(AnalyticsEvent.PassbookFirstLand)
                }
                model.passbookConfig.setFirstTimeLoading()
                model.analyticsHelper.trackEvent(AnalyticsEvent.UserLandsOnPassbookPage)
            }
        }
        // This uses the same position-to-tab mapping as HomePagerAdapter: the first matching
        // branch wins and unknown positions become ReportsTab.
        when (position) {
            HomeTab.PassbookTab.position -> HomeTab.PassbookTab
            HomeTab.CashbookTab.position -> HomeTab.CashbookTab
            HomeTab.ReportsTab.position -> HomeTab.ReportsTab
            else -> HomeTab.ReportsTab
        }.let {
            model.selectedTab = it
        }
    }

}
