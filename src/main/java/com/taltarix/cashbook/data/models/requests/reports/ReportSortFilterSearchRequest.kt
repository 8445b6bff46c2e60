/*
 * Groups the filter, search and sort parts of a report request, and each of the three may be null.
 */
package com.taltarix.cashbook.data.models.requests.reports

import androidx.annotation.Keep

@Keep
class ReportSortFilterSearchRequest {
    var filter: ReportFilterRequest?= null
    var search: ReportSearchRequest?= null
    var sort: ReportSortRequest?= null
}
