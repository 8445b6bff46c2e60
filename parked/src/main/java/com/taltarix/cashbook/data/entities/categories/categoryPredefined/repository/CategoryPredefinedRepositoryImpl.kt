/*
 * Downloads predefined categories from the server into a local table, one row per category
 * translation, and copies the names for the current language into the user's categories. `sync`
 * runs the paged download only while the user has no categories. `populatePredefinedCategories`
 * inserts the stored names for the locale language through the category repository, again only
 * while the category table is empty. It has names to insert only after `sync` has filled the
 * table.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.repository

import com.taltarix.cashbook.data.entities.categories.category.local.CategoryDao
import com.taltarix.cashbook.data.entities.categories.category.repository.CategoryRepository
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.local.CategoryPredefinedDao
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.models.CategoryPredefined
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.models.CategoryPredefinedResponse
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.remote.CategoryPredefinedApi
import com.taltarix.cashbook.data.network.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locale.LocaleConfig

class CategoryPredefinedRepositoryImpl(
    private val categoryPredefinedDao: CategoryPredefinedDao,
    private val categoryPredefinedApi: CategoryPredefinedApi,
    private val localeConfig: LocaleConfig,
    private val categoryRepository: CategoryRepository,
    private val categoryDao: CategoryDao
) : CategoryPredefinedRepository {
    companion object {
        /**
         * Number of categories asked for in each page request.
         */
        private const val PAGE_SIZE = 100
    }

    // Fetches predefined categories page by page until the server reports no more.
    private suspend fun getPredefinedCategories(): Boolean {
        // Once any user category exists, the download is skipped and reported as success.
        val categoriesCount = categoryDao.getCategoriesCount()
        if (categoriesCount != 0) {
            return true
        }
        // Clearing the table first means each run downloads the full list rather than resuming
        // after rows kept from an earlier run.
        categoryPredefinedDao.deletePredefinedCategories()

        var seq = categoryPredefinedDao.getPredefinedCategoriesMaxSequence()
        var result: Outcome<CategoryPredefinedResponse> = apiCall {
            categoryPredefinedApi.getPredefinedCategories(
                seq, PAGE_SIZE
            )
        }
        while (result is Outcome.Success<CategoryPredefinedResponse>) {
            val items = result.data.items
            // Each category becomes one row per translation entry, so a category with three
            // translations stores three rows sharing its id and sequence.
            items.forEach { category ->
                category.translations.forEach { entry ->
                    val predefinedCategory = CategoryPredefined(
                        category.categoryId, entry.key, entry.value, category.severSequence
                    )
                    categoryPredefinedDao.insertPredefinedCategory(predefinedCategory)
                }
            }
            // An empty page also ends the loop, so paging stops even if `hasMore` stays true.
            if (items.isEmpty() || !result.data.hasMore) {
                return true
            }
            // The next page starts from the highest sequence now stored, so it continues after the
            // rows just inserted.
            seq = categoryPredefinedDao.getPredefinedCategoriesMaxSequence()
            result =
                apiCall {
                    categoryPredefinedApi.getPredefinedCategories(
                        seq,
                        PAGE_SIZE
                    )
                }
        }
        // Reached only when a request does not return `Success`; pages stored before the failure
        // are kept.
        return false
    }

    override suspend fun sync(): Boolean {
        return getPredefinedCategories()
    }

    override suspend fun populatePredefinedCategories() {
        withContext(Dispatchers.IO) {
            // The count is checked on the IO dispatcher, so categories are only added to an empty
            // table.
            if (categoryDao.getCategoriesCount() == 0) {
                categoryRepository.insertCategories(
                    categoryPredefinedDao.getPredefinedCategoryNames(localeConfig.language.languageLocale)
                )
            }
        }
    }
}
