/*
 * Keeps the web view model's networkAvailable flag in step with page loading. The flag is set true
 * when a page starts while connected, and false when a link is followed offline or a main-frame
 * load fails with error code -2.
 */
package app.web

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taltarix.cashbook.ui.web.WebViewModel

class WebPageClient(fragmentViewModel: WebViewModel) : WebViewClient() {

    private val viewModel = fragmentViewModel

    /**
     * Returning true means the WebView never handles the link itself; the link is loaded here only
     * when the network is connected.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (viewModel.networkUtils.isNetworkConnected())
            view.loadUrl(url)
        else
            viewModel.networkAvailable.value = false
        return true
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        if (viewModel.networkUtils.isNetworkConnected()) {
            viewModel.networkAvailable.value = true
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // errorCode is read only on API 23 and later, and failures of subresources leave the flag
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error?.errorCode == -2 &&
            request?.isForMainFrame == true
        ) {
            viewModel.networkAvailable.value = false
        }
    }
}
