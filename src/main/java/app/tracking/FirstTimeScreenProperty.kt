/*
 * Holds the property key marking data from the first-time screen overlay.
 */
package app.tracking

enum class FirstTimeScreenProperty(val value: String) {
    IsScreenOverlay("from_first_time_screen_overlay"),
    ;
}
