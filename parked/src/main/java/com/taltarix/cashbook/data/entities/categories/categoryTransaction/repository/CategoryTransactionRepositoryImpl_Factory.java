/*
 * Builds CategoryTransactionRepositoryImpl instances for Dagger from five providers: a
 * category-transaction DAO, its remote API, the shared-preferences helper, the sync work manager
 * and the book DAO. The constructor and create only store the providers, and nothing is resolved
 * until get() runs. get() pulls one value from each provider in a fixed order and passes them to
 * newInstance, which calls the repository constructor directly.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.repository;

import com.taltarix.cashbook.data.entities.book.local.BookDao;
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.local.CategoryTransactionDao;
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.remote.CategoryTransactionApi;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;

import javax.inject.Provider;

public final class CategoryTransactionRepositoryImpl_Factory implements Provider<CategoryTransactionRepositoryImpl> {
	private final Provider<CategoryTransactionDao> categoryTransactionDaoProvider;

	private final Provider<CategoryTransactionApi> categoryTransactionApiProvider;

	private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

	private final Provider<SyncWorkManager> syncWorkManagerProvider;

	private final Provider<BookDao> bookDaoProvider;

	public CategoryTransactionRepositoryImpl_Factory(Provider<CategoryTransactionDao> categoryTransactionDao,
			Provider<CategoryTransactionApi> categoryTransactionApi,
			Provider<SharedPreferencesHelper> sharedPreferencesHelper, Provider<SyncWorkManager> syncWorkManager,
			Provider<BookDao> bookDao) {
		this.categoryTransactionDaoProvider = categoryTransactionDao;
		this.categoryTransactionApiProvider = categoryTransactionApi;
		this.sharedPreferencesHelperProvider = sharedPreferencesHelper;
		this.syncWorkManagerProvider = syncWorkManager;
		this.bookDaoProvider = bookDao;
	}

	@Override
	public CategoryTransactionRepositoryImpl get() {
		// Every call asks each provider again, and no instance is cached here. Whether the
		// repository or its dependencies are shared therefore depends on how those providers are
		// scoped, not on this factory.
		return newInstance(categoryTransactionDaoProvider.get(), categoryTransactionApiProvider.get(), sharedPreferencesHelperProvider.get(), syncWorkManagerProvider.get(), bookDaoProvider.get());
	}

	/**
	 * Static equivalent of the constructor that does no validation, so a null provider only fails
	 * later, when get() dereferences it.
	 */
	public static CategoryTransactionRepositoryImpl_Factory create(
			Provider<CategoryTransactionDao> categoryTransactionDao,
			Provider<CategoryTransactionApi> categoryTransactionApi,
			Provider<SharedPreferencesHelper> sharedPreferencesHelper, Provider<SyncWorkManager> syncWorkManager,
			Provider<BookDao> bookDao) {
		return new CategoryTransactionRepositoryImpl_Factory(categoryTransactionDao, categoryTransactionApi, sharedPreferencesHelper, syncWorkManager, bookDao);
	}

	/**
	 * Passes the five already-resolved dependencies positionally to the repository constructor,
	 * with no checks or caching.
	 */
	public static CategoryTransactionRepositoryImpl newInstance(CategoryTransactionDao categoryTransactionDao,
			CategoryTransactionApi categoryTransactionApi, SharedPreferencesHelper sharedPreferencesHelper,
			SyncWorkManager syncWorkManager, BookDao bookDao) {
		return new CategoryTransactionRepositoryImpl(categoryTransactionDao, categoryTransactionApi, sharedPreferencesHelper, syncWorkManager, bookDao);
	}
}
