/*
 * Keeps cash-book transactions in a local Room store, syncs them with a remote API, and reads them
 * back for screens and reports, scoping most queries to the book id held in shared preferences.
 * Writes stamp ids, book, device, user and time fields, link or unlink a category, and then
 * enqueue a background transaction sync. A sync runs in a fixed order: it uploads pending images,
 * pushes dirty rows in batches, pulls server pages by server sequence, and then refreshes the
 * add-transaction widget. The per-row dirty and attachmentsUploadPending flags are the state
 * shared by these steps. Filtered reads unpack a CombinedAdvancedFilter into the DAO's flag and
 * value parameters, and use an empty category list when it has none.
 */
package com.taltarix.cashbook.data.entities.transaction.repository

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.sqlite.db.SimpleSQLiteQuery
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransaction
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransactionCrossRef
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.repository.CategoryTransactionRepository
import com.taltarix.cashbook.data.entities.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.entities.transaction.local.TransactionDao
import com.taltarix.cashbook.data.entities.transaction.local.TransactionFilterDao
import com.taltarix.cashbook.data.entities.transaction.local.TransactionSearchDao
import com.taltarix.cashbook.data.entities.transaction.models.MinMaxDate
import com.taltarix.cashbook.data.entities.transaction.models.Notes
import com.taltarix.cashbook.data.entities.transaction.models.PaymentMode
import com.taltarix.cashbook.data.entities.transaction.models.RunningBalance
import com.taltarix.cashbook.data.entities.transaction.models.Summary
import com.taltarix.cashbook.data.entities.transaction.models.Transaction
import com.taltarix.cashbook.data.entities.transaction.models.TransactionDailyEntity
import com.taltarix.cashbook.data.entities.transaction.models.remote.PdfGenerationResponse
import com.taltarix.cashbook.data.entities.transaction.models.remote.PushTransactionsRequest
import com.taltarix.cashbook.data.entities.transaction.models.reports.CashRegisterReportRequest
import com.taltarix.cashbook.data.entities.transaction.remote.TransactionApi
import com.taltarix.cashbook.data.network.Outcome
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.utils.IdGenerator
import com.taltarix.cashbook.ui.maintabs.passbook.entries.TransactionEntry
import com.taltarix.cashbook.ui.maintabs.reports.downloadReport.ReportType
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.CombinedAdvancedFilter
import com.taltarix.cashbook.ui.search.SearchQueryHelper
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Most reads only forward to a DAO and apply a book id or default value, while the private helpers
 * near the top carry the sync logic. The context is used only to send the widget broadcast after a
 * successful sync.
 */
class TransactionRepositoryImpl(
  private val transactionDao: TransactionDao,
  private val transactionFilterDao: TransactionFilterDao,
  internal val transactionApi: TransactionApi,
  private val categoryTransactionRepository: CategoryTransactionRepository,
  private val sharedPreferencesHelper: SharedPreferencesHelper,
  private val syncWorkManager: SyncWorkManager,
  private val saveImageRemote: SaveImageRemote,
  private val transactionSearchDao: TransactionSearchDao,
  private val context: Context
) : TransactionRepository {

  /**
   * Overwrites any id and bookId already on the transaction, so it is meant only for new rows.
   * Created and updated fields share one timestamp and the same device and user, so a new row
   * starts with createdAt equal to updatedAt.
   */
  private fun addDefaultEntryValues(transaction: Transaction) {
    val currentTime = IdGenerator.currentTimeInMillis()
    transaction.bookId = sharedPreferencesHelper.getBookId()
    transaction.id = IdGenerator.khataUUID()
    transaction.createdByDevice = sharedPreferencesHelper.getDeviceId()
    transaction.createdAt = currentTime
    transaction.createdByUser = sharedPreferencesHelper.getUserId()
    transaction.updatedByDevice = sharedPreferencesHelper.getDeviceId()
    transaction.updatedAt = currentTime
    transaction.updatedByUser = sharedPreferencesHelper.getUserId()
  }

  /**
   * The link gets one timestamp for both createdAt and lastUpdatedAt, so a fresh link looks never
   * edited. addEntry and updateEntry both build their links here.
   */
  private fun createCategoryTransactionCrossRef(
    categoryId: String,
    transactionId: String
  ): CategoryTransactionCrossRef {
    val currentTime = IdGenerator.currentTimeInMillis()
    return CategoryTransactionCrossRef(
      categoryId = categoryId,
      transactionId = transactionId,
      createdAt = currentTime,
      lastUpdatedAt = currentTime
    )
  }

  /**
   * Wraps the whole dirty batch in a single request body, so each push sends one request per
   * batch.
   */
  private fun getCashRegisterRequest(
    cashRegisterEntries: List<Transaction>
  ): PushTransactionsRequest {
    return PushTransactionsRequest(cashRegisterEntries)
  }

  // The flag is false when any attachment came back unchanged from saveImage
  private fun getUploadedImages(attachments: List<String>): Pair<Boolean, List<String>> {
    // Starts true, so an empty attachment list, or one with only https URLs, reports success and
    // is returned unchanged. The output list keeps the input order, with each uploaded item
    // replaced by what saveImage returned.
    var result = true
    val uploadedImages = arrayListOf<String>()
    attachments.forEach {
      if (!isUrlUploaded(it)) {
        val newUploadedAttachment = saveImageRemote.saveImage(it)
        uploadedImages.add(newUploadedAttachment)
        result = result && (it != newUploadedAttachment)
      } else {
        uploadedImages.add(it)
      }
    }
    return Pair(result, uploadedImages)
  }

  /**
   * Only the scheme prefix is checked. A bare file path has no scheme and gives false, "http"
   * gives false, and "https" gives true, so only https attachments are treated as already
   * uploaded.
   */
  private fun isUrlUploaded(url: String): Boolean {
    val uri = Uri.parse(url)
    return uri.scheme?.startsWith("https") ?: false
  }

  /**
   * Pulls server changes in pages of 100, starting from the sequence the DAO reports as the last
   * one stored. The start point is read again on every recursive call, so each page moves forward
   * only as far as the rows it stored raise that value.
   */
  private suspend fun pullEntries(): Boolean {
    val serverSeq = transactionDao.serverSeq()

    when (
      val pullTransactionOutcome =
        apiCall { transactionApi.pullTransactions(serverSeq, 100) }
    ) {
      is Outcome.Success -> {
        val pullTransactionResponse = pullTransactionOutcome.data
        // Items are applied in serverSeq order, so within a page a row seen twice ends up with its
        // later server state.
        pullTransactionResponse.items
          .sortedBy { it.serverSeq }
          .forEach {
            val existingCashRegisterEntry =
              transactionDao.isCashRegisterEntryExist(it.bookId, it.id)
            // A row unknown locally is stored as clean, so the next push does not echo it back to
            // the server.
            if (existingCashRegisterEntry == null) {
              it.dirty = 0
              transactionDao.insertEntry(it)
            } else {
              // Do not record server side entries (if dirty client side entries exist)
              if (existingCashRegisterEntry.dirty == 0) {
                // this case means, we have not made any changes to cash register entry locally
                if (existingCashRegisterEntry.attachmentsUploadPending != 0) {
                  // The local attachment list is kept while an upload is still pending, so the
                  // server copy cannot drop images that syncImage has yet to upload. A locally
                  // dirty row is skipped entirely and waits for its own push.
                  it.notes.attachments = existingCashRegisterEntry.notes.attachments
                  it.attachmentsUploadPending = existingCashRegisterEntry.attachmentsUploadPending
                }
                it.dirty = 0
                transactionDao.updateEntry(it)
              }
            }
          }
        // The onboarded flag is only ever raised here, never cleared. A user who is not yet
        // onboarded becomes onboarded once any pulled page has items, while an empty page leaves
        // the flag false.
        if (!sharedPreferencesHelper.isUserOnBoarded()) {
          sharedPreferencesHelper.setIsUserOnBoarded(pullTransactionResponse.items.isNotEmpty())
        }
        // Pull next set of entries in recursive call if hasMore is true
        if (pullTransactionResponse.hasMore) {
          return pullEntries()
        } else {
          return true
        }
      }
      else -> {
        // Exit recursion if server pull request fails
        return false
      }
    }
  }

  /**
   * Pushes dirty rows batch by batch until the counted total is covered. For example, a count of
   * 250 with batches of 100, 100 and 50 runs three rounds. The first failed request stops the loop
   * and the method returns false.
   */
  private suspend fun pushEntries(): Boolean {
    var isSuccess = true
    var dirtyEntriesCount = transactionDao.dirtyEntriesCount()
    while (dirtyEntriesCount > 0) {
      val dirtyEntries = transactionDao.dirtyEntries()
      // If the count says rows remain but no dirty rows come back, there is nothing to send and
      // the push counts as a success.
      if (dirtyEntries.isEmpty()) {
        return true
      } else {
        var syncedMaxUpdatedAt: Long = 0
        dirtyEntries.forEach { cashRegisterEntry ->
          if (cashRegisterEntry.attachmentsUploadPending != 0) {
            // Rows whose images are not yet uploaded are sent with no attachments, so no local
            // file paths reach the server. The change is made only on these in-memory copies and
            // is not saved here.
            cashRegisterEntry.notes.attachments = arrayListOf()
          }
          // The batch's newest updatedAt is handed to setNonDirty. For example, rows updated at
          // 100, 250 and 180 pass 250.
          if (cashRegisterEntry.updatedAt > syncedMaxUpdatedAt) {
            syncedMaxUpdatedAt = cashRegisterEntry.updatedAt
          }
        }
        val pushResponse = apiCall { transactionApi.pushTransactions(getCashRegisterRequest(dirtyEntries)) }
        when (pushResponse) {
          is Outcome.Success -> {
            // clear local dirty entries
            transactionDao.setNonDirty(syncedMaxUpdatedAt)
          }
          else -> {
            isSuccess = false
            break
          }
        }
        // The count is reduced by the batch size rather than read again, so the number of rounds
        // is fixed by the count taken before the loop.
        dirtyEntriesCount -= dirtyEntries.size
      }
    }
    return isSuccess
  }

  /**
   * Tries to upload the local images of rows flagged as pending. This is not a suspend function,
   * so the uploads run on whatever thread calls sync.
   */
  private fun syncImage() {
    if (transactionDao.entriesWithoutImageSyncCount() > 0) {
      val entriesWithoutImage = transactionDao.entriesWithoutImageSync()
      if (entriesWithoutImage.isNotEmpty()) {
        entriesWithoutImage.forEach { transaction ->
          val uploadedImagesPair = getUploadedImages(transaction.notes.attachments)
          transaction.notes.attachments = uploadedImagesPair.second
          // A row leaves the pending state only when every local image was uploaded to a new
          // value. It is then marked dirty so the push that follows in sync sends its new
          // attachment URLs.
          if (uploadedImagesPair.first) {
            transaction.attachmentsUploadPending = 0
            transaction.dirty = 1
          }
        }
        // All rows are saved, including partly uploaded ones. Those keep their new URLs mixed with
        // local paths and stay pending, so the next sync retries only the paths that are not
        // https.
        transactionDao.updateEntries(entriesWithoutImage)
      }
    }
  }

  /**
   * Turns imported passbook entries into online-mode transactions and inserts them in one batch,
   * then asks for a single sync for the whole batch.
   */
  override suspend fun addBulkPassbookTransactions(passbookEntries: List<TransactionEntry>) {
    val transactionEntryList = arrayListOf<Transaction>()
    passbookEntries.forEach {
      val localTransaction = Transaction()
      localTransaction.amount = it.transaction.amount
      val date = Date(it.transaction.dateSent)
      val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
      sdf.timeZone = TimeZone.getTimeZone("Etc/UTC")
      // This later assignment is the one in effect when formatting, so the yyyy-MM-dd day follows
      // the device's default zone. For example, a message sent at 23:30 UTC is given the next day
      // in a UTC+5:30 zone.
      sdf.timeZone = TimeZone.getDefault()
      localTransaction.date = sdf.format(date)
      val transactionNote = Notes()
      transactionNote.description = it.transaction.message ?: ""
      localTransaction.notes = transactionNote
      // The source entry's id is stored as smsHash, which ties the new row to the passbook item it
      // came from.
      localTransaction.smsHash = it.transaction.id

      localTransaction.mode = PaymentMode.ONLINE.value
      addDefaultEntryValues(localTransaction)
      transactionEntryList.add(localTransaction)
    }
    transactionDao.insertAllEntries(transactionEntryList)
    syncWorkManager.enqueueSync(SyncType.Transaction)
  }

  override suspend fun addEntry(categoryTransaction: CategoryTransaction): String {
    // Ids and stamps are set before the id is read, so the returned id is the newly generated one,
    // not any id the caller supplied.
    categoryTransaction.transaction.also(::addDefaultEntryValues)
    val transactionId = categoryTransaction
      .transaction
      .id

    val categoryId = categoryTransaction
      .category
      ?.id

    transactionDao.insertEntry(categoryTransaction.transaction)
    // With a category, a link row is inserted. Without one, any link stored for this id is
    // removed, so the stored category always matches the entry.
    if (categoryId != null) {
      categoryTransactionRepository.insert(
        createCategoryTransactionCrossRef(
          categoryId = categoryId,
          transactionId = transactionId
        )
      )
    } else {
      categoryTransactionRepository.delete(transactionId)
    }

    syncWorkManager.enqueueSync(SyncType.Transaction)
    return transactionId
  }

  /**
   * True only when the DAO returns exactly two elements and the first of them equals 1. A null
   * result or any other size gives false.
   */
  override suspend fun firstActivation(): Boolean {
    val result = transactionDao.getEntryInTwoDifferentDay()
    return (result != null && result.size == ACTIVATION_MIN_DAYS_COUNT && result.firstOrNull() == ACTIVATION_LAST_DAY_TRANSACTION_COUNT)
  }

  override fun getAllDailySummary(
    startDate: String,
    endDate: String,
    combinedAdvancedFilter: CombinedAdvancedFilter
  ): LiveData<List<TransactionDailyEntity>> {
    // The book id is read once when the query is built, so the returned LiveData stays tied to
    // that book even if the saved book changes later.
    val bookId = sharedPreferencesHelper.getBookId()
    return transactionFilterDao.getAllDaySummary(
      bookId = bookId,
      startDate = startDate,
      endDate = endDate,
      isFilterMode = combinedAdvancedFilter.includePaymentModeFilter(),
      mode = combinedAdvancedFilter.getMode(),
      isFilterEntry = combinedAdvancedFilter.includeEntryTypeFilter(),
      isOut = combinedAdvancedFilter.isOut(),
      isFilterByCategories = combinedAdvancedFilter.includeCategoriesFilter(),
      categories = combinedAdvancedFilter.getCategories() ?: arrayListOf()
    )
  }

  /**
   * A null sum from the query, such as when no rows match, is mapped to 0.0, so observers never
   * receive null.
   */
  override fun getCashInHand(date: String): LiveData<Double> {
    return transactionDao.getCashInHand(sharedPreferencesHelper.getBookId(), date)
      .map {
        it ?: 0.0
      }
  }

  override suspend fun getCashInHandNonLive(date: String): Double {
    val bookId = sharedPreferencesHelper.getBookId()
    return transactionDao.getCashInHandNonLive(bookId, date) ?: 0.0
  }

  /**
   * The daily and detailed reports make the same API call and differ only in the ReportType
   * queryId they pass. Failures come back as a non-success Outcome from apiCall.
   */
  override suspend fun getCashRegisterReportDaily(
    cashRegisterReportRequest: CashRegisterReportRequest,
    fileType: String
  ): Outcome<PdfGenerationResponse> {
    return apiCall {
      transactionApi.getCashRegisterReport(
        cashRegisterReportRequest,
        ReportType.Summary.queryId,
        fileType
      )
    }
  }

  override suspend fun getCashRegisterReportDetailed(
    cashRegisterReportRequest: CashRegisterReportRequest,
    fileType: String
  ): Outcome<PdfGenerationResponse> {
    return apiCall {
      transactionApi.getCashRegisterReport(
        cashRegisterReportRequest,
        ReportType.Detail.queryId,
        fileType
      )
    }
  }

  /**
   * Runs on the IO dispatcher, so callers on the main thread can await it. A missing balance is
   * reported as 0.0.
   */
  override suspend fun getDailyBalance(date: String): Double {
    return withContext(Dispatchers.IO) {
      val bookId = sharedPreferencesHelper.getBookId()
      val dailyBalance = transactionDao.getDailyBalance(bookId, date)
      dailyBalance ?: 0.0
    }
  }

  override suspend fun getDaySummaryNonLive(
    bookId: String,
    date: String,
    combinedAdvancedFilter: CombinedAdvancedFilter
  ): Summary {
    return withContext(Dispatchers.IO) {
      transactionFilterDao.getDaySummaryNonLive(
        bookId = bookId,
        date = date,
        isFilterMode = combinedAdvancedFilter.includePaymentModeFilter(),
        mode = combinedAdvancedFilter.getMode(),
        isFilterEntry = combinedAdvancedFilter.includeEntryTypeFilter(),
        isOut = combinedAdvancedFilter.isOut(),
        isFilterByCategories = combinedAdvancedFilter.includeCategoriesFilter(),
        categories = combinedAdvancedFilter.getCategories() ?: listOf()
      )
    }
  }

  override suspend fun getEntriesCount(includeDeletedEntries: Boolean, bookId: String): Int {
    return withContext(Dispatchers.IO) {
      transactionDao.getEntriesCount(
        includeDeletedEntries = includeDeletedEntries,
        bookId = bookId
      )
    }
  }

  override fun getEntriesCountLive(includeDeletedEntries: Boolean, bookId: String): LiveData<Int> {
    return transactionDao.getEntriesCountLive(
      includeDeletedEntries = includeDeletedEntries,
      bookId = bookId
    )
  }

  override fun getEntriesWithDate(date: String): LiveData<List<CategoryTransaction>> {
    return transactionDao.getCategoryTransactionsLiveData(
      bookId = sharedPreferencesHelper.getBookId(),
      date = date
    )
  }

  override fun getEntriesWithDateLiveData(date: String): LiveData<List<Transaction>> {
    return transactionDao.getTransactionsLiveData(
      bookId = sharedPreferencesHelper.getBookId(),
      date = date
    )
  }

  /**
   * Not suspend and not moved to another dispatcher, so the query runs on the caller's thread.
   */
  override fun getEntriesWithDateNonLive(
    date: String,
    combinedAdvancedFilter: CombinedAdvancedFilter
  ): List<CategoryTransaction> {
    val bookId = sharedPreferencesHelper.getBookId()
    return transactionFilterDao.getEntriesWithDateNonLive(
      bookId = bookId,
      date = date,
      isFilterMode = combinedAdvancedFilter.includePaymentModeFilter(),
      mode = combinedAdvancedFilter.getMode(),
      isFilterEntry = combinedAdvancedFilter.includeEntryTypeFilter(),
      isOut = combinedAdvancedFilter.isOut(),
      isFilterByCategories = combinedAdvancedFilter.includeCategoriesFilter(),
      categories = combinedAdvancedFilter.getCategories() ?: listOf()
    )
  }

  override fun getEntry(id: String): LiveData<CategoryTransaction?> {
    return transactionDao.getEntry(id)
  }

  /**
   * Also a blocking DAO call scoped to the current book, made on the caller's thread.
   */
  override fun getMinMaxDate(): MinMaxDate {
    return transactionDao.getMinMaxDate(sharedPreferencesHelper.getBookId())
  }

  override suspend fun getNonLiveEntry(id: String): CategoryTransaction {
    return transactionDao.getNonLiveEntry(id)
  }

  override suspend fun getRangedSummaryNonLive(
    startDate: String,
    endDate: String,
    bookId: String,
    combinedAdvancedFilter: CombinedAdvancedFilter
  ): Summary {
    return withContext(Dispatchers.IO) {
      transactionFilterDao.getRangedSummary(
        bookId = bookId,
        startDate = startDate,
        endDate = endDate,
        isFilterMode = combinedAdvancedFilter.includePaymentModeFilter(),
        mode = combinedAdvancedFilter.getMode(),
        isFilterEntry = combinedAdvancedFilter.includeEntryTypeFilter(),
        isOut = combinedAdvancedFilter.isOut(),
        isFilterByCategories = combinedAdvancedFilter.includeCategoriesFilter(),
        categories = combinedAdvancedFilter.getCategories() ?: listOf()
      )
    }
  }

  override fun getRunningBalance(bookId: String, date: String): LiveData<RunningBalance> {
    return transactionDao.getRunningBalance(bookId, date)
  }

  override suspend fun getRunningBalanceNonLive(
    bookId: String,
    date: String,
    combinedAdvancedFilter: CombinedAdvancedFilter
  ): RunningBalance {
    return withContext(Dispatchers.IO) {
      transactionFilterDao.getRunningBalanceNonLive(
        bookId = bookId,
        date = date,
        isFilterMode = combinedAdvancedFilter.includePaymentModeFilter(),
        mode = combinedAdvancedFilter.getMode(),
        isFilterEntry = combinedAdvancedFilter.includeEntryTypeFilter(),
        isOut = combinedAdvancedFilter.isOut(),
        isFilterByCategories = combinedAdvancedFilter.includeCategoriesFilter(),
        categories = combinedAdvancedFilter.getCategories() ?: listOf()
      )
    }
  }

  override fun hasEntries(date: String): LiveData<Boolean> {
    return transactionDao.hasEntries(sharedPreferencesHelper.getBookId(), date)
  }

  override suspend fun hasEntriesNonLive(date: String): Boolean {
    return transactionDao.hasEntriesNonLive(sharedPreferencesHelper.getBookId(), date)
  }

  override fun hasSeenOlderEntries(): Boolean {
    return sharedPreferencesHelper.hasSeenOlderEntries()
  }

  /**
   * Unlike firstActivation, this counts two or more elements as activated, and a null result as
   * zero elements.
   */
  override suspend fun isActivatedUser(): Boolean {
    return (transactionDao
      .getEntryInTwoDifferentDay()
      ?.size ?: 0)
      .let { totalEntryDays ->
        totalEntryDays >= ACTIVATION_MIN_DAYS_COUNT
      }
  }

  override fun isPopUpShown(): Boolean {
    return sharedPreferencesHelper.isPopupShown()
  }

  override fun isUserOnBoarded(): Boolean {
    return sharedPreferencesHelper.isUserOnBoarded()
  }

  override fun recentTransactions(
    limit: Int,
    bookId: String
  ): LiveData<List<CategoryTransaction>> {
    return transactionSearchDao.recentTransactions(
      limit = limit,
      bookId = bookId
    )
  }

  /**
   * The SQL is built as text by SearchQueryHelper and run as a raw query, so the returned columns
   * must match CategoryTransaction for Room to map them.
   */
  override fun searchTransactions(
    query: String,
    category: Category?,
    bookId: String,
    dateRange: Pair<String?, String?>
  ): LiveData<List<CategoryTransaction>> {
    val searchQuery = SearchQueryHelper.getSearchQuery(
      keyword = query,
      bookId = bookId,
      category = category?.id,
      dateRange = dateRange
    )
    return transactionSearchDao.rawSearch(query = SimpleSQLiteQuery(searchQuery))
  }

  override fun setHasSeenOlderEntries(hasSeenOlderEntries: Boolean) {
    sharedPreferencesHelper.setHasSeenOlderEntries(hasSeenOlderEntries)
  }

  override fun setIsPopUpShown(isPopUpShown: Boolean) {
    sharedPreferencesHelper.setIsPopupShown(isPopUpShown)
  }

  override fun setIsUserOnBoarded(isUserOnBoarded: Boolean) {
    sharedPreferencesHelper.setIsUserOnBoarded(isUserOnBoarded)
  }

  /**
   * The order matters here. Image upload first marks rows dirty so the push includes their URLs,
   * and the push runs before the pull so local edits are not skipped as dirty during the pull. Any
   * failure returns false before the widget broadcast.
   */
  override suspend fun sync(): Boolean {
    syncImage()
    if (!pushEntries()) {
      return false
    }
    if (!pullEntries()) {
      return false
    }
    context.sendBroadcast(AddTransactionWidgetProvider.getBroadcastIntent(context))
    return true
  }

  /**
   * Re-stamps only the updated fields and sets dirty to 1, so the edit is pushed on the next sync.
   * The creation fields and the id are left as they were.
   */
  override suspend fun updateEntry(categoryTransaction: CategoryTransaction) {
    val categoryId = categoryTransaction
      .category
      ?.id
    val transaction = categoryTransaction
      .transaction
      .also {
        it.updatedByDevice = sharedPreferencesHelper.getDeviceId()
        it.updatedAt = IdGenerator.currentTimeInMillis()
        it.updatedByUser = sharedPreferencesHelper.getUserId()
        it.dirty = 1
      }
    val transactionId = transaction
      .id
    transactionDao.updateEntry(transaction)

    // A category link is inserted when a category is set; with no category, any stored link is
    // removed, the same rule as in addEntry.
    if (categoryId != null) {
      categoryTransactionRepository.insert(
        createCategoryTransactionCrossRef(
          categoryId = categoryId,
          transactionId = transactionId
        )
      )
    } else {
      categoryTransactionRepository.delete(transactionId)
    }

    syncWorkManager.enqueueSync(SyncType.Transaction)
  }

  /**
   * Changes only the deleted value and passes the current time to the DAO, leaving other fields
   * untouched, then enqueues a sync.
   */
  override suspend fun updateEntry(id: String, deleted: Int) {
    transactionDao.updateEntry(id, deleted, System.currentTimeMillis())
    syncWorkManager.enqueueSync(SyncType.Transaction)
  }

  /**
   * Counts entries between the two dates with the same filter mapping as the summary queries, so
   * counts and summaries agree for one filter.
   */
  override fun getEntriesCount(
    startDate: String,
    endDate: String,
    combinedAdvancedFilter: CombinedAdvancedFilter
  ): LiveData<Int> {
    val bookId = sharedPreferencesHelper.getBookId()
    return transactionFilterDao.getEntriesCount(
      bookId = bookId,
      startDate = startDate,
      endDate = endDate,
      isFilterMode = combinedAdvancedFilter.includePaymentModeFilter(),
      mode = combinedAdvancedFilter.getMode(),
      isFilterEntry = combinedAdvancedFilter.includeEntryTypeFilter(),
      isOut = combinedAdvancedFilter.isOut(),
      isFilterByCategories = combinedAdvancedFilter.includeCategoriesFilter(),
      categories = combinedAdvancedFilter.getCategories() ?: listOf()
    )
  }

  override fun getEntriesWithDate(
    date: String,
    combinedAdvancedFilter: CombinedAdvancedFilter
  ): LiveData<List<CategoryTransaction>> {
    val bookId = sharedPreferencesHelper.getBookId()
    return transactionFilterDao.getEntriesWithDate(
      bookId = bookId,
      date = date,
      isFilterMode = combinedAdvancedFilter.includePaymentModeFilter(),
      mode = combinedAdvancedFilter.getMode(),
      isFilterEntry = combinedAdvancedFilter.includeEntryTypeFilter(),
      isOut = combinedAdvancedFilter.isOut(),
      isFilterByCategories = combinedAdvancedFilter.includeCategoriesFilter(),
      categories = combinedAdvancedFilter.getCategories() ?: listOf()
    )
  }

  companion object {
    /**
     * Used only by firstActivation, which requires the first element of the two-element result to
     * equal this value.
     */
    private const val ACTIVATION_LAST_DAY_TRANSACTION_COUNT = 1
    /**
     * The element count both activation checks compare against, as an exact match in
     * firstActivation and as a minimum in isActivatedUser.
     */
    private const val ACTIVATION_MIN_DAYS_COUNT = 2
  }
}
