/*
 * One calculator key: displayed defaults to value, and type to 1.
 */
package app.calculator

data class CalculatorButton(
    val value: String,
    val color: Int,
    val type: Int = 1,
    val submitValue: String = "",
    val displayed: String = value
)
