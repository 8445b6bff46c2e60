/*
 * One history line, kept in raw and displayed form.
 */
package app.calculator

data class Memory(
    var actual: String,
    var displayed: String
)
