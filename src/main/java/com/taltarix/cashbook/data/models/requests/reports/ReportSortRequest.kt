package com.taltarix.cashbook.data.models.requests.reports

import androidx.annotation.Keep

/**
 * How the report rows are ordered; null leaves the server's default order.
 */
@Keep
class ReportSortRequest(
    var type: String?= null
)
