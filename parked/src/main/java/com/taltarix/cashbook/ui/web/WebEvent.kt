/*
 * UI events from the web screen: reload the page, or start a chat or call to a given number.
 */
package com.taltarix.cashbook.ui.web

import app.ui.base.UiEvent

sealed class WebEvent : UiEvent() {
    class ReloadPage : WebEvent()
    data class ChatWithUsClicked(val phoneNumber: String, val messageResource: Int) : WebEvent()
    data class CallUsClicked(val phoneNumber: String) : WebEvent()
}
