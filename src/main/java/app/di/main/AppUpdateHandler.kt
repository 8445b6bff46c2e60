/*
 * Acts as the success callback of an app-update info request. When a flexible in-app update is
 * available and allowed, it registers the view model's install listener, starts the flexible
 * update flow from the given activity, and records that the update prompt was shown. Otherwise it
 * does nothing.
 */
package app.di.main

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.taltarix.cashbook.ui.main.MainActivity
import app.tracking.AnalyticsEvent

class AppUpdateHandler(private val mainActivity: MainActivity, private val activity: Activity) :
    (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
        ) {
            // The listener is registered before the flow starts, so install-state changes during
            // the download reach the view model.
            mainActivity.appUpdateManager.registerListener(mainActivity.viewModel.inAppListener)
            mainActivity.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                1234
            )

            mainActivity.viewModel.analytics.trackEvent(AnalyticsEvent.InAppUpdatePopDisplayed)
        }
    }
}
