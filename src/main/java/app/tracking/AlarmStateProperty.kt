/*
 * Names the property keys sent with alarm state changes, as strings.
 */
package app.tracking

enum class AlarmStateProperty(val value: String) {
    NewState("new_state"),
    Hour("hour"),
    Minute("minute"),
    ;
}
