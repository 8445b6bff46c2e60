/*
 * Keeps the cash-register entries of the current book in a local DAO and schedules a background
 * sync after every write. Each new entry is stamped with the book, user, device and timestamps
 * kept in shared preferences. A sync runs in a fixed order: upload local attachment files, push
 * dirty entries in batches, pull server pages by server sequence, then refresh the home widget.
 * Read queries are scoped to the book id held in preferences. Reports are built from book details,
 * the chosen filter and per-day summaries, and are sent to the API to produce a PDF.
 */
package com.taltarix.cashbook.data.transaction.repository

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import app.country.CountryRegistry
import app.hilt.componentfragment.alt.ReportFilterType
import app.passbook.transaction.TransactionEntry
import app.report.filter.ReportSortFilterSearchData
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.IdGenerator
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.models.db.book.Book
import com.taltarix.cashbook.data.models.db.transaction.MinMaxDate
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.PaymentMode
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity
import com.taltarix.cashbook.data.models.requests.PushTransactionsRequest
import com.taltarix.cashbook.data.models.requests.reports.CashRegisterDailyEntryRequest
import com.taltarix.cashbook.data.models.requests.reports.CashRegisterEntryRequest
import com.taltarix.cashbook.data.models.requests.reports.CashRegisterReportRequest
import com.taltarix.cashbook.data.models.requests.reports.ReportFilterRequest
import com.taltarix.cashbook.data.models.requests.reports.ReportSearchRequest
import com.taltarix.cashbook.data.models.requests.reports.ReportSortFilterSearchRequest
import com.taltarix.cashbook.data.models.responses.PdfGenerationResponse
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.transaction.local.TransactionDao
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every query that takes a book id reads it from sharedPreferencesHelper at call time, so
 * switching books in preferences changes what these methods return. The context is used only to
 * send the widget update broadcast.
 */
class TransactionRepositoryImpl(
    private val transactionDao: TransactionDao,
    private val apiClient: ApiClient,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val syncWorkManager: SyncWorkManager,
    private val saveImageRemote: SaveImageRemote,
    private val context: Context
) : TransactionRepository {

    /**
     * Mutates the passed object in place and always replaces its id with a freshly generated one,
     * so any id set by the caller is lost. The creator fields and updater fields get the same
     * device and user, so a new entry looks as if it was last edited by its creator.
     */
    private fun stampTransaction(transaction: Transaction) {
        transaction.bookId = sharedPreferencesHelper.bookIdValue
        transaction.id = IdGenerator.khataUUID()
        transaction.createdAt = System.currentTimeMillis()
        transaction.createdByDevice = sharedPreferencesHelper.getDeviceId()
        transaction.createdByUser = sharedPreferencesHelper.getUserId()
        transaction.updatedByDevice = sharedPreferencesHelper.getDeviceId()
        transaction.updatedAt = IdGenerator.currentTimeInMillis()
        transaction.updatedByUser = sharedPreferencesHelper.getUserId()
    }

    /**
     * Stamping must come before the insert so the stored row carries the generated id that is
     * returned. The caller's object holds the new id and timestamps afterwards.
     */
    override suspend fun addEntry(transaction: Transaction): String {
        stampTransaction(transaction)
        transactionDao.insertEntry(transaction)
        syncWorkManager.enqueueSync(SyncType.CashRegister)
        sharedPreferencesHelper.setHasSeenOverlay(true)
        return transaction.id
    }

    /**
     * Looks up by id alone, with no book filter.
     */
    override fun getEntry(id: String) = transactionDao.getEntry(id)

    /**
     * Setting dirty to 1 is what makes pushEntries pick this row up on the next sync; without it
     * the edit would stay local.
     */
    override suspend fun updateEntry(transaction: Transaction) {
        transaction.updatedByDevice = sharedPreferencesHelper.getDeviceId()
        transaction.updatedAt = IdGenerator.currentTimeInMillis()
        transaction.updatedByUser = sharedPreferencesHelper.getUserId()
        transaction.dirty = 1
        transactionDao.updateEntry(transaction)
        syncWorkManager.enqueueSync(SyncType.CashRegister)
    }

    /**
     * Changes only the status and updatedAt of the row with this id through the DAO, then
     * schedules a sync.
     */
    override suspend fun updateEntry(id: String, status: Int) {
        transactionDao.updateEntry(id = id, status = status, updatedAt = System.currentTimeMillis())
        syncWorkManager.enqueueSync(SyncType.CashRegister)
    }

    override fun hasEntries(date: String): LiveData<Boolean> {
        return transactionDao.hasEntries(bookId = sharedPreferencesHelper.bookIdValue, date = date)
    }

    override fun getEntriesWithDate(date: String): LiveData<List<Transaction>> {
        return transactionDao.getEntriesWithDate(
            bookId = sharedPreferencesHelper.bookIdValue,
            date = date
        )
    }

    /**
     * Synchronous variant that returns a plain list; generateReport calls it once per daily row to
     * fill in the detailed report.
     */
    override fun getEntriesWithDateNonLive(date: String): List<Transaction> {
        return transactionDao.getEntriesWithDateNonLive(
            bookId = sharedPreferencesHelper.bookIdValue,
            date = date
        )
    }

    override suspend fun getNonLiveEntry(id: String): Transaction {
        return transactionDao.getNonLiveEntry(id)
    }

    override fun getPagedEntriesWithDate(date: String) =
        transactionDao.getPagedEntriesWithDate(bookId = sharedPreferencesHelper.bookIdValue, date = date)

    /**
     * buildDailySummaryQuery returns one row for every date from startDate to endDate, newest
     * first, and days without entries get zero totals. cashInHand is the sum of totalCash before
     * startDate plus the running sum of in-range days up to that date. For example, with 100
     * before the range and day totals of 20, none and -5, the three rows show 120, 120 and 115.
     * Dates must be yyyy-MM-dd text for DATE() and the comparisons to work. If startDate is after
     * endDate, only the startDate row is produced.
     */
    override fun getAllDailySummary(
        startDate: String,
        endDate: String
    ): LiveData<List<TransactionDailyEntity>> {
        return transactionDao.getRawList(
            buildDailySummaryQuery(sharedPreferencesHelper.bookIdValue, startDate, endDate)
        )
    }

    /**
     * Runs the same summary query once on the IO dispatcher instead of returning LiveData.
     */
    override suspend fun getAllDailySummaryNonLive(
        startDate: String,
        endDate: String
    ): List<TransactionDailyEntity> = withContext(Dispatchers.IO) {
        transactionDao.getRawListNonLive(
            buildDailySummaryQuery(sharedPreferencesHelper.bookIdValue, startDate, endDate)
        )
    }

    override fun getMinMaxDate(): MinMaxDate {
        return transactionDao.getMinMaxDate(bookId = sharedPreferencesHelper.bookIdValue)
    }

    override suspend fun getEntriesCount(): Int {
        return withContext(Dispatchers.IO) {
            transactionDao.getEntriesCount()
        }
    }

    override fun getEntriesCountLive(): LiveData<Int> {
        return transactionDao.getEntriesCountLive()
    }

    override fun getNoOfDirtyEntries(): Int = transactionDao.noOfDirtyEntries()

    /**
     * Cash in and out entries are sent to backend in [pushEntries] method and then from backend
     * [pullEntries] fetches the entries and updates the local database.
     */
    override suspend fun sync(): Boolean {
        // Attachments whose URI scheme does not contain "https" are treated as local and uploaded.
        // If saveImage returns the same string it was given, that upload counts as failed. If
        // every upload succeeds, the pending flag is cleared and the row is marked dirty so the
        // push below sends it with server URLs. If any upload fails, the row keeps its pending
        // flag and is retried on the next sync.
        if (transactionDao.noOfEntriesWithoutImageSync() > 0) {
            val hasAttachment = transactionDao.entriesWithoutImageSync()
            if (hasAttachment.isNotEmpty()) {
                hasAttachment.forEach {
                    var isAllImagesServerSynced = true
                    val attachments = it.notes.attachments.map { image ->
                        val uri = Uri.parse(image)
                        if (uri.scheme?.contains("https") != true) {
                            val imageServerUrl = saveImageRemote.saveImage(image)
                            if (image == imageServerUrl) isAllImagesServerSynced =
                                false
                            imageServerUrl
                        } else {
                            image
                        }
                    }
                    it.notes.attachments = attachments
                    if (isAllImagesServerSynced) {
                        it.attachmentsUploadPending = 0
                        it.dirty = 1
                    }
                }
                // Writes back every row, including partly uploaded ones, so URLs that did upload
                // are kept even when another attachment in the same entry failed.
                transactionDao.updateEntries(hasAttachment)
            }
        }

        // Push must succeed before pull. Pull leaves dirty local rows alone, so pushing first lets
        // server copies of the just-pushed entries replace the local rows. Any failure returns
        // false, skipping the pull and the widget broadcast.
        if (!pushEntries())
            return false
        if (!pullEntries()) {
            return false
        }
        // The widget is refreshed only after both push and pull succeed.
        context.sendBroadcast(AddTransactionWidgetProvider.createUpdateIntent(context))
        return true
    }

    private fun getCashRegisterRequest(transactions: List<Transaction>): PushTransactionsRequest =
        PushTransactionsRequest(transactions)

    /**
     * The loop is bounded by the dirty count read at the start, and each batch's size is
     * subtracted from it. Rows dirtied while the push runs can therefore wait for the next sync.
     * An empty batch ends the loop early with success.
     */
    private suspend fun pushEntries(): Boolean {
        var unSyncedEntries: List<Transaction>
        var unSyncedCount = transactionDao.noOfDirtyEntries()
        while (unSyncedCount > 0) {
            unSyncedEntries = transactionDao.dirtyEntries()
            if (unSyncedEntries.isEmpty()) return true
            var pushSyncTime = 0L
            unSyncedEntries.forEach {
                // Don't push images just send entry and sync images from DB.
                if (it.attachmentsUploadPending != 0)
                    // Attachments are cleared only on the object sent in the request; this method
                    // never writes the row back, so the stored local paths stay for the upload
                    // step.
                    it.notes.attachments = ArrayList()
                // Tracks the largest updatedAt in the batch, which setNonDirty receives once the
                // server accepts the push.
                if (it.updatedAt > pushSyncTime)
                    pushSyncTime = it.updatedAt
            }
            val outcome = apiCall {
                apiClient.pushTransactions(getCashRegisterRequest(unSyncedEntries))
            }
            if (outcome is Outcome.Success)
                transactionDao.setNonDirty(pushSyncTime)
            else
                return false
            // Example: 5 dirty rows returned in one batch of 5 bring the counter to 0 and end the
            // loop. A failed call returns false, and earlier batches stay non-dirty.
            unSyncedCount -= unSyncedEntries.size
        }
        return true
    }

    /**
     * The cursor is the DAO's serverSeq, and pages hold at most 100 items. The cursor is read
     * again on every pass, so progress depends on the rows just stored. A failed page returns
     * false, and pages already applied stay in the database.
     */
    private suspend fun pullEntries(): Boolean {
        while (true) {
            val storeSyncTime = transactionDao.serverSeq()
            val outcome = apiCall { apiClient.pullTransactions(storeSyncTime, 100) }
            if (outcome !is Outcome.Success) return false

            val response = outcome.data
            // Items are applied in server-sequence order. Unknown ids are inserted clean, and
            // known clean rows are overwritten. Known dirty rows are skipped so unpushed local
            // edits survive until the next push.
            response.items.sortedBy { it.serverSeq }.forEach {
                val transaction =
                    transactionDao.isCashRegisterEntryExist(it.bookId, it.id)
                if (transaction == null) {
                    it.dirty = 0
                    transactionDao.insertEntry(it)
                } else if (transaction.dirty == 0) {
                    // A row still waiting on attachment uploads keeps its local attachment list
                    // and pending flag instead of taking the server's list.
                    if (transaction.attachmentsUploadPending != 0) {
                        it.notes.attachments = transaction.notes.attachments
                        it.attachmentsUploadPending = transaction.attachmentsUploadPending
                    }
                    it.dirty = 0
                    transactionDao.updateEntry(it)
                }
            }

            // Once the flag is true it is never cleared here; it becomes true with the first page
            // that contains any items.
            if (!sharedPreferencesHelper.isUserOnBoarded()) {
                sharedPreferencesHelper.setIsUserOnBoarded(response.items.isNotEmpty())
            }
            if (!response.hasMore) return true

        }
    }

    /**
     * A reportType of 0 builds the detailed report with every entry of each day; any other value
     * builds the daily-totals report.
     */
    override suspend fun generateReport(
        reportType: Int,
        sortFilterSearchData: ReportSortFilterSearchData,
        dailyEntities: List<TransactionDailyEntity>,
        book: Book,
    ): Outcome<PdfGenerationResponse> {

        val cashRegisterReportRequest = CashRegisterReportRequest()
        cashRegisterReportRequest.businessName = book.businessName
        cashRegisterReportRequest.businessImage = book.businessImage
        cashRegisterReportRequest.businessLanguage =
            sharedPreferencesHelper.getLanguage().languageReportLocale

        val businessPhone = book.businessPhone
        val countryCode = sharedPreferencesHelper.getCountryCode()
        val phoneNumber = sharedPreferencesHelper.getPhoneNumber()
        var isValidBusinessPhone = false

        // Only digits and "+" are kept. Some matched country code prefix is removed, and for India
        // an 11+ digit number loses a leading 0. What remains counts as valid at 10 to 16
        // characters. The cleaned form is used only for this check; the request gets the original
        // string. For example, "12-345" cleans to "12345", which is too short, so the user's own
        // number is sent.
        if (!businessPhone.isNullOrBlank()) {
            var cleanPhone = businessPhone.replace(Regex("[^0-9+]"), "")
            if (cleanPhone.length > 10 && countryCode == CountryRegistry.INDIA.code) {
                if (cleanPhone.substring(0, 1).startsWith("0", ignoreCase = true))
                    cleanPhone = cleanPhone.substring(1)
            }
            // A long number without "+" is treated as including a country code: "+" is prepended
            // to find a match, and then either that code or just the "+" is removed.
            if (cleanPhone.length > 10 && !cleanPhone.startsWith("+")) {
                val fullGuess = "+$cleanPhone"
                val match = CountryRegistry.countries.find { fullGuess.startsWith(it.code) }

                cleanPhone = if (match != null) {
                    fullGuess.substring(match.code.length)
                } else {
                    fullGuess.substring(1)
                }
            } else {
                val match = CountryRegistry.countries.find { cleanPhone.startsWith(it.code) }

                if (match != null) {
                    cleanPhone = cleanPhone.substring(match.code.length)
                }
            }

            isValidBusinessPhone = cleanPhone.trim { it <= ' ' }.length in 10..16
        }
        // Fall back to the user's own number when the book has no usable phone
        cashRegisterReportRequest.businessPhone =
            if (isValidBusinessPhone) businessPhone!! else phoneNumber

        cashRegisterReportRequest.merchantName = book.businessOwnerName
        cashRegisterReportRequest.bannerType = null
        val reportSortFilterSearchRequest = ReportSortFilterSearchRequest()
        // Maps the filter position to a type: 5 is current month, 4 single day, 3 last week, 2
        // last month, 1 date range, and any other value means all entries.
        val filterType = when (sortFilterSearchData.position) {
            5 -> ReportFilterType.CurrentMonthFilter
            4 -> ReportFilterType.SingleDayFilter
            3 -> ReportFilterType.LastWeekFilter
            2 -> ReportFilterType.LastMonthFilter
            1 -> ReportFilterType.DateRangeFilter
            else -> ReportFilterType.AllFilter
        }
        reportSortFilterSearchRequest.filter = ReportFilterRequest(
            type = filterType.label,
            startDate = sortFilterSearchData.startDate,
            endDate = sortFilterSearchData.endDate
        )
        reportSortFilterSearchRequest.search =
            ReportSearchRequest(query = sortFilterSearchData.query)
        cashRegisterReportRequest.reportSortFilterSearchRequest = reportSortFilterSearchRequest
        // Each summary row is copied field by field into the request; totalCash is not sent.
        val dailyEntries: MutableList<CashRegisterDailyEntryRequest> = mutableListOf()
        for (dailyEntity in dailyEntities) {
            dailyEntries.add(
                CashRegisterDailyEntryRequest(
                    date = dailyEntity.date,
                    numberOfEntries = dailyEntity.numberOfEntries,
                    dailyBalance = dailyEntity.dailyBalance,
                    totalCashIn = dailyEntity.totalCashIn,
                    totalCashOut = dailyEntity.totalCashOut,
                    totalOnlineIn = dailyEntity.totalOnlineIn,
                    totalOnlineOut = dailyEntity.totalOnlineOut,
                    cashInHand = dailyEntity.cashInHand
                )
            )
        }

        cashRegisterReportRequest.dailyEntries = dailyEntries
        return if (reportType == 0) {
            // Entries for each day come from the book currently selected in preferences, not from
            // the book argument, and one query runs per day.
            for (entry in cashRegisterReportRequest.dailyEntries) {
                val entriesWithDate = this.getEntriesWithDateNonLive(entry.date)
                entry.entries = entriesWithDate.map {
                    CashRegisterEntryRequest(
                        createdAt = it.createdAt,
                        mode = it.mode,
                        amount = it.amount,
                        notes = it.notes
                    )
                }.toMutableList()
            }

            getCashRegisterReportDetailed(cashRegisterReportRequest)
        } else {
            getCashRegisterReportDaily(cashRegisterReportRequest)
        }
    }

    /**
     * Both report calls are wrapped in apiCall, so failures come back as a non-success Outcome
     * rather than being thrown here.
     */
    override suspend fun getCashRegisterReportDaily(cashRegisterReportRequest: CashRegisterReportRequest): Outcome<PdfGenerationResponse> {
        return apiCall {
            apiClient.getCashRegisterReportDaily(cashRegisterReportRequest)
        }
    }

    override suspend fun getCashRegisterReportDetailed(cashRegisterReportRequest: CashRegisterReportRequest): Outcome<PdfGenerationResponse> {
        return apiCall {
            apiClient.getCashRegisterReportDetailed(cashRegisterReportRequest)
        }
    }

    override fun isUserOnBoarded(): Boolean = sharedPreferencesHelper.isUserOnBoarded()

    override fun setIsUserOnBoarded(status: Boolean) {
        sharedPreferencesHelper.setIsUserOnBoarded(status)
    }

    override fun isPopUpShown(): Boolean = sharedPreferencesHelper.isPopupShown()

    override fun setIsPopUpShown(status: Boolean) {
        sharedPreferencesHelper.setIsPopupShown(status)
    }

    /**
     * A null list counts as 0, and two or more elements mean activated.
     */
    override suspend fun isActivatedUser(): Boolean {
        val userActivationStatus = transactionDao.getEntryInTwoDifferentDay()
        val activatedUserEntryCount = userActivationStatus?.size ?: 0
        return activatedUserEntryCount >= 2
    }

    /**
     * True only when the DAO returns exactly two elements and the first one equals 1.
     */
    override suspend fun firstActivation(): Boolean {
        val userActivationStatus = transactionDao.getEntryInTwoDifferentDay()
        return userActivationStatus?.size == 2 && (userActivationStatus.firstOrNull() == 1)
    }

    override fun hasSeenOlderEntries(): Boolean = sharedPreferencesHelper.hasSeenOlderEntries()

    override fun setHasSeenOlderEntries(status: Boolean) {
        sharedPreferencesHelper.setHasSeenOlderEntries(status)
    }

    /**
     * Each passbook item becomes an online-mode entry. Its description is the message, or empty
     * when that is null, and smsHash is the passbook id. Every entry gets its own generated id.
     * All rows are inserted in one call, and one sync is queued for the whole batch.
     */
    override suspend fun addBulkPassbookTransactions(
        passbookTransactions: List<TransactionEntry>
    ) {
        val cashRegisterTransactions = ArrayList(passbookTransactions.map {
            Transaction().apply {
                amount = it.transaction.amount
                // The epoch time is formatted as yyyy-MM-dd in the device's default time zone,
                // because the second timeZone assignment replaces the UTC one.
                date = it.transaction.date.let { date ->
                    val firstDate = Date(date)
                    val sdf =
                        SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    sdf.timeZone = TimeZone.getTimeZone("Etc/UTC")
                    sdf.timeZone = TimeZone.getDefault()
                    sdf.format(firstDate)
                }
                val tNotes = Notes()
                tNotes.description = it.transaction.message ?: ""
                notes = tNotes
                smsHash = it.transaction.id
                mode = PaymentMode.ONLINE.value
                stampTransaction(this)
            }
        })
        transactionDao.insertAllEntries(cashRegisterTransactions)
        syncWorkManager.enqueueSync(SyncType.CashRegister)
    }

    // Bind parameters: ?1 = startDate, ?2 = endDate, ?3 = bookId
    private fun buildDailySummaryQuery(bookId: String, startDate: String, endDate: String) =
        SimpleSQLiteQuery(
            StringBuilder()
                .append("WITH RECURSIVE dates(date) AS ")
                .append("(SELECT ?1 ")
                .append("UNION ALL SELECT DATE(date, '+1 DAY') ")
                .append("FROM dates ")
                .append("WHERE date < ?2), ")
                .append("monthly_summary AS ")
                .append("(SELECT COALESCE(SUM(TransactionDailyEntity.totalCash), 0) AS monthlyRunningBalance ")
                .append("FROM TransactionDailyEntity ")
                .append("WHERE bookId = ?3 AND TransactionDailyEntity.date < ?1), ")
                .append("month_summary_2 AS ")
                .append("(SELECT bookId, date, numberOfEntries, dailyBalance, totalCashOut, totalOnlineIn, totalOnlineOut, totalCashIn, totalCash ")
                .append("FROM TransactionDailyEntity ")
                .append("WHERE bookId = ?3 AND TransactionDailyEntity.date BETWEEN ?1 AND ?2) ")
                .append("SELECT ")
                .append("COALESCE(month_summary_2.bookId, ?3) AS bookId, ")
                .append("dates.date AS date, ")
                .append("COALESCE(TransactionDailyEntity.numberOfEntries, 0) AS numberOfEntries, ")
                .append("COALESCE(TransactionDailyEntity.dailyBalance, 0) AS dailyBalance, ")
                .append("COALESCE(TransactionDailyEntity.totalCashIn, 0) AS totalCashIn, ")
                .append("COALESCE(TransactionDailyEntity.totalCashOut, 0) AS totalCashOut, ")
                .append("COALESCE(TransactionDailyEntity.totalOnlineIn, 0) AS totalOnlineIn, ")
                .append("COALESCE(TransactionDailyEntity.totalOnlineOut, 0) AS totalOnlineOut, ")
                .append("COALESCE(TransactionDailyEntity.totalCash, 0) AS totalCash, ")
                .append("monthly_summary.monthlyRunningBalance + COALESCE(SUM(month_summary_2.totalCash), 0) AS cashInHand ")
                .append("FROM dates ")
                .append("LEFT JOIN month_summary_2 ON dates.date >= month_summary_2.date ")
                .append("JOIN monthly_summary ")
                .append("LEFT JOIN TransactionDailyEntity ON dates.date = TransactionDailyEntity.date AND TransactionDailyEntity.bookId = ?3 ")
                .append("GROUP BY dates.date ")
                .append("ORDER BY dates.date DESC")
                .toString(),
            arrayOf<Any?>(startDate, endDate, bookId)
        )

    companion object
}
