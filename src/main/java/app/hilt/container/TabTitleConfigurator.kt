/*
 * Sets the text of each home TabLayout tab for TabLayoutMediator. The title resource comes from
 * the HomeTab matched to the tab's position and is resolved through the fragment's getString.
 */
package app.hilt.container

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment

internal class
TabTitleConfigurator(private val fragment: HomeContainerFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // While the fragment's bookState is null, every tab shows the cashbook title. Otherwise
        // the first matching position wins, with ReportsTab as the fallback.
        val titleResId = fragment?.bookState?.run {
            when (position) {
                HomeTab.PassbookTab.position -> HomeTab.PassbookTab
                HomeTab.CashbookTab.position -> HomeTab.CashbookTab
                HomeTab.ReportsTab.position -> HomeTab.ReportsTab
                else -> {
                    HomeTab.ReportsTab
                }
            }.titleResId
        } ?: R.string.cashbook_title
        tab?.setText(fragment.getString(titleResId))
    }
}
