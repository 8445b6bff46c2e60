/*
 * Builds a CategoryRepositoryImpl from four dependencies: the category DAO, the category API, the
 * sync work manager and the shared preferences helper. Each dependency sits behind its own a_2
 * source. get() draws one value from each source and passes them to newInstance, which calls the
 * repository constructor directly. create is a static shortcut to the constructor, and the static
 * newInstance also lets callers that already hold the four objects skip the sources.
 */
package com.taltarix.cashbook.data.entities.categories.category.repository;

import com.taltarix.cashbook.data.entities.categories.category.local.CategoryDao;
import com.taltarix.cashbook.data.entities.categories.category.remote.CategoryApi;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;

import yh.a_2;

public final class CategoryRepositoryImpl_Factory implements a_2<CategoryRepositoryImpl> {
  private final a_2<CategoryDao> categoryDaoProvider;

  private final a_2<CategoryApi> categoryApiProvider;

  private final a_2<SyncWorkManager> syncWorkManagerProvider;

  private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public CategoryRepositoryImpl_Factory(a_2<CategoryDao> categoryDaoProvider,
      a_2<CategoryApi> categoryApiProvider,
      a_2<SyncWorkManager> syncWorkManagerProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
    this.categoryApiProvider = categoryApiProvider;
    this.syncWorkManagerProvider = syncWorkManagerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public CategoryRepositoryImpl get() {
    // Arguments are fetched in DAO, API, sync manager, preferences order, matching the
    // constructor's parameter order. Each call to get() fetches all four again and returns a new
    // repository.
    return newInstance(categoryDaoProvider.get(), categoryApiProvider.get(), syncWorkManagerProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static CategoryRepositoryImpl_Factory create(
      a_2<CategoryDao> categoryDaoProvider, a_2<CategoryApi> categoryApiProvider,
      a_2<SyncWorkManager> syncWorkManagerProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new CategoryRepositoryImpl_Factory(categoryDaoProvider, categoryApiProvider, syncWorkManagerProvider, sharedPreferencesHelperProvider);
  }

  public static CategoryRepositoryImpl newInstance(CategoryDao categoryDao,
      CategoryApi categoryApi, SyncWorkManager syncWorkManager,
      SharedPreferencesHelper sharedPreferencesHelper) {
    // No null checks are made here, unlike the module helpers, so any null argument reaches the
    // CategoryRepositoryImpl constructor unchanged.
    return new CategoryRepositoryImpl(categoryDao, categoryApi, syncWorkManager, sharedPreferencesHelper);
  }
}
