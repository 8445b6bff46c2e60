/*
 * Exposes WebView.loadUrl as a static extension that passes the URL through unchanged.
 */
package com.taltarix.cashbook.ui.utils.extensions

import android.webkit.WebView

class WebViewExtensions {
    companion object {
        @JvmStatic
        fun WebView.loadWebViewUrl(url: String) {
            loadUrl(url)
        }
    }
}
