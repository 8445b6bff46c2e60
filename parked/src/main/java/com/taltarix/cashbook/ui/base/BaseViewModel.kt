/*
 * Turns each UI request into a BaseEvent posted on one LiveData stream, and tracks loading on a
 * separate Boolean stream. Helpers such as showDialog, showSnackbar, showToast, back and
 * updateWidget each build one event and set it as the current value for the screen to act on.
 * Because setValue is used, callers must be on the main thread. If no observer is active, only the
 * last event is kept. Permission flags go to the optional user repository, and there are quiet
 * defaults when it is absent.
 */
package com.taltarix.cashbook.ui.base

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltarix.cashbook.data.entities.user.repository.UserRepository
import com.taltarix.cashbook.ui.main.ToastAction
import com.teldaro.SurveyState

/**
 * The userRepository may be null. The permission helpers then report false and store nothing.
 */
open class BaseViewModel(private val userRepository: UserRepository? = null) : ViewModel() {

    private val _baseEvent = MutableLiveData<BaseEvent>()
    val baseEvent: LiveData<BaseEvent>
        get() = _baseEvent

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Any SurveyState other than READY is ignored, so a survey event is only posted once the state
     * reports ready.
     */
    val teldaRoCallback: (SurveyState) -> Unit = {
        if (it == SurveyState.READY) {
            showSurvey()
        }
    }

    private fun showSurvey() {
        _baseEvent.value = BaseEvent.ShowSurvey()
    }

    open fun back() {
        _baseEvent.value = BaseEvent.BackClicked()
    }

    /**
     * Without a repository this returns false, so a caller treats every permission as not yet
     * seen.
     */
    fun hasSeenPermission(permission: String) =
        userRepository?.hasSeenPermission(permission) ?: false

    fun setHasSeenPermission(permission: String) {
        userRepository?.setHasSeenPermission(permission)
    }

    /**
     * Both the resource and the plain-text forms of the title and message are passed on unchanged.
     * The consumer of ShowDialog decides which one to show.
     */
    fun showDialog(
        @StringRes titleRes: Int,
        title: String = "",
        @StringRes messageRes: Int,
        message: String = "",
        @StringRes positiveButtonRes: Int,
        @StringRes negativeButtonRes: Int,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        _baseEvent.value = BaseEvent.ShowDialog(
            titleRes = titleRes,
            title = title,
            messageRes = messageRes,
            message = message,
            positiveButtonRes = positiveButtonRes,
            negativeButtonRes = negativeButtonRes,
            onPositiveClick = onPositiveClick,
            onNegativeClick = onNegativeClick,
            onCancel = onCancel,
        )
    }

    fun showSnackbar(@StringRes messageRes: Int) {
        _baseEvent.value = BaseEvent.ShowSnackbarWithTextResource(messageRes)
    }

    fun showToast(text: String) {
        _baseEvent.value = BaseEvent.ShowToastWithText(text)
    }

    fun toggleLoading(value: Boolean) {
        _isLoading.value = value
    }

    /**
     * Lets a subclass post any BaseEvent subtype, including ones with no helper here.
     */
    fun triggerBaseEvent(baseEvent: BaseEvent) {
        _baseEvent.value = baseEvent
    }

    fun updateWidget() {
        _baseEvent.value = BaseEvent.UpdateWidget()
    }

    /**
     * The snackbar overloads differ only by parameter types. An Int message with two extra ids and
     * a ToastAction selects the action variant.
     */
    fun showSnackbar(@StringRes messageRes: Int, @StringRes actionTextRes: Int, action: ToastAction) {
        _baseEvent.value = BaseEvent.ShowActionSnackbar(messageRes, actionTextRes, action)
    }

    fun showSnackbar(message: String) {
        _baseEvent.value = BaseEvent.ShowSnackbar(message)
    }
}
