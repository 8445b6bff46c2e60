/*
 * Reports a search to analytics as slow when the time between its start and exit is at least the
 * threshold. The event carries the query text, the duration, the result count, the book, the date
 * filter and the category id.
 */
package com.taltarix.cashbook.ui.search

import analytics.AnalyticsHelper
import com.taltarix.cashbook.ui.search.SearchTransactionsUseCase.SearchState
import events.SearchQueryPerformanceEvent

class SearchQueryTimeExceedsThresholdTriggerer(
    val analyticsHelper: AnalyticsHelper,
) {

    companion object {
        private const val SEARCH_QUERY_TIME_THRESHOLD = 1_000
    } // ms

    fun onSearchQueryPerformanceCollected(
        queryStartTimeMillis: Long,
        queryExitTimeMillis: Long,
        qp: QueryParameters,
        res: SearchState,
    ) {
        val searchDuration = queryExitTimeMillis - queryStartTimeMillis
        // The comparison is inclusive and in milliseconds, so a start of 5000 and an exit of 6000
        // give 1000 and are reported, while 999 is not. States without a results list count as 0
        // results.
        if (searchDuration >= SEARCH_QUERY_TIME_THRESHOLD) {
            analyticsHelper.trackEvent(
                SearchQueryPerformanceEvent(
                    qp.searchText,
                    searchDuration,
                    when (res) {
                        is SearchState.NoRecentTransactions -> 0
                        is SearchState.Empty -> 0
                        is SearchState.Initial -> 0
                        is SearchState.RecentTransactions -> res.resultsList.size
                        is SearchState.Results -> res.resultsList.size
                    },
                    qp.bookId,
                    qp.dateFilter,
                    qp.category?.id,
                ),
            )
        }
    }
}
