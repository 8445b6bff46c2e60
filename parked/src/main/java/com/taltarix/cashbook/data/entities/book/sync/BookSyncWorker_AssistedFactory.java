package com.taltarix.cashbook.data.entities.book.sync;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import s1.b_2;

/**
 * A factory that can construct your worker.
 */
public interface BookSyncWorker_AssistedFactory extends b_2 {
  /**
   * Context and WorkerParameters are passed in by the caller at creation time, not injected.
   */
  @Override
  ListenableWorker create(Context context, WorkerParameters parameters);
}
