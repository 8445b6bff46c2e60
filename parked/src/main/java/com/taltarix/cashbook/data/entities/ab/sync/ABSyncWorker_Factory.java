/*
 * Builds ABSyncWorker objects from the two per-run values, a Context and WorkerParameters, and
 * fills in the ABRepository from a stored source. Unlike the other factories here, it does not
 * implement a_2, since its get takes two arguments.
 */
package com.taltarix.cashbook.data.entities.ab.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.entities.ab.repository.ABRepository;

import yh.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABSyncWorker_Factory {
  private final a_2<ABRepository> abRepositoryProvider;

  public ABSyncWorker_Factory(a_2<ABRepository> abRepositoryProvider) {
    this.abRepositoryProvider = abRepositoryProvider;
  }

  public ABSyncWorker get(Context context, WorkerParameters workerParams) {
    // Each worker built gets a repository requested anew from the source at that moment.
    return newInstance(context, workerParams, abRepositoryProvider.get());
  }

  public static ABSyncWorker_Factory create(a_2<ABRepository> abRepositoryProvider) {
    return new ABSyncWorker_Factory(abRepositoryProvider);
  }

  public static ABSyncWorker newInstance(Context context, WorkerParameters workerParams,
      ABRepository abRepository) {
    return new ABSyncWorker(context, workerParams, abRepository);
  }
}
