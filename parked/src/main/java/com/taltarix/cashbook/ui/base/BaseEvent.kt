/*
 * Defines a closed set of event values for the UI layer, each a subtype of UiEvent. Payload-free
 * events are plain classes, and events that carry values are data classes.
 */
package com.taltarix.cashbook.ui.base

import com.taltarix.cashbook.ui.main.ToastAction
import event.UiEvent

sealed class BaseEvent:UiEvent(){
    /**
     * Not a data class or object, so each instance equals only itself, like UpdateWidget and
     * ShowSurvey.
     */
    class BackClicked:BaseEvent()

    data class ShowToastWithText(val text:String):BaseEvent()

    data class ShowSnackbar(val message:String):BaseEvent()

    data class ShowActionSnackbar(val messageResource:Int,val actionResource:Int,val action:ToastAction):BaseEvent()

    data class ShowSnackbarWithTextResource(val textResource:Int):BaseEvent()

    data class ToggleLoading(val isLoading:Boolean):BaseEvent()

    class UpdateWidget:BaseEvent()

    /**
     * Its generated equals compares the three nullable lambdas by reference.
     */
    data class ShowDialog(
            val title:Int,
            val titleAttr:String?,
            val messageResource:Int,
            val messageAttr:String?,
            val positiveButtonResource:Int,
            val negativeButtonResource:Int,
            val positiveButtonClickListener: (()->Unit)?,
            val negativeButtonClickListener:(()->Unit)?,
            val onCancel:(() -> Unit)?
                               ):BaseEvent()
    class ShowSurvey:BaseEvent()
}
