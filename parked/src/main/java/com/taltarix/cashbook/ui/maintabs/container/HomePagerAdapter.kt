/*
 * Supplies the home pager's pages: each position maps through FragmentsOrder to a fragment, a
 * stable item id and a title resource, while the page count is set from outside and can change.
 */
package com.taltarix.cashbook.ui.maintabs.container

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.taltarix.cashbook.ui.maintabs.home.HomeTabFragment
import com.taltarix.cashbook.ui.maintabs.passbook.main.PassbookFragment
import com.taltarix.cashbook.ui.maintabs.reports.ReportsFragment

class HomePagerAdapter(
    fragment: Fragment,
    private var count: Int
) : FragmentStateAdapter(fragment) {

    companion object {
        /**
         * An id counts as present unless it equals the Passbook view type while Passbook's index
         * is -1.
         */
        fun containsId(id: Long) =
            id != FragmentsOrder.Passbook.viewType || FragmentsOrder.Passbook.index != -1

        /**
         * Any index other than the Passbook or Home index falls through to Reports.
         */
        fun getFragmentOrder(index: Int) =
            when (index) {
                FragmentsOrder.Passbook.index -> FragmentsOrder.Passbook
                FragmentsOrder.Home.index -> FragmentsOrder.Home
                else -> FragmentsOrder.Reports
            }
    }

    override fun containsItem(itemId: Long): Boolean =
        containsId(itemId)

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            FragmentsOrder.Passbook.index -> PassbookFragment()
            FragmentsOrder.Home.index -> HomeTabFragment()
            else -> ReportsFragment()
        }
    }

    /**
     * Ids come from the view type and must agree with containsItem, which the pager checks before
     * keeping an existing fragment.
     */
    override fun getItemId(position: Int): Long = getFragmentOrder(position).viewType

    override fun getItemCount(): Int = count

    fun getResourceTitle(position: Int): Int = getFragmentOrder(position).titleResource

    /**
     * Rebinds the pages only when the count actually changes.
     */
    fun updateCount(count: Int) =
        if (this.count != count) {
            this.count = count
            notifyDataSetChanged()
        } else {
            Unit
        }
}
