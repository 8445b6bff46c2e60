/*
 * Lists the actions the settings screen raises as UiEvent subtypes; the ones that carry data are
 * data classes.
 */
package com.taltarix.cashbook.ui.settings

import androidx.annotation.StringRes
import event.UiEvent

sealed class SettingsEvent : UiEvent() {

    /**
     * The plain classes compare by identity, so two LanguageClicked instances are never equal.
     * Data class events with the same values are equal.
     */
    class LanguageClicked : SettingsEvent()
    data class ChatWithUsClicked(val phoneNumber: String, @StringRes val messageResource: Int) : SettingsEvent()
    data class CallUsClicked(val phoneNumber: String) : SettingsEvent()
    data class Navigate(val destination: SettingsDestination) : SettingsEvent()
    class Logout : SettingsEvent()
    class ShowStickyNotification : SettingsEvent()
    class CancelStickyNotification : SettingsEvent()
    class OpenWidgetScreen : SettingsEvent()
    class OpenShare : SettingsEvent()

}
