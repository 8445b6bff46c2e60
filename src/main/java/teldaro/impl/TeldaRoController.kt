package teldaro.impl

import com.teldaro.SurveyState
import com.teldaro.internal.network.requests.Event
import com.teldaro.internal.network.requests.User
import com.teldaro.internal.network.responses.Authorization
import com.teldaro.internal.network.responses.Config
import com.teldaro.internal.network.responses.Survey
import network.repository.Repository
import network.repository.ApiConfig
import network.repository.ApiResult
import network.repository.getSurvey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import teldaro.util.retryIO

open class TeldaRoController {
    internal var visitor: Visitor = Visitor(null)
    internal var active = false
    internal var config: Config? = null
    private var disabledInfo: () -> Unit = {}
    internal var survey: Survey? = null

    /** The session last saved, as in the preferences. */
    internal var data: LocalData = LocalData(null, null, null)

    private suspend fun setLocale(locale: String) {
        ApiConfig.locale = locale
    }

    internal suspend fun track(
        event: String,
        callback: ((SurveyState) -> Unit)?
    ) {
        // Without a loaded config the limit is 255, so a 256-character event is rejected. Blank or
        // over-long events report NO_SURVEY and are never tracked, even while inactive.
        val truncationLength = config?.maxLength ?: 255
        if (event.length > truncationLength || (event.trim().isEmpty())) {
            /* The event is too long or it's empty. */
            withContext(Dispatchers.Main) { callback?.invoke(SurveyState.NO_SURVEY) }
            return
        }
        // When inactive the callback is never invoked.
        if (!active) {
            return
        }
        trackImpl(event, callback)
    }

    private suspend fun trackImpl(
        event: String,
        callback: ((SurveyState) -> Unit)?
    ) {
        // The event goes to the survey server, which answers with the survey it holds for it, if
        // any. With no callback nobody waits for that answer, so the event is queued instead.
        when (val result = Repository().sendEvent(Event(event), callback == null)) {
            is ApiResult.Success -> {
                val surveyResult = result.value
                if (surveyResult.questions.isNotEmpty() && surveyResult.isSupported()) {
                    // A survey already held is kept until it has been shown.
                    if (survey == null) {
                        survey = surveyResult
                    }
                    withContext(Dispatchers.Main, trackSuccess(callback))
                    return
                }
            }
            is ApiResult.Empty -> return
            is ApiResult.HttpError, is ApiResult.IOError -> {
                withContext(Dispatchers.Main, trackFail(callback))
                return
            }
        }
        // As written, every tracked event reports NO_SURVEY on the main thread.
        withContext(Dispatchers.Main) { callback?.invoke(SurveyState.NO_SURVEY) }
    }

    internal suspend fun setUserIdentifier(userIdentifier: String?) {
        // Short-circuits on inactive before reading the lateinit visitor, so visitor must be
        // assigned whenever active is true. An unchanged identifier is a no-op.
        if (!active || userIdentifier == visitor.userIdentifier) return
        var doForceUser = false
        val defaultVisitorId = ApiConfig.getVisitorId().length
        // With no stored visitor id, or an identifier already set, the lookup is delegated
        // instead. Forcing applies only when a previous identifier exists.
        if (defaultVisitorId == 0 || visitor.userIdentifier != null) {
            doForceUser = visitor.userIdentifier != null
            fetchVisitorIdentifier(userIdentifier, doForceUser)
            return
        }

        // The userID has changed. Create new visitorID
        val userRequestBody = User(userIdentifier)
        val repository = Repository()

        when (val result = retryIO { repository.getUser(userRequestBody, false) }) {
            is ApiResult.Success -> {
                // Assumes a successful user request carries an Authorization; any other type
                // throws ClassCastException.
                val auth = result.value as Authorization
                visitor = Visitor(userIdentifier)
                saveLocalData(auth.visitorId, auth.authHeader, auth.visitorNumber)
            }
            is ApiResult.HttpError -> {
                reportHttpError(result, "setUserIdentifier")
            }
            is ApiResult.IOError -> {
                reportConnectivityError(result, "setUserIdentifier")
            }
            is ApiResult.Empty -> {
            }
        }
    }

    private suspend fun presentSurveyWithId(
        surveyId: String,
        callback: ((SurveyState) -> Unit)?
    ) {

        /* We pull the survey from the server API */
        val repository = Repository()

        when (val result = retryIO { repository.getSurvey(surveyId = surveyId) }) {
            is ApiResult.Success -> {
                val surveyResult = result.value as Survey
                /* A survey without questions or that isn't supported is not presented. */
                if (surveyResult.questions.isNotEmpty() && surveyResult.isSupported()) {
                    // Surveys without a locale fall back to "en". commit() writes synchronously
                    // before the callback runs.
                    val locale = surveyResult.locale ?: "en"
                    LocalDataMigrator.preferences?.edit()?.apply {
                        putString("locale", locale)
                        commit()
                    }
                    // Only the first survey is kept. If one is already held, the new result is
                    // dropped and the callback is not invoked.
                    if (survey == null) {
                        survey = surveyResult
                        withContext(Dispatchers.Main) { callback?.invoke(SurveyState.READY) }
                    }
                } else {
                    withContext(Dispatchers.Main) { callback?.invoke(SurveyState.NO_SURVEY) }
                }
            }
            is ApiResult.HttpError -> {
                reportSurveyHttpError(result)
                withContext(Dispatchers.Main) { callback?.invoke(SurveyState.NO_SURVEY) }
            }
            is ApiResult.IOError -> {
                logException(result)
                withContext(Dispatchers.Main) { callback?.invoke(SurveyState.NO_SURVEY) }
            }
            is ApiResult.Empty -> {
            }
        }

    }

    private fun setDisabledInfo(callback: ((SurveyState) -> Unit)?) {
        disabledInfo = DisabledSurveyCallback(callback)

    }

    /**
     * Adapts the callback so calling disabledInfo reports DISABLED. A null callback makes it a
     * no-op.
     */
    private class DisabledSurveyCallback// Constructor requires the function
    constructor(// Hold the function to be called when this callback is executed
        private val callback: ((SurveyState) -> Unit)?
    ) : (() -> Unit) {

        // Implement the function by invoking the stored callback with DISABLED
        override fun invoke() {
            callback?.invoke(SurveyState.DISABLED)
        }
    }

    internal suspend fun fetchVisitorIdentifier(identifier: String?, doForceUser: Boolean) {
        // Asks the survey server for the visitor of this identifier (a new anonymous one for
        // null) and keeps the session it hands out.
        when (val result = Repository().getUser(User(identifier), doForceUser)) {
            is ApiResult.Success -> {
                visitor = Visitor(identifier)
                saveLocalData(result.value.visitorId, result.value.authHeader, result.value.visitorNumber)
            }
            is ApiResult.HttpError -> reportHttpError(result, "fetchVisitorIdentifier")
            is ApiResult.IOError -> reportConnectivityError(result, "fetchVisitorIdentifier")
            is ApiResult.Empty -> {
            }
        }
    }

    private fun saveLocalData(
        visitorId: String?,
        authHeader: String?,
        visitorNumber: String?
    ) {
        // The token authorizes later requests; the visitor number follows from the visitor id.
        ApiConfig.updateSession(authHeader, visitorId)
        LocalDataMigrator.preferences?.edit()?.apply {
            putString("token", authHeader)
            if (visitorId == null) remove("uuid") else putString("uuid", visitorId)
            putString("user", visitor.userIdentifier)
            commit()
        }
        data = LocalData(authHeader, visitorId, visitor.userIdentifier)
    }

    private fun reportSurveyHttpError(result: ApiResult.HttpError) {
    }

    private fun reportHttpError(
        result: ApiResult.HttpError,
        method: String
    ) {
    }

    private fun reportConnectivityError(
        result: ApiResult.IOError,
        method: String
    ) {
    }

    private fun logException(result: ApiResult.IOError) {
    }

    /**
     * Both bodies do nothing when the callback is null; fail reports NO_SURVEY.
     */
    // Coroutine bodies that report the resulting survey state to the caller's callback.
    fun trackSuccess(callback: ((SurveyState) -> Unit)?): suspend CoroutineScope.() -> Unit = {
        callback?.invoke(SurveyState.READY)
    }

    fun trackFail(callback: ((SurveyState) -> Unit)?): suspend CoroutineScope.() -> Unit? = {
        callback?.invoke(SurveyState.NO_SURVEY)
    }
}
