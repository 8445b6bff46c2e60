/*
 * Configures the shared date filter view model for reports, passing the reports config, the event
 * triggerer, a true flag and the localized dialog title.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.date

import localization.StringLocalizer
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.sharedpref.ReportsConfig

class ReportDateFilterViewModel(
    stringLocalizer: StringLocalizer,
    reportsConfig: ReportsConfig,
    eventTriggerer: ReportsDateFilterDialogEventsTriggerer
) : DateFilterViewModel(
    reportsConfig,
    eventTriggerer,
    true,
    stringLocalizer.localize(R.string.select_report_duration)
)
