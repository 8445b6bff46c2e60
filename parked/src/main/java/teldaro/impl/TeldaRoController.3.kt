/*
 * Implements the SDK interface: it configures the API layer, loads the remote config and then the
 * visitor identity, stores visitor attributes, sends tracked events and presents any survey they
 * return. Background work goes through launchInScope on one dedicated thread, and UI work goes
 * through launchIfEnabled on the main dispatcher. disabledInfo acts as a kill switch: it is set by
 * a server disable flag or by failed config or identity fetches, and it blocks presenting and the
 * identity fetch. Attribute storage only takes effect once configure has finished its fetch, and
 * saveLocalData keeps ApiConfig, preferences and localData in step.
 */
package teldaro.impl

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.teldaro.SurveyState
import com.teldaro.TeldaRoInterface
import com.teldaro.internal.network.requests.Event
import com.teldaro.internal.network.requests.User
import com.teldaro.internal.network.responses.Authorization
import com.teldaro.internal.network.responses.Config
import com.teldaro.internal.network.responses.Survey
import com.teldaro.internal.ui.FragmentCallback
import com.teldaro.internal.ui.SurveyFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import network.repository.ApiConfig
import network.repository.ApiResult
import network.repository.Repository
import survey.model.ContextType
import retry.BackoffState
import java.util.Arrays

@Suppress("unused")
class TeldaRoController : TeldaRoInterface, FragmentCallback {
    /**
     * Records why the controller is disabled: the context type, a throwable whose stack trace
     * setDisabledInfo reports, a cause text and the name of the calling method.
     */
    data class DisabledInfo(
        val disabled: ContextType,
        val error: Throwable,
        val cause: String,
        val callSite: String
    )

    private var config: Config? = null
    private var disabledInfo: DisabledInfo? = null
    private var survey: Survey? = null
    private var isConfigured: Boolean = false

    /**
     * Every launchInScope coroutine is dispatched onto this one thread, so their field updates
     * never run in parallel, although coroutines can still interleave at suspension points such as
     * network calls.
     */
    private val scope: CoroutineScope = CoroutineScope(newSingleThreadContext("TeldaRoContext"))
    private val lock = Mutex()

    /**
     * Starts with all fields null and is replaced only by saveLocalData; fetchConfig passes its
     * user to the identity fetch.
     */
    private var localData: LocalData = LocalData(null, null, null)

    private fun reportHttpError(error: ApiResult.HttpError, callSite: String) {
        // HTTP failures disable the controller under the local context, with the status code and
        // server error text in the message.
        setDisabledInfo(
            DisabledInfo(
                ContextType.local,
                Throwable("http error: ${error.code} ${error.error?.getError()}"),
                "http error: ${error.code} ${error.error?.getError()}",
                callSite
            )
        )
    }

    private fun logException(error: ApiResult.IOError) {
        // Only reports the throwable; unlike reportConnectivityError it leaves disabledInfo
        // untouched.
        Repository().reportThrowable(error.throwable)
    }

    private fun reportConnectivityError(error: ApiResult.IOError, callSite: String) {
        setDisabledInfo(
            DisabledInfo(
                ContextType.connectivity,
                error.throwable,
                "IOError",
                callSite
            )
        )
    }

    override fun configure(context: Context, environment: String) {
        // Takes the application context so the launched coroutine keeps no reference to an
        // activity.
        val applicationContext = context.applicationContext
        launchInScope({
            ApiConfig.configure(applicationContext, environment)
            fetchConfig()
            // Set after fetchConfig returns, whether the fetch succeeded or failed.
            isConfigured = true
        })
    }

    override fun didFinish() {
        // Clearing the survey lets the next tracked event store a new one, because trackImpl only
        // fills an empty slot.
        survey = null
    }

    /**
     * A missing visitor number is returned as 0, so this never yields null.
     */
    override fun getVisitorIdentifier(): Int? = ApiConfig.visitorNumber ?: 0
    override fun getVisitorIdentifierString(): String? = ApiConfig.visitorId

    // region setters

    // region set visitor attribute

    override fun setVisitorAttribute(key: String, value: Boolean) {
        storeVisitorAttribute(key, value)
    }

    override fun setVisitorAttribute(key: String, value: Int) {
        storeVisitorAttribute(key, value)
    }

    override fun setVisitorAttribute(key: String, value: String) {
        val config = config

        // Until a config is fetched the limit is 255, so a 300-character value is dropped without
        // notice; Boolean and Int values skip this check.
        val valueLimit = config?.maxValueLength ?: 255

        if (value.length > valueLimit) {
            return
        }

        storeVisitorAttribute(key, value)
    }

    @SuppressLint("ResourceType")
    override fun presentSurvey(fragmentActivity: FragmentActivity) {
        launchIfEnabled {
            // Runs on the main thread and does nothing when no survey has been stored.
            survey?.let { SurveyFragment.show(fragmentActivity, it, this) }
        }
    }

    override fun presentDebugSurvey(fragmentActivity: FragmentActivity) {
        launchIfEnabled {
            SurveyFragment.showDebug(fragmentActivity, this)
        }
    }

    private fun storeVisitorAttribute(key: String, value: Any) {
        val config = config
        val keyLimit = config?.maxAttributeLength ?: 255

        // keys over the limit are silently dropped
        if (key.length > keyLimit) {
            return
        }

        launchInScope({
            // Read when the coroutine runs, so a call made while configure is still waiting on the
            // network sees false and is discarded.
            if (!isConfigured) {
                return@launchInScope
            }

            val repository = Repository()
            // Only IO errors are reported; HTTP errors are ignored, so attribute failures never
            // trigger the kill switch.
            when (val result = repository.setVisitorAttribute(key, value)) {
                is ApiResult.IOError -> logException(result)
                is ApiResult.HttpError -> Unit
                is ApiResult.Success -> Unit
            }
        })
    }

    override fun setLocale(locale: String) {
        launchInScope({
            LocalDataMigrator.preferences?.edit()?.let {
                it.putString("locale", locale)
                // commit writes synchronously, which is acceptable here because it runs on the
                // scope thread.
                it.commit()
            }
        })
    }

    override fun setEmailAddress(emailAddress: String) {
        val config = config
        val maxEmailLength = config?.maxEmailLength ?: 255

        // The email has its own limit, and setVisitorAttribute then applies the value limit as
        // well.
        if (emailAddress.length > maxEmailLength) {
            return
        }

        setVisitorAttribute("!email", emailAddress)
    }

    override fun setUserIdentifier(identifier: String) {
        val config = config
        val maxIdentifierLength = config?.maxIdentifierLength ?: 255

        if (identifier.length > maxIdentifierLength) {
            return
        }

        launchInScope({ fetchVisitorIdentifier(identifier, false) })
    }

    // endregion

    // region events

    override fun track(event: String, callback: ((SurveyState) -> Unit)?) {
        // If trackImpl throws, for example on a failed cast, the callback still receives NoSurvey
        // on the main thread.
        launchInScope({ trackImpl(event, callback) }, { callback?.invoke(SurveyState.NoSurvey) })
    }

    private suspend fun trackImpl(eventName: String, callback: ((SurveyState) -> Unit)?) {
        val repository = Repository()
        when (val result = repository.sendEvent(Event(eventName), callback == null)) {
            is ApiResult.Success -> {
                // Assumes a successful event response carries a Survey; a different type throws,
                // and track falls back to NoSurvey. An Empty result returns without calling the
                // callback.
                val success = result.value as Survey

                if (success.questions.isNotEmpty() && success.isSupported()) {
                    // A survey without a locale stores "en", overwriting any locale set by
                    // setLocale.
                    val locale = success.locale ?: "en"

                    LocalDataMigrator.preferences?.edit()?.let {
                        it.putString("locale", locale)
                        it.commit()
                    }

                    // The first stored survey wins; later ones are ignored until didFinish clears
                    // it, but the callback still reports ReadyToPresent.
                    if (survey == null) {
                        survey = success
                    }

                    // Callbacks are always invoked on the main thread.
                    withContext(Dispatchers.Main) {
                        callback?.invoke(SurveyState.ReadyToPresent)
                    }
                } else {
                    // no survey present

                    withContext(Dispatchers.Main) {
                        callback?.invoke(SurveyState.NoSurvey)
                    }
                }
            }
            is ApiResult.Empty -> return
            is ApiResult.IOError -> {
                logException(result)

                withContext(Dispatchers.Main) {
                    callback?.invoke(SurveyState.NoSurvey)
                }
            }
            is ApiResult.HttpError -> {
                withContext(Dispatchers.Main) {
                    callback?.invoke(SurveyState.NoSurvey)
                }
            }
        }
    }

    override fun logout() {
        // Clears the session in ApiConfig, in preferences and in memory.
        launchInScope({ saveLocalData(null, null, null) })
    }

    // endregion

    // region disable

    private fun setDisabledInfo(disabledInfo: DisabledInfo?) {
        // Passing null lifts the kill switch; a non-null value also sends an error report with the
        // stack trace as text.
        this.disabledInfo = disabledInfo

        if (disabledInfo != null) {
            val network = Repository()

            network.reportError(
                "kill switch triggered",
                Arrays.toString(disabledInfo.error.stackTrace),
                disabledInfo.cause,
                disabledInfo.callSite
            )
        }
    }

    // endregion

    private suspend fun fetchVisitorIdentifier(user: String?, background: Boolean) {
        val repository = Repository()
        when (val response = repository.getUser(User(user), background)) {
            is ApiResult.Success -> {
                val success = response.value as Authorization

                // Keeps the current token when the response has none, while the uuid and user are
                // always replaced.
                saveLocalData(success.token ?: localData.token, success.visitorUuid, success.user)
            }
            is ApiResult.IOError -> {
                reportConnectivityError(response, "fetchVisitorIdentifier")
            }
            is ApiResult.HttpError -> {
                reportHttpError(response, "fetchVisitorIdentifier")
            }
        }

        if (this.disabledInfo != null) {
            // Records a failed attempt and its time in the backoff state.
            fetchThrottle.attempts += 1
            fetchThrottle.lastThrow = System.currentTimeMillis()
        }
    }

    private suspend fun fetchConfig() {
        val repository = Repository()

        when (val response = repository.getConfig()) {
            is ApiResult.Success -> {
                val config = response.value as Config?

                this.config = config

                val disabledContext = config?.disabledContext
                if (disabledContext != null) {
                    setDisabledInfo(
                        DisabledInfo(
                            disabledContext,
                            Throwable("server returned config disable"),
                            "server returned config disable",
                            "trackImpl"
                        )
                    )
                } else {
                    setDisabledInfo(null)
                }

                // The identity fetch uses the stored user and runs only when the config did not
                // disable the controller.
                if (this.disabledInfo == null) {
                    fetchVisitorIdentifier(localData.user, false)
                }
            }
            is ApiResult.IOError -> reportConnectivityError(response, "fetchConfig")
            is ApiResult.HttpError -> reportHttpError(response, "fetchConfig")
        }

        if (this.disabledInfo != null) {
            fetchThrottle.attempts += 1
            fetchThrottle.lastThrow = System.currentTimeMillis()
        }
    }

    override fun presentSurveyWithId(surveyId: String, handler: ((SurveyState) -> Unit)?) {
        // The survey id is sent as the event name, and no fallback handler is given, so the
        // handler is not called if trackImpl throws.
        launchInScope({ trackImpl(surveyId, handler) })
    }

    private fun saveLocalData(token: String?, visitorUuid: String?, user: String?) {
        ApiConfig.updateSession(
            token,
            visitorUuid
        )

        val localData = LocalData(
            token,
            visitorUuid,
            user
        )

        LocalDataMigrator.preferences?.edit()?.let {
            it.putString("token", localData.token)
            // A null uuid removes the stored key instead of writing a value.
            if (localData.visitorUuid == null) {
                it.remove("uuid")
            } else {
                it.putString("uuid", localData.visitorUuid)
            }
            it.putString("user", localData.user)

            it.commit()
        }

        // The in-memory copy is updated last, after ApiConfig and preferences.
        this.localData = localData
    }

    // backoff steps of 1, 5, 15 and 30 minutes, in milliseconds
    private var fetchThrottle = BackoffState(
        listOf(
            1,
            5,
            15,
            30
        ).map { (1000L * 60L * it ) }
    )

    fun launchIfEnabled(
        handler: () -> Unit
    ) {
        // While disabled, the handler is skipped silently and no callback is made.
        if (disabledInfo == null) {
            // A new main-thread scope is created for each call, and exceptions are only printed.
            CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { coroutineContext, throwable ->
                println(throwable)
                println(throwable.stackTrace)
            }) {
                handler()
            }
        }
    }

    internal fun launchInScope(handler: suspend () -> Unit, alternateHandler: (() -> Unit)? = null) {
        scope.launch(CoroutineExceptionHandler { coroutineContext, throwable ->
            println(throwable)
            println(throwable.stackTrace)
            // After a failure the optional fallback runs on the main thread, which is how track
            // guarantees a NoSurvey callback.
            alternateHandler?.let { CoroutineScope(Dispatchers.Main).launch { it() } }
        }) {
            handler()
        }
    }

    //endregion
}
