/*
 * Sets up the survey SDK, restores the visitor session, fetches the remote config and shows a
 * survey sheet, all behind a kill switch held in disabledInfo. configureCoroutine must run first:
 * it fills ApiConfig, moves stored preferences with retries, restores the saved session, fetches
 * the config and then marks the controller active. Background SDK calls run one at a time under
 * the mutex. While disabled for connectivity, they refetch the config on a backoff schedule before
 * falling back to the UI callback. Surveys are shown on the main thread only while enabled, and
 * didFinish clears the held survey.
 */
package app.survey.impl

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.work.WorkManager
import network.repository.ApiConfig
import network.repository.Repository as BaseRepository
import network.repository.ApiResult
import network.repository.Repository
import network.repository.getConfig
import com.teldaro.internal.ui.FragmentCallback as SurveyCallback
import teldaro.impl.LocalData
import teldaro.impl.LocalDataMigrator
import teldaro.impl.TeldaRoController
import retry.BackoffState
import survey.model.ContextType
import survey.model.QuestionType
import app.survey.base.DelayedRequestQueue
import app.survey.ui.SurveyFragment
import com.teldaro.R
import com.teldaro.internal.network.responses.Details
import com.teldaro.internal.network.responses.Labels
import com.teldaro.internal.network.responses.Option
import com.teldaro.internal.network.responses.Question
import com.teldaro.internal.network.responses.Survey
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Arrays
import java.util.UUID

class SurveyController : TeldaRoController(), SurveyCallback {

    /**
     * The active flag makes this a one-shot setup, so calls after the first return without doing
     * anything.
     */
    suspend fun configureCoroutine(environment: String, context: Context) {
        if (!active) {
            ApiConfig.environment = environment
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val appVersion = packageInfo?.versionName ?: "Unknown"
            ApiConfig.deviceInfo = ApiConfig.DeviceInfo(null, null, appVersion, null, 11)
            val workManager = WorkManager.getInstance(context)
            ApiConfig.networkState = DelayedRequestQueue(
                context,
                workManager
            )
            // Storage setup is attempted up to four times before giving up
            var exception: Exception? = null
            // 0..3 gives four attempts. A success clears any earlier exception and stops the loop,
            // so only a failure on the fourth attempt survives to the check below.
            for (i in 0..3) {
                try {
                    LocalDataMigrator.preferences =
                        context.getSharedPreferences("teldaRoPreferences", Context.MODE_PRIVATE)
                    LocalDataMigrator.INSTANCE.migrateFromEncryptedPreferences(context)
                    exception = null
                    break
                } catch (e: Exception) {
                    exception = e
                }
            }
            if (exception != null) {
                setDisabledInfo(
                    DisabledInfo(
                        ContextType.storage, exception,
                        "Storage Exception", "configure"
                    )
                )
                // Active is set even though setup failed. Later configure calls therefore do not
                // retry, and the storage kill switch keeps launchIfEnabled and the background path
                // disabled.
                active = true
                return
            }
            val stored = LocalDataMigrator.preferences?.run {
                val token = getString("token", null)
                // getInt falls back to 0 when the key is missing, so a stored 0 and an absent
                // visitor both become null.
                var visitor: Int? = getInt("visitor", 0)
                if (visitor == 0) {
                    visitor = null
                }
                // A stored uuid wins. Otherwise the numeric visitor is used as text, e.g. visitor
                // 42 with no uuid gives "42".
                val visitorUuid = getString("uuid", null) ?: visitor?.toString()
                val user = getString("user", null)
                // && binds before ||, so a session is kept when a token exists or a visitor with
                // an identifier exists. A uuid alone, with no visitor and no token, is dropped.
                if (visitor != null && visitorUuid != null || token != null) {
                    LocalData(token, visitorUuid, user)
                } else {
                    null
                }
            }
            if (stored != null) {
                data = stored
            }
            // The session goes to ApiConfig only when a visitor identifier is known. A token-only
            // session is kept in data but not applied here.
            if (stored != null && stored.visitorUuid != null) {
                ApiConfig.updateSession(stored.token, stored.visitorUuid)
            }
            // The config is fetched before active is set. Its outcome decides whether disabledInfo
            // is set and whether the visitor lookup runs.
            fetchConfig()
            active = true
        }
    }

    /**
     * Clears the in-memory auth and visitor values and the four stored keys. commit writes them
     * synchronously. It then requests a fresh visitor identifier with no user, without taking the
     * mutex or checking the kill switch.
     */
    suspend fun logoutCoroutine() {
        ApiConfig.authHeader = null
        ApiConfig.visitorUuid = null
        ApiConfig.visitorNumber = null
        LocalDataMigrator.preferences?.run {
            val editor = edit()
            editor?.remove("token")
            editor?.remove("visitor")
            editor?.remove("uuid")
            editor?.remove("user")
            editor?.commit()
        }
        data = LocalData(null, null, null)
        fetchVisitorIdentifier(data.user, false)
    }

    /**
     * Runs background under the mutex only while enabled. Otherwise ui runs on the main dispatcher
     * as the fallback, and ui may be null.
     */
    suspend fun onBackgroundSerialCoroutine(
        coroutineScope: CoroutineScope,
        background: suspend () -> Unit,
        ui: (() -> Unit?)?,
    ) {
        mutex.withLock {
            val disabled = disabledInfo?.disabled
            if (disabled == null) {
                background()
            } else if (disabled == ContextType.connectivity) {
                // Refetch the config only once the delay for the current attempt has passed
                val delay = fetchThrottle.backoffStrategyInMillis.getOrNull(fetchThrottle.attempt)
                var fetch = if (delay == null) {
                    false
                } else {
                    System.currentTimeMillis() > fetchThrottle.nextRetryTime + delay
                }
                if (fetch) {
                    fetchConfig()
                    // fetchConfig may have cleared disabledInfo on success, so it is read again
                    // before choosing the background path.
                    if (disabledInfo == null) {
                        background()
                    } else {
                        coroutineScope.run { withContext(Dispatchers.Main) { ui?.invoke() } }
                    }
                } else {
                    coroutineScope.run { withContext(Dispatchers.Main) { ui?.invoke() } }
                }
            } else {
                coroutineScope.run { withContext(Dispatchers.Main) { ui?.invoke() } }
            }
        }
    }

    /**
     * Runs the block at once in the caller's context, with no lock and no kill-switch check.
     */
    suspend fun onUiParallelCoroutine(block: () -> Unit) {
        block()
    }

    data class DisabledInfo(
        val disabled: ContextType,
        val error: Throwable,
        val cause: String,
        val callSite: String
    )

    /**
     * Null means enabled. A non-null value is the kill switch, and its disabled kind decides
     * whether background calls may retry.
     */
    private var disabledInfo: DisabledInfo? = null

    /** Serializes the background work of the SDK calls. */
    private val mutex = Mutex()

    // backoff steps of 1, 5, 15 and 30 minutes, in milliseconds
    private val fetchThrottle = BackoffState(listOf(1, 5, 15, 30).map { 1000L * 60L * it })

    /**
     * Setting a reason reports it, with the stack trace as text, through Repository. Clearing it
     * with null reports nothing.
     */
    private fun setDisabledInfo(disabledInfo: DisabledInfo?) {
        this.disabledInfo = disabledInfo
        if (disabledInfo != null) {
            Repository().reportError(
                "kill switch triggered",
                Arrays.toString(disabledInfo.error.stackTrace),
                disabledInfo.cause,
                disabledInfo.callSite
            )
        }
    }

    /**
     * Success stores the config and sets or clears the kill switch from the server's
     * disabledContext. An IOError disables for connectivity, the only kind that background calls
     * retry. An HttpError disables as local, which is never refetched here. Empty leaves the state
     * unchanged.
     */
    private suspend fun fetchConfig() {
        when (val response = Repository().getConfig()) {
            is ApiResult.Success -> {
                config = response.value
                val disabledContext = response.value.disabledContext
                setDisabledInfo(
                    if (disabledContext == null) null else DisabledInfo(
                        disabledContext,
                        Throwable("server returned config disable"),
                        "server returned config disable",
                        "fetchConfig"
                    )
                )
                // The visitor is looked up only while the SDK is enabled.
                if (disabledInfo == null) {
                    fetchVisitorIdentifier(data.user, false)
                }
            }
            is ApiResult.IOError -> setDisabledInfo(
                DisabledInfo(ContextType.connectivity, response.throwable, "IOError", "fetchConfig")
            )
            is ApiResult.HttpError -> setDisabledInfo(
                DisabledInfo(
                    ContextType.local,
                    Throwable("http error: ${response.code} ${response.error?.error}"),
                    "http error: ${response.code} ${response.error?.error}",
                    "fetchConfig"
                )
            )
            is ApiResult.Empty -> {
            }
        }
        // Any disabled state left after the call counts as one failed attempt in the backoff.
        if (disabledInfo != null) {
            // A failure or a server disable each add one step to the backoff.
            fetchThrottle.attempt += 1
            // The retry delay is measured from this failure, not from the first one.
            fetchThrottle.nextRetryTime = System.currentTimeMillis()
        }
    }

    /**
     * The enabled state is checked only at call time. Each call starts a new main-thread scope
     * that is not tied to any lifecycle, and a thrown exception is only printed.
     */
    fun launchIfEnabled(handler: () -> Unit) {
        if (disabledInfo == null) {
            CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, throwable ->
                println(throwable)
            }) {
                handler()
            }
        }
    }

    /** Shows the survey held for the last tracked event, if any, as a bottom sheet. */
    fun presentSurvey(fragmentActivity: FragmentActivity) {
        launchIfEnabled(ShowSurveyDialogAction(fragmentActivity))
    }

    /** The survey sheet is done: the next tracked event may bring another survey. */
    override fun didFinish() {
        // The next ShowSurveyDialogAction finds no survey and shows nothing until a new one is
        // set.
        survey = null
    }

    /**
     * Sets a fixed survey with one question each of the likert, multiple-choice, multiple-select
     * and open types, under a random identifier. It then shows the survey through the same path as
     * presentSurvey.
     */
    private inner class LoadSurveyAction(private val fragmentActivity: FragmentActivity) :
        () -> Unit {
        override fun invoke() {
            this@SurveyController.survey = Survey(
                2, "0", "en",
                listOf(
                    Question(
                        2, 0, QuestionType.likert,
                        Details("How many?", null, Labels("A few", "A lot"), null, null)
                    ),
                    Question(
                        2, 1, QuestionType.multiplechoice, Details(
                            "Which ones?", null, null,
                            listOf(Option(0, "Red", "red"), Option(1, "Green", "green"), Option(2, "Blue", "blue")),
                            null
                        )
                    ),
                    Question(
                        2, 2, QuestionType.multipleselect, Details(
                            "Which ones?", null, null,
                            listOf(Option(0, "Red", "red"), Option(1, "Green", "green"), Option(2, "Blue", "blue")),
                            null
                        )
                    ),
                    Question(2, 3, QuestionType.open, Details("Why?", null, null, null, null))
                ), 0, 123, UUID.randomUUID().toString()
            )
            // Goes through launchIfEnabled again, so a kill switch set meanwhile stops the sheet.
            launchIfEnabled(ShowSurveyDialogAction(fragmentActivity))
        }

    }

    private inner class ShowSurveyDialogAction(private val fragmentActivity: FragmentActivity) : () -> Unit {
        override fun invoke() {
            val survey = this@SurveyController.survey
            if (survey != null) {
                val dialog =
                    fragmentActivity.supportFragmentManager.findFragmentByTag("TeldaRoSurveyDialog") as? SurveyFragment
                if (dialog == null) {
                    // A config color is kept only if Color.parseColor accepts it. A missing color
                    // becomes an empty string, which fails to parse, so it is also reported before
                    // falling back to the resource value.
                    val themeColor = (config?.themeColor ?: "").let {
                        try {
                            Color.parseColor(it)
                            it
                        } catch (e: Exception) {
                            BaseRepository().reportThrowable(e)
                            null
                        }
                    } ?: fragmentActivity.resources.getString(R.color.teldaro_colorPrimary)
                    // The sheet is shown only while the activity is resumed. Otherwise nothing
                    // happens, and the survey stays held for a later presentSurvey.
                    if (fragmentActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        val surveyFragment = SurveyFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("survey", survey)
                        bundle.putString("themeColor", themeColor)
                        surveyFragment.arguments = bundle
                        // The controller is the callback, so finishing the sheet calls didFinish
                        // and releases the survey.
                        surveyFragment.callback = this@SurveyController
                        surveyFragment.show(
                            fragmentActivity.supportFragmentManager,
                            "TeldaRoSurveyDialog"
                        )
                    }
                }
            }
        }
    }
}
