package app.tracking

/**
 * "is_out" is snake_case and differs from the "isOut" query name used in the notification entry
 * links.
 */
enum class ToggleKey(val value: String) {

    // It contains a value of denoting toggle is switched to cash in or cash out
    IsOut("is_out"),

    // It contains a value of denoting toggle is switched to ON or OFF
    IsOn("is_on"),
}
