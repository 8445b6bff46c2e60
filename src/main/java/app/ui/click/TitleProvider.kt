package app.ui.click

/**
 * Implementations supply a title as an Int value.
 */
interface TitleProvider {
    fun getTitle(): Int
}
