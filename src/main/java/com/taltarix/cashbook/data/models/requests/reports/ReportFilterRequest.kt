/*
 * Optional report filter made of a type plus start and end dates as strings.
 */
package com.taltarix.cashbook.data.models.requests.reports

import androidx.annotation.Keep

@Keep
class ReportFilterRequest(
    var type: String?= null,
    var startDate: String?= null,
    var endDate: String?= null
)
