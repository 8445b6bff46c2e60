/*
 * Declares the transaction data contract and extends SyncRepository, whose sync result
 * TransactionSyncWorker maps to success or failure. It pairs observable LiveData reads with
 * suspend or plain one-shot reads of the same data, and it also covers preference flags, passbook
 * import and PDF report generation.
 */
package com.taltarix.cashbook.data.transaction.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.models.db.book.Book
import com.taltarix.cashbook.data.models.db.transaction.MinMaxDate
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity
import com.taltarix.cashbook.data.models.requests.reports.CashRegisterReportRequest
import com.taltarix.cashbook.data.models.responses.PdfGenerationResponse
import com.taltarix.cashbook.data.sync.SyncRepository
import app.passbook.transaction.TransactionEntry
import app.report.filter.ReportSortFilterSearchData

interface TransactionRepository: SyncRepository {
    suspend fun addEntry(transaction: Transaction):String

    suspend fun updateEntry(transaction: Transaction)

    suspend fun updateEntry(id:String,status:Int)


    /**
     * The LiveData form updates observers when the entry changes, while getNonLiveEntry returns a
     * single snapshot.
     */
    fun getEntry(id: String): LiveData<Transaction>

    suspend fun getNonLiveEntry(id: String): Transaction

    /**
     * Daily summaries are filtered by a date string and a search query. The non-live variant is a
     * suspend function returning the list directly.
     */
    fun getAllDailySummary(
        date: String,
        searchQuery: String
    ): LiveData<List<TransactionDailyEntity>>

     suspend fun getAllDailySummaryNonLive(
        date: String,
        searchQuery: String
    ): List<TransactionDailyEntity>

    fun hasEntries(date: String): LiveData<Boolean>

    fun getEntriesCountLive(): LiveData<Int>

    suspend fun getEntriesCount(): Int

    /**
     * This function calculates the min and max date
     */
    fun getMinMaxDate(): MinMaxDate

    fun getEntriesWithDate(date: String): LiveData<List<Transaction>>

    fun getEntriesWithDateNonLive(date: String): List<Transaction>

    /**
     * Returns a Paging source for the same date-keyed entries that getEntriesWithDate delivers as
     * one list.
     */
    fun getPagedEntriesWithDate(date: String): PagingSource<Int, Transaction>

    suspend fun isActivatedUser(): Boolean

    fun isPopUpShown(): Boolean

    fun setIsPopUpShown(isShown: Boolean)

    fun hasSeenOlderEntries(): Boolean

    fun setHasSeenOlderEntries(hasSeen: Boolean)

    fun isUserOnBoarded(): Boolean

    fun setIsUserOnBoarded(isOnBoarded: Boolean)



    /**
     * Takes TransactionEntry values rather than the Transaction entity used elsewhere in this
     * interface.
     */
    suspend fun addBulkPassbookTransactions(transactions: List<TransactionEntry>)

    /**
     * Both report calls take the same request type and return an Outcome that wraps the PDF
     * response instead of the bare response.
     */
    suspend fun getCashRegisterReportDetailed(request: CashRegisterReportRequest): Outcome<PdfGenerationResponse>
    suspend fun getCashRegisterReportDaily(request: CashRegisterReportRequest): Outcome<PdfGenerationResponse>

    /**
     * The report kind is a plain Int. The caller supplies the daily entries and the book rather
     * than having them loaded here.
     */
    suspend fun generateReport(reportType: Int, reportSortFilterSearchData: ReportSortFilterSearchData, dailyEntries:List<TransactionDailyEntity>,book: Book): Outcome<PdfGenerationResponse>

    fun getNoOfDirtyEntries(): Int
    suspend fun firstActivation():Boolean
}
