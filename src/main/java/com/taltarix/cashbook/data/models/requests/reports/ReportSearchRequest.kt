/*
 * Wraps an optional free-text search query for a report.
 */
package com.taltarix.cashbook.data.models.requests.reports

import androidx.annotation.Keep

@Keep
class ReportSearchRequest(
        var query: String?= null
)
