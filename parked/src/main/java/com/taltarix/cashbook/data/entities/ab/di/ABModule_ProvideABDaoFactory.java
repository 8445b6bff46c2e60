/*
 * Yields the ABDao for experiment data: get() takes the CashbookDatabase from its provider, then
 * the static provideABDao asks ABModule for the DAO and fails fast with a NullPointerException if
 * it gets null. The database provider is asked again on every get(), so whether the same DAO comes
 * back depends on that provider and the module, not on this class.
 */
package com.taltarix.cashbook.data.entities.ab.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.ab.local.ABDao;

import java.util.Objects;

import yh.a_2;

public final class ABModule_ProvideABDaoFactory implements a_2 {
  private final ABModule module;

  private final a_2<CashbookDatabase> cashbookDatabaseProvider;

  public ABModule_ProvideABDaoFactory(ABModule module,
      a_2<CashbookDatabase> cashbookDatabaseProvider) {
    this.module = module;
    this.cashbookDatabaseProvider = cashbookDatabaseProvider;
  }

  @Override
  public ABDao get() {
    return provideABDao(module, cashbookDatabaseProvider.get());
  }

  public static ABModule_ProvideABDaoFactory create(ABModule module,
      a_2<CashbookDatabase> cashbookDatabaseProvider) {
    return new ABModule_ProvideABDaoFactory(module, cashbookDatabaseProvider);
  }

  public static ABDao provideABDao(ABModule module, CashbookDatabase cashbookDatabase) {
    ABDao dao = module.provideABDao(cashbookDatabase);
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
