/*
 * Fixed set of home tabs. Each has a mutable pager position and title resource plus a constant
 * itemId used by HomePagerAdapter, and PassbookTab and CashbookTab both start at position 0.
 */
package app.hilt.container

import com.taltarix.cashbook.R

sealed class HomeTab(
    var position: Int,
    var titleResId: Int,
    val itemId: Long
) {

    // 0 will be the index of first tab
    object PassbookTab : HomeTab(
        position = 0,
        titleResId = R.string.passbook_title,
        itemId = 0
    )

    object CashbookTab : HomeTab(
        position = 0,
        titleResId = R.string.cashbook_title,
        itemId = 1
    )

    object ReportsTab : HomeTab(
        position = 1,
        titleResId = R.string.reports_title,
        itemId = 2
    )
}
