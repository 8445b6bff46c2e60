/*
 * Closed set of UI requests a view model can emit for its screen to carry out: loading toggles,
 * toasts from text or a string resource, dialogs and date pickers, plus survey, finish and dismiss
 * signals.
 */
package app.ui.base

import androidx.annotation.StringRes
import app.event.Event2
import java.util.Date

sealed class UiEvent : Event2() {

    data class ToggleLoading(val isLoading: Boolean = false) : UiEvent()
    data class ShowToastWithText(val text: String? = null) : UiEvent()
    data class ShowToastWithTextResource(@StringRes val textResource: Int) : UiEvent()
    /**
     * Title, message and button texts are optional, but both click listeners have no default and
     * must be passed, possibly as null.
     */
    data class ShowDialog(
        @StringRes val title: Int? = null,
        val titleAttr: String? = null,
        @StringRes val messageResource: Int? = null,
        @StringRes val positiveButtonResource: Int? = null,
        @StringRes val negativeButtonResource: Int? = null,
        val positiveButtonClickListener: (() -> Unit)?,
        val negativeButtonClickListener: (() -> Unit)?
    ) : UiEvent()

    /**
     * max, min and current may be null; action receives a nullable Date.
     */
    data class ShowDatePicker(
        val max: Date?,
        val min: Date?,
        val current: Date?,
        val showRemove: Boolean,
        @StringRes val resourceTitle: Int?,
        val action: (Date?) -> Unit
    ) : UiEvent()

    /**
     * These are plain classes, not data classes, so equality is by identity and each emission is
     * distinct.
     */
    class PresentSurvey : UiEvent()
    class Finish : UiEvent()
    class Dismiss : UiEvent()

}
