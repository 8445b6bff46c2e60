/*
 * Builds PassbookRepositoryImpl objects for injection through the javax.inject Provider interface.
 * The factory holds one provider for a PassbookDao and one for a SharedPreferencesHelper. Each
 * get() pulls a value from both and passes them to newInstance, which calls the constructor. Each
 * call therefore builds a new repository, while whether the DAO or helper is shared depends on
 * those providers.
 */
package com.taltarix.cashbook.data.entities.passbook.repository;

import com.taltarix.cashbook.data.entities.passbook.local.PassbookDao;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import javax.inject.Provider;

public final class PassbookRepositoryImpl_Factory implements Provider<PassbookRepositoryImpl> {
  private final Provider<PassbookDao> passbookDaoProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public PassbookRepositoryImpl_Factory(Provider<PassbookDao> passbookDaoProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.passbookDaoProvider = passbookDaoProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public PassbookRepositoryImpl get() {
    // Both providers are asked on every call, the DAO first and then the helper, because Java
    // evaluates arguments left to right.
    return newInstance(passbookDaoProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static PassbookRepositoryImpl_Factory create(
      Provider<PassbookDao> passbookDaoProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new PassbookRepositoryImpl_Factory(passbookDaoProvider, sharedPreferencesHelperProvider);
  }

  public static PassbookRepositoryImpl newInstance(PassbookDao passbookDao,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new PassbookRepositoryImpl(passbookDao, sharedPreferencesHelper);
  }
}
