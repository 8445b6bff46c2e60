/*
 * Supplies a TransactionDao by passing the CashbookDatabase from its provider to
 * TransactionModule.provideTransactionDao. The static create and provideTransactionDao methods let
 * callers build the factory, or call the module directly with a database they already hold. get()
 * combines the two and reads the database provider again on each call.
 */
package com.taltarix.cashbook.data.entities.transaction.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.transaction.local.TransactionDao;

import java.util.Objects;

import javax.inject.Provider;

public final class TransactionModule_ProvideTransactionDaoFactory implements Provider<TransactionDao> {
  private final TransactionModule module;

  private final Provider<CashbookDatabase> cashBookDataBaseProvider;

  public TransactionModule_ProvideTransactionDaoFactory(TransactionModule module,
      Provider<CashbookDatabase> cashBookDataBaseProvider) {
    this.module = module;
    this.cashBookDataBaseProvider = cashBookDataBaseProvider;
  }

  @Override
  public TransactionDao get() {
    return provideTransactionDao(module, cashBookDataBaseProvider.get());
  }

  public static TransactionModule_ProvideTransactionDaoFactory create(TransactionModule module,
      Provider<CashbookDatabase> cashBookDataBaseProvider) {
    return new TransactionModule_ProvideTransactionDaoFactory(module, cashBookDataBaseProvider);
  }

  public static TransactionDao provideTransactionDao(TransactionModule instance,
      CashbookDatabase cashBookDataBase) {
    // A null DAO from the module fails here with a NullPointerException instead of reaching the
    // code that receives TransactionDao.
    return Objects.requireNonNull(instance.provideTransactionDao(cashBookDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
