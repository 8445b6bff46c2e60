package com.teldaro

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.survey.impl.SurveyController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import network.repository.Repository
import teldaro.impl.CoroutineErrorHandler

/**
 * The survey SDK as the app calls it. Each call returns at once; its work runs in call order on the
 * SDK's own thread, and callbacks come back on the main thread.
 */
object TeldaRo {
    private val controller = SurveyController()
    private val scope = CoroutineScope(newSingleThreadContext("TeldaRoContext"))

    /**
     * Starts the SDK for the given environment: restores the saved visitor, fetches the server's
     * config and looks the visitor up. Calls made before this report nothing.
     */
    @JvmStatic
    fun configure(context: Context, environment: String) {
        val applicationContext = context.applicationContext
        serial({ controller.configureCoroutine(environment, applicationContext) })
    }

    /**
     * Sends an event; the callback learns whether a survey is now ready to present.
     */
    @JvmStatic
    fun track(event: String, callback: ((SurveyState) -> Unit)?) {
        serial({ controller.track(event, callback) }, { callback?.invoke(SurveyState.DISABLED) })
    }

    @JvmStatic
    fun setUserIdentifier(userIdentifier: String) {
        serial({ controller.setUserIdentifier(userIdentifier) })
    }

    @JvmStatic
    fun setVisitorAttribute(key: String, value: Int) {
        serial({ Repository().updateVisitorAttribute(key, value) })
    }

    @JvmStatic
    fun setVisitorAttribute(key: String, value: String) {
        serial({ Repository().updateVisitorAttribute(key, value) })
    }

    @JvmStatic
    fun setVisitorAttribute(key: String, value: Boolean) {
        serial({ Repository().updateVisitorAttribute(key, value) })
    }

    /**
     * Shows the survey that the last tracked event made ready, as a bottom sheet over the activity.
     */
    @JvmStatic
    fun presentSurvey(fragmentActivity: FragmentActivity) {
        controller.presentSurvey(fragmentActivity)
    }

    /**
     * Forgets the identified user; later events belong to a new anonymous visitor.
     */
    @JvmStatic
    fun logout() {
        serial({ controller.logoutCoroutine() })
    }

    /** Runs background under the controller's lock, after every call made before it. */
    private fun serial(background: suspend () -> Unit, ui: (() -> Unit)? = null) {
        scope.launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
            controller.onBackgroundSerialCoroutine(this, background, ui)
        }
    }
}
