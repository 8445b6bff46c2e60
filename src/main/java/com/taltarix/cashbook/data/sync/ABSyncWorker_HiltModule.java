/*
 * Declares a bind method that exposes ABSyncWorker_AssistedFactory as a generic
 * WorkerAssistedFactory for a ListenableWorker.
 */
package com.taltarix.cashbook.data.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface ABSyncWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ABSyncWorker_AssistedFactory factory);
}
