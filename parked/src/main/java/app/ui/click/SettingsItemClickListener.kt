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

/**
 * Click handler shared by settings rows; the holder's eid picks the row, and unknown ids do
 * nothing.
 */
class SettingsItemClickListener(private val action: ClickAction) : View.OnClickListener {
    override fun onClick(view: View) {
        val recyclerItemHolder = action as ItemValueListener
        val h = recyclerItemHolder.handler
        val p = recyclerItemHolder.position
        // If the binding has no viewModel, every branch does nothing.
        val handler = h as SettingsBinding2
        // Cases are the data binding callback source ids of the settings rows.
        when(p) {
            13 -> {
                handler.viewModel?.let { viewModel ->
                    viewModel.analyticsHelper.sendEvent(AnalyticsEvent.SettingsHowToUse, eventSource = viewModel.eventSource)
                    // With no language loaded yet, the help page falls back to a fixed default
                    // address.
                    viewModel.languageLiveData.value.let {
                        if (it != null)
                            viewModel.events.value = SettingsEvent.NavigateTo(
                                    SettingsDestination.WebDestination(
                                            R.string.how_to_use,
                                            it.howToUseLink
                                    )
                            )
                        else
                            viewModel.events.value = SettingsEvent.NavigateTo(
                                    SettingsDestination.WebDestination(
                                            R.string.how_to_use,
                                            "https://ledger-app.example/help/en"
                                    )
                            )
                    }
                }
            }
            6 -> {
                // These rows leave logging and navigation to the view model.
                handler.viewModel?.onWidgetClick()
            }
            7 -> {
                handler.viewModel?.let { viewModel ->
                    viewModel.analyticsHelper.sendEvent(AnalyticsEvent.SettingsAlarmSettingsClick, eventSource = viewModel.eventSource)
                    viewModel.events.value = SettingsEvent.NavigateTo(SettingsDestination.AlarmSettingsDestination)
                }
            }
            9 -> {
                handler.viewModel?.onLanguageClick()
            }
            19 -> {
                handler.viewModel?.let { viewModel ->
                    viewModel.analyticsHelper.sendEvent(AnalyticsEvent.SettingsShareClick, eventSource = viewModel.eventSource)
                    // The share row posts ShowRating after logging the share click.
                    viewModel.events.value = SettingsEvent.ShowRating()
                }

            }
            15 -> {
                handler.viewModel?.let { viewModel ->
                    viewModel.analyticsHelper.sendEvent(AnalyticsEvent.SettingsChatWithUsClick, eventSource = viewModel.eventSource)
                    // Opens chat with a fixed number and a prefilled message resource.
                    viewModel.events.value = SettingsEvent.ChatWithUsClicked("+910000000000", R.string.help_on_whatsapp_message)
                }
            }
            14 -> {
                handler.viewModel?.onCallUsClick()
            }
            18 -> {
                handler.viewModel?.let { viewModel ->
                    viewModel.analyticsHelper.sendEvent(AnalyticsEvent.SettingsPrivacyPolicy, eventSource = viewModel.eventSource)
                    viewModel.events.value = SettingsEvent.NavigateTo(
                            SettingsDestination.WebDestination(
                                    R.string.more_privacy_policy,
                                    "https://ledger-app.example/privacy-policy.html"
                            )
                    )
                }
            }
            17 -> {
                handler.viewModel?.let { viewModel ->
                    viewModel.analyticsHelper.sendEvent(AnalyticsEvent.SettingsAboutCashbook, eventSource = viewModel.eventSource)
                    viewModel.events.value = SettingsEvent.NavigateTo(
                            SettingsDestination.WebDestination(
                                    R.string.more_about_cashbook,
                                    "https://ledger-app.example/about"
                            )
                    )
                }
            }
            10 -> {
                handler.viewModel?.onLockClick()
            }
            11 -> {
                handler.viewModel?.let { viewModel ->
                    viewModel.analyticsHelper.sendEvent(AnalyticsEvent.SettingsLogoutClick, eventSource = viewModel.eventSource)
                    // Logout runs only through LogoutConfirmHandler after the user confirms; the
                    // no button does nothing.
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
