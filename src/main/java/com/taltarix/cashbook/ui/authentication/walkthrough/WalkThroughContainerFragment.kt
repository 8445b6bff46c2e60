/*
 * Runs the onboarding pager and the Truecaller login for the walkthrough screen, with all state
 * kept in WalkThroughContainerViewModel. onBindingReady must run before onViewCreated because it
 * assigns the pager that onViewCreated then wires up. The view model's navigation events drive
 * page changes, the loading dialog, the language picker and the move to home. A StateIdle event
 * starts Truecaller verification. The SDK reports back through the view model's callback, and any
 * failure comes back through errorStateData, which the fragment maps to a toast, no action, or the
 * phone-number screen.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewpager2.widget.ViewPager2
import app.databinding.WalkThroughContainerBinding
import app.ui.language.selection.LanguageSelectionFragment
import app.login.event.LoginError
import app.login.event.TruecallerLoginEvent
import app.auth.truecaller.TruecallerError
import app.auth.truecaller.TruecallerService
import app.auth.truecaller.TruecallerServiceImpl
import app.walkthrough.ActionWalkthroughToHome
import app.walkthrough.BaseFragment
import app.walkthrough.WalkThroughEvent
import app.walkthrough.WalkThroughPageChangeListener
import app.walkthrough.WalkThroughPagerAdapter
import app.ui.base.UiEvent
import app.event.EventObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService.Companion.TruecallerException
import com.truecaller.android.sdk.TruecallerSDK
import javax.inject.Inject

class WalkThroughContainerFragment :
    BaseFragment(R.layout.fragment_walk_through_container) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @get:JvmName("getContainerViewModel")
    val viewModel: WalkThroughContainerViewModel by viewModels()
    override fun getViewModel() = viewModel

    private lateinit var adapter: WalkThroughPagerAdapter
    private lateinit var viewPager: ViewPager2

    @Inject
    lateinit var truecallerService: TruecallerService

    /**
     * The result is passed to the Truecaller SDK only while the fragment is attached to an
     * activity. Exceptions from the SDK are recorded to Crashlytics rather than rethrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying Truecaller SDK extras are forwarded to the SDK
        if (data?.extras?.containsKey("TRUERESPONSE_TRUESDK_VERSION") == true ||
            data?.extras?.containsKey("TRUECALLER_RESPONSE_EXTRA") == true
        ) {
            try {
                activity?.apply {
                    TruecallerSDK.getInstance()
                        .onActivityResultObtained(this, requestCode, resultCode, data)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * viewPager is lateinit and is assigned in onBindingReady, so reading it here throws if
     * binding has not happened yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = WalkThroughPagerAdapter(this)
        viewPager.adapter = adapter
        val pageChangeCallback = WalkThroughPageChangeListener(this)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        (viewDataBinding as WalkThroughContainerBinding).apply {
            viewPager = pager
            this.walkThroughViewModel = viewModel
            // The flag is written before StateRetry is posted, so the language picker opens
            // automatically only the first time.
            if (!viewModel.sharedPreferencesHelper.isLanguageOpened()) {
                viewModel.sharedPreferencesHelper.setIsLanguageOpened(true)
                viewModel.navigationEvents.value = WalkThroughEvent.StateRetry()
            }
        }
    }

    override fun onViewReady() {
        viewModel.errorStateData.observe(viewLifecycleOwner, EventObserver {
            // The skip reason is logged as a skip click, and every other reason is logged as a
            // phone-number click.
            if (it.reason == TruecallerError.USER_PRESSED_SKIP) {
                viewModel.analyticsHelper.sendEvent("CBTruecallerSkipClick")
            } else {
                viewModel.analyticsHelper.sendEvent("CBTruecallerPhoneNumberClick")
            }
            // An error is acted on only when a connection is available.
            if (checkInternetConnection(showToast = true)) {
                // Branches follow the declaration order of TruecallerError
                when (it.reason.ordinal) {
                    // Ordinal 0 shows the network error toast, ordinals 1 and 6 are ignored, and
                    // any other ordinal opens the phone-number screen.
                    0 -> {
                        viewModel.mutableEvents.value =
                            UiEvent.ShowToastWithTextResource(LoginError.NETWORK_ERROR.message)
                    }
                    1, 6 -> {

                    }
                    else -> navigateTo(ActionOnlyNavDirections(R.id.action_walkthrough_to_phone))
                }
            }
        })
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            // The dialog is dismissed for every event, so ShowLoading(true) first clears any open
            // dialog and then shows a fresh one.
            dismissDialog()
            when (it) {
                is WalkThroughEvent.StateIdle -> {
                    val service = truecallerService
                    try {
                        // The attestation and the verification request both use the same view
                        // model nonce, which verifyTruecallerLogin later checks against.
                        viewModel.callTrueB()
                        (service as TruecallerServiceImpl).apply {
                            requestVerification(viewModel.nonce, viewModel.callback, null)
                            requestUserProfile(this@WalkThroughContainerFragment)

                        }
                    } catch (ex: TruecallerException) {
                        // A TruecallerException becomes a Failure on errorState, which the
                        // errorStateData observer above then handles.
                        viewModel.errorState.value = TruecallerLoginEvent.Failure(ex.reason)
                    }
                }
                is WalkThroughEvent.StateFailure -> {
                    // The pager moves to page 1 when Truecaller is unsupported (StateFailure) and
                    // to page 0 when it is supported (StateEmpty).
                    viewPager.setCurrentItem(1, true)
                }
                is WalkThroughEvent.StateEmpty -> {
                    viewPager.setCurrentItem(0, true)
                }
                is WalkThroughEvent.StateSuccess -> {
                    navigateTo(ActionWalkthroughToHome("home"))
                }
                is WalkThroughEvent.StateRetry -> {
                    // StateRetry opens the language picker, both on first launch and after every
                    // language change.
                    LanguageSelectionFragment.show(this)
                }
                is WalkThroughEvent.ShowLoading -> {
                    if (it.show) {
                        showLoadingDialog()
                    } else {
                        dismissDialog()
                    }
                }
            }
        })
    }
}
