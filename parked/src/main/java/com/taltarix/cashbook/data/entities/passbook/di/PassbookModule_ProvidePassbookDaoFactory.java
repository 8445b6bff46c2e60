/*
 * Obtains a PassbookDao from the CashbookDatabase through PassbookModule.providePassbookDao. The
 * factory keeps the module and a database provider. get resolves the database and hands it to the
 * static providePassbookDao, which forwards it to the module and rejects a null DAO with a
 * NullPointerException.
 */
package com.taltarix.cashbook.data.entities.passbook.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.passbook.local.PassbookDao;

import java.util.Objects;

import inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassbookModule_ProvidePassbookDaoFactory implements Provider {
  private final PassbookModule module;

  // A provider is held rather than the database itself, so this factory does not ask for the
  // database until get is called.
  private final Provider<CashbookDatabase> cashbookBookDataBaseProvider;

  public PassbookModule_ProvidePassbookDaoFactory(PassbookModule module,
      Provider<CashbookDatabase> cashbookBookDataBaseProvider) {
    this.module = module;
    this.cashbookBookDataBaseProvider = cashbookBookDataBaseProvider;
  }

  @Override
  public PassbookDao get() {
    // Each call asks the provider for the database again and asks the module for a DAO, and no
    // result is stored here.
    return providePassbookDao(module, cashbookBookDataBaseProvider.get());
  }

  public static PassbookModule_ProvidePassbookDaoFactory create(PassbookModule module,
      Provider<CashbookDatabase> cashbookBookDataBaseProvider) {
    return new PassbookModule_ProvidePassbookDaoFactory(module, cashbookBookDataBaseProvider);
  }

  public static PassbookDao providePassbookDao(PassbookModule instance,
      CashbookDatabase cashbookBookDataBase) {
    return Objects.requireNonNull(instance.providePassbookDao(cashbookBookDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
