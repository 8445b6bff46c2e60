/*
 * Sealed alarm events: an action either dismisses, carrying nothing, or edits a given Alarm.
 */
package app.alarm

import app.event.Event
import com.taltarix.cashbook.data.models.db.Alarm

sealed class AlarmEvent : Event() {
    sealed class AlarmAction : AlarmEvent() {
        class DismissAlarm : AlarmAction()
        class EditAlarm(val alarm: Alarm) : AlarmAction()
    }
}
