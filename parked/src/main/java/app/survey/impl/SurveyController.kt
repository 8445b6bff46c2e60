package app.survey.impl

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.work.WorkManager
import network.repository.ApiConfig
import app.survey.internal.data.BaseRepository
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID

class SurveyController : SurveyCallback {

    /**
     * Runs only while inactive. It sets active on both success and storage failure, so a failed
     * setup is never retried from here.
     */
    suspend fun configureCoroutine(environment: String, context: Context) {
        if (!active) {
            ApiConfig.environment = environment
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val appVersion = packageInfo?.versionName ?: "Unknown"
            ApiConfig.deviceInfo = ApiConfig.DeviceInfo(appVersion = appVersion)
            val workManager = WorkManager.getInstance(context)
            ApiConfig.networkState = DelayedRequestQueue(
                context,
                workManager
            )
            // Storage setup is attempted up to four times before giving up
            var exception: Exception? = null
            for (i in 0..3) {
                try {
                    LocalDataMigrator.preferences =
                        context.getSharedPreferences("teldaRoPreferences", Context.MODE_PRIVATE)
                    LocalDataMigrator.migrateFromEncryptedPreferences(context)
                    // Clears an error from an earlier attempt, so a later success does not leave
                    // the controller disabled.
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
                // Marked active despite the failure; later work is gated by disabledInfo instead.
                active = true
                return
            }
            val data = LocalDataMigrator.preferences?.run {
                val token = getString("token", null)
                // A stored visitor of 0 counts as absent, since getInt returns 0 when the key is
                // missing.
                var visitor: Int? = getInt("visitor", 0)
                if (visitor == 0) {
                    visitor = null
                }
                // Prefers the stored uuid and falls back to the numeric visitor as text. For
                // example, visitor 42 with no uuid gives "42".
                val visitorUuid = getString("uuid", null) ?: visitor?.toString()
                val user = getString("user", null)
                // Grouped as (visitor && visitorUuid) || token, because && binds tighter than ||.
                // A token alone still yields LocalData.
                if (visitor != null && visitorUuid != null || token != null) {
                    LocalData(token, visitorUuid, user)
                } else {
                    null
                }
            }
            // The session is restored only with a visitor id; token-only data is kept but not
            // applied.
            if (data != null && data.visitorUuid != null) {
                ApiConfig.updateSession(data.token, data.visitorUuid)
            }
            fetchConfig()
            active = true
        }
    }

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
        // Empties the cached data after the stored keys are removed, so the identifier fetch runs
        // with no user.
        data = LocalData(null, null, null)
        fetchVisitorIdentifier(data.user, false)
    }

    suspend fun onBackgroundSerialCoroutine(
        coroutineScope: CoroutineScope,
        background: suspend () -> Unit,
        ui: (() -> Unit?)?,
    ) {
        // The mutex serializes background work, so only one block or config refetch runs at a
        // time.
        mutex.withLock {
            val disabled = disabledInfo?.disabled
            if (disabled == null) {
                background()
            } else if (disabled == ContextType.storage) {
                // Refetch the config only once the delay for the current attempt has passed
                val delay = fetchThrottle.strategy.getOrNull(fetchThrottle.attempt)
                // Once attempt is past the end of the strategy list, refetching stops for good.
                var fetch = if (delay == null) {
                    false
                } else {
                    // With nextRetryTime 1000 and delay 500, a refetch happens only when the clock
                    // passes 1500.
                    System.currentTimeMillis() > fetchThrottle.nextRetryTime + delay
                }
                if (fetch) {
                    fetchConfig()
                    // fetchConfig may clear disabledInfo; the background work runs only if it did.
                    if (disabledInfo == null) {
                        background()
                    } else {
                        // The fallback ui callback always runs on the main dispatcher.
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

    suspend fun onUiParallelCoroutine(block: () -> Unit) {
        block()
    }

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
                    // Invalid or missing theme colors are reported and replaced by the
                    // colorPrimary resource string.
                    val themeColor = (config?.themeColor ?: "").let {
                        try {
                            Color.parseColor(it)
                            it
                        } catch (e: Exception) {
                            BaseRepository().reportThrowable(e)
                            null
                        }
                    } ?: fragmentActivity.resources.getString(R.color.teldaro_colorPrimary)
                    // The dialog is shown only when resumed. Otherwise nothing is shown, but the
                    // survey stays set.
                    if (fragmentActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        val surveyFragment = SurveyFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("survey", survey)
                        bundle.putString("themeColor", themeColor)
                        surveyFragment.arguments = bundle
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
