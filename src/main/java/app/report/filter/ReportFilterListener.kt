/*
 * Callback that passes on the index of the option the user picked.
 */
package app.report.filter

interface ReportFilterListener {
    fun onPositionSelected(position: Int)
}
