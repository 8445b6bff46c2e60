/*
 * Formats the four totals of the view model's Summary (cash and online, each split into in and
 * out) as display strings, with one LiveData map per cell. Each map checks two settings on
 * combinedAdvancedFilter. The payment mode must not exclude the cell's channel, and the entry type
 * must not exclude its direction. If either one does, the cell shows the empty-entry placeholder
 * instead.
 */
package com.taltarix.cashbook.ui.charts

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.FilterEntryType
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.FilterPaymentMode
import com.taltarix.cashbook.ui.utils.NumberUtils

class SummaryDetailsImpl(
    private val viewModel: SummaryViewModel,
    private val numberUtils: NumberUtils
) : SummaryDetails {

    override val cashIn: LiveData<String> =
        viewModel.summary.map {
            // Each test rejects only the opposite value, so any other setting passes. For example,
            // with payment mode Cash and entry type In, only cashIn shows a formatted totalCashIn;
            // onlineIn, cashOut and onlineOut all show the placeholder.
            if(viewModel.combinedAdvancedFilter.filterPaymentMode != FilterPaymentMode.Online &&
                viewModel.combinedAdvancedFilter.filterEntryType != FilterEntryType.Out){
                numberUtils.formatAmount(it.totalCashIn)
            }else{
                viewModel.emptyEntryPlaceHolder
            }
        }

    override val onlineIn: LiveData<String> =
        viewModel.summary.map {
            if(viewModel.combinedAdvancedFilter.filterPaymentMode != FilterPaymentMode.Cash &&
                viewModel.combinedAdvancedFilter.filterEntryType != FilterEntryType.Out){
                numberUtils.formatAmount(it.totalOnlineIn)
            }else{
                viewModel.emptyEntryPlaceHolder
            }
        }

    override val cashOut: LiveData<String> =
        viewModel.summary.map {
            if(viewModel.combinedAdvancedFilter.filterPaymentMode != FilterPaymentMode.Online &&
                viewModel.combinedAdvancedFilter.filterEntryType != FilterEntryType.In){
                numberUtils.formatAmount(it.totalCashOut)
            }else{
                viewModel.emptyEntryPlaceHolder
            }
        }

    override val onlineOut: LiveData<String> =
        viewModel.summary.map {
            if(viewModel.combinedAdvancedFilter.filterPaymentMode != FilterPaymentMode.Cash &&
                viewModel.combinedAdvancedFilter.filterEntryType != FilterEntryType.In){
                numberUtils.formatAmount(it.totalOnlineOut)
            }else{
                viewModel.emptyEntryPlaceHolder
            }
        }
}
