/*
 * Handles taps on settings rows. It reads the position and handler from the ItemValueListener
 * passed in as the ClickAction, casts the handler to SettingsBinding2 and acts on its
 * settingsViewModel. Each handled position does one of three things: it calls a single view model
 * method; it logs an analytics event and then posts a SettingsEvent for navigation, sharing or
 * chat; or it raises the logout confirmation alert. Positions not listed do nothing, and a null
 * settingsViewModel skips every action.
 */
package app.ui.click

import android.view.View
import app.databinding.SettingsBinding2
import app.tracking.AnalyticsEvent
import app.ui.alarm.fullscreen.listeners.ItemValueListener
import com.taltarix.cashbook.R
import settings.nav.LogoutConfirmHandler
import settings.nav.NoOpAction
import settings.nav.SettingsDestination
import settings.nav.SettingsEvent

class SettingsItemClickListener(private val action: ClickAction) : View.OnClickListener {
    override fun onClick(view: View) {
        // These casts throw ClassCastException unless the action is an ItemValueListener and its
        // handler is a SettingsBinding2.
        val recyclerItemHolder = action as ItemValueListener
        val h = recyclerItemHolder.handler
        val p = recyclerItemHolder.position
        val handler = h as SettingsBinding2
        // Cases are the data binding callback source ids of the settings rows.
        when(p) {
            13 -> {
                // In every tracked row, the analytics event is sent first and the SettingsEvent is
                // posted after it. Because onClick runs on the main thread, LiveData can be set
                // directly through value.
                handler.settingsViewModel?.let { viewModel ->
                    viewModel.analyticsHelper.trackEvent(AnalyticsEvent.SettingsHowToUse, surveyStateListener = viewModel.surveyStateListener)
                    // When a language value is present, its howToUseLink is opened. When it is
                    // null, a fixed English help page opens under the same how-to-use title.
                    viewModel.languageLiveData.value.let {
                        if (it != null)
                            viewModel.eventsMutable.value = SettingsEvent.Navigate(
                                    SettingsDestination.WebDestination(
                                            R.string.how_to_use,
                                            it.howToUseLink
                                    )
                            )
                        else
                            viewModel.eventsMutable.value = SettingsEvent.Navigate(
                                    SettingsDestination.WebDestination(
                                            R.string.how_to_use,
                                            "https://ledger-app.example/help/en"
                                    )
                            )
                    }
                }
            }
            // This row delegates entirely to onWidgetClick; nothing is tracked or posted here.
            6 -> {
                handler.settingsViewModel?.onWidgetClick()
            }
            7 -> {
                handler.settingsViewModel?.let { viewModel ->
                    viewModel.analyticsHelper.trackEvent(AnalyticsEvent.SettingsAlarmSettingsClick, surveyStateListener = viewModel.surveyStateListener)
                    // AlarmSettingsDestination takes no arguments, so navigation needs only the
                    // event.
                    viewModel.eventsMutable.value = SettingsEvent.Navigate(SettingsDestination.AlarmSettingsDestination)
                }
            }
            9 -> {
                // Language, lock and call-us rows all follow this pattern of a single view model
                // call with no tracking in this listener.
                handler.settingsViewModel?.onLanguageClick()
            }
            19 -> {
                handler.settingsViewModel?.let { viewModel ->
                    viewModel.analyticsHelper.trackEvent(AnalyticsEvent.SettingsShareClick, surveyStateListener = viewModel.surveyStateListener)
                    // The share row posts ShowHelp, whose handler shares the app, after logging the
                    // share click.
                    viewModel.eventsMutable.value = SettingsEvent.ShowHelp()
                }

            }
            15 -> {
                handler.settingsViewModel?.let { viewModel ->
                    viewModel.analyticsHelper.trackEvent(AnalyticsEvent.SettingsChatWithUsClick, surveyStateListener = viewModel.surveyStateListener)
                    // The chat event carries a fixed phone number string and a message string
                    // resource for the event's handler to use.
                    viewModel.eventsMutable.value = SettingsEvent.ChatWithUsClicked("+910000000000", R.string.help_on_whatsapp_message)
                }
            }
            14 -> {
                handler.settingsViewModel?.onCallUsClick()
            }
            18 -> {
                handler.settingsViewModel?.let { viewModel ->
                    viewModel.analyticsHelper.trackEvent(AnalyticsEvent.SettingsPrivacyPolicy, surveyStateListener = viewModel.surveyStateListener)
                    // The privacy and about rows open a WebDestination whose title is a string
                    // resource and whose page address is fixed.
                    viewModel.eventsMutable.value = SettingsEvent.Navigate(
                            SettingsDestination.WebDestination(
                                    R.string.more_privacy_policy,
                                    "https://ledger-app.example/privacy-policy.html"
                            )
                    )
                }
            }
            17 -> {
                handler.settingsViewModel?.let { viewModel ->
                    viewModel.analyticsHelper.trackEvent(AnalyticsEvent.SettingsAboutCashbook, surveyStateListener = viewModel.surveyStateListener)
                    viewModel.eventsMutable.value = SettingsEvent.Navigate(
                            SettingsDestination.WebDestination(
                                    R.string.more_about_cashbook,
                                    "https://ledger-app.example/about"
                            )
                    )
                }
            }
            10 -> {
                handler.settingsViewModel?.onLockClick()
            }
            11 -> {
                handler.settingsViewModel?.let { viewModel ->
                    viewModel.analyticsHelper.trackEvent(AnalyticsEvent.SettingsLogoutClick, surveyStateListener = viewModel.surveyStateListener)
                    // Logout goes through a confirmation alert. LogoutConfirmHandler is passed in
                    // the position matching the yes label and NoOpAction in the position matching
                    // the no label, so only the handler itself can log the user out.
                    viewModel.postAlert(
                            R.string.logout_dialog_title,
                            "",
                            R.string.logout_dialog_message,
                            R.string.logout_dialog_yes,
                            R.string.logout_dialog_no,
                            LogoutConfirmHandler(viewModel),
                            NoOpAction
                    )
                }
            }
        }
    }
}
