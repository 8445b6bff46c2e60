/*
 * Forwards date filter dialog actions to analytics: closing, picking a filter type and toggling
 * the switch each send one tracked event.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.date

import analytics.AnalyticsHelper
import reportevents.DialogCloseEvent
import reportevents.ReportAnalyticsEvent
import toggleevents.ToggleSwitchEvent

class ReportsDateFilterDialogEventsTriggerer(private val analyticsHelper: AnalyticsHelper) :
    DateFilterDialogEventsTriggerer {
    override fun onClose() {
        analyticsHelper.track(DialogCloseEvent)
    }

    override fun onFilterTypeClicked(reportFilterType: ReportDateFilterType) {
        // Only the filter's id string is sent, such as "LAST_WEEK" for LastWeek, not its title
        // resource.
        analyticsHelper.track(ReportAnalyticsEvent.FilterTypeClickedEvent(reportFilterType.id))
    }

    override fun onToggleSwitch(enable: Boolean) {
        analyticsHelper.track(ToggleSwitchEvent(enable))
    }
}
