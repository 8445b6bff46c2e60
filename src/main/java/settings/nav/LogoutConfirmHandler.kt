/*
 * Runs when the user confirms logout. It records an analytics event, starts the repository logout
 * in the view model's coroutine scope, and posts a Logout event.
 */
package settings.nav

import androidx.lifecycle.viewModelScope
import app.tracking.AnalyticsEvent
import com.taltarix.cashbook.ui.settings.SettingsViewModel
import kotlinx.coroutines.launch

class LogoutConfirmHandler(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsHelper.trackEvent(
            AnalyticsEvent.SettingsLogoutConfirmation,
            surveyStateListener = viewModel.surveyStateListener
        )
        viewModel.viewModelScope.launch {
            viewModel.userRepository.logout()
        }
        // Posted as soon as launch returns, so observers can see Logout before
        // userRepository.logout() finishes.
        viewModel.eventsMutable.value = SettingsEvent.Logout()
    }
}
