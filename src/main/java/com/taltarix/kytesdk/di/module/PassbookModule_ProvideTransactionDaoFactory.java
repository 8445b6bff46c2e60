/*
 * Supplies the TransactionDao that PassbookModule draws from a PassbookDatabase, fetching the
 * database from its provider at every get() and refusing a null DAO.
 */
package com.taltarix.kytesdk.di.module;

import com.taltarix.kytesdk.data.db.PassbookDatabase;
import com.taltarix.kytesdk.data.db.dao.TransactionDao;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvideTransactionDaoFactory implements Provider {
  private final PassbookModule module;

  private final Provider<PassbookDatabase> passbookDatabaseProvider;

  public PassbookModule_ProvideTransactionDaoFactory(PassbookModule module,
      Provider<PassbookDatabase> passbookDatabaseProvider) {
    this.module = module;
    this.passbookDatabaseProvider = passbookDatabaseProvider;
  }

  @Override
  public TransactionDao get() {
    // Nothing is cached: each call queries the database provider and the module again, so any
    // single shared DAO has to come from how those are set up.
    return provideTransactionDao(module, passbookDatabaseProvider.get());
  }

  public static PassbookModule_ProvideTransactionDaoFactory create(PassbookModule module,
      Provider<PassbookDatabase> passbookDatabaseProvider) {
    return new PassbookModule_ProvideTransactionDaoFactory(module, passbookDatabaseProvider);
  }

  public static TransactionDao provideTransactionDao(PassbookModule instance,
      PassbookDatabase passbookDatabase) {
    return Objects.requireNonNull(instance.provideTransactionDao(passbookDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
