/*
 * Shows the settings screen for a logged-in user and turns each SettingsEvent from
 * SettingsViewModel into an Android action: navigation, an image share intent, a widget pin
 * request, notification changes, a phone call, a chat message, language selection or an activity
 * restart. Control runs one way: bindings and onLoggedIn call view-model methods, those methods
 * post events on eventsLiveData, and onViewReady observes them under the view lifecycle. onResume
 * refreshes two MutableLiveData flags on the view model, so device state that changed while the
 * screen was away shows on return. A flowType argument is acted on once after login and then
 * cleared in the arguments bundle.
 */
package com.taltarix.cashbook.ui.settings

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.R
import com.taltarix.cashbook.notifications.CancelNotificationReceiver
import com.taltarix.cashbook.ui.main.MainActivity
import com.taltarix.cashbook.utils.ExceptionLoggerUtil
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider

import app.ui.base.BaseViewModel
import app.ui.base.LoginRequiredFragment
import app.ui.base.UserViewModel
import app.ui.language.selection.LanguageSelectionFragment
import app.di.main.NavigationEvent
import app.event.EventObserver
import app.databinding.SettingsBinding
import app.notification.AddTransactionNotification
import app.util.WhatsAppHelper
import e.a.a.widget.WidgetPinHelper as WidgetHelper
import app.tracking.AnalyticsEvent
import settings.nav.SettingsEvent
import settings.nav.SettingsFragmentArgs

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

class SettingsFragment : LoginRequiredFragment(R.layout.fragment_settings) {
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Registered as a property so it exists before the fragment starts, as the activity result API
     * requires. The permission is marked seen whatever the answer. Only a grant calls
     * onCallUsClick, which posts CallUsClicked again and this time reaches dialPhone.
     */
    private val callPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        markPermissionSeen(Manifest.permission.CALL_PHONE)
        if (isGranted) {
            settingsViewModel.onCallUsClick()
        }
    }

    /**
     * This override and the viewModel property both return the same instance, so the base class
     * and the binding share one SettingsViewModel.
     */
    override fun getViewModel(): BaseViewModel {
        return settingsViewModel
    }

    override val viewModel: UserViewModel
        get() = settingsViewModel

    /**
     * Re-reads device state each time the screen comes back, since apps may have been installed or
     * removed meanwhile; skipped when the fragment has no context.
     */
    override fun onResume() {
        super.onResume()
        context?.also {
            // This flag is filled from WidgetHelper.isAddWidgetSupported, not from the package
            // lookup used on the next line, and layouts bound to it see that result.
            settingsViewModel.whatsAppInstalledMutable.value = WidgetHelper.isAddWidgetSupported(it)
			settingsViewModel.whatsAppAvailable.value = settingsViewModel.isWhatsAppInstalled()
        }
    }

    /**
     * Runs the action requested through navigation arguments once login is done. Example: flowType
     * "widget" calls onWidgetClick, which posts ShowFeedback and so leads to a widget pin request;
     * any value not matched below does nothing.
     */
    override fun onLoggedIn() {
        arguments?.let {
            val navData = SettingsFragmentArgs.fromBundle(it)

            val eventEmittedBefore=navData.flowType
            // Clear the flow type so the action is only triggered once
			it.putString("flowType", "")

            when(eventEmittedBefore){
                "lock" ->{
                    settingsViewModel.onLockClick()

                }
                "widget" ->{
                    settingsViewModel.onWidgetClick()
                }
                "language" ->{
                    settingsViewModel.onLanguageClick()
                }
            }

        }
    }

    /**
     * A failed cast leaves the binding without its variables instead of throwing.
     */
    override fun configureBinding(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as? SettingsBinding
        if (binding != null) {
            binding.setSettingsViewModel(settingsViewModel)
            binding.setMainViewModel(mainViewModel)
        }
    }

    override fun onViewReady() {
        // Observed with viewLifecycleOwner, so handlers stop when the view is destroyed and never
        // touch a dead view.
        settingsViewModel.eventsLiveData.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is SettingsEvent.Navigate -> navigateTo(it.destination.direction)
                is SettingsEvent.ShowHelp -> {
                    // Builds one ACTION_SEND intent for each installed package in
                    // WhatsAppHelper.whatsappPackages, each carrying the text and a JPEG written
                    // to filesDir.
                    context?.let { ctx ->
                        val message = ctx.getString(R.string.home_whatsapp_share,"https://link.example/share")
                        // Build one share intent per installed WhatsApp package
                        val intents = ArrayList<Intent>()
                        for (packageName in WhatsAppHelper.whatsappPackages) {
                            val packageManager = ctx.packageManager
                            // getPackageInfo throws NameNotFoundException for a missing package;
                            // this turns that into false so the package is skipped.
                            val isInstalled = try {
                                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                                true
                            } catch (e: PackageManager.NameNotFoundException) {
                                false
                            }
                            if (!isInstalled) {
                                continue
                            }
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.putExtra(Intent.EXTRA_TEXT, message)
                            // The same path is rewritten for every package, so all intents point
                            // at the same file, exposed below through the FileProvider authority
                            // as a content URI.
                            val imageFile = File("${ctx.filesDir}/whatsapp_image.jpg")
                            val bitmap = BitmapFactory.decodeResource(ctx.resources, R.drawable.cashbook_whatsapp_share)
                            val stream = FileOutputStream(imageFile)
                            // Quality 100 keeps full JPEG quality; a failed compress is only
                            // reported to Crashlytics, and the intent is still added.
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                                FirebaseCrashlytics.getInstance().recordException(ExceptionLoggerUtil.CompressionFail)
                            }
                            stream.flush()
                            stream.close()
                            val uri = FileProvider.getUriForFile(ctx, "com.taltarix.cashbook.fileprovider", imageFile)
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            intent.type = "image/*"
                            // Grants the receiving app read access to the content URI; without it
                            // the shared image could not be opened.
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            intent.setPackage(packageName)
                            intents.add(intent)
                        }
                        // One intent opens that app directly. With two or more, the last becomes
                        // the chooser's base and the rest are offered as initial intents, so two
                        // installed packages give a chooser listing both. With none, nothing
                        // starts.
                        if (intents.size == 1) {
                            ctx.startActivity(intents[0])
                        } else if (intents.size > 1) {
                            val chooser = Intent.createChooser(intents.removeAt(intents.size - 1), "")
                            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())
                            ctx.startActivity(chooser)
                        }
                    }
                }
                is SettingsEvent.ShowFeedback -> {
                    // Widget pin requests need API 26 (O) and a launcher that supports them;
                    // otherwise this event does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val manager = context?.getSystemService(AppWidgetManager::class.java) as AppWidgetManager
                        if (manager.isRequestPinAppWidgetSupported) {
                            // The view_widget RemoteViews goes in as the preview shown in the
                            // launcher's pin dialog; no success callback is passed.
                            val views = RemoteViews(context?.packageName, R.layout.view_widget)
                            val extras = Bundle()
                            extras.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, views)
                            val widgetProvider = ComponentName(requireContext(), AddTransactionWidgetProvider::class.java)
                            manager.requestPinAppWidget(widgetProvider, extras, null)
                        }
                    }
                }
                is SettingsEvent.ShowRating -> {
                    // Cancels the notification with this fixed id through
                    // CancelNotificationReceiver.
                    CancelNotificationReceiver.cancelNotification(context, 7394393)
                }
                is SettingsEvent.ShowAbout -> {
                    context?.let { ctx ->
                        if (!AddTransactionNotification.showAddTransactionNotification(ctx)) {
                            val model = settingsViewModel
                            model.analyticsHelper.sendEvent(AnalyticsEvent.StickyNotificationShow.key, surveyStateListener = model.surveyStateListener)
                        }
                    }
                }
                is SettingsEvent.CallUsClicked -> {
                    // Dials at once when the permission is held. Otherwise handlePermissionDenied
                    // gets the first chance, and only when it returns false does the system prompt
                    // launch, with its result arriving in callPermissionLauncher.
                    if (hasPermission(Manifest.permission.CALL_PHONE))
                        dialPhone(it.phoneNumber)
                    else {
                        val message = getString(R.string.dialog_permission_telephone)
                        if (!handlePermissionDenied(Manifest.permission.CALL_PHONE, message)) {
                            callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
                        }
                    }

                }
                is SettingsEvent.ChatWithUsClicked -> {
                    (activity as? MainActivity)?.let { activity ->
                        val message = getString(it.messageResource)
                        // Runs only when the host is MainActivity; under any other activity the
                        // chat request is dropped.
                        activity.sendWhatsAppMessage(it.phoneNumber, message)
                    }
                }
                is SettingsEvent.ShowTerms -> {
                    // ShowTerms opens language selection over this fragment.
                    LanguageSelectionFragment.show(this)
                }
                is SettingsEvent.Logout -> {
                    // Finishes the current activity and starts a fresh MainActivity, so after
                    // logout the app begins again from its entry screen.
                    activity?.let {
                        it.finish()
                        val intent = Intent(it, MainActivity::class.java)
                        it.startActivity(intent)
                    }
                }
                else -> {}
            }
        })

        // Every event from the main view model is treated as NavigationEvent.Navigate, and its
        // destination graph is navigated to.
        mainViewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver { event ->
            navigateTo((event as NavigationEvent.Navigate).destination.graph)
        })
    }

    companion object {
        @JvmField val defaultFlag = 0
    }
}
