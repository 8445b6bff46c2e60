/*
 * Implements CategorySyncWorker_AssistedFactory by forwarding each create call to a
 * CategorySyncWorker_Factory. The static create wraps a new instance with InstanceFactory, so the
 * returned Provider always yields that one object.
 */
package com.taltarix.cashbook.data.entities.categories.category.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CategorySyncWorker_AssistedFactory_Impl implements CategorySyncWorker_AssistedFactory {
  private final CategorySyncWorker_Factory delegateFactory;

  public CategorySyncWorker_AssistedFactory_Impl(CategorySyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CategorySyncWorker create(Context context, WorkerParameters parameters) {
    // The Context and WorkerParameters come from the caller, and the repository is filled in by
    // the delegate.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CategorySyncWorker_AssistedFactory> create(
      CategorySyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CategorySyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
