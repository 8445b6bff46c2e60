/*
 * Formats the view model's RunningBalance as cash, online and total balance strings, and also
 * passes the raw RunningBalance through unchanged. Unlike the summary strings, none of these
 * values depends on the advanced filter.
 */
package com.taltarix.cashbook.ui.charts

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.taltarix.cashbook.data.entities.transaction.models.RunningBalance
import com.taltarix.cashbook.ui.utils.NumberUtils

class SummaryRunningBalanceImpl(
    private val viewModel: SummaryViewModel,
    private val numberUtils: NumberUtils
) : SummaryRunningBalance {
    /**
     * Each map passes the same extra formatAmount arguments that the net summary figure uses.
     */
    override val totalCashInHand: LiveData<String> = viewModel.runningBalance.map {
        numberUtils.formatAmount(it.totalCashBalance, false, true)
    }

    override val totalRunningOnlineBalance: LiveData<String> = viewModel.runningBalance.map {
        numberUtils.formatAmount(it.totalOnlineBalance, false, true)
    }

    override val total: LiveData<String> = viewModel.runningBalance.map {
        numberUtils.formatAmount(it.totalRunningBalance, false, true)
    }

    override val runningBalance: LiveData<RunningBalance> = viewModel.runningBalance
}
