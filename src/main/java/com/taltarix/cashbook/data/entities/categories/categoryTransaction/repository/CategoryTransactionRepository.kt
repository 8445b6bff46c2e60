/*
 * Contract for the local store of category-transaction links. It adds inserting one link and
 * deleting by transaction id to the sync operations of SyncRepository.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.repository

import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransactionCrossRef
import com.taltarix.cashbook.data.sync.SyncRepository

interface CategoryTransactionRepository: SyncRepository {
    suspend fun delete(transactionId: String)
    suspend fun insert(categoryTransactionCrossRef: CategoryTransactionCrossRef)
}
