/*
 * A bridge object that page JavaScript calls through a WebView. Each @JavascriptInterface method
 * forwards straight to a callback passed to the constructor. WebView runs these on its own
 * background thread, not the main thread.
 */
package com.taltarix.cashbook.ui.web

import android.webkit.JavascriptInterface

open class CommonWebViewJsHandler constructor(
    val sendEventFromViewModel: (evtName: String, screen: String, evtData: String, category: String) -> Unit,
    val callUsClick: () -> Unit,
    val chatWithUsClick: () -> Unit
) {

    companion object {
        const val TAG = "CommonWebViewJsHandler"
    }

    @JavascriptInterface
    fun onCallUsClick() {
        callUsClick.invoke()
    }

    @JavascriptInterface
    fun onChatWithUsClick() {
        chatWithUsClick.invoke()
    }

    @JavascriptInterface
    fun sendEvent(evtName: String, screen: String, evtData: String, category: String) {
        sendEventFromViewModel.invoke(evtName, screen, evtData, category)
    }
}
