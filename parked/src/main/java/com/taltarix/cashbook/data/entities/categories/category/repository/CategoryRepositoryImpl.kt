/*
 * Keeps categories in a local DAO and syncs them with a remote API. Each local write stamps the
 * row with the time and this device's id, marks it dirty and enqueues a category sync through
 * SyncWorkManager. sync() pushes dirty rows first and then pulls server pages keyed by the highest
 * stored server sequence. The pull runs only after a successful push. Reads hand back the DAO's
 * LiveData or rows unchanged.
 */
package com.taltarix.cashbook.data.entities.categories.category.repository

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.entities.categories.category.local.CategoryDao
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.entities.categories.category.models.CategoryCreationResponse
import com.taltarix.cashbook.data.entities.categories.category.models.CategoryRank
import com.taltarix.cashbook.data.entities.categories.category.models.CreationState
import com.taltarix.cashbook.data.entities.categories.category.models.remote.PushCategoriesRequest
import com.taltarix.cashbook.data.entities.categories.category.remote.CategoryApi
import com.taltarix.cashbook.data.network.Outcome
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.utils.IdGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryRepositoryImpl(
    private val categoryDao: CategoryDao,
    private val categoryApi: CategoryApi,
    private val syncWorkManager: SyncWorkManager,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : CategoryRepository {

    companion object {
        /**
         * Number of categories requested per pull call.
         */
        private const val PAGE_SIZE = 100
    }

    /**
     * Builds a new dirty row so the next push sends it. The name is lowercased, one timestamp
     * fills both createdAt and updatedAt, and the same device id is used for creator and updater.
     */
    private fun createCategory(categoryName: String): Category {
        val timestamp = IdGenerator.currentTimeInMillis()
        return Category(
            id = IdGenerator.khataUUID(),
            name = categoryName.lowercase(),
            dirty = true,
            updatedByDevice = sharedPreferencesHelper.getDeviceId(),
            createdByDevice = sharedPreferencesHelper.getDeviceId(),
            createdAt = timestamp,
            updatedAt = timestamp
        )
    }

    /**
     * Each round reads the newest stored server sequence, so the next request starts after the
     * rows just inserted. Rows from the server are stored as non-dirty so they are not pushed
     * back. A failed call returns false but keeps pages already inserted. The empty-page check
     * matters because with no new rows the sequence would not advance, and the same request would
     * repeat forever.
     */
    private suspend fun pullEntries(): Boolean {
        while (true) {
            val latestSerSeq = categoryDao.serverSeq()
            val pageResource = apiCall { categoryApi.pullCategories(latestSerSeq, PAGE_SIZE) }
            if (pageResource !is Outcome.Success)
                return false
            pageResource.data.items.forEach {
                it.dirty = false
                categoryDao.insertCategory(it)
            }
            // Stop once the server reports no further pages
            if (!pageResource.data.hasMore || pageResource.data.items.isEmpty())
                return true
        }
    }

    private suspend fun pushEntries(): Boolean {
        // The counter falls by each pushed batch. For example, with 150 dirty rows and a batch of
        // 100, 50 remain and another round runs. The loop ends when the counter reaches zero, when
        // no dirty rows are returned, or on the first failed push.
        var dirtyEntriesCount = categoryDao.dirtyEntriesCount()
        while (dirtyEntriesCount > 0) {
            val dirtyEntries = categoryDao.dirtyEntries()
            if (dirtyEntries.isEmpty())
                return true
            // Entries up to the newest pushed update are marked clean afterwards
            val incrementToIndex = dirtyEntries.maxOf { it.updatedAt }
            val pushResponse = apiCall { categoryApi.pushCategories(PushCategoriesRequest(dirtyEntries)) }
            if (pushResponse is Outcome.Success) {
                // Clears the dirty flag only after the server accepts the batch, so a failed push
                // leaves rows to be retried.
                categoryDao.setNonDirty(incrementToIndex)
                dirtyEntriesCount -= dirtyEntries.size
            } else {
                return false
            }
        }
        return true
    }

    override fun getCategories(): LiveData<List<Category>> {
        return categoryDao.getCategories()
    }

    override suspend fun getCategoriesCount(bookId: String): Int {
        return categoryDao.getCategoriesCount()
    }

    override fun getCategory(categoryId: String): LiveData<Category?> {
        return categoryDao.getCategory(categoryId)
    }

    /**
     * Runs the one-shot read on the IO dispatcher.
     */
    override suspend fun getCategoryNonLive(categoryId: String): Category? =
        withContext(Dispatchers.IO) {
            categoryDao.getCategoryNonLive(categoryId)
        }

    /**
     * Unlike insertCategory, this checks no existing names, and one sync is enqueued for the whole
     * list.
     */
    override suspend fun insertCategories(names: List<String>) {
        withContext(Dispatchers.IO) {
            val categoryList = names.map { createCategory(it) }
            categoryDao.insertCategories(categoryList)
            syncWorkManager.enqueueSync(SyncType.Category)
        }
    }

    override suspend fun insertCategory(categoryName: String): CategoryCreationResponse {
        return withContext(Dispatchers.IO) {
            // Lowercasing before the lookup matches the lowercase form that createCategory stores.
            val categoryNameLowerCase = categoryName.lowercase()
            val category = createCategory(categoryNameLowerCase)
            val existingCategory = categoryDao.getCategoryByName(categoryNameLowerCase)
            // There are three outcomes: no match is inserted as Created, a live match is returned
            // unchanged as Fetched, and a soft-deleted match is revived as Restored.
            val insertUnique = if (existingCategory == null || (category.id == existingCategory.id)) {
                categoryDao.insertUnique(category)
                CategoryCreationResponse(category, CreationState.Created)
            } else {
                if (!existingCategory.deleted) {
                    CategoryCreationResponse(existingCategory, CreationState.Fetched)
                } else {
                    restoreDeletedCategory(existingCategory)
                    CategoryCreationResponse(existingCategory, CreationState.Restored)
                }
            }
            // Runs in all three cases, including Fetched, where nothing was written.
            syncWorkManager.enqueueSync(SyncType.Category)
            insertUnique
        }
    }

    /**
     * Mutates the passed object in place, so the caller's response carries the restored fields.
     */
    private suspend fun restoreDeletedCategory(existingCategory: Category) {
        existingCategory.dirty = true
        existingCategory.deleted = false
        existingCategory.updatedByDevice = sharedPreferencesHelper.getDeviceId()
        existingCategory.updatedAt = IdGenerator.currentTimeInMillis()
        categoryDao.insertUnique(existingCategory)
    }

    override suspend fun sync(): Boolean {
        // Because of short-circuit evaluation, the pull is skipped and false is returned when the
        // push fails.
        return pushEntries() && pullEntries()
    }

    override fun triggerSync() {
        syncWorkManager.enqueueSync(SyncType.Category)
    }

    /**
     * Mutates the caller's object, marking it dirty with a fresh time and device id so the next
     * push sends it.
     */
    override suspend fun updateCategory(category: Category): Category {
        return withContext(Dispatchers.IO) {
            category.updatedAt = IdGenerator.currentTimeInMillis()
            category.dirty = true
            category.updatedByDevice = sharedPreferencesHelper.getDeviceId()
            val updateCategory = categoryDao.insertUnique(category)
            syncWorkManager.enqueueSync(SyncType.Category)
            updateCategory
        }
    }

    /**
     * Writes ranks only; unlike the other writes, it does not enqueue a sync.
     */
    override suspend fun updateRanks(categoryRanks: List<CategoryRank>) {
        withContext(Dispatchers.IO) {
            categoryDao.updateRanks(categoryRanks)
        }
    }

    override fun getCategories(
        ids: List<String>
    ): LiveData<List<Category>> {
        return categoryDao.getCategories(ids)
    }

    override fun getCategories(
        bookId: String
    ): LiveData<List<Category>> {
        return categoryDao.getCategories(bookId)
    }

    /**
     * Sets the deleted flag by id with a new updatedAt, then enqueues a sync.
     */
    override suspend fun updateCategory(categoryId: String, isDeleted: Boolean) {
        withContext(Dispatchers.IO) {
            val currentTimeInMillis = IdGenerator.currentTimeInMillis()
            categoryDao.updateCategory(
                categoryId = categoryId,
                isdeleted = isDeleted,
                updatedAt = currentTimeInMillis
            )
            syncWorkManager.enqueueSync(SyncType.Category)
        }
    }

}
