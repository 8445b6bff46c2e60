/*
 * Supplies a PassbookDao on demand by taking a CashbookDatabase from the injected provider and
 * passing it, with the held ApplicationModule, to the module's providePassbookDao method. The
 * static create and providePassbookDao helpers build the factory or obtain a DAO without going
 * through get.
 */
package com.taltarix.cashbook.data.di;

import com.taltarix.cashbook.data.CashbookDatabase;
import com.taltarix.cashbook.data.passbook.local.PassbookDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePassbookDaoFactory implements Provider<PassbookDao> {
  public final ApplicationModule module;

  public final Provider<CashbookDatabase> databaseProvider;

  public ApplicationModule_ProvidePassbookDaoFactory(ApplicationModule module,
      Provider<CashbookDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PassbookDao get() {
    return providePassbookDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvidePassbookDaoFactory create(ApplicationModule module,
      Provider<CashbookDatabase> databaseProvider) {
    return new ApplicationModule_ProvidePassbookDaoFactory(module, databaseProvider);
  }

  public static PassbookDao providePassbookDao(ApplicationModule instance,
      CashbookDatabase database) {
    // A null DAO from the module fails fast here with a NullPointerException carrying this
    // message, so get never hands back null.
    return Objects.requireNonNull(instance.providePassbookDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
