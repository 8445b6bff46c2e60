/*
 * Links WebView loading to WebViewModel.showWebView. A page start shows the view only when the
 * network is available. A network error on the main frame hides it. Every link is either loaded in
 * this same WebView or, when offline, hides the view instead of loading.
 */
package com.taltarix.cashbook.ui.web

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CustomWebViewClient(
    private val fragmentViewModel: WebViewModel
) : WebViewClient() {

    companion object {
        /**
         * This is the same value as WebViewClient.ERROR_HOST_LOOKUP.
         */
        private const val NETWORK_ERROR = -2
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (fragmentViewModel.isNetworkAvailable())
            fragmentViewModel.showWebView.value = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // WebResourceError.errorCode needs API 23. Only main-frame failures hide the view, so a
        // failed image or script leaves the page shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error?.errorCode == NETWORK_ERROR &&
            request?.isForMainFrame == true
        ) {
            fragmentViewModel.showWebView.value = false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (fragmentViewModel.isNetworkAvailable())
            view.loadUrl(url)
        else
            fragmentViewModel.showWebView.value = false
        // Returning true tells WebView the URL was handled here. Navigation then happens only
        // through the loadUrl call above, or not at all.
        return true
    }
}
