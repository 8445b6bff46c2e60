/*
 * Defines the passbook filter options as sealed families (date labels, transaction types and money
 * direction) and turns a saved label string back into a date filter. The label acts as each
 * option's identity: FilterAdapter shows the options, and FilterDiffCallback matches them by
 * label. Only TypedFilterItem compares by value (its name); every other option is equal only to
 * the same instance.
 */
package app.passbook.filter2

import com.taltarix.cashbook.R
import java.util.Date

// type: 0 for labeled, 1 for typed and 2 for direction filters
sealed class Filter(type: Int, open var label: String) {
    /**
     * Two TypedFilterItem objects with the same name are equal even if their url differs.
     * Singletons and each SelectDateFilter match only themselves.
     */
    override fun equals(filter: Any?): Boolean = if (this is TypedFilter.TypedFilterItem) {
        (filter as? TypedFilter.TypedFilterItem)?.name == this.name
    } else {
        this === filter
    }

    sealed class LabeledFilter(open val labelResId2: Int, label: String) : Filter(0, label) {
        object AllFilter : LabeledFilter(R.string.passbook_filter_all, "All")

        object TodayFilter : LabeledFilter(R.string.passbook_filter_today, "Today")

        object YesterdayFilter : LabeledFilter(R.string.passbook_filter_yesterday, "Yesterday")

        class SelectDateFilter : LabeledFilter(R.string.passbook_filter_select_date, "") {
            var fromDate: Date? = null
            var toDate: Date? = null

            // The label encodes the range as "<fromMillis> <toMillis>"
            fun updateLabel() {
                // A null end is written as 0, so fromDate null and toDate Date(5000) gives "0
                // 5000", which fromLabel reads back as Date(0) rather than null.
                label = "${fromDate?.time ?: 0} ${toDate?.time ?: 0}"
            }
        }
    }

    sealed class DirectionFilter(label: String) : Filter(2, label) {
        object AllDirectionFilter : DirectionFilter("All")

        sealed class DirectionOption(
                open val iconResId: Int,
                open val labelResId: Int,
                label: String
        ) : DirectionFilter(label) {
            object InFilter :
                    DirectionOption(R.drawable.ic_passbook_filter_in, R.string.home_in, "IN")

            object OutFilter :
                    DirectionOption(R.drawable.ic_passbook_filter_out, R.string.home_out, "OUT")
        }
    }

    sealed class TypedFilter(label: String) : Filter(1, label) {

        object AllTypedFilter : TypedFilter("All")

        class TypedFilterItem(val name: String, val url: String) : TypedFilter(name)
    }

    companion object {
        /**
         * Any label other than Today's or Yesterday's becomes AllFilter, including null, "All", a
         * string with no space, or one with a non-numeric part such as "12 abc". In "1 2 3" only
         * the first two parts are used.
         */
        fun fromLabel(label: String?): LabeledFilter {
            return if (label == LabeledFilter.TodayFilter.label) {
                LabeledFilter.TodayFilter
            } else if (label == LabeledFilter.YesterdayFilter.label) {
                LabeledFilter.YesterdayFilter
            } else {
                if (label != null && label.contains(" ")) {
                    val labels = label.split(" ")
                    val fromDateTime = labels[0].toLongOrNull()
                    val toDateTime = labels[1].toLongOrNull()
                    if (fromDateTime != null && toDateTime != null) {
                        // Calling updateLabel after each assignment leaves the label in the same
                        // "<from> <to>" form that was parsed. For example, "100 200" produces a
                        // SelectDateFilter with the label "100 200".
                        LabeledFilter.SelectDateFilter().apply {
                            fromDate = Date(fromDateTime)
                            updateLabel()

                            toDate = Date(toDateTime)
                            updateLabel()
                        }
                    } else {
                        LabeledFilter.AllFilter
                    }
                } else {
                    LabeledFilter.AllFilter
                }
            }
        }
    }
}
