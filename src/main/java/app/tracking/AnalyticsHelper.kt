/*
 * Sends each analytics event to CleverTap, Firebase, Singular, Segment, Facebook, UserExperior and
 * TeldaRo, and builds the event data. trackEvent adds the logged-in user's keys, builds the
 * caller's EventDataBuilder and passes the JSONObject to sendEvent, which converts it into the map
 * or Bundle each service takes. The JSONObject extensions and public fields are also used by
 * UpdateUserPropertiesContinuation.
 */
package app.tracking

import android.content.Context
import android.os.Bundle

import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltarix.cashbook.data.ab.repository.ABRepository
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.singular.sdk.Singular
import com.userexperior.UserExperior
import com.teldaro.SurveyState
import com.teldaro.TeldaRo

import app.component.AnalyticsTraits

import org.json.JSONObject

class AnalyticsHelper(
    val context: Context,
    val bookRepository: BookRepository,
    val transactionRepository: TransactionRepository,
    val segmentHelper: AnalyticsTraits,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val abRepository: ABRepository

    ) {

    /**
     * Copies every value as text, since JSONObject.getString converts numbers and booleans to
     * strings; a null object gives an empty Bundle.
     */
    fun JSONObject?.toBundle(): Bundle {
        val map = Bundle()
        if (this != null) {
            this.keys().forEach { key ->
                map.putString(key, this.getString(key))
            }
        }
        return map
    }

    /**
     * Keeps each value's own type (Int, Boolean, String) for services that take typed values; a
     * null object gives an empty map.
     */
    fun JSONObject?.toHashMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if (this != null) {
            keys().forEach {
                map[it] = get(it)
            }
        }
        return map
    }



    /**
     * The builder is built, and so emptied, by this call.
     */
    fun trackEvent(
        event: AnalyticsEvent,
        evtData: EventDataBuilder = EventDataBuilder(),
        surveyStateListener: ((SurveyState) -> Unit)? = null
    ) {

        // The book id and user id go in under BusinessName and UserName only for a logged-in user;
        // otherwise the event carries only the caller's keys.
        if (sharedPreferencesHelper.isUserLoggedIn()) {
            evtData.putString(PreferenceKey.BusinessName.value, sharedPreferencesHelper.bookIdValue)
            evtData.putString(PreferenceKey.UserName.value, sharedPreferencesHelper.getUserId())
        }
        sendEvent(event.key, evtData.build(), surveyStateListener)
    }


    /**
     * Calls the services in a fixed order; only Segment's call is wrapped, so an exception from
     * any other one stops the services after it.
     */
    fun sendEvent(
        evtName: String,
        evtData: JSONObject = JSONObject(),
        surveyStateListener: ((SurveyState) -> Unit)? = null
    ) {
        // Include the feature property if there is one.
        val fullEventName = (if (evtData.has("feature")) evtData["feature"] else "").toString() + evtName


        // CleverTap
        val cleverTapInstance =
            CleverTapAPI.getDefaultInstance(context)
        cleverTapInstance?.pushEvent(fullEventName, evtData.toHashMap())


        // firebase
        FirebaseAnalytics.getInstance(context).logEvent(
            fullEventName,
            evtData.toBundle()
        )

        // singular
        Singular.event(
            fullEventName,
            "cb_user_id",
            sharedPreferencesHelper.getUserId()
        )

        // segment
        try {
            // A Segment failure is only recorded, so Facebook, UserExperior and TeldaRo still get
            // the event.
            val properties = Properties()
            properties.putAll(evtData.toHashMap())
            Analytics.with(context).track(fullEventName, properties)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Facebook
        AppEventsLogger.newLogger(context).logEvent(fullEventName, evtData.toBundle())


        //user xperience
        if (evtData.toHashMap().isEmpty())
            // Reached when the data is empty, so UserExperior gets the event without a property
            // map.
            UserExperior.logEvent(fullEventName)
        else
            UserExperior.logEvent(fullEventName, evtData.toHashMap())


        //teldaRo
        TeldaRo.track(fullEventName, surveyStateListener)
    }

    /**
     * Pushes the user's and device's properties to every service, after a sync or login.
     */
    suspend fun updateUserTraits(user: User?) = UpdateUserPropertiesContinuation(this, user).update()

    /**
     * Collects event data fluently; putting a null value removes that key, following org.json's
     * put.
     */
    class EventDataBuilder {
        private var data = JSONObject()

        // Hands over the collected object and starts a fresh one, so a second build with no puts
        // in between returns an empty object.
        fun build(): JSONObject {
            val build = data
            data = JSONObject()
            return build
        }

        fun putBoolean(key: String, value: Boolean?): EventDataBuilder {
            data.put(key, value)
            return this
        }

        fun putInt(key: String, value: Int?): EventDataBuilder {
            data.put(key, value)
            return this
        }

        fun putString(key: String, value: String?): EventDataBuilder {
            data.put(key, value)
            return this
        }
    }
}
