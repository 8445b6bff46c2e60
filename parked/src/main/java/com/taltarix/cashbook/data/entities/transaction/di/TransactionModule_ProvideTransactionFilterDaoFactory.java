/*
 * Supplies a TransactionFilterDao from the CashbookDatabase and leaves the lookup to
 * TransactionModule.provideTransactionFilterDao. The module is held directly, while the database
 * comes through a Provider that get() queries on every call. A provider that returns one shared
 * database yields the same database each time; any other provider may not.
 */
package com.taltarix.cashbook.data.entities.transaction.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionFilterDao;

import java.util.Objects;

import javax.inject.Provider;

public final class TransactionModule_ProvideTransactionFilterDaoFactory implements Provider<TransactionFilterDao> {
  private final TransactionModule module;

  private final Provider<CashbookDatabase> cashBookDataBaseProvider;

  public TransactionModule_ProvideTransactionFilterDaoFactory(TransactionModule module,
      Provider<CashbookDatabase> cashBookDataBaseProvider) {
    this.module = module;
    this.cashBookDataBaseProvider = cashBookDataBaseProvider;
  }

  @Override
  public TransactionFilterDao get() {
    return provideTransactionFilterDao(module, cashBookDataBaseProvider.get());
  }

  public static TransactionModule_ProvideTransactionFilterDaoFactory create(
      TransactionModule module, Provider<CashbookDatabase> cashBookDataBaseProvider) {
    return new TransactionModule_ProvideTransactionFilterDaoFactory(module, cashBookDataBaseProvider);
  }

  public static TransactionFilterDao provideTransactionFilterDao(TransactionModule instance,
      CashbookDatabase cashBookDataBase) {
    // If the module returns null, requireNonNull throws a NullPointerException with this message
    // rather than passing the null on.
    return Objects.requireNonNull(instance.provideTransactionFilterDao(cashBookDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
