/*
 * Models the passbook list filters as a sealed tree in three groups, each tagged by index: dates
 * 0, banks 1 and transaction types 2. Every filter carries a uniqueName string, and the companion
 * functions turn stored names back into filter objects. For a custom date range the name holds the
 * start and end epoch milliseconds. The adapter compares items by that name, and the view holder
 * binds a filter's text, icon and colour.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.filter

import android.content.Context
import com.taltarix.cashbook.R

sealed class Filter(val index: Int, var uniqueName: String) {
    // Banks are equal by name, all other filters only by identity
    override fun equals(other: Any?): Boolean =
        if (this is BankFilter.Bank) (other is BankFilter.Bank && other.name == this.name) else this === other

    /**
     * Bank is the only filter where hasText is false, so it gets an empty string and is shown
     * through its icon instead.
     */
    fun getText(context: Context): String = when (this) {
        is Date -> context.getString(strResource)
        is TransactionFilter.TransactionType -> context.getString(strResource)
        is BankFilter.All, TransactionFilter.All -> context.getString(R.string.passbook_filter_all)
        is BankFilter.Bank -> ""
    }

    /**
     * In and Out match both checks, so they show an icon and text. Bank shows only an icon, and
     * the dates and both All objects show only text.
     */
    fun hasIcon() = this is BankFilter.Bank || this is TransactionFilter.TransactionType
    fun hasText() = this is Date || this is TransactionFilter || this is BankFilter.All

    // Dates
    sealed class Date(val strResource: Int, uniqueName: String) : Filter(index = 0, uniqueName) {
        object All : Date(R.string.passbook_filter_all, ALL_NAME)
        object Today : Date(R.string.passbook_filter_today, DATE_TODAY_NAME)
        object Yesterday : Date(R.string.passbook_filter_yesterday, DATE_YESTERDAY_NAME)
        /**
         * The name stays empty until start or end is assigned, and each setter then rebuilds it.
         * Setting both calls updateUniqueName twice, and only the second result is kept.
         */
        class SelectDate : Date(R.string.passbook_filter_select_date, "") {
            var start: java.util.Date? = null
                set(value) {
                    field = value
                    updateUniqueName()
                }

            var end: java.util.Date? = null
                set(value) {
                    field = value
                    updateUniqueName()
                }

            private fun updateUniqueName() {
                // A missing bound becomes 0: start 1000 with end null gives "1000 0".
                // getDateFilter parses this same format.
                uniqueName = "" + (start?.time ?: 0) + " " + (end?.time ?: 0)
            }
        }
    }

    // Types: In, Out
    sealed class TransactionFilter(uniqueName: String) : Filter(index = 2, uniqueName) {
        object All : TransactionFilter(ALL_NAME)
        sealed class TransactionType(
            val iconResource: Int,
            val strResource: Int,
            uniqueName: String,
            val textColor: Int
        ) :
            TransactionFilter(uniqueName) {
            object In :
                TransactionType(R.drawable.ic_passbook_filter_in, R.string.home_in, IN_NAME, R.color.creditColor)

            object Out :
                TransactionType(R.drawable.ic_passbook_filter_out, R.string.home_out, OUT_NAME, R.color.debitColor)
        }
    }

    // Bank names: All or a single named bank
    sealed class BankFilter(uniqueName: String) : Filter(index = 1, uniqueName) {
        object All : BankFilter(ALL_NAME)
        class Bank(val name: String, val url: String) :
            BankFilter(uniqueName = name)
    }

    companion object {
        /**
         * Date.All, TransactionFilter.All and BankFilter.All all share this name, so the name
         * alone does not say which group a filter is in; index does.
         */
        private const val ALL_NAME = "All"
        private const val DATE_TODAY_NAME = "Today"
        private const val DATE_YESTERDAY_NAME = "Yesterday"
        private const val IN_NAME = "IN"
        private const val OUT_NAME = "OUT"

        /**
         * Null or any name other than "IN" or "OUT" gives TransactionFilter.All.
         */
        fun getTransactionFilter(uniqueName: String?) =
            when (uniqueName) {
                TransactionFilter.TransactionType.In.uniqueName -> TransactionFilter.TransactionType.In
                TransactionFilter.TransactionType.Out.uniqueName -> TransactionFilter.TransactionType.Out
                else -> TransactionFilter.All
            }

        fun getDateFilter(uniqueName: String?): Date =
            when (uniqueName) {
                Date.Today.uniqueName -> Date.Today
                Date.Yesterday.uniqueName -> Date.Yesterday
                else -> {
                    // "1000 2000" splits into two numbers and becomes a SelectDate whose name is
                    // rebuilt as "1000 2000". "abc def", null, "Today" or "Yesterday" never reach
                    // this path or fail here, and the unmatched ones fall back to Date.All.
                    if (uniqueName?.contains(" ") == true) {
                        val data = uniqueName.split(" ")
                        val start = data[0].toLongOrNull()
                        val end = data[1].toLongOrNull()
                        if (start != null && end != null) {
                            return Date.SelectDate().apply {
                                this.start = java.util.Date(start)
                                this.end = java.util.Date(end)
                            }
                        }
                    }
                    Date.All
                }
            }

        /**
         * Keeps input order and duplicates. Every name other than "All" becomes a new Bank with an
         * empty url, which is equal to any other Bank of that name.
         */
        fun getBankFilters(uniqueNames: ArrayList<String>): ArrayList<BankFilter> {
            val bankFilters = arrayListOf<BankFilter>()
            uniqueNames.forEach {
                when {
                    it == BankFilter.All.uniqueName -> bankFilters.add(BankFilter.All)
                    else -> bankFilters.add(BankFilter.Bank(it, ""))
                }
            }
            return bankFilters
        }
    }
}
