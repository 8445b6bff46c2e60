/*
 * Web screen events: a default action, and call or chat requests with a phone number.
 */
package app.web

import androidx.annotation.StringRes
import app.event.Event

sealed class WebAction : Event() {
    class DefaultAction : WebAction()
    data class CallUsClicked(val phoneNumber: String) : WebAction()
    data class ChatWithUsClicked(val phoneNumber: String, @StringRes val messageResource: Int) :
        WebAction()
}
