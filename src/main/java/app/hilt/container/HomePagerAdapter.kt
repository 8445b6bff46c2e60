/*
 * Supplies the ViewPager2 pages for the home screen. Each position is resolved to a HomeTab, which
 * picks the fragment and a stable itemId, and the page count comes from the constructor.
 */
package app.hilt.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.passbook.filter.PassbookFragment
import app.report.filter.ReportsFragment
import com.taltarix.cashbook.ui.maintabs.home.HomeFragment

internal class HomePagerAdapter(
    fragment: Fragment,
    private var itemCount: Int,
    private val listener: HomeTabListener
) : FragmentStateAdapter(fragment) {

    /**
     * Branches are tried in order, so the first matching tab position wins, and any other position
     * gets a ReportsFragment.
     */
    override fun createFragment(position: Int): Fragment =
        when (position) {
            HomeTab.PassbookTab.position -> {
                PassbookFragment()
            }
            HomeTab.CashbookTab.position -> {
                HomeFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString("date", "")
                            putString("title", "")
                        }
                    }
            }
            HomeTab.ReportsTab.position -> {
                ReportsFragment()
            }
            else -> ReportsFragment()
        }

    override fun getItemCount(): Int = itemCount

    override fun getItemId(position: Int): Long {
        val itemId = when (position) {
            HomeTab.PassbookTab.position -> HomeTab.PassbookTab
            HomeTab.CashbookTab.position -> HomeTab.CashbookTab
            HomeTab.ReportsTab.position -> HomeTab.ReportsTab
            else -> HomeTab.ReportsTab
        }.itemId
        return itemId
    }

    /**
     * Item 0 (passbook) counts as present while PassbookTab.position is 0 and absent once it is
     * set to -1; every other id is always present.
     */
    override fun containsItem(itemId: Long): Boolean =
        itemId != HomeTab.PassbookTab.itemId || HomeTab.PassbookTab.position != -1
}
