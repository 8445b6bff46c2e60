/*
 * Names the alarm event property keys and alarm entry point values as strings.
 */
package app.tracking

enum class AlarmProperty(val value: String) {
    TypeKey("type"),
    Hour("hour"),
    Minute("minute"),
    ;

    enum class AlarmEntryPoint(val value: String) {
        NewAlarm("new_alarm"),
        EditAlarm("edit_alarm"),
    }
}
