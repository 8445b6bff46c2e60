/*
 * Exposes three methods to JavaScript running in a WebView, each forwarding straight to a callback
 * given at construction, so page script can send events and trigger call or chat actions.
 */
package app.web

import android.webkit.JavascriptInterface

open class JsBridge(
    private val sendEventFromViewModel: (evtName: String, screen: String, evtData: String, category: String) -> Unit,
    private val callUsClick: () -> Unit,
    private val chatWithUsClick: () -> Unit
) {
    @JavascriptInterface
    fun sendEvent(evtName: String, screen: String, evtData: String, category: String) =
        sendEventFromViewModel(evtName, screen, evtData, category)

    @JavascriptInterface
    fun onCallUsClick() = callUsClick()

    @JavascriptInterface
    fun onChatWithUsClick() = chatWithUsClick()
}
