/*
 * Supplies a TransactionDao by taking a CashbookDatabase from its provider and letting the
 * ApplicationModule return the DAO for it. create builds the factory from the module and provider,
 * and the static helper works on an already-resolved database.
 */
package com.taltarix.cashbook.data.di;

import com.taltarix.cashbook.data.CashbookDatabase;
import com.taltarix.cashbook.data.transaction.local.TransactionDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTransactionDaoFactory implements Provider<TransactionDao> {
  public final ApplicationModule module;

  public final Provider<CashbookDatabase> databaseProvider;

  public ApplicationModule_ProvideTransactionDaoFactory(ApplicationModule module,
      Provider<CashbookDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TransactionDao get() {
    // Each call asks the provider for the database anew; whether that is the same instance depends
    // on the provider passed in.
    return provideTransactionDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideTransactionDaoFactory create(ApplicationModule module,
      Provider<CashbookDatabase> databaseProvider) {
    return new ApplicationModule_ProvideTransactionDaoFactory(module, databaseProvider);
  }

  public static TransactionDao provideTransactionDao(ApplicationModule instance,
      CashbookDatabase database) {
    // A null DAO from the module fails here instead of reaching callers.
    return Objects.requireNonNull(instance.provideTransactionDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
