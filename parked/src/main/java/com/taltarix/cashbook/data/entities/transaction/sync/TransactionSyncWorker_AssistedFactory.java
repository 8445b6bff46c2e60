/*
 * Declares create(Context, WorkerParameters) returning a ListenableWorker, overriding a method
 * inherited from b_2.
 */
package com.taltarix.cashbook.data.entities.transaction.sync;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import s1.b_2;

public interface TransactionSyncWorker_AssistedFactory extends b_2 {
  @Override
  ListenableWorker create(Context context, WorkerParameters parameters);
}
