/*
 * Contract for category data shared by the UI and the sync layer: it extends SyncRepository, so
 * one implementation serves both reads and background sync. Reads come in two forms: LiveData
 * streams to observe, and suspend calls that return a single result.
 */
package com.taltarix.cashbook.data.entities.categories.category.repository

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.entities.categories.category.models.CategoryCreationResponse
import com.taltarix.cashbook.data.entities.categories.category.models.CategoryRank
import com.taltarix.cashbook.data.sync.SyncRepository

interface CategoryRepository : SyncRepository {


    fun getCategories(): LiveData<List<Category>>
    fun getCategories(bookId: String): LiveData<List<Category>>

    fun getCategories(ids: List<String>): LiveData<List<Category>>

    fun getCategory(categoryId: String): LiveData<Category?>

    suspend fun getCategoriesCount(bookId: String): Int

    suspend fun getCategoryNonLive(categoryId: String): Category?

    suspend fun insertCategory(categoryName: String): CategoryCreationResponse

    suspend fun insertCategories(names: List<String>)

    /**
     * Returns a nullable Category, so callers must handle a null result.
     */
    suspend fun updateCategory(category: Category): Category?

    suspend fun updateCategory(categoryId: String, isDeleted: Boolean)

    suspend fun updateRanks(categoryRanks: List<CategoryRank>)

    fun triggerSync()

}
