/*
 * Binds the assisted factory as a generic WorkerAssistedFactory so that Hilt's worker creation can
 * find it.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface CategoryTransactionSyncWorker_HiltModule {
	WorkerAssistedFactory<? extends ListenableWorker> bind(
			CategoryTransactionSyncWorker_AssistedFactory factory);
}
