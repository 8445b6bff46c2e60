/*
 * A two-state value, On or Off, that selects a switch's styling.
 */
package app.hilt.transaction.add

sealed class SwitchStatus {
    object On : SwitchStatus()
    object Off: SwitchStatus()
}
