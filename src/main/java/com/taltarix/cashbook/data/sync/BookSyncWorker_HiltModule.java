/*
 * Declares a bind method that exposes BookSyncWorker_AssistedFactory as a generic
 * WorkerAssistedFactory for a ListenableWorker.
 */
package com.taltarix.cashbook.data.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface BookSyncWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      BookSyncWorker_AssistedFactory factory);
}
