package teldaro.impl

import com.teldaro.SurveyState
import kotlinx.coroutines.CoroutineScope

/**
 * Both bodies do nothing when the callback is null; fail reports NO_SURVEY.
 */
internal class TeldaRoController {
    // Coroutine bodies that report the resulting survey state to the caller's callback.
    fun trackSuccess(callback: ((SurveyState) -> Unit)?): suspend CoroutineScope.() -> Unit = {
        callback?.invoke(SurveyState.READY)
    }

    fun trackFail(callback: ((SurveyState) -> Unit)?): suspend CoroutineScope.() -> Unit? = {
        callback?.invoke(SurveyState.NO_SURVEY)
    }
}
