package app.hilt.componentfragment.alt

import app.event.Event2

/**
 * Events of the report filter sheet: a filter option was picked (its index), or the sheet is done.
 */
sealed class ReportFilterEvent : Event2() {
    class FilterTypeClicked(val type: Int) : ReportFilterEvent()
    class Dismissed : ReportFilterEvent()
}
