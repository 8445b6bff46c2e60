/*
 * Events from the settings screen, each one an Event2 subclass. Some carry a phone number, a
 * message resource or a destination.
 */
package settings.nav

import androidx.annotation.StringRes
import app.event.Event2

sealed class SettingsEvent : Event2() {
    data class ChatWithUsClicked(val phoneNumber: String, @StringRes val messageResource: Int) : SettingsEvent()
    data class CallUsClicked(val phoneNumber: String) : SettingsEvent()
    data class Navigate(val destination: SettingsDestination) : SettingsEvent()
    /**
     * These events take no arguments and are plain classes, not objects, so each instance is
     * distinct and equals only itself.
     */
    class ShowFeedback : SettingsEvent()
    class ShowRating : SettingsEvent()
    class ShowAbout : SettingsEvent()
    class ShowHelp : SettingsEvent()
    class ShowTerms : SettingsEvent()
    class Logout : SettingsEvent()
}
