/*
 * Declares the worker factory type for CategorySyncWorker, narrowing WorkerAssistedFactory to a
 * create method that takes a Context and WorkerParameters.
 */
package com.taltarix.cashbook.data.entities.categories.category.sync;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CategorySyncWorker_AssistedFactory extends WorkerAssistedFactory {
  @Override
  ListenableWorker create(Context context, WorkerParameters parameters);
}
