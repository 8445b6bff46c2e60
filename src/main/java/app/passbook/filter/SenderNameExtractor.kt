/*
 * Turns a bank filter into its label, so bank choices can be joined for analytics.
 */
package app.passbook.filter

import app.passbook.filter2.Filter

object SenderNameExtractor : (Filter.TypedFilter) -> String {
    override fun invoke(filter: Filter.TypedFilter): String {
        return filter.label
    }
}
