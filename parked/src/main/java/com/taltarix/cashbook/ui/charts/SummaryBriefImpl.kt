/*
 * Formats the view model's Summary as three display strings: total in, total out and net. Each is
 * a LiveData map over the same source, so all three refresh together on every Summary emission.
 * Each map checks the view model's entry-type filter and shows the shared empty-entry placeholder
 * for any total the filter rules out.
 */
package com.taltarix.cashbook.ui.charts

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.taltarix.cashbook.data.entities.transaction.models.Summary
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.FilterEntryType
import com.taltarix.cashbook.ui.utils.NumberUtils

class SummaryBriefImpl(
    private val viewModel: SummaryViewModel,
    private val numberUtils: NumberUtils
) : SummaryBrief {

    override val summary : LiveData<Summary>
        get() = viewModel.summary

    override val totalIn: LiveData<String> =
        summary.map {
            if(viewModel.combinedAdvancedFilter.filterEntryType != FilterEntryType.Out){
                numberUtils.formatAmount(it.totalCredit)
            }else{
                viewModel.emptyEntryPlaceHolder
            }
        }

    override val totalOut: LiveData<String> =
        summary.map {
            if(viewModel.combinedAdvancedFilter.filterEntryType != FilterEntryType.In){
                numberUtils.formatAmount(it.totalDebit)
            }else{
                viewModel.emptyEntryPlaceHolder
            }
        }

    override val net: LiveData<String> = summary.map {
        // Net needs both directions, so it is shown only for All; an In-only or Out-only filter
        // gives the placeholder here.
        if(viewModel.combinedAdvancedFilter.filterEntryType == FilterEntryType.All){
            numberUtils.formatAmount(it.net, false, true)
        }else{
            viewModel.emptyEntryPlaceHolder
        }
    }

}
