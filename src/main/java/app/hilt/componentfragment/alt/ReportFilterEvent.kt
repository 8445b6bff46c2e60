package app.hilt.componentfragment.alt

import app.event.Event2

/**
 * The report filter sheet's events: a period option tapped, or the sheet applied and closed.
 */
sealed class ReportFilterEvent : Event2() {
    class FilterTypeClicked(val type: Int) : ReportFilterEvent()
    class Dismissed : ReportFilterEvent()
}
