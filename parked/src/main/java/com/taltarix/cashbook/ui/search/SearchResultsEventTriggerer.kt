/*
 * Sends the NEW_RESULT_DISPLAYED analytics event, handing teldaRoCallback to the tracker, only
 * when the displayed state is Results; other states send nothing.
 */
package com.taltarix.cashbook.ui.search

import com.taltarix.cashbook.ui.search.SearchTransactionsUseCase.SearchState
import com.teldaro.SurveyState

import analytics.AnalyticsHelper

import events.SearchEvent

class SearchResultsEventTriggerer(
    private val analyticsHelper: AnalyticsHelper,
    private val teldaRoCallback: (SurveyState) -> Unit
) {

    fun onNewResultIsDisplayed(state: SearchState) {
        if (state is SearchState.Results)
            analyticsHelper.trackEvent(SearchEvent.NEW_RESULT_DISPLAYED, teldaRoCallback)
    }
}
