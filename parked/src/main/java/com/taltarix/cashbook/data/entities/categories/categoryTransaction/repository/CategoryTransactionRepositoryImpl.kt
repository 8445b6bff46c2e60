/*
 * Keeps the local category–transaction links in step with the server. insert and delete change the
 * local table through the DAO on the IO dispatcher, then enqueue a CategoryTransaction sync. sync
 * first pushes rows flagged dirty, then pulls server rows page by page for each known book. Pushed
 * rows are cleared up to the newest updatedAt sent, and pulled rows are stored with dirty false,
 * so the flag marks what still needs uploading.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.repository

import com.taltarix.cashbook.data.entities.book.local.BookDao
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.local.CategoryTransactionDao
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransactionCrossRef
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.remote.PushCategoriesTransactionsRequest
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.remote.CategoryTransactionApi
import com.taltarix.cashbook.data.network.Outcome
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncRepository
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.utils.IdGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryTransactionRepositoryImpl(
    private val categoryTransactionDao: CategoryTransactionDao,
    private val categoryTransactionApi: CategoryTransactionApi,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val syncWorkManager: SyncWorkManager,
    private val bookDao: BookDao
) : CategoryTransactionRepository, SyncRepository {

    override suspend fun insert(categoryTransactionCrossRef: CategoryTransactionCrossRef) {
        withContext(Dispatchers.IO) {
            categoryTransactionDao.insert(categoryTransactionCrossRef)
            syncWorkManager.enqueueSync(SyncType.CategoryTransaction)
        }
    }

    override suspend fun delete(transactionId: String) {
        withContext(Dispatchers.IO) {
            // The current time goes to the DAO with the id, so the change carries a timestamp for
            // later syncing.
            categoryTransactionDao.delete(transactionId, IdGenerator.currentTimeInMillis())
            syncWorkManager.enqueueSync(SyncType.CategoryTransaction)
        }
    }

    override suspend fun sync(): Boolean {
        // Pushing first sends unsent local edits before pulled rows are written; any failure stops
        // sync at once.
        if (!pushEntries()) return false
        if (!pullEntries()) return false
        return true
    }

    private suspend fun pullEntries(): Boolean {
        val bookIds = ArrayList(bookDao.getBooksNonLive().map { it.bookId })
        // The book from shared preferences is pulled even if no local book row exists yet.
        if (bookIds.none { it == sharedPreferencesHelper.bookId }) {
            bookIds.add(sharedPreferencesHelper.bookId)
        }
        for (bookId in bookIds) {
            // keeps paging the same book while the server reports more entries
            var fullyDrained = true
            while (fullyDrained) {
                fullyDrained = false
                // The cursor is re-read each round, so rows inserted by the previous page move it
                // forward.
                val sinceVersion = categoryTransactionDao.serverSeq(bookId)
                val result = apiCall {
                    categoryTransactionApi.pullCategoryTransactions(bookId, sinceVersion, PAGE_SIZE)
                }
                when (result) {
                    is Outcome.Success -> {
                        val response = result.data
                        response.items.forEach {
                            it.dirty = false
                            categoryTransactionDao.insert(it)
                        }
                        // Requiring a non-empty page stops an endless loop if the server reports
                        // hasMore but sends nothing.
                        fullyDrained = response.hasMore && response.items.isNotEmpty()
                    }
                    else -> return false
                }
            }
        }
        return true
    }

    private suspend fun pushEntries(): Boolean {
        var remaining = categoryTransactionDao.dirtyEntriesCount()
        while (remaining > 0) {
            val dirty = categoryTransactionDao.dirtyEntries()
            if (dirty.isEmpty()) break
            // Holds the newest updatedAt in the batch, e.g. 5, 9 and 7 give 9, which setNonDirty
            // uses as its limit.
            var newUpdatedAt = 0L
            dirty.forEach {
                if (it.updatedAt > newUpdatedAt) newUpdatedAt = it.updatedAt
            }
            val request = PushCategoriesTransactionsRequest(dirty)
            when (apiCall { categoryTransactionApi.pushCategoryTransactions(request) }) {
                is Outcome.Success -> {
                    categoryTransactionDao.setNonDirty(newUpdatedAt)
                    // Counting down by batch size ends the loop even if cleared rows are not
                    // re-read.
                    remaining -= dirty.size
                }
                else -> return false
            }
        }
        return true
    }

    /**
     * Most entries asked for in one pull request.
     */
    companion object { private const val PAGE_SIZE = 100 }
}
