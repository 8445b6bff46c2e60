/*
 * Pairs the category names of an advanced report filter with the are_all_selected flag.
 */
package com.taltarix.cashbook.data.entities.transaction.models.reports

import com.google.gson.annotations.SerializedName

class ReportAdvancedCategoriesRequest constructor(
    @SerializedName("names")
    var names: List<String>,
    @SerializedName("are_all_selected")
    var areAllSelected: Boolean
)
