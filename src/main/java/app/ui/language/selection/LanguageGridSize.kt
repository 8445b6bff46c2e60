/*
 * The two grid sizes; rowCount is used as the grid's span count.
 */
package app.ui.language.selection

enum class LanguageGridSize(val rowCount: Int) {
    Small(2), Large(1)
}
