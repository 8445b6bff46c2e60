/*
 * Events from the reports screen: filter clicks, navigation, messages, opening a URI, date
 * picking, refresh and back. Each carries the data its handler needs, such as a message resource
 * id or the current filter state.
 */
package app.report.filter

import android.net.Uri
import app.event.Event
import app.hilt.componentfragment.alt.ReportFilterType

sealed class ReportsEvent : Event() {
    data class FilterClicked(val reportFilterType: ReportFilterType) :
        ReportsEvent()

    data class Navigate(val destination: ReportsDestination) : ReportsEvent()
    data class NoDataExist(val messageResourceId: Int) : ReportsEvent()
    class ShowMessage(val messageResourceId: Int) : ReportsEvent()
    class OpenUri(val uri: Uri) : ReportsEvent()

    /**
     * Carries the current filter state, a type value, and whether the start date is being picked,
     * which is false unless set.
     */
    data class SelectDate(
        val reportSortFilterSearchData: ReportSortFilterSearchData,
        val type: Int,
        val isStartDateSelected: Boolean = false
    ) : ReportsEvent()

    class Refresh : ReportsEvent()
    class Back : ReportsEvent()
}
