/*
 * Runs one passbook processing pass and hands bank transactions to a listener. Each start rebuilds
 * the component and coroutine scope through the initializer and injects the manager and
 * repository. It then syncs groups and then templates on the IO dispatcher when online, and lets
 * the manager process messages using SMS loaded from the repository. Timing and count figures live
 * in shared companion fields that the run fills, reports as one analytics event, and resets. The
 * initializer and connectivity manager must be assigned before any start, and refresh needs a
 * scope from an earlier start.
 */
package com.taltarix.kytesdk.domain

import android.net.ConnectivityManager
import android.util.Log
import com.taltarix.kytesdk.analytics.EventType
import com.taltarix.kytesdk.analytics.PassbookAnalyticsHelper
import com.taltarix.kytesdk.data.network.PassbookOutcome
import com.taltarix.kytesdk.di.component.PassbookComponent
import com.taltarix.kytesdk.domain.repository.PassbookRepository
import com.taltarix.kytesdk.model.Message
import com.taltarix.kytesdk.model.PassbookItem
import com.taltarix.kytesdk.model.Transaction
import com.taltarix.kytesdk.utils.Utils
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PassbookEngine {
    /**
     * Assigned only in startProcessing and getPassbookTransactions, so calling refresh before
     * either throws UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Each start calls both factory methods again, so every run gets a new component and scope.
     */
    lateinit var passbookEngineInitializer: PassbookEngineInitializer

    lateinit var connectivityManager: ConnectivityManager

    /**
     * Filled by the component's inject call, so it must not be read before a start has run.
     */
    @Inject
    lateinit var passbookManager: PassbookManager<Message, out PassbookItem>

    @Inject
    lateinit var passbookRepository: PassbookRepository

    /**
     * Every emission uses a safe call, so while this is null the results are silently dropped.
     */
    var passbookListener: PassbookListener? = null

    private var passbookComponent: PassbookComponent? = null
    companion object {
        const val LOGCAT = "``PassbookEngine"
        const val USE_TEMPLATE_GET_PATTERN = false
        const val ENABLE_TEMPLATE_LIST_CACHING = true
        const val ENABLE_PATTERN_CACHING = true
        /**
         * Used when the repository has no stored maximum, so the groups request starts from the
         * epoch.
         */
        const val DEFAULT_GROUP_UPDATED_AT = "1970-01-01T00:00:00.000Z"
        /**
         * These are process-wide and shared by all engine instances. A run writes them, reports
         * them in the SDK_PROCESSING event and then clears them.
         */
        var fetchGroupTemplateElapsedTime = 0.0
        var loadSmsElapsedTime = 0.0
        var messageProcessElapsedTime = 0.0
        var newTxn = 0
        var totalTxn = 0
        var templateCount = 0
    }

    interface PassbookEngineInitializer {
        fun initializePassbookComponent() : PassbookComponent
        fun initializeCoroutineScope(): CoroutineScope
    }

    /**
     * Casts the first matching processor's items to a transaction list and records its size in
     * totalTxn. With shouldSendEmptyList true it always notifies, using an empty list for a
     * missing processor, and returns true. With false it returns false without notifying when the
     * list is null or empty. For example, three items with false gives totalTxn 3, one callback
     * and true.
     */
    fun getBankTransactions(
        type: PassbookType,
        shouldSendEmptyList: Boolean = true
    ): Boolean {
        val bankList =
            passbookManager.baseProcessorList.firstOrNull { it.type == type }?.processedItems as List<Transaction>?
        totalTxn = bankList?.size ?: 0
        if (shouldSendEmptyList) {
            passbookListener?.onPassbookItemsLoaded(bankList ?: emptyList())
            return true
        }
        if (bankList.isNullOrEmpty()) {
            return false
        }
        passbookListener?.onPassbookItemsLoaded(bankList)
        return true
    }

    /**
     * The query runs on IO, and the wall time is stored in seconds, so 1500 ms becomes 1.5.
     */
    private suspend fun loadSms(maxUpdatedAt: Long): List<Message> {
        val startTime = System.currentTimeMillis()
        val messageList = withContext(Dispatchers.IO) {
            passbookRepository.loadSms(maxUpdatedAt)
        }
        loadSmsElapsedTime = (System.currentTimeMillis() - startTime).toDouble() / 1000
        return messageList
    }

    private fun resetDevEvents() {
        fetchGroupTemplateElapsedTime = 0.0
        loadSmsElapsedTime = 0.0
        messageProcessElapsedTime = 0.0
        newTxn = 0
        totalTxn = 0
        templateCount = 0
    }

    /**
     * On error, only an analytics event is sent and no groups are stored. On success, the response
     * data is inserted.
     */
    private suspend fun syncGroups() {
        if (!Utils.isNetworkConnected(connectivityManager)) return
        val maxUpdatedAt = passbookRepository.getGroupMaxUpdatedAt() ?: DEFAULT_GROUP_UPDATED_AT
        val groupListResponse = passbookRepository.fetchGroups(maxUpdatedAt)
        when (groupListResponse) {
            is PassbookOutcome.ErrorResponse -> {
                PassbookAnalyticsHelper.sendEvent(
                    EventType.NETWORK_ERROR,
                    PassbookAnalyticsHelper.ParameterBuilder()
                        .put("error", groupListResponse.error.message)
                        .put("api", "groups")
                        .build()
                )
            }

            is PassbookOutcome.SuccessResponse -> {
                passbookRepository.insertGroups(groupListResponse.data)
            }
        }
    }

    /**
     * Templates are requested for the groups already in storage, so this must run after syncGroups
     * for newly inserted groups to be included.
     */
    private suspend fun syncTemplates() {
        if (!Utils.isNetworkConnected(connectivityManager)) return
        val activeGroups = passbookRepository.getGroups()
        val templateListResponse =
            passbookRepository.fetchTemplates(activeGroups)
        when (templateListResponse) {
            is PassbookOutcome.ErrorResponse -> {
                PassbookAnalyticsHelper.sendEvent(
                    EventType.NETWORK_ERROR,
                    PassbookAnalyticsHelper.ParameterBuilder()
                        .put("error_code", templateListResponse.error.message)
                        .put("error_msg", templateListResponse.error.message)
                        .put("api", "templates")
                        .build()
                )
            }
            is PassbookOutcome.SuccessResponse ->{
                passbookRepository.insertTemplates(templateListResponse.data)
            }
        }
    }

    /**
     * Re-initializes and injects exactly as a start does, but only returns the Bank items the
     * manager currently holds. The safe cast yields null if they are not a List.
     */
    suspend fun getPassbookTransactions(): List<Transaction>? {
        passbookComponent = passbookEngineInitializer.initializePassbookComponent()
        coroutineScope = passbookEngineInitializer.initializeCoroutineScope()
        passbookComponent?.inject(this@PassbookEngine)
        return passbookManager.getProcessedItems(PassbookType.Bank) as? List<Transaction>
    }

    fun refresh() {
        // startProcessing launches its own coroutine in a newly built scope, so this outer
        // coroutine ends almost at once.
        coroutineScope.launch(coroutineExceptionHandler) { startProcessing(true) }
    }

    fun startProcessing(
        isRefreshing: Boolean = false
    ) {
        passbookComponent = passbookEngineInitializer.initializePassbookComponent()
        coroutineScope = passbookEngineInitializer.initializeCoroutineScope()
        passbookComponent?.inject(this@PassbookEngine)

        coroutineScope.launch(coroutineExceptionHandler) {
            var isDataUpdatedLocally = false

            // On a normal start, cached bank items are sent first when present, and the flag
            // suppresses the later emission. The listener therefore hears once, either before or
            // after processing. A refresh always emits after processing, even an empty list.
            if (!isRefreshing) {
                passbookManager.baseProcessorList.forEach {
                    if (it.type == PassbookType.Bank && getBankTransactions(it.type, false)) {
                        isDataUpdatedLocally = true
                    }
                }
            }

            // The sync methods repeat the network check. The elapsed time spans both syncs, and
            // being offline only sends NO_INTERNET before message processing continues.
            withContext(Dispatchers.IO) {
                //fetch groups and templates
                if (Utils.isNetworkConnected(connectivityManager)) {
                    val startTime = System.currentTimeMillis()
                    syncGroups()
                    syncTemplates()
                    fetchGroupTemplateElapsedTime = (System.currentTimeMillis() - startTime).toDouble() / 1000
                    Log.d(LOGCAT, "after(out): fetchGroupsAndTemplates")
                } else {
                    PassbookAnalyticsHelper.sendEvent(
                        EventType.NO_INTERNET,
                        PassbookAnalyticsHelper.ParameterBuilder().build()
                    )
                }
            }
            // The manager decides the maxUpdatedAt it passes, and loadSms is invoked with that
            // value.
            passbookManager.processMessages{ maxUpdatedAt -> loadSms(maxUpdatedAt) }

            passbookManager.baseProcessorList.forEach {
                if (it.type == PassbookType.Bank && !isDataUpdatedLocally) {
                    getBankTransactions(it.type)
                }
            }
            PassbookAnalyticsHelper.sendEvent(EventType.SDK_PROCESSING, PassbookAnalyticsHelper.ParameterBuilder()
                .put("PassbookFetchGroupTemplate", fetchGroupTemplateElapsedTime)
                .put("PassbookLoadSms", loadSmsElapsedTime)
                .put("PassbookMessageProcess", messageProcessElapsedTime)
                .put("PassbookNewTransaction", newTxn)
                .put("PassbookTotalTransaction", totalTxn)
                .put("PassbookTemplateCount", templateCount)
                .build())
            // Clearing the counters here means the next run's event starts from zero.
            resetDevEvents()
        }
    }

    /**
     * On any uncaught failure, this reports the stack trace and then sends the listener whatever
     * Bank items the processors hold at that moment. resetDevEvents is not reached on this path,
     * so the counters carry into the next run.
     */
    val coroutineExceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            PassbookAnalyticsHelper.sendEvent(EventType.UNEXPECTED_EXCEPTION, PassbookAnalyticsHelper.ParameterBuilder().put("message", exception?.stackTraceToString()).build())
            passbookManager.baseProcessorList.forEach {
                if (it.type == PassbookType.Bank) {
                    passbookListener?.onPassbookItemsLoaded(it.processedItems as List<Transaction>)
                }
            }
        }
    }
}
