/*
 * Builds ABSyncWorker objects from two per-run values, the app context and WorkerParameters, plus
 * an ABRepository taken from the stored provider.
 */
package com.taltarix.cashbook.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.ab.repository.ABRepository;

import javax.inject.Provider;

public final class ABSyncWorker_Factory {
  public final Provider<ABRepository> repositoryProvider;

  public ABSyncWorker_Factory(Provider<ABRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Asks the repository provider on every call, so each worker gets whatever that provider returns
   * at that moment.
   */
  public ABSyncWorker get(Context appContext,
      WorkerParameters params) {
    return newInstance(appContext, params, repositoryProvider.get());
  }

  public static ABSyncWorker_Factory create(Provider<ABRepository> repositoryProvider) {
    return new ABSyncWorker_Factory(repositoryProvider);
  }

  /**
   * The argument order here is context, params, repository, matching the ABSyncWorker constructor.
   */
  public static ABSyncWorker newInstance(Context appContext, WorkerParameters params,
      ABRepository repository) {
    return new ABSyncWorker(appContext, params, repository);
  }
}
