/*
 * Sync repository that also copies predefined categories into the user's categories.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.repository

import com.taltarix.cashbook.data.sync.SyncRepository

interface CategoryPredefinedRepository : SyncRepository {

    suspend fun populatePredefinedCategories()

}
