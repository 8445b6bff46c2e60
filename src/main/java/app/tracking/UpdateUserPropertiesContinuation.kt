/*
 * Gathers the user's and device's traits into one JSONObject and pushes it to the analytics
 * services. User-specific traits, the Singular user id and one trait per A/B experiment are added
 * only when a user is given; version, language, widget, launcher and speech-recognition traits are
 * always added. The object is built once, then turned into a map or Bundle for each service in
 * turn, with only the Segment step guarded against exceptions.
 */
package app.tracking

import android.content.Intent
import android.speech.RecognizerIntent

import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.utils.ExceptionLoggerUtil
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import com.singular.sdk.Singular
import com.userexperior.UserExperior
import com.teldaro.TeldaRo

import app.tracking.AnalyticsHelper.EventDataBuilder
import app.util.LauncherUtils
import e.a.a.widget.WidgetPinHelper

import java.util.Locale

/**
 * Uses the helper for its repositories, preferences, context and JSON extension members; a null
 * user limits the traits to the device ones.
 */
internal class UpdateUserPropertiesContinuation(
    private val helper: AnalyticsHelper,
    private val user: User?
) {
    suspend fun update() {
        // the JSON extension helpers are members of AnalyticsHelper
        with(helper) {
            val evtData = EventDataBuilder()
            if (user != null) {
                val numBooks = helper.bookRepository.getBooksCount()
                val book = helper.bookRepository
                    .getBookNonLive(helper.sharedPreferencesHelper.bookIdValue)
                // A missing current book is only recorded when a sync has happened before; the
                // report carries the phone and book id, and the traits are still pushed.
                if (book == null && helper.sharedPreferencesHelper.isSyncedBefore()) {
                    FirebaseCrashlytics.getInstance().recordException(
                        ExceptionLoggerUtil.EmptyBookException(
                            "Book Not found " + user.countryCode + '-' + user.phone + ' ' + helper.sharedPreferencesHelper.bookIdValue
                        )
                    )
                }
                val numTransactions = helper.transactionRepository.getEntriesCount()
                evtData.putInt(PreferenceKey.NumBooks.value, numBooks)
                evtData.putInt(PreferenceKey.NumTransactions.value, numTransactions)
                evtData.putString(PreferenceKey.BookName.value, helper.sharedPreferencesHelper.bookIdValue)
                evtData.putString(PreferenceKey.Identity.value, user.userId)
                evtData.putString(PreferenceKey.Phone.value, user.countryCode + user.phone)
                evtData.putBoolean(
                    PreferenceKey.IsActivatedUser.value,
                    helper.transactionRepository.isActivatedUser()
                )

                // Singular
                Singular.setCustomUserId(user.userId)

                // Each experiment becomes a trait named after it with its variant as value; a
                // repeated name keeps the last variant.
                helper.abRepository.getExperiments().forEach {
                    evtData.putString(it.experimentName, it.variantName)
                }
            }
            evtData.putInt(PreferenceKey.VersionCode.value, 89)
            val lang = helper.sharedPreferencesHelper.getLanguage()
            evtData.putInt(PreferenceKey.Language.value, lang.index)
            evtData.putString(PreferenceKey.LanguageNamed.value, lang.languageName)
            evtData.putBoolean(PreferenceKey.IsAddWidgetVisible.value, WidgetPinHelper.isAddWidgetSupported(helper.context))
            evtData.putString(
                PreferenceKey.LauncherApp.value,
                LauncherUtils.getDefaultLauncherPackage(helper.context)
            )
            // True only if some installed activity can handle a free-form speech recognition
            // request in the device's default language.
            evtData.putBoolean(
                PreferenceKey.IsSpeechRecognitionVisible.value,
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                }.resolveActivity(helper.context.packageManager) != null
            )

            // Built once here, the same object is converted separately for each service below.
            val properties = evtData.build()

            // CleverTap
            val cleverTapProperties = properties.toHashMap()

            // The first push for a logged-in user goes through onUserLogin and sets the preference
            // flag, so later calls only update the profile with pushProfile.
            if (!helper.sharedPreferencesHelper.isCleverTapProfilePushed() && helper.sharedPreferencesHelper.isUserLoggedIn()) {
                CleverTapAPI.getDefaultInstance(helper.context)?.onUserLogin(cleverTapProperties)
                helper.sharedPreferencesHelper.pushCleverTapProfile()
            } else {
                CleverTapAPI.getDefaultInstance(helper.context)?.pushProfile(cleverTapProperties)
            }


            // segment
            val props = properties.toHashMap()
            val userId = user?.userId ?: ""
            try {
                val segmentTraits = Traits()
                segmentTraits.putAll(props)
                // Identify is skipped when segmentHelper reports the traits unchanged; a logged-in
                // user is identified by user id, otherwise the traits go without an id.
                if (!helper.segmentHelper.traitsUnchanged(segmentTraits)) {
                    if (helper.sharedPreferencesHelper.isUserLoggedIn()) {
                        Analytics.with(helper.context).identify(userId, segmentTraits, null)
                    } else {
                        Analytics.with(helper.context).identify(segmentTraits)
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }


            // firebase
            val data = properties.toHashMap()
            user?.userId?.let {
                FirebaseAnalytics.getInstance(helper.context).setUserId(it)
            }
            // Every trait becomes a Firebase user property as text, so an Int 3 is sent as "3" and
            // true as "true".
            for (entry in data) {
                FirebaseAnalytics.getInstance(helper.context)
                    .setUserProperty(entry.key, entry.value.toString())
            }


            // Facebook
            properties.toBundle()
            // Facebook only gets the user id, and only when a user with a non-empty id was given.
            if (userId.isNotEmpty()) {
                AppEventsLogger.setUserID(userId)
            }


            // userExperiences
            if (properties.toHashMap().isNotEmpty())
                UserExperior.setUserProperties(properties.toHashMap())


            // teldaRo
            val teldaRoDt = properties.toHashMap()
            user?.userId?.let { TeldaRo.setUserIdentifier(it) }
            for (key in teldaRoDt.keys) {
                // Only the two language keys get the app_ prefix; every other trait keeps its key
                // as its attribute name.
                val attributeName = (if (key == PreferenceKey.Language.value || key == PreferenceKey.LanguageNamed.value) "app_" else "") + key
                // Values of any type other than Int, String or Boolean are not sent to TeldaRo.
                when (val value = teldaRoDt.get(key)) {
                    is Int -> TeldaRo.setVisitorAttribute(attributeName, value)
                    is String -> TeldaRo.setVisitorAttribute(attributeName, value)
                    is Boolean -> TeldaRo.setVisitorAttribute(attributeName, value)
                }
            }
        }
    }
}
