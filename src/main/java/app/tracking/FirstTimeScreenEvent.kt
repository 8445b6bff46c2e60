/*
 * Holds the string value tagging an event from the first-time screen overlay.
 */
package app.tracking

enum class FirstTimeScreenEvent(val value: String) {
    IsScreenOverlay("from_first_time_screen_overlay"),
    ;
}
