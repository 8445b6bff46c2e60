/*
 * Ties each reports navigation target to its NavDirections; a home item builds the action that
 * opens the report for its date.
 */
package app.report.filter

import app.hilt.container.ActionHomeToDayReports
import androidx.navigation.NavDirections

sealed class ReportsDestination(
    val direction: NavDirections
) {

    data class ReportsHomeItem(
        val date: String
    ) : ReportsDestination(
        ActionHomeToDayReports(date)
    )

}
