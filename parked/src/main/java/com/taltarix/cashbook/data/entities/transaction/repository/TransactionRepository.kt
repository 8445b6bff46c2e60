/*
 * Defines the contract for reading and writing transaction entries, computing summaries and
 * balances, keeping a few user flags and fetching report files. It extends SyncRepository, so the
 * same object can be handed to the sync worker. Many reads come in pairs. The LiveData form
 * re-emits for observers, and the suspend or NonLive form returns a single snapshot. Queries
 * narrow by date strings, a bookId and a CombinedAdvancedFilter.
 */
package com.taltarix.cashbook.data.entities.transaction.repository

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransaction
import com.taltarix.cashbook.data.entities.transaction.models.MinMaxDate
import com.taltarix.cashbook.data.entities.transaction.models.RunningBalance
import com.taltarix.cashbook.data.entities.transaction.models.Summary
import com.taltarix.cashbook.data.entities.transaction.models.Transaction
import com.taltarix.cashbook.data.entities.transaction.models.TransactionDailyEntity
import com.taltarix.cashbook.data.entities.transaction.models.remote.PdfGenerationResponse
import com.taltarix.cashbook.data.entities.transaction.models.reports.CashRegisterReportRequest
import com.taltarix.cashbook.data.network.Outcome
import com.taltarix.cashbook.data.sync.SyncRepository
import com.taltarix.cashbook.ui.maintabs.passbook.entries.TransactionEntry
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.CombinedAdvancedFilter

interface TransactionRepository : SyncRepository {
    /**
     * Both parameters have defaults, so a call with no arguments passes false for deleted entries
     * and a null bookId.
     */
    fun getEntriesCountLive(
        includeDeletedEntries: Boolean = false,
        bookId: String? = null
    ): LiveData<Int>

    fun getEntry(id: String): LiveData<CategoryTransaction>

    fun recentTransactions(
        limit: Int,
        bookId: String
    ): LiveData<List<CategoryTransaction>>

    fun searchTransactions(
        query: String,
        category: Category,
        bookId: String,
        dateRange: Pair<String, String>
    ): LiveData<List<CategoryTransaction>>

    /**
     * This overload takes only a date. The one below also applies a CombinedAdvancedFilter.
     */
    fun getEntriesWithDate(date: String): LiveData<List<CategoryTransaction>>

    /**
     * Unlike its neighbours, this returns plain Transaction rows rather than CategoryTransaction.
     */
    fun getEntriesWithDateLiveData(date: String): LiveData<List<Transaction>>

    fun getEntriesWithDate(
        date: String,
        combinedAdvancedFilter: CombinedAdvancedFilter
    ): LiveData<List<CategoryTransaction>>

    /**
     * Neither LiveData nor suspend, so it returns its list directly on the caller's thread.
     */
    fun getEntriesWithDateNonLive(
        date: String,
        combinedAdvancedFilter: CombinedAdvancedFilter
    ): List<CategoryTransaction>

    /**
     * This shares its name with the range-based overload below. That one takes dates and a filter
     * and returns LiveData instead of suspending.
     */
    suspend fun getEntriesCount(
        includeDeletedEntries: Boolean = false,
        bookId: String? = null
    ): Int

    /**
     * addEntry returns a String, while both updateEntry overloads return nothing.
     */
    suspend fun addEntry(categoryTransaction: CategoryTransaction): String

    suspend fun updateEntry(categoryTransaction: CategoryTransaction)

    /**
     * This overload needs only an id and an Int deleted value, not a full CategoryTransaction.
     */
    suspend fun updateEntry(id: String, deleted: Int)

    fun getAllDailySummary(
        startDate: String,
        endDate: String,
        combinedAdvancedFilter: CombinedAdvancedFilter
    ): LiveData<List<TransactionDailyEntity>>

    fun getEntriesCount(
        startDate: String,
        endDate: String,
        combinedAdvancedFilter: CombinedAdvancedFilter
    ): LiveData<Int>

    suspend fun getDaySummaryNonLive(
        bookId: String,
        date: String,
        combinedAdvancedFilter: CombinedAdvancedFilter
    ): Summary

    suspend fun getRangedSummaryNonLive(
        startDate: String,
        endDate: String,
        bookId: String,
        combinedAdvancedFilter: CombinedAdvancedFilter
    ): Summary

    suspend fun getNonLiveEntry(id: String): CategoryTransaction

    /**
     * A plain property, read synchronously with no suspend or LiveData wrapper.
     */
    val minMaxDate: MinMaxDate

    fun hasEntries(date: String): LiveData<Boolean>

    /**
     * The onboarding, pop-up and older-entries flags are plain getter and setter pairs that
     * neither suspend nor return LiveData.
     */
    fun isUserOnBoarded(): Boolean

    fun setIsUserOnBoarded(isUserOnBoarded: Boolean)

    fun isPopUpShown(): Boolean

    fun setIsPopUpShown(isPopUpShown: Boolean)

    fun hasSeenOlderEntries(): Boolean

    fun setHasSeenOlderEntries(hasSeenOlderEntries: Boolean)

    suspend fun hasEntriesNonLive(date: String): Boolean

    suspend fun isActivatedUser(): Boolean

    suspend fun firstActivation(): Boolean

    fun getRunningBalance(bookId: String, date: String): LiveData<RunningBalance>

    /**
     * Unlike the LiveData form above, this suspend form takes a filter and may return null.
     */
    suspend fun getRunningBalanceNonLive(bookId: String, date: String, combinedAdvancedFilter: CombinedAdvancedFilter): RunningBalance?

    suspend fun addBulkPassbookTransactions(passbookEntries: List<TransactionEntry>)

    /**
     * Cash in hand is offered as both a suspend read and LiveData. The daily balance is suspend
     * only.
     */
    suspend fun getCashInHandNonLive(date: String): Double
    suspend fun getDailyBalance(date: String): Double
    fun getCashInHand(date: String): LiveData<Double>

    /**
     * The detailed and daily report calls take the same request and file type and both wrap the
     * reply in Outcome. They differ only in which report they ask for.
     */
    suspend fun getCashRegisterReportDetailed(
        cashRegisterReportRequest: CashRegisterReportRequest,
        fileType: String
    ): Outcome<PdfGenerationResponse>
    suspend fun getCashRegisterReportDaily(
        cashRegisterReportRequest: CashRegisterReportRequest,
        fileType: String
    ): Outcome<PdfGenerationResponse>
}
