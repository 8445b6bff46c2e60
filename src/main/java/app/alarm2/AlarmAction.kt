/*
 * Maps each alarm action to the intent action string it uses.
 */
package app.alarm2

enum class AlarmAction(val intentAction: String) {
    None(""),
    Fire("fireAlarm"),
    Stop("stopAlarm");

    companion object
}
