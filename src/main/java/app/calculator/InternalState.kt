/*
 * Mutable session state: raw and displayed input, memory history and its total, and the flags that
 * steer key handling.
 */
package app.calculator

internal data class InternalState(
    var stringEntered: String = "",
    var stringDisplayed: String = "",
    var memory: MutableList<Memory> = mutableListOf(Memory("", "")),
    var memoryTotal: Double = 0.toDouble(),
    var allClear: Boolean = false,
    var memoryRecalled: Boolean = false,
    var error: Boolean = false,
    var equalState: Boolean = false
)
