/*
 * Implements the worker's assisted factory by forwarding the runtime Context and WorkerParameters
 * to a CategoryTransactionSyncWorker_Factory, which adds the injected repository.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CategoryTransactionSyncWorker_AssistedFactory_Impl implements CategoryTransactionSyncWorker_AssistedFactory {
	private final CategoryTransactionSyncWorker_Factory delegateFactory;

	public CategoryTransactionSyncWorker_AssistedFactory_Impl(CategoryTransactionSyncWorker_Factory delegateFactory) {
		this.delegateFactory = delegateFactory;
	}

	@Override
	public CategoryTransactionSyncWorker create(Context context, WorkerParameters parameters) {
		// WorkManager supplies the Context and parameters at run time, while the delegate resolves
		// the repository on each call.
		return delegateFactory.get(context, parameters);
	}

	public static Provider<CategoryTransactionSyncWorker_AssistedFactory> create(
			CategoryTransactionSyncWorker_Factory delegateFactory) {
		// Wraps a single instance in a Provider, so every request for the assisted factory returns
		// that same object.
		return InstanceFactory.create(new CategoryTransactionSyncWorker_AssistedFactory_Impl(delegateFactory));
	}
}
