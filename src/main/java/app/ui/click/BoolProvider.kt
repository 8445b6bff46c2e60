/*
 * Declares one check that answers true or false to its caller.
 */
package app.ui.click

interface BoolProvider {
    fun check(): Boolean
}
