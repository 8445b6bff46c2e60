package app.report.filter

import app.hilt.container.ActionHomeToDayReports
import i.u.o_2

/**
 * Each destination carries its navigation action, built from the subtype's own fields.
 */
sealed class ReportsDestination(
    val info: o_2
) {

    data class ReportsHomeItem(
        val date: String
    ) : ReportsDestination(
        ActionHomeToDayReports(date)
    )

}
