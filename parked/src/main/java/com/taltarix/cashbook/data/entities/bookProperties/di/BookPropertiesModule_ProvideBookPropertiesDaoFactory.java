/*
 * Supplies a BookPropertiesDao from a CashbookDatabase. The module and the a_2 database source are
 * stored at construction, and each get() resolves the database at that point and calls the static
 * provideBookPropertiesDao, which asks the module for the DAO. The static method can also be
 * called on its own when a module and a database are already at hand.
 */
package com.taltarix.cashbook.data.entities.bookProperties.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.bookProperties.local.BookPropertiesDao;

import java.util.Objects;

import yh.a_2;

public final class BookPropertiesModule_ProvideBookPropertiesDaoFactory implements a_2 {
  private final BookPropertiesModule module;

  private final a_2<CashbookDatabase> cashbookBookDataBaseProvider;

  public BookPropertiesModule_ProvideBookPropertiesDaoFactory(BookPropertiesModule module,
      a_2<CashbookDatabase> cashbookBookDataBaseProvider) {
    this.module = module;
    this.cashbookBookDataBaseProvider = cashbookBookDataBaseProvider;
  }

  @Override
  public BookPropertiesDao get() {
    return provideBookPropertiesDao(module, cashbookBookDataBaseProvider.get());
  }

  public static BookPropertiesModule_ProvideBookPropertiesDaoFactory create(
      BookPropertiesModule module, a_2<CashbookDatabase> cashbookBookDataBaseProvider) {
    return new BookPropertiesModule_ProvideBookPropertiesDaoFactory(module, cashbookBookDataBaseProvider);
  }

  public static BookPropertiesDao provideBookPropertiesDao(BookPropertiesModule instance,
      CashbookDatabase cashbookDatabase) {
    BookPropertiesDao dao = instance.provideBookPropertiesDao(cashbookDatabase);
    // A null DAO from the module stops here with NullPointerException rather than being returned
    // to the caller.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
