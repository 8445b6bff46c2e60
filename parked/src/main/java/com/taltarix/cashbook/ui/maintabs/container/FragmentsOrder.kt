/*
 * Fixed set of tab entries, each pairing a position index, a title string resource and a view
 * type.
 */
package com.taltarix.cashbook.ui.maintabs.container

import com.taltarix.cashbook.R

sealed class FragmentsOrder(var index: Int, var titleResource: Int, val viewType: Long) {
    object Passbook : FragmentsOrder(index = 0, titleResource = R.string.passbook_title, viewType = 0L)
    /**
     * Shares index 0 with Passbook, so only the title and viewType tell these two apart.
     */
    object Home : FragmentsOrder(index = 0, titleResource = R.string.cashbook_title, viewType = 1L)
    object Reports : FragmentsOrder(index = 1, titleResource = R.string.reports_title, viewType = 2L)
}
