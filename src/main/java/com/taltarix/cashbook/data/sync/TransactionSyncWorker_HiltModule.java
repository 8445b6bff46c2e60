/*
 * Declares a bind method that exposes TransactionSyncWorker_AssistedFactory as a generic
 * WorkerAssistedFactory for a ListenableWorker.
 */
package com.taltarix.cashbook.data.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface TransactionSyncWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      TransactionSyncWorker_AssistedFactory factory);
}
