/*
 * Serializable calculator snapshot. memory starts as one Memory built from two empty strings,
 * which the observer treats as empty memory.
 */
package app.calculator

import java.io.Serializable

data class CalculatorState(
    val expression: String = "",
    val amount: Double = 0.0,
    val memory: MutableList<Memory> = mutableListOf(
        Memory(
            "",
            ""
        )
    ),
    val allClear: Boolean = false,
    val memoryRecallTotal: Double = 0.0,
    val memoryEnabled: Boolean = false,
    var error: Boolean = false
) : Serializable
