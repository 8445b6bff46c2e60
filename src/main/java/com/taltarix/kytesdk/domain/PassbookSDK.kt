/*
 * Single entry point of the SDK. The nested builder stores configuration on this object and in
 * shared preferences; initialize then builds the Dagger component and gives the engine a coroutine
 * scope on a fresh Job along with that component. After that, startProcessing, refresh and
 * getPassbookTransactions delegate to the engine, and withLifecycle lets a lifecycle start the job
 * and cancel its children. Builder setters must run before initialize, because updatePref reads
 * the builder fields at that moment.
 */
package com.taltarix.kytesdk.domain

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import com.taltarix.kytesdk.analytics.AnalyticsListener
import com.taltarix.kytesdk.analytics.PassbookAnalyticsHelper
import com.taltarix.kytesdk.data.local.pref.PassbookConfig
import com.taltarix.kytesdk.di.component.DaggerPassbookComponent
import com.taltarix.kytesdk.di.component.PassbookComponent
import com.taltarix.kytesdk.model.Transaction
import com.taltarix.kytesdk.utils.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

//Default values will be false and empty string if all inputs are not introduced
object PassbookSDK {

    /**
     * Replaced by a new engine on every initialize; the engine created here has no initializer
     * until then.
     */
    private var passbookEngine = PassbookEngine()
    /**
     * Stays null until initialize, so withLifecycle called earlier registers nothing.
     */
    private var job: Job? = null
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var passbookComponent: PassbookComponent

    internal var token: String = ""
    internal var passbookTypeList = mutableListOf<PassbookType>()

    suspend fun getPassbookTransactions(): List<Transaction> {
        // A null result from the engine is turned into an empty list.
        return passbookEngine.getPassbookTransactions() ?: emptyList()
    }

    fun refresh(passbookListener: PassbookListener) {
        // The listener is assigned before the call, so the engine can report to it during this
        // run.
        passbookEngine.passbookListener = passbookListener
        passbookEngine.refresh()
    }

    fun startProcessing(passbookListener: PassbookListener) {
        passbookEngine.passbookListener = passbookListener
        passbookEngine.startProcessing()
    }

    fun withLifecycle(lifecycle: Lifecycle) {
        job?.let {
            // Every call adds another observer, so calling withLifecycle twice on one lifecycle
            // registers two observers on the same job.
            lifecycle.addObserver(CoroutineScopeObserver(it))
        }
    }

    class PassbookBuilder {

        var isProminentDisclosureAccepted = false
        var userId = ""
        var platform = ""

        fun platform(platform: String): PassbookBuilder {
            this.platform = platform
            return this
        }

        fun setAnalyticsListener(analyticsListener: AnalyticsListener): PassbookBuilder {
            PassbookAnalyticsHelper.setAnalyticsListener(analyticsListener)
            return this
        }

        fun setPassbookType(vararg type: PassbookType): PassbookBuilder {
            // Types are appended and never cleared. Calling setPassbookType(Bank) twice leaves
            // [Bank, Bank], and the module then builds a two-entry processor array.
            type.forEach { passbookType ->
                passbookTypeList.add(passbookType)
            }
            return this
        }

        fun token(token: String): PassbookBuilder {
            // Written straight to the object rather than the builder, so the token outlives this
            // builder instance.
            PassbookSDK.token = token
            return this
        }

        fun userId(userId: String): PassbookBuilder {
            this.userId = userId
            return this
        }

        fun isProminentDisclosureAccepted(isAccepted: Boolean): PassbookBuilder {
            this.isProminentDisclosureAccepted = isAccepted
            return this
        }

        fun initialize(ctx: Context) {
            // A new engine drops any listener set on the previous one, and the new Job leaves the
            // earlier job and its coroutines untouched.
            passbookEngine = PassbookEngine()

            job = Job()

            val sharedPreferences = ctx.getSharedPreferences(PASSBOOK_SHARED_PREF, Context.MODE_PRIVATE)

            // Runs before the component is built, so PassbookConfig instances created from the
            // same preferences read these values.
            updatePref(sharedPreferences)

            passbookComponent = DaggerPassbookComponent
                .builder()
                .sharedPreferences(sharedPreferences)
                .context(ctx)
                .build()

            passbookEngine.passbookEngineInitializer = object : PassbookEngine.PassbookEngineInitializer {

                // job!! is read when the engine asks for a scope; it is non-null because it was
                // assigned above.
                override fun initializeCoroutineScope() = CoroutineScope(job!!)

                override fun initializePassbookComponent() = passbookComponent
            }
        }

        private fun updatePref(preferences: SharedPreferences) {
            val pref = PassbookConfig(preferences)
            pref.isProminentDisclosureAccepted = isProminentDisclosureAccepted
            pref.platform = platform
            pref.token = PassbookSDK.token
            pref.userId = userId
            // The device id is generated only when the stored value is empty, so it survives later
            // initializations.
            if (pref.deviceId.isEmpty())
                pref.deviceId = Utility.getRandomId()
        }

        companion object {
            const val PASSBOOK_SHARED_PREF = "PASSBOOK_SHARED_PREF"
        }
    }
}
