/*
 * Hilt worker-factory type for CategoryTransactionSyncWorker, declaring no methods of its own.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.sync;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CategoryTransactionSyncWorker_AssistedFactory extends WorkerAssistedFactory<CategoryTransactionSyncWorker> {
}
