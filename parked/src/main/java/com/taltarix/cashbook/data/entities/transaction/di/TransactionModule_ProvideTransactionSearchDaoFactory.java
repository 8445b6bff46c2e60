/*
 * Supplies a TransactionSearchDao by passing the CashbookDatabase to
 * TransactionModule.provideTransactionSearchDao. get() reads the database provider and calls the
 * static helper. That helper can also be called on its own with a database that has already been
 * resolved, and create builds the factory from a module and a provider.
 */
package com.taltarix.cashbook.data.entities.transaction.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionSearchDao;

import java.util.Objects;

import javax.inject.Provider;

public final class TransactionModule_ProvideTransactionSearchDaoFactory implements Provider<TransactionSearchDao> {
  private final TransactionModule module;

  private final Provider<CashbookDatabase> cashBookDataBaseProvider;

  public TransactionModule_ProvideTransactionSearchDaoFactory(TransactionModule module,
      Provider<CashbookDatabase> cashBookDataBaseProvider) {
    this.module = module;
    this.cashBookDataBaseProvider = cashBookDataBaseProvider;
  }

  @Override
  public TransactionSearchDao get() {
    return provideTransactionSearchDao(module, cashBookDataBaseProvider.get());
  }

  public static TransactionModule_ProvideTransactionSearchDaoFactory create(
      TransactionModule module, Provider<CashbookDatabase> cashBookDataBaseProvider) {
    return new TransactionModule_ProvideTransactionSearchDaoFactory(module, cashBookDataBaseProvider);
  }

  public static TransactionSearchDao provideTransactionSearchDao(TransactionModule instance,
      CashbookDatabase cashBookDataBase) {
    // A null from the module becomes a NullPointerException with this message, so the DAO handed
    // out is never null.
    return Objects.requireNonNull(instance.provideTransactionSearchDao(cashBookDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
