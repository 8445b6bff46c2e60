/*
 * Narrows WorkerAssistedFactory to a single create method that takes the app context and worker
 * parameters and returns a ListenableWorker.
 */
package com.taltarix.cashbook.data.sync;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface TransactionSyncWorker_AssistedFactory extends WorkerAssistedFactory {
  @Override
  ListenableWorker create(Context appContext, WorkerParameters params);
}
