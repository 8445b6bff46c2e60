/*
 * Holds the settings screen's state and turns user taps into SettingsEvent values for
 * SettingsFragment to act on. Most state is read once at construction from SharedPreferencesHelper
 * and the book, A/B and passbook sources, then exposed for data binding. The two device flags are
 * MutableLiveData that the fragment refreshes in onResume. Each click method first tracks an
 * analytics event and then sets eventsMutable, so tracking happens whether or not an observer is
 * active.
 */
package com.taltarix.cashbook.ui.settings

import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.taltarix.cashbook.data.ab.local.ABExperiment
import com.taltarix.cashbook.data.ab.repository.ABRepository
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository

import app.ui.base.UserViewModel
import settings.nav.SettingsDestination
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper
import app.tracking.ExpandableKey
import app.util.WhatsAppHelper
import e.a.a.widget.WidgetPinHelper as WidgetHelper
import settings.nav.SettingsEvent

class SettingsViewModel(
    private val whatsAppUtils: WhatsAppHelper,
    userRepository: UserRepository,
    private val bookRepository: BookRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    @JvmField val analyticsHelper: AnalyticsHelper,
    private val abRepository: ABRepository,
    val passbookConfig: PassbookConfig,
    context: Context
) : UserViewModel(userRepository) {

    /**
     * The book id is read once, when the view model is built, so the LiveData follows that book
     * only.
     */
    @JvmField val bookLiveData = bookRepository.getBook(sharedPreferencesHelper.bookIdValue)
    /**
     * Public and mutable so the fragment can post to it; eventsLiveData is the read-only view
     * observed in onViewReady. Setting value directly requires the main thread.
     */
    val eventsMutable = MutableLiveData<SettingsEvent>()
    val eventsLiveData: LiveData<SettingsEvent> = eventsMutable

    private val stickyNotificationMutable = MutableLiveData<Boolean>()
    val stickyNotificationLiveData: LiveData<Boolean> = stickyNotificationMutable

    @JvmField val languageLiveData = sharedPreferencesHelper.language
    @JvmField val stickyNotificationEnabled = sharedPreferencesHelper.getShowStickyNotification()
    @JvmField val passbookEnabledLiveData = abRepository.isEnabled(ABExperiment.Passbook)
    @JvmField val passbookSwitchOn = passbookConfig.isPassbookSwitchOn

    /**
     * Starting values for the two flags the fragment overwrites in onResume. context is a plain
     * constructor parameter, so it is used only here and not kept.
     */
    val whatsAppInstalledMutable = MutableLiveData(WidgetHelper.isAddWidgetSupported(context))
	val whatsAppAvailable = MutableLiveData(isWhatsAppInstalled())

    @JvmField val alarmFeatureEnabled = sharedPreferencesHelper.isAlarmFeatureEnabled()
	@JvmField val appVersion = "1.8"

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so this block must stay below
     * stickyNotificationEnabled or it would read an uninitialised field.
     */
    init {
        // Starts from the stored sticky notification preference.
        stickyNotificationMutable.value = stickyNotificationEnabled.value
    }

    fun onLockClick() {
        analyticsHelper.trackEvent(AnalyticsEvent.SettingsLockClick, surveyStateListener = surveyStateListener)
        eventsMutable.value = SettingsEvent.Navigate(SettingsDestination.AppLockDestination)
    }

    /**
     * Posting CallUsClicked again is also how the fragment's permission callback retries the call
     * after a grant.
     */
    fun onCallUsClick() {
        analyticsHelper.trackEvent(AnalyticsEvent.SettingsCallUsClick, surveyStateListener = surveyStateListener)
        eventsMutable.value = SettingsEvent.CallUsClicked("+910000000000")
    }

    /**
     * Checks the two package names separately. Example: with only com.whatsapp.w4b installed,
     * false || true gives true. It is called during construction, so whatsAppUtils must already
     * hold a context.
     */
    fun isWhatsAppInstalled(): Boolean {
        val packageManager = whatsAppUtils.context.packageManager
        val whatsAppInstalled = try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        val whatsAppBusinessInstalled = try {
            packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return whatsAppInstalled || whatsAppBusinessInstalled
    }

    /**
     * The fragment maps ShowTerms to the language selection screen.
     */
    fun onLanguageClick() {
        analyticsHelper.trackEvent(AnalyticsEvent.SettingsLanguageClick, surveyStateListener = surveyStateListener)
        eventsMutable.value = SettingsEvent.ShowTerms()
    }

    /**
     * Records one IsExpanded boolean with the event; unlike the click handlers, it passes no
     * surveyStateListener.
     */
    fun trackToggleEvent(event: AnalyticsEvent, isExpanded: Boolean) {
        val bundle = AnalyticsHelper.EventDataBuilder()
        bundle.putBoolean(ExpandableKey.IsExpanded.value, isExpanded)
        analyticsHelper.trackEvent(event, bundle)
    }

    /**
     * The fragment handles ShowFeedback as a widget pin request.
     */
    fun onWidgetClick() {
        analyticsHelper.trackEvent(AnalyticsEvent.SettingsWidgetClick, surveyStateListener = surveyStateListener)
        eventsMutable.value = SettingsEvent.ShowFeedback()
    }
}
