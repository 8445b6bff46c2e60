/*
 * Builds CategoryTransactionSyncWorker instances by combining two per-call values, a Context and
 * WorkerParameters, with a CategoryTransactionRepository taken from an injected provider. It does
 * not implement Provider, because a worker cannot be created without those per-call arguments.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.entities.categories.categoryTransaction.repository.CategoryTransactionRepository;

import javax.inject.Provider;

public final class CategoryTransactionSyncWorker_Factory {
	private final Provider<CategoryTransactionRepository> categoryTransactionRepositoryProvider;

	public CategoryTransactionSyncWorker_Factory(
			Provider<CategoryTransactionRepository> categoryTransactionRepositoryProvider) {
		this.categoryTransactionRepositoryProvider = categoryTransactionRepositoryProvider;
	}

	public CategoryTransactionSyncWorker get(Context context, WorkerParameters parameters) {
		// Queries the repository provider on every call, so each worker gets whatever instance
		// that provider returns.
		return newInstance(context, parameters, categoryTransactionRepositoryProvider.get());
	}

	public static CategoryTransactionSyncWorker_Factory create(
			Provider<CategoryTransactionRepository> categoryTransactionRepositoryProvider) {
		return new CategoryTransactionSyncWorker_Factory(categoryTransactionRepositoryProvider);
	}

	/**
	 * Plain constructor call taking the context, the parameters and the repository, in that order.
	 */
	public static CategoryTransactionSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
			CategoryTransactionRepository categoryTransactionRepository) {
		return new CategoryTransactionSyncWorker(appContext, workerParams, categoryTransactionRepository);
	}
}
