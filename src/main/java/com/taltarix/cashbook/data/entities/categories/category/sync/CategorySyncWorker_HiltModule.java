/*
 * Binds CategorySyncWorker_AssistedFactory as a WorkerAssistedFactory, so the sync worker can be
 * created through it.
 */
package com.taltarix.cashbook.data.entities.categories.category.sync;

import androidx.work.ListenableWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CategorySyncWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(CategorySyncWorker_AssistedFactory factory);
}
