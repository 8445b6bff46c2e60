/*
 * Hosts the app's navigation graph and routes launches, deep links and back presses into it. On
 * creation it sends analytics for launches from the sticky notification or the widget, picks the
 * start screen from login state, raises an app-lock event when a PIN is stored, then hands the
 * intent to the nav controller and starts the tracking SDKs. The activity and MainViewModel share
 * toast and update state: showMessage and showToastWithAction fill the toast fields, and a
 * five-second timer later clears them. The in-app update observer turns view-model events into an
 * update check, a restart prompt or update completion, and the install-state listener is
 * registered only between onResume and onPause.
 */
package com.taltarix.cashbook.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.component.DeepLinkType
import app.databinding.MainActivityBinding
import app.di.main.AppUpdateHandler
import app.di.main.CallbackAdapter
import app.di.main.DeepLinkHandler
import app.di.main.GaClientIdProvider
import app.di.main.MainActivityBase
import app.di.main.MainEvent
import app.di.main.NavGraphDestination
import app.di.main.SpamClassifier
import app.di.main.UndoAction
import app.tracking.AnalyticsEvent
import app.tracking.ToggleKey
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.tasks.TaskExecutors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.R
import com.taltarix.kytesdk.KyteSDK
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import com.userexperior.UserExperior
import org.json.JSONObject

class MainActivity : MainActivityBase() {

    val viewModel: MainViewModel by viewModels()
    /**
     * When true, the next back press at the root shows the "press again" toast instead of exiting;
     * backExitTimer sets it back to true after five seconds, and so does an exit.
     */
    private var backExitArmed = true

    private inner class LoadingTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            viewModel.isLoading.setValue(false)
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    private val loadingTimer: CountDownTimer = LoadingTimer(5000, 1000)

    override fun onBackPressed() {

        FirebaseCrashlytics.getInstance().log("MainActivity onBackPressed")
        val fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Counts entries in the nav host's child back stack; the cast throws ClassCastException if
        // the container holds something other than a NavHostFragment.
        val count = (fragment as NavHostFragment).childFragmentManager.backStackEntryCount
        // With screens on the stack, back navigates normally; at the root two presses within five
        // seconds are needed. Example: a press at 0 s shows the toast, a press at 3 s finishes,
        // but a press at 6 s only shows the toast again because the timer has re-armed the flag.
        if (count > 0) super.onBackPressed() else if (backExitArmed) {
            backExitArmed = false
            Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show()
            backExitTimer.start()
            viewModel.analyticsHelper.trackEvent(AnalyticsEvent.PressBackToExit)
        } else {
            viewModel.analyticsHelper.trackEvent(AnalyticsEvent.ApplicationBackExit)
            backExitArmed = true
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        FirebaseCrashlytics.getInstance().log("MainActivity onCreate")
        // NavigationScreen Theme
        setTheme(R.style.NavigationScreenTheme)

        // The theme is set before super.onCreate and before inflation so the layout is built with
        // it.
        super.onCreate(savedInstanceState)
        val binding: MainActivityBinding = MainActivityBinding.inflate(layoutInflater)

        binding.mainViewModel = viewModel
        // Lets LiveData-backed binding expressions update while the activity's lifecycle is
        // active.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // track launches from the sticky notification or the widget
        val launchIntent = intent
        val isSticky = launchIntent.getBooleanExtra("isSticky", false)
        // The extra key is matched literally, so a sender that writes any other key yields false
        // here.
        val isWidget = launchIntent.getBooleanExtra("isWiget", false)
        val launchUri = launchIntent.data
        // If both extras are true, the sticky-notification event wins over the widget event.
        val eventKey = if (isSticky) {
            AnalyticsEvent.StickyNotificationAddTransaction.key
        } else if (isWidget) {
            AnalyticsEvent.WidgetAddTransaction.key
        } else {
            null
        }
        // An event is sent only when the launch link resolves to a cash-in or cash-out type; any
        // other link, or no link, sends nothing.
        if (eventKey != null) {
            val launchLinkType = findDeepLinkType(launchUri?.toString() ?: "")
            val properties = JSONObject()
            // The IsOut property is false for both cash-in link types and true for both cash-out
            // link types.
            if (launchLinkType is DeepLinkType.CashInEntryLink || launchLinkType is DeepLinkType.CashInWidgetLink) {
                properties.put(ToggleKey.IsOut.value, false)
                viewModel.analyticsHelper.sendEvent(eventKey, properties)
            } else if (launchLinkType is DeepLinkType.CashOutEntryLink || launchLinkType is DeepLinkType.CashOutWidgetLink) {
                properties.put(ToggleKey.IsOut.value, true)
                viewModel.analyticsHelper.sendEvent(eventKey, properties)
            }
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navController =
            (navHostFragment as NavHostFragment).navController
        val navGraph = navController.navInflater.inflate(R.navigation.main_navigation)
        // Logged-in users start at the home container and others at the walkthrough; the lock
        // event is posted only when a non-blank PIN exists.
        if (viewModel.userRepository.isUserLoggedIn()) {
            val lockUri = intent.data
            FirebaseCrashlytics.getInstance().log("MainViewModel checkAppLock $lockUri")
            val pin = viewModel.pinRepository.getPin()
            if (!pin.isNullOrBlank()) {
                val lockLinkType = findDeepLinkType(lockUri?.toString() ?: "")
                // Uses equality on the link type, and only entry links go to ReportsGraph, so
                // widget links fall through to HomeGraph; the three settings links go to
                // SyncGraph.
                val destination = if (lockLinkType == DeepLinkType.CashInEntryLink || lockLinkType == DeepLinkType.CashOutEntryLink) {
                    NavGraphDestination.ReportsGraph()
                } else if (lockLinkType == DeepLinkType.LockSettingsLink || lockLinkType == DeepLinkType.LanguageSettingsLink || lockLinkType == DeepLinkType.SettingsLink) {
                    NavGraphDestination.SyncGraph()
                } else {
                    NavGraphDestination.HomeGraph()
                }
                viewModel.appLockEvent.value = MainEvent.ShowAppLock(destination)
            }
            navGraph.setStartDestination(R.id.home_container_fragment)
        } else {
            navGraph.setStartDestination(R.id.walkthroughContainerFragment)
        }
        // The graph must be set before setNavGraph runs, because handleDeepLink resolves the link
        // against the current graph.
        navController.setGraph(navGraph, null)

        // apply deep link if any
        setNavGraph(intent)

        val sConfig = SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET")
            .withLoggingEnabled()
        // Gives the Singular SDK the launch intent and a DeepLinkHandler bound to this activity
        // for link callbacks.
        sConfig.withSingularLink(intent, DeepLinkHandler(this))

        Singular.init(applicationContext, sConfig)
        UserExperior.startRecording(applicationContext, "YOUR_USEREXPERIOR_APP_KEY")


        // The observer is bound to this activity's lifecycle, so update events reach it only while
        // the activity is started.
        viewModel.inAppUpdate.observe(this, inAppUpdateObserver)

        //        Spam-core-sdk
        KyteSDK.KyteSDKBuilder()
            .withAppContext(this)
            .withPrefname("KyteSharedPref")
            .withNlpSpamCore(SpamClassifier())
            .withClientIdProvider(GaClientIdProvider())
            .build().start()
    }

    // Returns the first deep link type that matches the link, checked in a fixed order
    private fun findDeepLinkType(link: String): DeepLinkType? = when {
        // The first match wins, so when a link matches more than one pattern, entry links are
        // preferred over widget links, and lock and language settings links are preferred over
        // SettingsLink.
        DeepLinkType.CashOutEntryLink.matches(link) -> DeepLinkType.CashOutEntryLink
        DeepLinkType.CashInEntryLink.matches(link) -> DeepLinkType.CashInEntryLink
        DeepLinkType.CashOutWidgetLink.matches(link) -> DeepLinkType.CashOutWidgetLink
        DeepLinkType.CashInWidgetLink.matches(link) -> DeepLinkType.CashInWidgetLink
        DeepLinkType.LockSettingsLink.matches(link) -> DeepLinkType.LockSettingsLink
        DeepLinkType.LanguageSettingsLink.matches(link) -> DeepLinkType.LanguageSettingsLink
        DeepLinkType.SettingsLink.matches(link) -> DeepLinkType.SettingsLink
        else -> null
    }

    override fun onLowMemory() {

        FirebaseCrashlytics.getInstance().log("MainActivity onLowMemory")
        super.onLowMemory()
    }

    override fun onDestroy() {

        FirebaseCrashlytics.getInstance().log("MainActivity onDestroy")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        FirebaseCrashlytics.getInstance().log("MainActivity onNewIntent ${intent} ")
        FirebaseCrashlytics.getInstance().log("MainActivity onNewIntent data ${intent?.data}")
        FirebaseCrashlytics.getInstance().log(
            "MainActivity onNewIntent extras ${intent?.extras?.keySet()?.map { key -> key to intent?.extras?.get(key) }}"
        )

        // Intents delivered to the running activity go through the same deep-link routing, but
        // they skip the launch analytics and the app-lock check done in onCreate.
        setNavGraph(intent)
    }

    override fun onPause() {

        FirebaseCrashlytics.getInstance().log("MainActivity onPause")
        super.onPause()

        // Pairs with the registration in onResume, so install-state updates are received only
        // while the activity is in the foreground.
        appUpdateManager.unregisterListener(viewModel.installStateListener)
    }

    override fun onRestart() {

        FirebaseCrashlytics.getInstance().log("MainActivity onRestart")
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()

        FirebaseCrashlytics.getInstance().log("MainActivity onResume")

        appUpdateManager.registerListener(viewModel.installStateListener)
    }

    override fun onStart() {
        FirebaseCrashlytics.getInstance().log("MainActivity onStart")
        super.onStart()
    }

    override fun onStop() {

        FirebaseCrashlytics.getInstance().log("MainActivity onStop")
        super.onStop()
    }

    private fun setNavGraph(intent: Intent?) {

        FirebaseCrashlytics.getInstance().log("MainActivity setNavGraph ${intent} ")
        FirebaseCrashlytics.getInstance().log("MainActivity setNavGraph ${intent?.data}")
        FirebaseCrashlytics.getInstance().log(
            "MainActivity setNavGraph extras ${intent?.extras?.keySet()?.map { key -> key to intent?.extras?.get(key) }}"
        )
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navController =
            (navHostFragment as NavHostFragment).navController
        // handleDeepLink returns false and leaves navigation unchanged when the intent carries no
        // link matching the graph; that result is ignored here.
        navController.handleDeepLink(intent)
    }

    /**
     * After five seconds it hides the toast and drops any pending action, so the action button
     * cannot run a stale action later.
     */
    private val toastTimer: CountDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            viewModel.setToastVisible(false)
            viewModel.toastAction = null
        }
    }

    /**
     * Re-arms the double-press exit five seconds after the first back press at the root.
     */
    private val backExitTimer: CountDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            backExitArmed = true
        }
    }

    fun showMessage(message: String) {

        // Clears any action left from an earlier toast and hides the action button, so a plain
        // message never carries a clickable action.
        viewModel.toastAction = null
        viewModel.toastMessage.value = message
        viewModel.setToastVisible(true)
        viewModel.showToastAction.value = false
        toastTimer.start()
    }

    fun showToastWithAction(
        @StringRes message: Int,
        @StringRes action: Int,
        toastAction: UndoAction
    ) {

        // Stores the action for the toast's action button to run; toastTimer clears it when the
        // toast times out.
        viewModel.toastAction = toastAction
        viewModel.toastMessage.value = getString(message)
        viewModel.toastActionText.value = getString(action)
        viewModel.setToastVisible(true)
        viewModel.showToastAction.value = true
        toastTimer.start()
    }

    private val inAppUpdateObserver =
        Observer<MainEvent.UpdateEvent> { updateEvent ->
            if (updateEvent is MainEvent.UpdateEvent.CheckForUpdates) {

                FirebaseCrashlytics.getInstance().log(" inAppUpdateObserver MainEvent.UpdateEvent.CheckForUpdates")
                // Starts an asynchronous request for update info; the result is handled in
                // checkForUpdates.
                checkForUpdates()
            } else if (updateEvent is MainEvent.UpdateEvent.ShowUpdateIsReadyToInstall) {

                FirebaseCrashlytics.getInstance().log(" inAppUpdateObserver MainEvent.UpdateEvent.ShowUpdateIsReadyToInstall")
                viewModel.analyticsHelper.trackEvent(AnalyticsEvent.InAppUpdateRestartPromptDisplayed)
                // Prompts the user to restart, with UndoRestartAppAction as the toast action.
                showToastWithAction(
                    R.string.in_app_update_toast_message,
                    R.string.in_app_update_toast_message_action,
                    UndoAction.UndoRestartAppAction
                )
            } else if (updateEvent is MainEvent.UpdateEvent.CompleteUpdateAction) {

                FirebaseCrashlytics.getInstance().log("inAppUpdateObserver MainEvent.UpdateEvent.CompleteUpdateAction")
                // Asks Play Core to install an already downloaded flexible update, which restarts
                // the app.
                appUpdateManager.completeUpdate()
            }
        }

    /**
     * Created on first use from the application context, which at the latest is onResume's
     * listener registration.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(applicationContext)
    }

    private fun checkForUpdates() {

        // Requests the current update info and handles it on the main thread.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Only a successful lookup is handled; the info is delivered on the main thread and passed
        // to AppUpdateHandler, which is built with this activity.
        appUpdateInfoTask.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            CallbackAdapter { AppUpdateHandler(this, this)(it as AppUpdateInfo) }
        )
    }

}
