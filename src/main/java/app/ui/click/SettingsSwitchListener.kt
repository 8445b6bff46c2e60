/*
 * Reacts to settings switch toggles. It resolves the row position and the SettingsBinding2 handler
 * through the ItemActionListener passed as the presenter. Position 4 writes the passbook switch to
 * passbookConfig, and position 5 writes the sticky notification preference. Each write is followed
 * by an analytics event that records the new on state, and position 5 also posts a SettingsEvent.
 * Both positions compare against the stored value first, so a callback that matches the current
 * state writes, logs and posts nothing.
 */
package app.ui.click

import android.widget.CompoundButton
import app.databinding.SettingsBinding2
import app.tracking.AnalyticsEvent
import app.tracking.ToggleKey
import app.ui.alarm.fullscreen.listeners.ItemActionListener
import app.ui.avatar.ViewBindings
import org.json.JSONObject
import settings.nav.SettingsEvent

class SettingsSwitchListener(private val presenter: ViewBindings.ChangeListener) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // These casts throw ClassCastException unless the presenter is an ItemActionListener and
        // its handler is a SettingsBinding2.
        val recyclerItemHolder = presenter as ItemActionListener
        val h = recyclerItemHolder.handler
        val p = recyclerItemHolder.position
        val handler = h as SettingsBinding2
        // Cases are the data binding callback source ids of the switches.
        when(p) {
            4 -> {
                handler.settingsViewModel?.let { viewModel ->
                    if(viewModel.passbookConfig.isPassbookSwitchOn != isChecked) {
                        viewModel.passbookConfig.setPassbookSwitch(isChecked)
                        viewModel.analyticsHelper.sendEvent(
                                AnalyticsEvent.PassbookSettingsToggle.key,
                                JSONObject().apply {
                                    // The event payload holds a single boolean under the
                                    // ToggleKey.IsOn key.
                                    put(ToggleKey.IsOn.value, isChecked)
                                },
                                viewModel.surveyStateListener
                        )
                    }
                }
            }
            5 -> {
                handler.settingsViewModel?.let { viewModel ->
                    if (viewModel.sharedPreferencesHelper.showStickyNotification() != isChecked) {
                        viewModel.sharedPreferencesHelper.setShowStickyNotification(isChecked)
                        viewModel.analyticsHelper.sendEvent(
                                AnalyticsEvent.StickyNotificationToggle.key,
                                JSONObject().apply {
                                    put(ToggleKey.IsOn.value, isChecked)
                                },
                                viewModel.surveyStateListener
                        )
                        // After a real change, turning on shows the notification (ShowAbout) and
                        // turning off cancels it (ShowRating).
                        if (isChecked) {
                            viewModel.eventsMutable.value = SettingsEvent.ShowAbout()
                        } else {
                            viewModel.eventsMutable.value = SettingsEvent.ShowRating()
                        }
                    }
                }
            }
        }
    }
}
