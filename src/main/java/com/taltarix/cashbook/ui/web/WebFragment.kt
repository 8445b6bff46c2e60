/*
 * Shows a web page whose title resource and URL come from the navigation arguments, with buttons
 * inside the page wired back to native actions. configureBinding seeds WebViewModel, sets up the
 * WebView and installs a JavaScript bridge whose call and chat callbacks post WebAction values.
 * onViewReady observes those actions and dials, sends a WhatsApp message or reloads, asking for
 * CALL_PHONE first when needed. A granted request posts the call again, so the same path then
 * dials. The back button steps through the page history before it leaves the screen.
 */
package com.taltarix.cashbook.ui.web

import android.Manifest
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.WebViewFragmentBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.event.EventObserver
import app.web.WebAction as Action
import app.web.JsBridge
import app.web.WebEventSender
import app.web.WebFragmentArgs
import app.web.WebPageClient
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.main.MainActivity

class WebFragment : BaseFragment(R.layout.fragment_web) {
    private lateinit var vb: WebViewFragmentBinding

    private val viewModel by viewModels<WebViewModel>()

    private val args by navArgs<WebFragmentArgs>()

    override fun getViewModel(): BaseViewModel = getWebViewModel()

    fun getWebViewModel(): WebViewModel = viewModel

    /** The page's call-us button; called by the page script off the main thread. */
    private fun onCallContactClicked() {
        // postValue hands the action to the main thread, where the actions observer runs. If
        // several actions are posted before delivery, only the last one arrives.
        getWebViewModel().mutableActions.postValue(Action.CallUsClicked("+910000000000"))
    }

    /** The page's chat-with-us button; called by the page script off the main thread. */
    private fun onSupportChatClicked() {
        getWebViewModel().mutableActions.postValue(
            Action.ChatWithUsClicked("+910000000000", R.string.help_on_whatsapp_message)
        )
    }

    /**
     * The launcher is registered as a field initializer so that it exists before the fragment
     * starts, as the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            markPermissionSeen(Manifest.permission.CALL_PHONE)
            // The permission is marked as seen whatever the answer. Only a grant posts the call
            // again, which then finds hasPermission true and dials.
            if (isGranted) {
                getWebViewModel().mutableActions.postValue(
                    Action.CallUsClicked(
                        "+910000000000"
                    )
                )
            }
        }

    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        getWebViewModel().run {
            val title = getString(args.titleResource)
            val url = args.url
            // These values are set before the binding is attached, so the layout's first read
            // already has the title, URL and connectivity state.
            networkAvailable.value = networkUtils.isNetworkConnected()
            mutableTitle.value = title
            mutableUrl.value = url
        }
        if (viewDataBinding is WebViewFragmentBinding) {
            viewDataBinding.setViewModel(getWebViewModel())
            vb = viewDataBinding
            with(viewDataBinding.webView) {
                settings.run {
                    javaScriptEnabled = true
                    allowFileAccess = true
                    // Cached copies are used when present, even if expired, and the network is
                    // used only otherwise.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
                @Suppress("MagicNumber")
                setInitialScale(1)
                // Page scripts reach the bridge through the global name CommonWebViewJsHandler,
                // and its two click callbacks are the private methods above.
                addJavascriptInterface(
                    JsBridge(
                        sendEventFromViewModel = WebEventSender(this@WebFragment),
                        callUsClick = this@WebFragment::onCallContactClicked,
                        chatWithUsClick = this@WebFragment::onSupportChatClicked
                    ),
                    "CommonWebViewJsHandler"
                )
                // The page client receives the same view model instance that the binding uses.
                webViewClient = WebPageClient(getWebViewModel())
            }
        }
    }

    override fun onViewReady() {
        getWebViewModel().actions.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is Action.ChatWithUsClicked -> {
                        (activity as? MainActivity)?.sendWhatsAppMessage(
                            it.phoneNumber,
                            getString(it.messageResource)
                        )
                    }
                    is Action.CallUsClicked -> {
                        if (hasPermission(Manifest.permission.CALL_PHONE)) {
                            dialPhone(it.phoneNumber)
                        } else {
                            val message = getString(R.string.dialog_permission_telephone)
                            // The system request is launched only when handlePermissionDenied,
                            // given the telephone dialog text, returns false.
                            if (!handlePermissionDenied(Manifest.permission.CALL_PHONE, message)) {
                                permissionLauncher.launch(Manifest.permission.CALL_PHONE)
                            }
                        }
                    }
                    is Action.DefaultAction -> {
                        // DefaultAction comes from WebViewModel.onAction and reloads the current
                        // page.
                        vb.webView.reload()
                    }
                }
            }
        )
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and does not pile up on later visits.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,

            /**
             * to customise back button press behaviour
             */
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first walks the page history, and only with none left does it navigate
                    // up out of the fragment.
                    if (vb.webView.canGoBack()) {
                        vb.webView.goBack()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        )
    }
}
